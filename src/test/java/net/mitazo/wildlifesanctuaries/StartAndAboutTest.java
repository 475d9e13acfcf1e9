/*
 * Drives the start screen and the About screen through Robolectric as a user would, checking the
 * texts they show and the activity each tap starts. Each click must be followed by its own
 * getNextStartedActivity call before the next click, because that call takes the started intents
 * off the shadow one at a time.
 */
package net.mitazo.wildlifesanctuaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import net.mitazo.wildlifesanctuaries.util.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screen and About, each launched as a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAboutTest {

    @Test
    public void startScreenShowsItsTextsAndOpensListAndAbout() {
        // setup() runs the whole create, start and resume sequence, so the layout is inflated and
        // its views are filled before they are read.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(start.getString(R.string.app_name),
                ((TextView) start.findViewById(R.id.tvStartTitle)).getText().toString());
        TextView swipe = (TextView) start.findViewById(R.id.tvStartSwipe);
        assertEquals(start.getString(R.string.start_showlist), swipe.getText().toString());
        // assertSame rather than assertEquals: the view must hold the very Typeface instance
        // Util.getApplicationFont returns, so that method has to hand back one shared object.
        assertSame(Util.getApplicationFont(start), swipe.getTypeface());

        // The tap goes to the outer layout, not a button, so the whole screen acts as the way into
        // the list.
        start.findViewById(R.id.rlOuter).performClick();
        assertEquals(RecordListActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        start.findViewById(R.id.ivInfo).performClick();
        assertEquals(AboutUsActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsVersionAndEachRowOpensItsPage() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals("Developed by ExampleDev",
                ((TextView) about.findViewById(R.id.tvDeveloper)).getText().toString());

        // Only the first row group is checked, and its row order is fixed: position 0 opens the
        // app's store page, 1 the developer's store page, 2 the web site.
        ListView rows = (ListView) about.findViewById(R.id.lvGroup1);
        String[] urls = {
                "https://play.google.com/store/apps/details?id=net.mitazo.wildlifesanctuaries",
                "https://play.google.com/store/apps/developer?id=ExampleDev",
                "http://www.exampledev.example" };
        for (int i = 0; i < urls.length; i++) {
            // Clicks position i with id i, and each click must start an ACTION_VIEW intent whose
            // data is exactly urls[i].
            rows.performItemClick(null, i, i);
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
    }
}
