package net.mitazo.common.tabcompat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * A tab made by {@link TabHelper#newTab(String)}. Its fragment is kept here, so each selection
 * after the first reuses it.
 */
public abstract class CompatTab {
	protected final FragmentActivity mActivity;
	
	private final String mTag;
	
	private Fragment mFragment;
	
	protected CompatTab(FragmentActivity activity, String tag) {
		mActivity = activity;
		mTag = tag;
	}
	
	public abstract CompatTab setText(int resId);
	
	public abstract CompatTab setTabListener(CompatTabListener callback);
	
	public String getTag() {
		return mTag;
	}
	
	public Fragment getFragment() {
		return mFragment;
	}
	
	public void setFragment(Fragment fragment) {
		mFragment = fragment;
	}
}
