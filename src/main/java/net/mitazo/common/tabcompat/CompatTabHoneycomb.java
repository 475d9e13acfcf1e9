/*
 * Wraps a platform action bar tab so that its tab events reach a CompatTabListener with a
 * support-library FragmentTransaction instead of the platform one the action bar passes in. For
 * each event, a new transaction is begun on the activity's support fragment manager, handed to the
 * listener to fill, and committed once the listener returns. The label goes straight onto the
 * platform tab, and setTabListener is the only place the platform tab gets a listener.
 */
package net.mitazo.common.tabcompat;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * An action bar tab. The action bar's callbacks run the CompatTabListener inside a support
 * FragmentTransaction, which is committed afterwards.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CompatTabHoneycomb extends CompatTab implements ActionBar.TabListener {
	final ActionBar.Tab mTab;
	
	private CompatTabListener mCallback;
	
	protected CompatTabHoneycomb(FragmentActivity activity, String tag) {
		super(activity, tag);
		mTab = activity.getActionBar().newTab();
	}
	
	@Override
	public CompatTab setText(int resId) {
		mTab.setText(resId);
		return this;
	}
	
	@Override
	public CompatTab setTabListener(CompatTabListener callback) {
		mCallback = callback;
		// This tab registers itself with the platform tab only here, after mCallback is assigned,
		// so mCallback is set whenever one of the three callbacks below runs.
		mTab.setTabListener(this);
		return this;
	}
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, android.app.FragmentTransaction unused) {
		// The platform transaction is ignored because the listener works on support fragments; its
		// changes take effect only through the commit that follows its return.
		FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
		mCallback.onTabSelected(this, ft);
		ft.commit();
	}
	
	@Override
	public void onTabUnselected(ActionBar.Tab tab, android.app.FragmentTransaction unused) {
		FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
		mCallback.onTabUnselected(this, ft);
		ft.commit();
	}
	
	@Override
	public void onTabReselected(ActionBar.Tab tab, android.app.FragmentTransaction unused) {
		FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
		mCallback.onTabReselected(this, ft);
		ft.commit();
	}
}
