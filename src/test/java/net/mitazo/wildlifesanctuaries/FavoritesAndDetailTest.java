/*
 * Robolectric tests for adding, removing and sharing favorites from the list's context menu, the
 * record detail screen with its star, map error view and unknown id, and the large-screen layout
 * with list and detail side by side. Every test starts from freshly loaded data, so the favorites
 * table is empty. The longPress helper lays the list out itself so the child row exists as a view,
 * then reads the context menu from the latest AlertDialog, and chooseFromMenu clicks an entry of
 * that same dialog.
 */
package net.mitazo.wildlifesanctuaries;

import static net.mitazo.wildlifesanctuaries.RecordListTest.rows;
import static net.mitazo.wildlifesanctuaries.RecordListTest.shownList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import net.mitazo.wildlifesanctuaries.data.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Favorites, the record detail and the two-pane layout. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesAndDetailTest {

    @Before
    public void setUp() throws Exception {
        // Without this, favorites stored by an earlier test would still be held in the static
        // data.
        RecordListTest.loadDataAgain();
    }

    /** Long-presses a child of the list and returns the titles of the context menu that shows. */
    static List<String> longPress(ExpandableListView list, int group, int child) {
        // Expanding first gives the group's children flat positions in the list.
        list.expandGroup(group);
        // An explicit 480 by 2000 measure and layout makes the child rows real views; getChildAt
        // sees only rows that were laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // getChildAt counts from the first visible row, so the flat position is shifted by it;
        // with nothing scrolled that shift is 0.
        list.getChildAt(flat - list.getFirstVisiblePosition()).performLongClick();
        // The context menu appears as an AlertDialog, and each entry's title is the string of its
        // adapter item.
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            titles.add(menu.getAdapter().getItem(i).toString());
        }
        return titles;
    }

    static void chooseFromMenu(int position) {
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // There is no row view to pass, and the position doubles as the item id.
        menu.performItemClick(null, position, position);
    }

    @Test
    public void contextMenuAddsRemovesAndSharesAFavorite() {
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        ExpandableListView items = shownList(activity);
        // Group 2 is Kenya and child 0 is Amboseli; not yet a favorite, it is offered "Add to
        // favorites" first.
        assertEquals("[Add to favorites, Share]", longPress(items, 2, 0).toString());
        chooseFromMenu(0);
        // Choosing the entry at 0 stores Amboseli's record id, 10, in the favorites table.
        assertEquals("[10]", new DatabaseHelper(activity).getFavoriteSanctuaryList().toString());
        View star = items.getExpandableListAdapter().getChildView(2, 0, false, null, items).findViewById(R.id.image1);
        assertEquals(View.VISIBLE, star.getVisibility());

        // Tab 1 is the favorites tab; shownList waits for the fragment swap before returning its
        // list.
        activity.getActionBar().setSelectedNavigationItem(1);
        ExpandableListView favorites = shownList(activity);
        // Group -1 reads the group rows only: one Kenya group holding one sanctuary.
        assertEquals("[Kenya 1 sanctuary]", rows(favorites, -1).toString());
        star = favorites.getExpandableListAdapter().getChildView(0, 0, false, null, favorites).findViewById(R.id.image1);
        // The star is hidden in the favorites tab, though it shows for the same record in the
        // items tab.
        assertEquals(View.GONE, star.getVisibility());

        assertEquals("[Remove from favorites, Share]", longPress(favorites, 0, 0).toString());
        // For a favorite the entry at 1 is Share, which starts a chooser around an ACTION_SEND
        // intent carrying the record's name.
        chooseFromMenu(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Amboseli National Park", send.getStringExtra(Intent.EXTRA_TEXT));

        longPress(favorites, 0, 0);
        // The menu now offers removal at 0, which empties both the favorites list and the table.
        chooseFromMenu(0);
        assertEquals(0, favorites.getExpandableListAdapter().getGroupCount());
        assertEquals("[]", new DatabaseHelper(activity).getFavoriteSanctuaryList().toString());
    }

    @Test
    public void recordDetailShowsTheRecordTogglesItsStarAndRetriesTheMap() {
        // two_pane false is the handset form of the extras RecordDetailActivity hands on to its
        // fragment.
        Intent intent = new Intent().putExtra("item_id", "10").putExtra("two_pane", false);
        RecordDetailActivity activity = Robolectric.buildActivity(RecordDetailActivity.class, intent).setup().get();
        assertEquals("Amboseli National Park", RecordListTest.text(activity.getWindow().getDecorView(), R.id.tvName));
        assertEquals("392 km\u00b2", RecordListTest.text(activity.getWindow().getDecorView(), R.id.tvArea));
        assertEquals("Kajiado County", RecordListTest.text(activity.getWindow().getDecorView(), R.id.tvLocation));

        ImageView star = (ImageView) activity.findViewById(R.id.ivFavorite);
        // Each click toggles the favorite: the first stores id 10 and shows the filled star, the
        // second deletes it and restores the empty star.
        star.performClick();
        assertEquals(R.drawable.ic_action_rating_important, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("[10]", new DatabaseHelper(activity).getFavoriteSanctuaryList().toString());
        star.performClick();
        assertEquals(R.drawable.ic_action_rating_not_important, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals("[]", new DatabaseHelper(activity).getFavoriteSanctuaryList().toString());

        WebView map = (WebView) activity.findViewById(R.id.webView1);
        String url = "http://maps.google.com/maps?q=-2.6527,37.2606";
        assertEquals(url, shadowOf(map).getLastLoadedUrl());
        // A load error with code -2 swaps the map for the empty view that holds the retry button.
        shadowOf(map).getWebViewClient().onReceivedError(map, -2, "offline", url);
        View empty = activity.findViewById(R.id.llEmpty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, map.getVisibility());
        // Loading a blank page first makes the retry's reload show up as the record's URL coming
        // back.
        map.loadUrl("about:blank");
        activity.findViewById(R.id.btnRetry).performClick();
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(url, shadowOf(map).getLastLoadedUrl());

        // The same intent with an id that matches no record leaves the detail view hidden.
        intent.putExtra("item_id", "-1");
        activity = Robolectric.buildActivity(RecordDetailActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.item_detail).getVisibility());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenShowsListAndDetailSideBySide() {
        RecordListActivity activity = Robolectric.buildActivity(RecordListActivity.class).setup().get();
        ExpandableListView list = shownList(activity);
        ViewGroup detail = (ViewGroup) activity.findViewById(R.id.record_detail_container);
        // Before any click the detail pane shows Kakadu, the only child of the first group,
        // Australia.
        assertEquals("Kakadu National Park", RecordListTest.text(detail, R.id.tvName));
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.listContainer);
        // No child of the list container is an AdView on a large screen, unlike the handset
        // layout.
        for (int i = 0; i < container.getChildCount(); i++) {
            assertFalse(container.getChildAt(i) instanceof AdView);
        }

        RecordListTest.clickChild(list, 2, 0);
        // The click replaces the detail fragment; idling the looper runs that commit before the
        // name is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Amboseli National Park", RecordListTest.text(detail, R.id.tvName));
        // Starring in the detail pane shows the star on the same record's row in the list.
        activity.findViewById(R.id.ivFavorite).performClick();
        View star = list.getExpandableListAdapter().getChildView(2, 0, false, null, list).findViewById(R.id.image1);
        assertEquals(View.VISIBLE, star.getVisibility());
    }
}
