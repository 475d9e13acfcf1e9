package net.mitazo.common.tabcompat;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Tabs in the action bar, from API 11 on.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TabHelperHoneycomb extends TabHelper {
	private static final String STATE_SELECTED_TAB = "selected_tab";
	
	private ActionBar mActionBar;
	
	protected TabHelperHoneycomb(FragmentActivity activity) {
		super(activity);
	}
	
	@Override
	protected void setUp() {
		mActionBar = mActivity.getActionBar();
		mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	}
	
	/**
	 * A fragment restored from saved state under this tab's tag is taken over by the tab and
	 * detached, since a tab starts unselected; the selection attaches it again.
	 */
	@Override
	protected void _addTab(CompatTab tab) {
		Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(tab.getTag());
		tab.setFragment(fragment);
		if (fragment != null && !fragment.isDetached()) {
			mActivity.getSupportFragmentManager().beginTransaction().detach(fragment).commit();
		}
		mActionBar.addTab(((CompatTabHoneycomb) tab).mTab);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt(STATE_SELECTED_TAB, mActionBar.getSelectedNavigationIndex());
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		mActionBar.setSelectedNavigationItem(savedInstanceState.getInt(STATE_SELECTED_TAB));
	}
}
