package net.mitazo.common.tabcompat;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Tabs below API 11. There is no action bar to hold a tab strip, so none is drawn: the first tab
 * added, or the one selected before a recreate, is the one shown.
 */
public class TabHelperEclair extends TabHelper {
	private static final String STATE_SELECTED_TAB = "selected_tab";
	
	private CompatTabEclair mSelectedTab;
	
	protected TabHelperEclair(FragmentActivity activity) {
		super(activity);
	}
	
	@Override
	protected void setUp() {
		// Nothing to prepare: without an action bar there is no tab mode to switch on.
	}
	
	@Override
	protected void _addTab(CompatTab tab) {
		tab.setFragment(mActivity.getSupportFragmentManager().findFragmentByTag(tab.getTag()));
		if (mSelectedTab == null) {
			select((CompatTabEclair) tab);
		}
	}
	
	private void select(CompatTabEclair tab) {
		FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
		if (mSelectedTab != null) {
			mSelectedTab.mCallback.onTabUnselected(mSelectedTab, ft);
		}
		mSelectedTab = tab;
		tab.mCallback.onTabSelected(tab, ft);
		ft.commit();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putInt(STATE_SELECTED_TAB, mTabList.indexOf(mSelectedTab));
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		CompatTabEclair tab = (CompatTabEclair) mTabList.get(savedInstanceState.getInt(STATE_SELECTED_TAB));
		if (tab != mSelectedTab) {
			select(tab);
		}
	}
}
