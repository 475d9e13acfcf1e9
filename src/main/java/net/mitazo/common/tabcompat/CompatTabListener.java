package net.mitazo.common.tabcompat;

import android.support.v4.app.FragmentTransaction;

/**
 * Tab callbacks. Each runs inside a support FragmentTransaction that the tab commits afterwards.
 */
public interface CompatTabListener {
	void onTabSelected(CompatTab tab, FragmentTransaction ft);
	
	void onTabUnselected(CompatTab tab, FragmentTransaction ft);
	
	void onTabReselected(CompatTab tab, FragmentTransaction ft);
}
