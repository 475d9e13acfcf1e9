package net.mitazo.wildlifesanctuaries;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.SearchView;

import net.mitazo.common.tabcompat.CompatTab;
import net.mitazo.common.tabcompat.CompatTabListener;
import net.mitazo.common.tabcompat.TabCompatActivity;
import net.mitazo.common.tabcompat.TabHelper;
import net.mitazo.wildlifesanctuaries.app.BaseRecordListFragment;
import net.mitazo.wildlifesanctuaries.app.FavoriteRecordListFragment;
import net.mitazo.wildlifesanctuaries.app.RecordDetailFragment;
import net.mitazo.wildlifesanctuaries.app.RecordListFragment;
import net.mitazo.wildlifesanctuaries.data.Sanctuary;
import net.mitazo.wildlifesanctuaries.data.SanctuaryData;
import net.mitazo.wildlifesanctuaries.util.Util;

/**
 * An activity representing a list of Records. This activity has different presentations for
 * handset and tablet-size devices. On handsets, the activity presents a list of
 * items, which when touched, lead to a {@link net.mitazo.wildlifesanctuaries.RecordDetailActivity}
 * representing item details. On tablets, the activity presents the list of items and item details side-by-side
 * using two vertical panes.
 * <p/>
 * This activity also implements the required {@link net.mitazo.wildlifesanctuaries.app.BaseRecordListFragment.Callbacks}
 * interface to listen for item selections.
 */
