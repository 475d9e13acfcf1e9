/*
 * Shows one sanctuary's details in a fragment, along with an embedded map page and a banner ad at
 * the bottom. onCreate turns the item ID argument into a Sanctuary through SanctuaryData.
 * onCreateView then inflates the layout and fills it through updateRecordDetailsView, or hides the
 * detail area when no sanctuary was found. The favorite star toggles the ID in SanctuaryData's
 * favorites and reports each change through Callbacks, which falls back to a no-op implementation
 * while no suitable activity is attached. The ad view is paused, resumed and destroyed along with
 * the fragment.
 */
package net.mitazo.wildlifesanctuaries.app;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import net.mitazo.wildlifesanctuaries.R;
import net.mitazo.wildlifesanctuaries.data.Sanctuary;
import net.mitazo.wildlifesanctuaries.data.SanctuaryData;
import net.mitazo.wildlifesanctuaries.util.Util;

/**
 * A fragment representing a single sanctuary detail screen.
 */
public class RecordDetailFragment extends Fragment {

    /**
     * The fragment argument representing the item ID that this fragment
     * represents.
     */
    public static final String ARG_ITEM_ID = "item_id";

    /**
     * The sanctuary content this fragment is presenting.
     */
    private Sanctuary mItem;

    /**
     * Set in onCreateView; updateRecordDetailsView finds every child view through it, so it must
     * be assigned before that method runs.
     */
    private View rootView;
    /**
     * Stays null until onCreateView runs, which is why onPause, onResume and onDestroy check it
     * before use.
     */
    private AdView mAdView;

    /**
     * Starts as the no-op implementation, so the favorite click handler can call it without a null
     * check whether or not an activity is attached.
     */
    private Callbacks mCallbacks = sDummyCallbacks;

