package net.mitazo.common.tabcompat;

import android.support.v4.app.FragmentActivity;

/**
 * A tab below API 11, selected by {@link TabHelperEclair}. No tab strip is drawn there, so the
 * label is not shown.
 */
public class CompatTabEclair extends CompatTab {
	CompatTabListener mCallback;
	
	protected CompatTabEclair(FragmentActivity activity, String tag) {
		super(activity, tag);
	}
	
	@Override
	public CompatTab setText(int resId) {
		return this;
	}
	
	@Override
	public CompatTab setTabListener(CompatTabListener callback) {
		mCallback = callback;
		return this;
	}
}
