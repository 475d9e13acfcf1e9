/*
 * Robolectric tests for RecordListActivity's two action bar tabs, "items" and "favorites", their
 * expandable lists grouped by country, and the SearchView that filters whichever tab is selected.
 * The static helpers are shared with FavoritesAndDetailTest: shownList waits for pending fragment
 * commits and finds the selected tab's fragment by tag, rows turns group or child views into
 * strings, and clickChild expands a group and clicks a child by its flat position. Every test
 * starts from freshly loaded data with no favorites.
 */
package net.mitazo.wildlifesanctuaries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.mitazo.wildlifesanctuaries.data.SanctuaryData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The tabbed list and its search on RecordListActivity, through its tabs and its SearchView. */
@RunWith(RobolectricTestRunner.class)
public class RecordListTest {

    /** The list of the selected tab's fragment, once the pending fragment commits have run. */
    static ExpandableListView shownList(RecordListActivity activity) {
        // A tab change commits its fragment transaction later, not at once; idling the looper runs
        // it so the fragment has a view.
        shadowOf(Looper.getMainLooper()).idle();
        // Tab 0 maps to the "items" tag and any other index to "favorites", the tags the tabs'
        // fragments are found by.
        String tag = activity.getActionBar().getSelectedNavigationIndex() == 0 ? "items" : "favorites";
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return (ExpandableListView) fragment.getView().findViewById(android.R.id.list);
    }

    /** Each group as "title count label", or each child of group g as "name | area". */
    static List<String> rows(ExpandableListView list, int g) {
        List<String> rows = new ArrayList<String>();
        // A negative g selects the groups, e.g. rows(list, -1) gives "Kenya 3 sanctuaries"; any
        // other g lists that group's children.
        int n = g < 0 ? list.getExpandableListAdapter().getGroupCount()
                : list.getExpandableListAdapter().getChildrenCount(g);
        for (int i = 0; i < n; i++) {
            View v = g < 0 ? list.getExpandableListAdapter().getGroupView(i, false, null, list)
                    : list.getExpandableListAdapter().getChildView(g, i, false, null, list);
            // Groups join title and count with a space, and children join name and area with " |
            // ".
            rows.add(g < 0 ? text(v, R.id.textView1) + " " + text(v, R.id.tvCount)
                    : text(v, R.id.toptext) + " | " + text(v, R.id.bottomtext));
        }
        return rows;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void clickChild(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // The flat position routes the click to the list's child click listener; no row view is
        // passed and the id is 0.
        list.performItemClick(null, flat, 0);
    }

    /**
     * SanctuaryData keeps its lists and its DatabaseHelper in static fields, which outlive the
     * application of the test that loaded them. Emptying the list makes the next activity load
     * them again, with its own context and its own (empty) favorites table.
     */
    static void loadDataAgain() throws Exception {
        // The field is found by name, so renaming it in SanctuaryData makes this throw
        // NoSuchFieldException.
        Field list = SanctuaryData.class.getDeclaredField("sanctuarylist");
        list.setAccessible(true);
        ((List<?>) list.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        loadDataAgain();
    }

    @Test
    public void itemsTabGroupsByCountryAndOpensTheDetailOfAChild() {
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        // Two tabs, with "Favorites" at index 1.
        assertEquals(2, activity.getActionBar().getTabCount());
        assertEquals("Favorites", activity.getActionBar().getTabAt(1).getText().toString());

        ExpandableListView list = shownList(activity);
        // Groups come sorted by country, and the count label is singular only for one, e.g. "1
        // sanctuary" against "8 sanctuaries".
        assertEquals(Arrays.asList("Australia 1 sanctuary", "India 8 sanctuaries", "Kenya 3 sanctuaries",
                "Tanzania 2 sanctuaries", "United States 2 sanctuaries"), rows(list, -1));
        assertEquals(Arrays.asList("Amboseli National Park | Area: 392 km\u00b2",
                "Maasai Mara National Reserve | Area: 1510 km\u00b2",
                "Tsavo East National Park | Area: 13747 km\u00b2"), rows(list, 2));
        View star = list.getExpandableListAdapter().getChildView(2, 0, false, null, list).findViewById(R.id.image1);
        // With no favorites stored, the star on the first Kenya row is hidden.
        assertEquals(View.GONE, star.getVisibility());
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.listContainer);
        // On a handset the ad view is the last child of the list container.
        assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof AdView);

        // Child 1 of Kenya is Maasai Mara, record 9; the getBooleanExtra default is true, so false
        // proves the extra was set to false.
        clickChild(list, 2, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra("item_id"));
        assertFalse(detail.getBooleanExtra("two_pane", true));
    }

    @Test
    public void favoritesTabShowsTheEmptyLabelAndStaysSelectedAcrossARecreate() {
        ActivityController<RecordListActivity> controller =
                Robolectric.buildActivity(RecordListActivity.class).setup();
        controller.get().getActionBar().setSelectedNavigationItem(1);
        assertEquals(0, shownList(controller.get()).getExpandableListAdapter().getGroupCount());
        TextView empty = (TextView) controller.get().findViewById(android.R.id.empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // With no favorites the list's empty view shows "No records".
        assertEquals("No records", empty.getText().toString());

        // recreate saves and restores the activity state, so the selected tab index must survive
        // the restart.
        controller.recreate();
        assertEquals(1, controller.get().getActionBar().getSelectedNavigationIndex());
        assertEquals(0, shownList(controller.get()).getExpandableListAdapter().getGroupCount());
        // The restored items fragment still exists under its tag but stays detached while
        // favorites is selected.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("items").isDetached());
    }

    @Test
    public void searchFiltersTheSelectedTabByNameAndClearingReloadsIt() {
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        MenuItem item = shadowOf(activity).getOptionsMenu().findItem(R.id.search);
        SearchView search = (SearchView) item.getActionView();
        // The search view is expanded before any query is typed, as a user would open it.
        item.expandActionView();

        // A query filters without being submitted; "mara" in lower case still finds Maasai Mara
        // under Kenya.
        search.setQuery("mara", false);
        ExpandableListView list = shownList(activity);
        assertEquals(Arrays.asList("Kenya 1 sanctuary"), rows(list, -1));
        search.setQuery("zzz", false);
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
        // An empty search result shows "None found" rather than the favorites tab's "No records".
        assertEquals("None found", ((TextView) activity.findViewById(android.R.id.empty)).getText().toString());
        item.collapseActionView();
        // Collapsing the search reloads the full list of all five countries.
        assertEquals(5, list.getExpandableListAdapter().getGroupCount());

        // The favorite is added through SanctuaryData directly, not through the UI, before the
        // favorites tab is opened.
        SanctuaryData.addFavoriteSanctuary("10");
        activity.getActionBar().setSelectedNavigationItem(1);
        list = shownList(activity);
        search.setQuery("serengeti", false);
        // The search applies to the selected tab only: Serengeti is not a favorite, so nothing is
        // found.
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
        search.setQuery("", false);
        // An empty query brings back the whole favorites list, here Amboseli under Kenya.
        assertEquals(Arrays.asList("Kenya 1 sanctuary"), rows(list, -1));
    }
}
