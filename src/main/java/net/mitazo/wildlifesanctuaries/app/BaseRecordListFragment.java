/*
 * Shows a list of sanctuaries grouped by country in an expandable list, and a subclass decides
 * which sanctuaries through getDataSource. onCreate builds one adapter over the records
 * SparseArray, which the fragment refills in place. onViewCreated caches the list and empty views
 * and adds a banner ad in single-pane mode, and onStart then loads the data. loadRecordList and
 * filterRecordList rebuild records with keys 0..n-1 and end in updateRecordCount, which refreshes
 * the adapter, switches between list and empty label, and in two-pane mode reports a selection to
 * the activity. A long press on a row offers to toggle it as a favorite or to share its name.
 */
package net.mitazo.wildlifesanctuaries.app;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.ExpandableListContextMenuInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import net.mitazo.wildlifesanctuaries.R;
import net.mitazo.wildlifesanctuaries.data.Sanctuary;
import net.mitazo.wildlifesanctuaries.data.Sanctuary.SearchField;
import net.mitazo.wildlifesanctuaries.data.SanctuaryData;
import net.mitazo.wildlifesanctuaries.util.Util;
import net.mitazo.wildlifesanctuaries.widget.ExpandableListChild;
import net.mitazo.wildlifesanctuaries.widget.ExpandableListFragment;
import net.mitazo.wildlifesanctuaries.widget.ExpandableListGroup;

/**
 * A list fragment representing a list of records. Activities containing this
 * fragment MUST implement the {@link Callbacks} interface.
 */
public abstract class BaseRecordListFragment extends ExpandableListFragment {
	/**
	 * The serialization (saved instance state) Bundle key representing the
	 * activated item position.
	 */
	private static final String STATE_ACTIVATED_POSITION = "activated_position";

	/**
	 * The fragment's current callback object, which is notified of list item
	 * clicks.
	 */
	private Callbacks mCallbacks = sDummyCallbacks;
	/**
	 * The current activated item position.
	 */
	private int mActivatedPosition = ListView.INVALID_POSITION;

	private AdView adView;
	private Typeface tf;
	private RecordAdapter adapter;
	private LayoutInflater li;
	private TextView empty;
	private ExpandableListView lv;

	/**
	 * Keys are group positions and must stay contiguous from 0, because the adapter and the
	 * selection search read groups by position through get(). The adapter holds this same
	 * instance, so the field must be cleared and refilled, never reassigned.
	 */
	private SparseArray<ExpandableListGroup> records = new SparseArray<ExpandableListGroup>();

	/**
	 * A callback interface that all activities containing this fragment must
	 * implement. This mechanism allows activities to be notified of item
	 * selections.
	 */
	public interface Callbacks {
		/**
		 * Callback for when an item has been selected.
		 */
		void onItemSelected(String id);

		/**
		 * Callback for when a context menu item has been selected.
		 */
		void onFavoriteContextMenuClicked(String id);

	}

	/**
	 * A dummy implementation of the {@link Callbacks} interface that does
	 * nothing. Used only when this fragment is not attached to an activity.
	 */
	private static Callbacks sDummyCallbacks = new Callbacks() {
		@Override
		public void onItemSelected(String id) {
		}

		@Override
		public void onFavoriteContextMenuClicked(String id) {
		}

	};

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public BaseRecordListFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tf = Util.getApplicationFont(getActivity());
		// The adapter keeps a reference to records, not a copy, so later changes to records show
		// up after notifyDataSetChanged.
		adapter = new RecordAdapter(getActivity(), records);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		tf = Util.getApplicationFont(getActivity());
		li = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View rootView = inflater.inflate(R.layout.list_v4, container, false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		registerForContextMenu(getExpandableListView());

		setListAdapter(null);
		// lv and empty are cached for updateRecordCount, which dereferences both, so loading the
		// list is only valid after this method has run; onStart runs after it.
		lv = getExpandableListView();
		setListAdapter(adapter);

		empty = (TextView) getActivity().findViewById(android.R.id.empty);
		empty.setTypeface(tf);

		FrameLayout layout = (FrameLayout) getActivity().findViewById(
				R.id.listContainer);

		boolean twoPane = false;
		// getArguments() must not be null here or containsKey throws. A missing key leaves twoPane
		// false, meaning single-pane.
		if (getArguments().containsKey(Util.ARG_TWO_PANE)) {
			twoPane = getArguments().getBoolean(Util.ARG_TWO_PANE);
		}

		// The banner goes only into an activity that has a listContainer, and only in single-pane
		// mode. It is added to that container, which belongs to the activity rather than to this
		// fragment's view.
		if (layout != null && twoPane == false) {
			this.adView = new AdView(getActivity());
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(getString(R.string.admob_key));

			FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
							| Gravity.CENTER_HORIZONTAL);

			layout.addView(adView, adsParams);

			// Initiate a generic request to load it with an ad.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					AdRequest.DEVICE_ID_EMULATOR).build();
			adView.loadAd(adRequest);
		}

