package net.mitazo.wildlifesanctuaries.widget;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

/**
 * A support Fragment over the ExpandableListView with id android:id/list in its view, as
 * ExpandableListActivity is over its content. Child clicks reach {@link #onChildClick}.
 */
public class ExpandableListFragment extends Fragment implements ExpandableListView.OnChildClickListener {

	public ExpandableListView getExpandableListView() {
		return (ExpandableListView) getView().findViewById(android.R.id.list);
	}

	public ListView getListView() {
		return getExpandableListView();
	}

	public void setListAdapter(ExpandableListAdapter adapter) {
		getExpandableListView().setAdapter(adapter);
	}

	/**
	 * Called once the view holds the list: child clicks are routed to this fragment.
	 */
	public void onContentChanged() {
		getExpandableListView().setOnChildClickListener(this);
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {
		return false;
	}
}
