package net.mitazo.wildlifesanctuaries;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import net.mitazo.wildlifesanctuaries.app.RecordDetailFragment;
import net.mitazo.wildlifesanctuaries.data.SanctuaryData;
import net.mitazo.wildlifesanctuaries.util.Util;

/**
 * Shows one record on handsets, where RecordListActivity has no detail pane. The record comes as
 * the extras "item_id" and "two_pane", handed on to {@link RecordDetailFragment} as its arguments.
 */
public class RecordDetailActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_info_v4);

        // SanctuaryData needs a context before RecordDetailFragment looks the record up.
        SanctuaryData.setContext(this);

        // On a recreate the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString(RecordDetailFragment.ARG_ITEM_ID,
                    getIntent().getStringExtra(RecordDetailFragment.ARG_ITEM_ID));
            arguments.putBoolean(Util.ARG_TWO_PANE, getIntent().getBooleanExtra(Util.ARG_TWO_PANE, false));
            RecordDetailFragment fragment = new RecordDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.record_detail_container, fragment)
                    .commit();
        }
    }
}