		// In two-pane mode the list uses single choice, so the touched row stays marked next to
		// the detail pane.
		setActivateOnItemClick(twoPane);

		// Restore the previously serialized activated item position.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
			setActivatedPosition(savedInstanceState
					.getInt(STATE_ACTIVATED_POSITION));
		}

		onContentChanged();
	}

	@Override
	public void onStart() {
		super.onStart();
		setListAdapter(adapter);
		// Runs on every start, so favorites changed on another screen are picked up when the
		// fragment returns.
		loadRecordList();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Activities containing this fragment must implement its callbacks.
		if (!(activity instanceof Callbacks)) {
			throw new IllegalStateException(
					"Activity must implement fragment's callbacks.");
		}

		mCallbacks = (Callbacks) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Reset the active callbacks interface to the dummy implementation.
		mCallbacks = sDummyCallbacks;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		ExpandableListContextMenuInfo info = (ExpandableListContextMenuInfo) menuInfo;
		// Group headers get no menu, so onContextItemSelected only ever sees child positions.
		int type = ExpandableListView.getPackedPositionType(info.packedPosition);

		// Only create a context menu for child items
		if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			int groupPosition = ExpandableListView
					.getPackedPositionGroup(info.packedPosition);
			int childPosition = ExpandableListView
					.getPackedPositionChild(info.packedPosition);

			if (records.get(groupPosition) != null
					&& records.get(groupPosition).getRows().get(childPosition) != null) {
				ExpandableListChild child = records.get(groupPosition)
						.getRows().get(childPosition);

				Resources res = getResources();
				menu.setHeaderTitle(Util.getSpannableString(getActivity(),
						res.getString(R.string.context_menu_title)));

				// Both items share the id v.getId(), so onContextItemSelected tells them apart
				// only by comparing the title's text with these resource strings. The first item's
				// label depends on whether the child id is already a favorite.
				String favMenuString = SanctuaryData.getFavoriteSanctuaryIds()
						.contains(child.getId()) ? res
						.getString(R.string.context_menu_remove) : res
						.getString(R.string.context_menu_add);

				// add items
				menu.add(Menu.NONE,
						v.getId(),
						Menu.NONE,
						Util.getSpannableString(getActivity(),
								favMenuString));
				menu.add(
						Menu.NONE,
						v.getId(),
						Menu.NONE,
						Util.getSpannableString(getActivity(),
								res.getString(R.string.context_menu_share)));
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		ExpandableListContextMenuInfo info = (ExpandableListContextMenuInfo) item
				.getMenuInfo();

		// type is read but not used; group and child come straight from the packed position of the
		// long-pressed row.
		int type = ExpandableListView.getPackedPositionType(info.packedPosition);
		int groupPosition = ExpandableListView
				.getPackedPositionGroup(info.packedPosition);
		int childPosition = ExpandableListView
				.getPackedPositionChild(info.packedPosition);

		ExpandableListChild child = records.get(groupPosition).getRows()
				.get(childPosition);
		if (child == null) {
			return true;
		}

		Resources res = getResources();
		if (item.getTitle().toString()
				.equals(res.getString(R.string.context_menu_add))) {
			// Adding only refreshes the adapter so the favorite icon appears; records itself is
			// unchanged.
			SanctuaryData.addFavoriteSanctuary(child.getId());
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			mCallbacks.onFavoriteContextMenuClicked(child.getId());
		} else if (item.getTitle().toString()
				.equals(res.getString(R.string.context_menu_remove))) {
			SanctuaryData.removeFavoriteSanctuary(child.getId());
			if (adapter != null) {
				// getActionBar needs Honeycomb or later, hence the TargetApi annotation. The row
				// is removed from records only while the selected tab is at position 1. In any
				// other tab the row stays, and the refresh just hides its favorite icon.
				int tabPosition = getActivity().getActionBar().getSelectedTab()
						.getPosition();

				if (tabPosition == 1) {
					records.get(groupPosition).getRows()
							.remove(childPosition);
					if (records.get(groupPosition).getRows().size() == 0) {
						records.remove(groupPosition);
						// Shift the following groups down so the keys stay contiguous.
						int last = records.size();
						// Example: keys 0,1,2,3 with group 1 emptied. After the remove, the keys
						// are 0,2,3 and last is 3. The loop copies 2→1 and 3→2, and the final
						// remove drops key 3, leaving 0,1,2. If the last group is the one removed,
						// the loop does nothing and the final remove is a no-op.
						for (int k = groupPosition; k < last; k++) {
							records.put(k, records.get(k + 1));
						}
						records.remove(last);
					}
				}
				// Besides refreshing the list, this shows the empty label if no group remains, and
				// in two-pane mode it selects the first row again.
				updateRecordCount(false);
			}
			mCallbacks.onFavoriteContextMenuClicked(child.getId());
		} else {
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// The shared text is the child's first text, which getExpandableData fills with the
			// sanctuary name.
			sendIntent.putExtra(Intent.EXTRA_TEXT, child.getText1());
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent,
					res.getString(R.string.context_menu_share_with)));
		}
		// The item's own action has already run, so the result from super is simply passed
		// through.
		return super.onContextItemSelected(item);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {

		// The record id, not the list position, goes to the activity, so the callback does not
		// depend on grouping or sorting.
		mCallbacks.onItemSelected(records.get(groupPosition).getRows()
				.get(childPosition).getId());
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Nothing is stored while no row is activated, so a restore only happens for a real
		// position.
		if (mActivatedPosition != ListView.INVALID_POSITION) {
			// Serialize and persist the activated item position.
			outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
		}
	}

	@Override
	public void onDestroyView() {
		// The banner sits in the activity's listContainer, which outlives this view, so it goes
		// with the view; onViewCreated adds a new one.
		if (adView != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
			// The ad is paused in onPause, resumed in onResume and destroyed here, following the
			// ad view's lifecycle; the null check covers two-pane mode, where no ad was made.
			adView.destroy();
			adView = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/**
	 * Hook read for every child row; a subclass returns false to hide the favorite star in all
	 * rows.
	 */
	public boolean showFavIcon() {
		return true;
	}

	public final void loadRecordList() {
		// Rebuilds records in the order of getExpandableData, so after a reload the list positions
		// follow the sorted groups.
		records.clear();
		int i = 0;
		for (ExpandableListGroup group : getExpandableData(getDataSource())) {
			records.put(i++, group);
		}
		updateRecordCount(false);
	}

	/**
	 * Shows only the sanctuaries of the data source that match the query, grouped as in
	 * loadRecordList.
	 */
	public final void filterRecordList(SearchField searchField, String query) {
		// Matching is done on the raw sanctuaries before grouping, so a country with no match gets
		// no group at all.
		ArrayList<Sanctuary> matches = new ArrayList<Sanctuary>();
		for (Sanctuary sanctuary : getDataSource()) {
			if (sanctuary.match(searchField, query)) {
				matches.add(sanctuary);
			}
		}
		this.records.clear();
		int i = 0;
		for (ExpandableListGroup group : getExpandableData(matches)) {
			this.records.put(i++, group);
		}
		// true makes the empty label say that nothing was found rather than that there are no
		// records.
		updateRecordCount(true);
	}

	public final void notifyDataChanged(String newSelection) {
		// The activity passes the id to keep selected after its data changed; an id that is no
		// longer listed falls back to the first row.
		updateRecordCount(false, newSelection);
	}

	private void updateRecordCount(boolean searchApplied) {
		// An empty selection means nothing needs restoring: setSelectedChild is skipped, but in
		// two-pane mode the first row is still reported.
		updateRecordCount(searchApplied, "");
	}

	private void updateRecordCount(boolean searchApplied,
			String currentSelection) {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		Resources res = getResources();
		empty.setText(searchApplied ? res.getString(R.string.label_none_found)
				: res.getString(R.string.label_no_records));

		// Only one of the list and the empty label is visible at a time, chosen by whether any
		// group exists.
		lv.setVisibility(records.size() == 0 ? View.GONE : View.VISIBLE);
		empty.setVisibility(records.size() == 0 ? View.VISIBLE : View.GONE);

		boolean twoPane = false;
		if (getArguments().containsKey(Util.ARG_TWO_PANE)) {
			twoPane = getArguments().getBoolean(Util.ARG_TWO_PANE);
		}

		if (twoPane == true) {
			if (records.size() > 0) {
				int groupIndex = 0, childIndex = 0;
				// The labeled break leaves groupIndex and childIndex on the match. For example, if
				// the id is the second row of group 1, the result is (1,1). If nothing matches,
				// the outer loop ends with groupIndex equal to records.size() and both indexes are
				// reset to (0,0).
				if (!currentSelection.equals("")) {
					search:
					for (groupIndex = 0; groupIndex < records.size(); groupIndex++) {
						childIndex = 0;
						for (ExpandableListChild child : records.get(
								groupIndex).getRows()) {
							if (child.getId().equals(currentSelection)) {
								break search;
							}
							childIndex++;
						}
					}
					if (groupIndex == records.size()) {
						groupIndex = 0;
						childIndex = 0;
					}

					lv.setSelectedChild(groupIndex, childIndex, true);
				}

				// In two-pane mode the detail pane always gets a record: the matched one, or else
				// the first child of group 0, which exists because a group is only built when it
				// has a row.
				mCallbacks.onItemSelected(records.get(groupIndex).getRows()
						.get(childIndex).getId());
			} else {
				// "-1" tells the activity that the list is empty, so there is no record to show.
				mCallbacks.onItemSelected("-1");
			}
		}
	}

	/**
	 * Turns on activate-on-click mode. When this mode is on, list items will be
	 * given the 'activated' state when touched.
	 */
	private void setActivateOnItemClick(boolean activateOnItemClick) {
		// When setting CHOICE_MODE_SINGLE, ListView will automatically
		// give items the 'activated' state when touched.
		getListView()
				.setChoiceMode(
						activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
								: ListView.CHOICE_MODE_NONE);
	}

	/**
	 * Reads the fragment's records by key, so group positions map directly to SparseArray keys and
	 * depend on those keys being contiguous.
	 */
	private class RecordAdapter extends BaseExpandableListAdapter {
		private final SparseArray<ExpandableListGroup> groups;

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return groups.get(groupPosition).getRows().get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Ids come from the record id's hashCode, and hasStableIds returns true, so a row
			// keeps its id across reloads and filters; two record ids with the same hash would
			// share one list id.
			return ((ExpandableListChild) getChild(groupPosition, childPosition)).getId().hashCode();
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ExpandableListChild child = (ExpandableListChild) getChild(
					groupPosition, childPosition);
			if (convertView == null) {
				// A recycled convertView is reused, so every field below, including the icon
				// visibility, is set again for every row.
				convertView = li.inflate(R.layout.row_v4, null);
			}

			TextView toptext = (TextView) convertView
					.findViewById(R.id.toptext);
			TextView bottomtext = (TextView) convertView
					.findViewById(R.id.bottomtext);
			toptext.setTypeface(tf);
			toptext.setText(child.getText1());
			bottomtext.setTypeface(tf);
			// A value of "NA" (in any case) is shown without a unit; for example "120" becomes
			// "Area: 120 km²".
			bottomtext.setText("Area: " + child.getText2()
					+ (child.getText2().equalsIgnoreCase("NA") ? "" : " km\u00B2"));

			ImageView image1 = (ImageView) convertView
					.findViewById(R.id.image1);
			// In the favorites list the icon is always hidden; elsewhere it is shown only for ids
			// found in the favorite set.
			if (!showFavIcon() && image1 != null) {
				image1.setVisibility(View.GONE);
			}
			if (showFavIcon() && image1 != null) {
				boolean isFav = SanctuaryData.getFavoriteSanctuaryIds()
						.contains(child.getId());
				image1.setVisibility(isFav ? View.VISIBLE : View.GONE);
			}

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return groups.get(groupPosition).getRows().size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groups.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return groups.size();
		}

		@Override
		public void onGroupCollapsed(int groupPosition) {
			super.onGroupCollapsed(groupPosition);
		}

		@Override
		public void onGroupExpanded(int groupPosition) {
			super.onGroupExpanded(groupPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			// Group ids come from the title's hashCode, so a country keeps the same id across
			// reloads.
			return groups.get(groupPosition).getTitle().hashCode();
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = li.inflate(R.layout.row_header_v4, null);
			}

			ExpandableListGroup group = (ExpandableListGroup) getGroup(groupPosition);
			CheckedTextView ctv = (CheckedTextView) convertView
					.findViewById(R.id.textView1);
			TextView tvCount = (TextView) convertView
					.findViewById(R.id.tvCount);

			ctv.setTypeface(tf, Typeface.BOLD);
			ctv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
			ctv.setText(group.getTitle());

			// The check mark on the header follows whether the group is expanded.
			ctv.setChecked(isExpanded);
			
			tvCount.setTypeface(tf);
			// The count uses the plural resource for the same number, e.g. 3 gives "3 " followed
			// by the quantity string for 3.
			tvCount.setText(getChildrenCount(groupPosition)
					+ " "
					+ getActivity().getResources().getQuantityString(
							R.plurals.record_type,
							getChildrenCount(groupPosition)));

			return convertView;
		}

		public RecordAdapter(Context context,
				SparseArray<ExpandableListGroup> groups) {
			this.groups = groups;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	/**
	 * Groups sanctuaries by getCountry in a HashMap, creating a group the first time a country
	 * appears. Rows keep the input order within each group. The map has no order, so the group
	 * order comes only from the sort, by ExpandableListGroup's natural ordering.
	 */
	protected final ArrayList<ExpandableListGroup> getExpandableData(
			ArrayList<Sanctuary> sanctuaries) {
		HashMap<String, ExpandableListGroup> groups = new HashMap<String, ExpandableListGroup>();
		for (Sanctuary r : sanctuaries) {
			if (!groups.containsKey(r.getCountry())) {
				groups.put(r.getCountry(), new ExpandableListGroup(r.getCountry()));
			}
			
			ExpandableListGroup group = groups.get(r.getCountry());
			group.addRow(new ExpandableListChild(r.getId(), r.getName(), r
					.getArea()));
		}
		ArrayList<ExpandableListGroup> data = new ArrayList<ExpandableListGroup>(
				groups.values());
		Collections.sort(data);

		return data;
	}

	/**
	 * Sets the activated item position.
	 */
	private void setActivatedPosition(int position) {
		// INVALID_POSITION clears the check on the previously activated row, whose position is
		// still in mActivatedPosition at this point.
		if (position == ListView.INVALID_POSITION) {
			getListView().setItemChecked(mActivatedPosition, false);
		} else {
			getListView().setItemChecked(position, true);
		}
		mActivatedPosition = position;
	}

	/**
	 * Called again on every load and filter, so it should return the current data each time.
	 */
	public abstract ArrayList<Sanctuary> getDataSource();
}
