/*
 * Picks a tab implementation at runtime: devices at Honeycomb or later get the Honeycomb helper
 * and tabs, and older devices get the Eclair variants. Subclasses supply setup, tab attachment and
 * state saving, while addTab keeps the shared tab list.
 */
package net.mitazo.common.tabcompat;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

public abstract class TabHelper {
	protected FragmentActivity mActivity;
	
	protected ArrayList<CompatTab> mTabList;
	
	protected TabHelper(FragmentActivity activity) {
		mTabList = new ArrayList<CompatTab>();
		
		mActivity = activity;
	}
	
	public static TabHelper createInstance(FragmentActivity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			return new TabHelperHoneycomb(activity);
		else
			return new TabHelperEclair(activity);
	}
	
	public CompatTab newTab(String tag) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			return new CompatTabHoneycomb(mActivity, tag);
		else
			return new CompatTabEclair(mActivity, tag);
	}

	/**
	 * The subclass hook runs first, so a tab is listed only if _addTab returns without throwing.
	 */
	public final void addTab(CompatTab tab) {
		_addTab(tab);
		
		mTabList.add(tab);
	}
	
	/**
	 * Returns the live list rather than a copy, so changes made by callers alter the helper's own
	 * record.
	 */
	public final ArrayList<CompatTab> getTabs() {
		return mTabList;
	}
	
	protected abstract void setUp();
	
	protected abstract void _addTab(CompatTab tab);
	
	protected abstract void onSaveInstanceState(Bundle outState);
	
	protected abstract void onRestoreInstanceState(Bundle savedInstanceState);
}
