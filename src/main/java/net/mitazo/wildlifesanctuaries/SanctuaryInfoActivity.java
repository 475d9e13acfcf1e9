/*
 * Shows the details of one sanctuary chosen on the list screen. onCreate reads the record id from
 * the "selectedSanctuary" intent extra and looks the record up through SanctuaryData. It then
 * applies the app font to every label and value view, fills in the values, loads a map page for
 * the record's coordinates into a WebView, and requests a banner ad. The lifecycle overrides pass
 * pause, resume and destroy on to the ad view, so they depend on mAdView having been set in
 * onCreate. The options menu and its handling are shared through Util.
 */
package net.mitazo.wildlifesanctuaries;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import net.mitazo.wildlifesanctuaries.data.Sanctuary;
import net.mitazo.wildlifesanctuaries.data.SanctuaryData;
import net.mitazo.wildlifesanctuaries.util.Util;

public class SanctuaryInfoActivity extends Activity {

	private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, so both requests come first;
		// the left icon drawable can only be set once the content is in place.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.details);
        setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);

        Typeface tf = Util.getApplicationFont(this);
		Bundle extras = getIntent().getExtras();
	        
		// recNo stays null when the activity is started without extras, and is passed to
		// getSanctuary as it is.
		String recNo = null;
		if (extras != null) {
			recNo = extras.getString("selectedSanctuary");
		} 
		 
        Sanctuary sanctuary = SanctuaryData.getSanctuary(recNo);
        		
		TextView tvName = (TextView) findViewById(R.id.tvName);
		TextView lblArea = (TextView) findViewById(R.id.lblArea);
		TextView lblWildlife = (TextView) findViewById(R.id.lblWildlife);
		TextView lblAdventure = (TextView) findViewById(R.id.lblAdventure);
		TextView lblYear = (TextView) findViewById(R.id.lblYear);
		TextView lblLocation = (TextView) findViewById(R.id.lblLocation);
		TextView lblCountry = (TextView) findViewById(R.id.lblCountry);
		
		TextView tvArea = (TextView) findViewById(R.id.tvArea);
		TextView tvWildlife = (TextView) findViewById(R.id.tvWildlife);
		TextView tvAdventure = (TextView) findViewById(R.id.tvAdventure);
		TextView tvYear = (TextView) findViewById(R.id.tvYear);
		TextView tvLocation = (TextView) findViewById(R.id.tvLocation);
		TextView tvCountry = (TextView) findViewById(R.id.tvCountry);
		TextView tvTopLine = (TextView) findViewById(R.id.tvTopLine);
		
		// set fonts
		tvTopLine.setTypeface(tf);
		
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
		
		// set values
		tvName.setText(sanctuary.getName());
		// Area is held as text, and the "km²" suffix is added unless the value equals "NA" in any
		// case. For example, "120" shows as "120 km²" and "na" shows as just "na".
		tvArea.setText(sanctuary.getArea() + (sanctuary.getArea().equalsIgnoreCase("NA") ? "" : " km\u00b2"));
		tvWildlife.setText(sanctuary.getWildlife());
		tvAdventure.setText(sanctuary.getAdventure());
		tvYear.setText(sanctuary.getYear());
		tvLocation.setText(sanctuary.getLocation());
		tvCountry.setText(sanctuary.getCountry());
		
		WebView webView = (WebView) findViewById(R.id.webView1);
	    webView
	        .setWebViewClient(new WebViewClient() {
	          @Override
	          public void onReceivedError(WebView view, int errorCode,
	              String description, String failingUrl) {
	            view
	                .setVisibility(android.view.View.GONE);
	            return;
	          }
	        });
	    webView.getSettings().setJavaScriptEnabled(true);
	    // The record's lat/lng string is appended directly as the map query.
	    webView.loadUrl("http://maps.google.com/maps?q="+sanctuary.getLatLng());
	    
	    mAdView = (AdView) findViewById(R.id.adView);
        // Emulators are registered as test devices, so they receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                // test devices, to get test ads on this device
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        mAdView.loadAd(adRequest);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater menuInflater = getMenuInflater();
	    menuInflater.inflate(R.menu.menu, menu);
	    return true;
	}
		
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {		
			return Util.onOptionsItemSelected(this, item);
		}
		
		@Override
		 protected void onPause() {
			// The ad view is paused before the activity pauses and resumed after it resumes, so it
			// is only active while the screen is in the foreground.
			mAdView.pause();
			super.onPause();
		}

		@Override
		protected void onResume() {
			super.onResume();
			mAdView.resume();
		}

		@Override
		protected void onDestroy() {
			// The ad view is released before the activity itself is torn down.
			mAdView.destroy();
			super.onDestroy();
		}
}
