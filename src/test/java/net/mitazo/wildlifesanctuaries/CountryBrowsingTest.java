/*
 * Robolectric tests for the country list, a country's sanctuary list, the sanctuary info screen
 * and the options menu shared by all three, checked against the bundled data. Activities are built
 * from intents and run to the visible state, and rows are read by binding fresh views from each
 * list's adapter. A click is checked through the intent the shadow activity records as started,
 * which is consumed when read. Only info() goes on to build the next activity, from that recorded
 * intent, so it gets exactly the extras the list screen put on it.
 */
package net.mitazo.wildlifesanctuaries;

import static net.mitazo.wildlifesanctuaries.RecordListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The options menu, the countries, a country's sanctuaries and a sanctuary's info, on the data file. */
@RunWith(RobolectricTestRunner.class)
public class CountryBrowsingTest {

    /**
     * setup() runs the activity through create, start and resume to visible, so its list is
     * already filled when it is returned.
     */
    private static <T extends Activity> T start(Class<T> cls, String key, String value) {
        Intent intent = new Intent().putExtra(key, value);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Each row's text in the given view, as the list's adapter binds it. */
    private static List<String> rows(ListView list, int id) {
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter bind a new row for every position, so rows
            // outside the visible area are read too, in adapter order.
            rows.add(text(adapter.getView(i, null, list), id));
        }
        return rows;
    }

    /** After the window's own layout pass, the view has room on screen. */
    private static void assertOnScreen(View view) {
        // Running the main looper's queued work lets the window lay out; without it the height can
        // still be 0 and the check would fail.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.getHeight() > 0 && view.getGlobalVisibleRect(new Rect()));
    }

