package net.mitazo.wildlifesanctuaries.app;

import java.util.ArrayList;

import net.mitazo.wildlifesanctuaries.data.Sanctuary;
import net.mitazo.wildlifesanctuaries.data.SanctuaryData;

//Used for displaying the favorite records.
public class FavoriteRecordListFragment extends BaseRecordListFragment {

	@Override
	public boolean showFavIcon() {
		//Favorites should not show fav icon.
		return false;
	}

	/**
	 * Only favorites are listed, so each load or filter shows favorites grouped by country.
	 */
	@Override
	public ArrayList<Sanctuary> getDataSource() {
		return SanctuaryData.getFavoriteSanctuaryList();
	}

}
