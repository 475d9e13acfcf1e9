package net.mitazo.wildlifesanctuaries.app;

import java.util.ArrayList;

import net.mitazo.wildlifesanctuaries.data.Sanctuary;
import net.mitazo.wildlifesanctuaries.data.SanctuaryData;

/**
 * A list fragment representing the list of all sanctuaries.
 */
public class RecordListFragment extends BaseRecordListFragment {
    /**
     * Supplies the full sanctuary list, sorted by name, to the shared list fragment.
     */
    @Override
    public ArrayList<Sanctuary> getDataSource() {
        return SanctuaryData.getSanctuaryList();
    }
}
