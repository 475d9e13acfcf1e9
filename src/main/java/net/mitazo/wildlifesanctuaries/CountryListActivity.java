/*
 * Lists the countries from SanctuaryData and opens SanctuaryListActivity for the tapped one,
 * passing its name under the "selectedCountry" extra. The shared list layout is reused with its
 * edit box, start text and linear layout hidden. A banner ad follows the activity's pause, resume
 * and destroy calls, and menu selections are handed to Util.
 */
package net.mitazo.wildlifesanctuaries;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import net.mitazo.wildlifesanctuaries.data.SanctuaryData;
import net.mitazo.wildlifesanctuaries.util.Util;

public class CountryListActivity extends ListActivity {
	private CountryAdapter m_adapter;
	private ArrayList<String> m_countryList = null;
	private EditText et;
	private TextView tv;
	private AdView mAdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because the window rejects feature requests once
		// content is set; the icon drawable is assigned just after.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.list);
		
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.icon);
		
		Typeface tf = Util.getApplicationFont(this);
		
		TextView tvTopLine = (TextView) findViewById(R.id.tvTopLine);
		tvTopLine.setTypeface(tf);

		et = (EditText) findViewById(R.id.EditText01);
		tv = (TextView) findViewById(R.id.tvStartDetails);
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout1);
		
		et.setVisibility(View.GONE);
		tv.setVisibility(View.GONE);
		ll.setVisibility(View.GONE);

		TextView tvEmpty = (TextView) findViewById(android.R.id.empty);
		tvEmpty.setTypeface(tf);

		// The context is handed to SanctuaryData before the country list is read from it on the
		// next line.
		SanctuaryData.setContext(this);
		m_countryList = SanctuaryData.getCountryList();

		m_adapter = new CountryAdapter(this, R.layout.row, m_countryList);
		setListAdapter(m_adapter);

		ListView lv = getListView();
		// Typing while the list has focus filters rows through the adapter's filter on the country
		// strings.
		lv.setTextFilterEnabled(true);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The country is read from the row's hiddenId text, which getView fills, rather
				// than looked up by position.
				String value = String.valueOf(((TextView) view
						.findViewById(R.id.hiddenId)).getText());
				Intent i = new Intent(CountryListActivity.this,
						SanctuaryListActivity.class);
				i.putExtra("selectedCountry", value);
				startActivity(i);
			}
		});
		
		mAdView = (AdView) findViewById(R.id.adView);
        // The emulator is registered as a test device, so ads loaded there are test ads.
        AdRequest adRequest = new AdRequest.Builder()
        	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        	.build();
        mAdView.loadAd(adRequest);

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Util.onOptionsItemSelected(this, item);
	}
	
	@Override
	protected void onPause() {
		// The ad is paused before the activity pauses and resumed only after it has resumed, and
		// it is destroyed before the activity is torn down.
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
		mAdView.destroy();
		super.onDestroy();
	}


	private class CountryAdapter extends ArrayAdapter<String> {

		private ArrayList<String> items;

		public CountryAdapter(Context context, int textViewResourceId,
				ArrayList<String> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.row, null);
			}
			// Each row copies the country into both hiddenId and toptext and hides bottomtext,
			// leaving a single visible line.
			String country = items.get(position);
			if (country != null) {
				// The font is fetched again on every bind rather than cached in a field.
				Typeface tf = Util.getApplicationFont(CountryListActivity.this);
				TextView hiddenId = (TextView) v.findViewById(R.id.hiddenId);
				TextView toptext = (TextView) v.findViewById(R.id.toptext);
				TextView bottomtext = (TextView) v
						.findViewById(R.id.bottomtext);
				// The null checks let this adapter work with a row layout that omits any of the
				// three views.
				if (hiddenId != null) {
					hiddenId.setText(country);
				}
				if (toptext != null) {
					toptext.setTypeface(tf);
					toptext.setText(country);
				}
				if (bottomtext != null) {
					bottomtext.setVisibility(View.GONE);
				}
			}
			return v;
		}
	}
}