    private static void clickRow(ListView list, int position) {
        // The position doubles as the row id, and the freshly bound view stands in for the tapped
        // row.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The info screen of a row of a country's list, started as a tap on that row starts it. */
    private static SanctuaryInfoActivity info(String country, int row) {
        SanctuaryListActivity list = start(SanctuaryListActivity.class, "selectedCountry", country);
        clickRow(list.getListView(), row);
        // This is the intent the tap asked to start, so the info screen built from it receives the
        // same selectedSanctuary extra.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(SanctuaryInfoActivity.class, intent).setup().get();
    }

    @Test
    public void countriesAreTheDataFilesDistinctCountriesSortedAndOpenTheirSanctuaries() {
        CountryListActivity activity = Robolectric.buildActivity(CountryListActivity.class).setup().get();
        ListView list = activity.getListView();
        // Five distinct countries in alphabetical order, read from the toptext view of each row.
        assertEquals(Arrays.asList("Australia", "India", "Kenya", "Tanzania", "United States"),
                rows(list, R.id.toptext));
        assertOnScreen(list);
        // After layout all five rows have child views, so the whole list fits on screen.
        assertEquals(5, list.getChildCount());

        // Row 2 of the sorted list is Kenya, the value expected in the extra.
        clickRow(list, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SanctuaryListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Kenya", next.getStringExtra("selectedCountry"));
    }

    @Test
    public void aCountrysSanctuariesAreCountedFilteredByNameAndOpenTheirInfo() {
        SanctuaryListActivity activity = start(SanctuaryListActivity.class, "selectedCountry", "Kenya");
        ListView list = activity.getListView();
        TextView label = (TextView) activity.findViewById(R.id.tvStartDetails);
        assertEquals(Arrays.asList("Amboseli National Park", "Maasai Mara National Reserve",
                "Tsavo East National Park"), rows(list, R.id.toptext));
        // The list shows the area with an "Area: " prefix and a km² unit; the first Kenya row is
        // Amboseli with 392.
        assertEquals("Area: 392 km\u00b2", rows(list, R.id.bottomtext).get(0));
        assertEquals("3 sanctuaries", label.getText().toString());
        assertOnScreen(list);
        assertEquals(3, list.getChildCount());

        EditText search = (EditText) activity.findViewById(R.id.EditText01);
        // "MARA" in capitals still matches Maasai Mara, so the name filter ignores case, and the
        // next line shows it applies without waiting for the looper.
        search.setText("MARA");
        assertEquals(Arrays.asList("Maasai Mara National Reserve"), rows(list, R.id.toptext));
        // The count label follows the filtered list and turns singular for one match.
        assertEquals("1 sanctuary", label.getText().toString());

        clickRow(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SanctuaryInfoActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 of the filtered list maps to record 9, Maasai Mara, not to Amboseli, which was row
        // 0 before filtering.
        assertEquals("9", next.getStringExtra("selectedSanctuary"));

        // A query of only spaces counts as no filter: all three Kenya rows and the plural label
        // come back.
        search.setText("   ");
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("3 sanctuaries", label.getText().toString());
    }

    @Test
    public void anAreaOfNaIsShownWithoutUnitInTheList() {
        // The country is given in lower case, yet India's eight sanctuaries are found, so the
        // country match ignores case.
        SanctuaryListActivity activity = start(SanctuaryListActivity.class, "selectedCountry", "india");
        List<String> areas = rows(activity.getListView(), R.id.bottomtext);
        List<String> names = rows(activity.getListView(), R.id.toptext);
        assertEquals(8, names.size());
        // The row is looked up by name so the check does not depend on sort order; an area of NA
        // gets no km² unit.
        assertEquals("Area: NA", areas.get(names.indexOf("Sariska Tiger Reserve")));
    }

    @Test
    public void sanctuaryInfoShowsTheRecordAndItsMap() {
        // Row 0 of Kenya's list opens Amboseli, whose fields are checked one by one below.
        SanctuaryInfoActivity activity = info("Kenya", 0);
        View root = activity.getWindow().getDecorView();
        assertEquals("Amboseli National Park", text(root, R.id.tvName));
        assertEquals("392 km\u00b2", text(root, R.id.tvArea));
        assertEquals("African elephant, lion, Masai giraffe, zebra", text(root, R.id.tvWildlife));
        assertEquals("Game drives, views of Mount Kilimanjaro", text(root, R.id.tvAdventure));
        assertEquals("1974", text(root, R.id.tvYear));
        assertEquals("Kajiado County", text(root, R.id.tvLocation));
        assertEquals("Kenya", text(root, R.id.tvCountry));
        assertOnScreen(activity.findViewById(R.id.scrollView1));
        assertOnScreen(activity.findViewById(R.id.tvName));
        WebView map = (WebView) activity.findViewById(R.id.webView1);
        // The map view must have loaded this exact URL for the record.
        assertEquals("http://maps.google.com/maps?q=-2.6527,37.2606", shadowOf(map).getLastLoadedUrl());

        // Row 7, the last of India's eight, has an NA area, which the info screen also shows
        // without a unit.
        SanctuaryInfoActivity na = info("India", 7);
        assertEquals("NA", text(na.getWindow().getDecorView(), R.id.tvArea));
    }

    @Test
    public void optionsMenuOpensHomeAndAboutOnEachScreen() {
        // The three screens are made in the three ways their tests use: no extra, a country extra,
        // and the intent from a list click.
        Activity[] screens = {
                Robolectric.buildActivity(CountryListActivity.class).setup().get(),
                start(SanctuaryListActivity.class, "selectedCountry", "Kenya"),
                info("Kenya", 0) };
        for (Activity screen : screens) {
            // RoboMenu is a fake menu, filled by the screen's own onCreateOptionsMenu so the item
            // titles come from its menu resource.
            Menu menu = new RoboMenu(screen);
            screen.onCreateOptionsMenu(menu);
            assertEquals("Home", menu.findItem(R.id.menu_home).getTitle().toString());
            assertEquals("About", menu.findItem(R.id.menu_about).getTitle().toString());

            shadowOf(screen).clickMenuItem(R.id.menu_home);
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
            // Home always goes to StartActivity with the breadCrumbs extra set to "menu_home".
            assertEquals("menu_home", home.getStringExtra("breadCrumbs"));

            // The home intent was consumed by the read above, so the next started activity read
            // here is the one the About item starts.
            shadowOf(screen).clickMenuItem(R.id.menu_about);
            assertEquals(AboutUsActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