    /**
     * A dummy implementation of the {@link Callbacks} interface that does
     * nothing. Used only when this fragment is not attached to an activity.
     */
    private static Callbacks sDummyCallbacks = new Callbacks() {

        @Override
        public void onFavoriteChanged(String id) {}
    };

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public RecordDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An ID of "-1" means nothing is selected, so mItem stays null and onCreateView hides the
        // details. An ID that SanctuaryData cannot find also leaves mItem null, because
        // getSanctuary returns null then.
        if (getArguments().containsKey(ARG_ITEM_ID)) {
            if (!getArguments().getString(ARG_ITEM_ID).equals("-1")) {
                mItem = SanctuaryData.getSanctuary(getArguments().getString(
                        ARG_ITEM_ID));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view itself. The ad code
        // below casts this root to FrameLayout, so the layout's root element must be a
        // FrameLayout.
        rootView = inflater.inflate(R.layout.fragment_record_detail,
                container, false);
        LinearLayout ll = (LinearLayout)rootView.findViewById(R.id.item_detail);

        // Show the sanctuary details only when an item is selected.
        if (mItem != null) {
            // Runs only with a non-null mItem, because the method dereferences it for every field.
            updateRecordDetailsView();

            ll.setVisibility(View.VISIBLE);

        } else {
            ll.setVisibility(View.GONE);
        }

            // Ads
            mAdView = new AdView(getActivity());

            mAdView.setAdSize(AdSize.BANNER);          
            // The ad unit ID is read from a string resource, not written in code.
            mAdView.setAdUnitId(getString(R.string.admob_key));

            // Places the banner at the bottom centre of the root FrameLayout, drawn over the
            // detail content.
            FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            ((FrameLayout)rootView).addView(mAdView, adsParams);
            
            // The ad is requested whether or not a sanctuary is shown, because this code sits
            // outside the mItem check. loadAd starts the fetch and returns at once.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice
          		    (AdRequest.DEVICE_ID_EMULATOR).build();
            mAdView.loadAd(adRequest);

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Use the activity's callbacks only if it implements them.
        if (activity instanceof Callbacks) {
            // An activity that does not implement Callbacks keeps the dummy, so favorite changes
            // are then not reported to it.
            mCallbacks = (Callbacks) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the active callbacks interface to the dummy implementation.
        mCallbacks = sDummyCallbacks;
    }

    @Override
    public void onDestroy() {
        // Releases the ad view before the superclass teardown.
        if (mAdView != null) {
            mAdView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the ad before the superclass pause; onResume resumes it only after the superclass
        // has resumed.
        if (mAdView != null) {
            mAdView.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * A callback interface that activities containing this fragment may
     * implement. This mechanism allows activities to be notified of
     * favorite changes.
     */
    public interface Callbacks {

        /**
         * Callback for when an item has been added to or removed from the favorites.
         */
        void onFavoriteChanged(String id);
    }

    /**
     * Fills the detail views from mItem and wires up the favorite toggle and the map. Each lookup
     * goes through rootView, so a view ID missing from the layout gives null and fails at its
     * first use below.
     */
    private void updateRecordDetailsView() {
        final Typeface tf = Util.getApplicationFont(getActivity());

        // Fav Sanctuary
        final ImageView ivFavorite = (ImageView)rootView.findViewById(R.id.ivFavorite);
        // The initial icon reflects whether the ID is in the in-memory favorites list at the time
        // the view is built.
        ivFavorite.setImageDrawable(getResources().getDrawable(SanctuaryData.getFavoriteSanctuaryIds().contains(mItem.getId()) ? R.drawable.ic_action_rating_important : R.drawable.ic_action_rating_not_important));
        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the current favorites list again instead of a stored flag, so
                // each toggle acts on SanctuaryData's state at that moment.
                if (SanctuaryData.getFavoriteSanctuaryIds().contains(mItem.getId())) {
                    // SanctuaryData updates both its in-memory list and the database row.
                    SanctuaryData.removeFavoriteSanctuary(mItem.getId());
                    ivFavorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_rating_not_important));

                } else {
                    SanctuaryData.addFavoriteSanctuary(mItem.getId());
                    ivFavorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_rating_important));
                }

                // Notify the active callbacks interface (the activity, if the
                // fragment is attached to one) that the favorite state changed.
                mCallbacks.onFavoriteChanged(mItem.getId());
            }
        });

        TextView tvName = (TextView)rootView.findViewById(R.id.tvName);
        TextView lblArea = (TextView)rootView.findViewById(R.id.lblArea);
        TextView lblWildlife = (TextView)rootView.findViewById(R.id.lblWildlife);
        TextView lblAdventure = (TextView)rootView.findViewById(R.id.lblAdventure);
        TextView lblYear = (TextView)rootView.findViewById(R.id.lblYear);
        TextView lblLocation = (TextView)rootView.findViewById(R.id.lblLocation);
        TextView lblCountry = (TextView)rootView.findViewById(R.id.lblCountry);
        TextView lblMap = (TextView)rootView.findViewById(R.id.lblMap);
        TextView tvArea = (TextView)rootView.findViewById(R.id.tvArea);
        TextView tvWildlife = (TextView)rootView.findViewById(R.id.tvWildlife);
        TextView tvAdventure = (TextView)rootView.findViewById(R.id.tvAdventure);
        TextView tvYear = (TextView)rootView.findViewById(R.id.tvYear);
        TextView tvLocation = (TextView)rootView.findViewById(R.id.tvLocation);
        TextView tvCountry = (TextView)rootView.findViewById(R.id.tvCountry);
        TextView tvEmpty = (TextView)rootView.findViewById(android.R.id.empty);
        final LinearLayout llEmpty = (LinearLayout)rootView.findViewById(R.id.llEmpty);
        Button btnRetry = (Button)rootView.findViewById(R.id.btnRetry);

        // Applies the app font to every value, label, the empty-state message and the retry
        // button.
        tvName.setTypeface(tf);
        tvArea.setTypeface(tf);
        tvWildlife.setTypeface(tf);
        tvAdventure.setTypeface(tf);
        tvYear.setTypeface(tf);
        tvLocation.setTypeface(tf);
        tvCountry.setTypeface(tf);
        lblArea.setTypeface(tf);
        lblWildlife.setTypeface(tf);
        lblAdventure.setTypeface(tf);
        lblYear.setTypeface(tf);
        lblLocation.setTypeface(tf);
        lblCountry.setTypeface(tf);
        lblMap.setTypeface(tf);
        tvEmpty.setTypeface(tf);
        btnRetry.setTypeface(tf);

        tvName.setText(mItem.getName());
        // Adds the square-kilometre unit unless the area is "NA" in any letter case. For example,
        // "250" shows as "250 km²" and "na" stays "na".
        tvArea.setText(mItem.getArea() + (mItem.getArea().equalsIgnoreCase("NA") ? "" : " km\u00B2"));
        tvWildlife.setText(mItem.getWildlife());
        tvAdventure.setText(mItem.getAdventure());
        tvYear.setText(mItem.getYear());
        tvLocation.setText(mItem.getLocation());
        tvCountry.setText(mItem.getCountry());

        // Maps
        final WebView webView = (WebView)rootView.findViewById(R.id.webView1);
        // The map starts out visible and the empty panel hidden; the error handler below reverses
        // both.
        webView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);

        // On a load error the map is hidden and the empty panel with its retry button is shown in
        // its place.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
                view.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
        // The map page needs JavaScript to work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);

        // The latLng string is appended to the query as it is, with no encoding.
        webView.loadUrl("http://maps.google.com/maps?q=" + mItem.getLatLng());

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the failed page, swaps the empty panel back to the map and loads the same
                // URL again. A new failure goes through onReceivedError once more.
                webView.clearView();
                webView.setVisibility(View.VISIBLE);
                llEmpty.setVisibility(View.GONE);

                webView.loadUrl("http://maps.google.com/maps?q=" + mItem.getLatLng());
            }
        });
    }
}