public class RecordListActivity extends TabCompatActivity
        implements BaseRecordListFragment.Callbacks, RecordDetailFragment.Callbacks {

    private TabHelper tabHelper;
    private CompatTab itemsTab;
    private CompatTab favoritesTab;
    /**
     * Whether or not this activity is in two-pane mode, i.e. running on a tablet
     * device.
     */
    private boolean mTwoPane;

    /**
     * Decides two-pane mode, then builds the two tabs. The data context is set before any tab
     * exists, so list fragments created on tab selection can read SanctuaryData.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list_v4);

        getActionBar().setTitle(Util.getSpannableString(this, getString(R.string.app_name)));

        // SanctuaryData needs a context before any lookup. SanctuaryListActivity also sets it
        // before its first query.
        SanctuaryData.setContext(this);

        // Two-pane mode when the layout contains the detail container.
        if (findViewById(R.id.record_detail_container) != null) {
            mTwoPane = true;
        }

        // mTwoPane must be settled before this point. Each listener copies the value once, and
        // later changes do not reach it.
        tabHelper = getTabHelper();
        itemsTab = tabHelper.newTab("items")
                .setText(R.string.tab_items)
                .setTabListener(new InstantiatingTabListener
                        (this, RecordListFragment.class, mTwoPane));
        // Tabs are added in this order: items first, then favorites. The favorite and search
        // handlers use the action bar's selected position as an index into tabHelper.getTabs(), so
        // both lists must keep the same order.
        tabHelper.addTab(itemsTab);

        favoritesTab = tabHelper.newTab("favorites")
                .setText(R.string.tab_favorites)
                .setTabListener(new InstantiatingTabListener
                        (this, FavoriteRecordListFragment.class, mTwoPane));
        tabHelper.addTab(favoritesTab);

    }

    /**
     * Creates a tab's fragment the first time the tab is selected and stores it on the tab. Later
     * selections attach or detach that same instance, so list state survives tab switches.
     */
    public static class InstantiatingTabListener implements CompatTabListener {
        private final TabCompatActivity mActivity;
        private final Class<? extends Fragment> mClass;
        private final boolean mTwoPane;

        public InstantiatingTabListener(TabCompatActivity activity,
                Class<? extends Fragment> cls, boolean twoPane) {
                    mActivity = activity;
                    mClass = cls;
                    mTwoPane = twoPane;
                }

        @Override
        public void onTabSelected(CompatTab tab, FragmentTransaction ft) {
            // These arguments reach only a newly created fragment. A reattached fragment keeps the
            // arguments from its first creation.
            Bundle arguments = new Bundle();
            Fragment fragment = tab.getFragment();
            arguments.putBoolean(Util.ARG_TWO_PANE, mTwoPane);
            if (fragment == null) {
                fragment = Fragment.instantiate(mActivity, mClass.getName());
                fragment.setArguments(arguments);
                tab.setFragment(fragment);
                // The tab tag ("items" or "favorites") doubles as the fragment tag in the
                // record_list container.
                ft.add(R.id.record_list, fragment, tab.getTag());
            } else {
                ft.attach(fragment);
            }
        }

        @Override
        public void onTabUnselected(CompatTab tab, FragmentTransaction ft) {
            Fragment fragment = tab.getFragment();
            if (fragment != null) {
                // Detach, not remove, keeps the instance on the tab, so the next selection takes
                // the attach branch.
                ft.detach(fragment);
            }
        }

        @Override
        public void onTabReselected(CompatTab tab, FragmentTransaction ft) {
            // User selected the already selected tab. Usually do nothing.
        }

    }

    /**
     * Callback method from {@link net.mitazo.wildlifesanctuaries.app.BaseRecordListFragment.Callbacks}
     * indicating that the item with the given ID was selected.
     */
    @Override
    public void onItemSelected(String id) {
        // Two-pane mode swaps the detail fragment in place. Single-pane mode opens
        // RecordDetailActivity with the same "item_id" and "two_pane" keys, as extras.
        if (mTwoPane) {
            // In two-pane mode, show the detail view in this activity by
            // adding or replacing the detail fragment using a
            // fragment transaction.
            Bundle arguments = new Bundle();
            arguments.putString(RecordDetailFragment.ARG_ITEM_ID, id);
            arguments.putBoolean(Util.ARG_TWO_PANE, mTwoPane);
            RecordDetailFragment fragment = new RecordDetailFragment();
            fragment.setArguments(arguments);

            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction();

            // Replace leaves at most one detail fragment in the container.
            ft.replace(R.id.record_detail_container, fragment);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.commit();
        } else {
            // In single-pane mode, simply start the detail activity
            // for the selected item ID.
            Intent detailIntent = new Intent(this, RecordDetailActivity.class);
            detailIntent.putExtra(RecordDetailFragment.ARG_ITEM_ID, id);
            detailIntent.putExtra(Util.ARG_TWO_PANE, mTwoPane);
            startActivity(detailIntent);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onFavoriteChanged(String id) {
        // Only two-pane mode refreshes here, because only then is the list on screen beside the
        // detail.
        if (mTwoPane) {
            // refresh the list in the selected tab when in two-pane mode
            getSelectedListFragment().notifyDataChanged(id);
        }
    }

    /**
     * The selected tab already has a fragment, since onTabSelected created it. The cast assumes
     * both tab fragment classes extend BaseRecordListFragment.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private BaseRecordListFragment getSelectedListFragment() {
        int tabPosition = getActionBar().getSelectedTab().getPosition();
        CompatTab selectedTab = tabHelper.getTabs().get(tabPosition);
        return (BaseRecordListFragment)selectedTab.getFragment();
    }

    @Override
    public void onFavoriteContextMenuClicked(String id) {
        // A favorite toggled from the context menu takes the same refresh path as one toggled in
        // the detail pane.
        onFavoriteChanged(id);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The SearchView action view and the flags below are used only from API 14
        // (ICE_CREAM_SANDWICH) up. Older versions get no menu_v4 entries from this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getMenuInflater().inflate(R.menu.menu_v4, menu);
            MenuItem item = menu.findItem(R.id.search);
            setupSearchView(item);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void setupSearchView(MenuItem searchItem) {
        // The item sits in the action bar and expands into the SearchView. Collapsing it fires the
        // listener below.
        searchItem.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
                | MenuItem.SHOW_AS_ACTION_ALWAYS);
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Collapsing the search view drops any name filter by reloading the full list of
                // the selected tab. Returning true lets the collapse go ahead.
                getSelectedListFragment().loadRecordList();
                return true;
            }
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {return true;}
        });

        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.label_find));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every keystroke against the selected tab's list, matching on
                // name only.
                if (newText.length() > 0) {
                    getSelectedListFragment().filterRecordList(Sanctuary.SearchField.NAME, newText);
                } else {
                    getSelectedListFragment().loadRecordList();
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) { return false; }
        });

        // SearchView does not expose its text field, so the field is looked up by resource name.
        // If the name is not found, getIdentifier returns 0, findViewById returns null, and the
        // restyling is skipped.
        int searchSrcTextId = searchView.getContext().getResources().getIdentifier(
                "android:id/search_src_text", null, null);
        AutoCompleteTextView searchTextView =
                (AutoCompleteTextView) searchView.findViewById(searchSrcTextId);
        // restyle search view to match theme colours
        if (searchTextView != null) {
            searchTextView.setHintTextColor(getResources().getColor(R.color.dull_white));
            searchTextView.setTextColor(getResources().getColor(R.color.white));
            searchTextView.setTypeface(Util.getApplicationFont(this));
        }
    }
}
