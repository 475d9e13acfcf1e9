package net.mitazo.wildlifesanctuaries.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;

import net.mitazo.wildlifesanctuaries.AboutUsActivity;
import net.mitazo.wildlifesanctuaries.R;
import net.mitazo.wildlifesanctuaries.StartActivity;

public class Util {
	/**
	 * A lazy-initialized activities font.
	 */
	private static Typeface tf;
	public static final String ARG_TWO_PANE = "two_pane";
	
	/**
	 * Method to handle item selected event of the menu
	 */
	public static boolean onOptionsItemSelected(Activity context, MenuItem item) {
		Intent activityIntent;
		
		switch (item.getItemId()) {
		case R.id.menu_home:
			activityIntent = new Intent(context, StartActivity.class);
			activityIntent.putExtra("breadCrumbs","menu_home");
			context.startActivity(activityIntent);
			break;
		case R.id.menu_about:
			activityIntent = new Intent(context,AboutUsActivity.class);
			context.startActivity(activityIntent);
			break;
		}
		// This returns true even for ids not matched above, so every item selection is reported as
		// handled.
		return true;
	}
	
	/**
	 * Returns application font
	 * 
	 * @return font
	 */
	public static Typeface getApplicationFont(Activity context) {
		// The font is created on the first call and then reused for every later call and activity,
		// so the asset is read only once.
		if (tf == null) {
			// Retrieve font from assets
			tf = Typeface.createFromAsset(context.getAssets(),
					"fonts/centurygothic.ttf");
		}

		return tf;
	}

	/**
	 * Returns spannable string with custom font span object
	 * 
	 * @return spannable label
	 */
	public static SpannableString getSpannableString(Context context,
			String label) {
		SpannableString s = new SpannableString(label);
		// The span covers the whole label; with EXCLUSIVE_EXCLUSIVE, text inserted later at either
		// edge does not take this font. An empty label gets a zero-length span.
		s.setSpan(new TypefaceSpan(context, "centurygothic"), 0, s.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return s;
	}
}
