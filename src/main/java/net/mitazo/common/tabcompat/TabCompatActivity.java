package net.mitazo.common.tabcompat;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * A FragmentActivity with tabs. The helper is made and set up on first use, which must come after
 * setContentView, and it keeps the selected tab across a recreate.
 */
public class TabCompatActivity extends FragmentActivity {
	private TabHelper mTabHelper;
	
	protected TabHelper getTabHelper() {
		if (mTabHelper == null) {
			mTabHelper = TabHelper.createInstance(this);
			mTabHelper.setUp();
		}
		return mTabHelper;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		getTabHelper().onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		getTabHelper().onRestoreInstanceState(savedInstanceState);
	}
}
