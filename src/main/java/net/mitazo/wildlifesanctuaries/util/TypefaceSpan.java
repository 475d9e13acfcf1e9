package net.mitazo.wildlifesanctuaries.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.HashMap;

/**
 * Draws and measures its text in the font assets/fonts/&lt;name&gt;.ttf. Each font is read from the
 * assets once and then shared by every span that names it.
 */
public class TypefaceSpan extends MetricAffectingSpan {
	private static final HashMap<String, Typeface> typefaces = new HashMap<String, Typeface>();

	private final Typeface typeface;

	public TypefaceSpan(Context context, String typefaceName) {
		if (!typefaces.containsKey(typefaceName)) {
			typefaces.put(typefaceName, Typeface.createFromAsset(context.getAssets(), "fonts/" + typefaceName + ".ttf"));
		}
		typeface = typefaces.get(typefaceName);
	}

	@Override
	public void updateMeasureState(TextPaint p) {
		p.setTypeface(typeface);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setTypeface(typeface);
	}
}
