/*
 * Shows an about screen with the app name, the installed version from the package manager and a
 * developer line. Below them, a three-row list opens a store page, a developer page or a website
 * in whichever app handles ACTION_VIEW.
 */
package net.mitazo.wildlifesanctuaries;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.mitazo.wildlifesanctuaries.util.Util;

public class AboutUsActivity extends Activity {

	/**
	 * Insertion order is the click index, so rows added in onCreate at positions 0, 1 and 2 must
	 * stay aligned with the cases in onItemClick.
	 */
	private ArrayList<GridData> m_rows1 = new ArrayList<GridData>();
	private GridDataAdapter m_adapter1;
	/**
	 * Loaded once in onCreate before the adapter is attached, then reused by getView for every
	 * row.
	 */
	private Typeface tf;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		
		tf = Util.getApplicationFont(this);
		
		TextView tvTitle = (TextView)findViewById(R.id.tvTitle);		
		tvTitle.setTypeface(tf);
		
		TextView tvVersion = (TextView)findViewById(R.id.tvVersion);
		tvVersion.setTypeface(tf);
		
		TextView tvDeveloper = (TextView)findViewById(R.id.tvDeveloper);
		tvDeveloper.setTypeface(tf);

		ListView lvGroup1 = (ListView) findViewById(R.id.lvGroup1);
		
		m_rows1.add(new GridData(getString(R.string.apppage_menu), R.drawable.appicon));
		m_rows1.add(new GridData(getString(R.string.moreapps_menu), R.drawable.more));
		m_rows1.add(new GridData(getString(R.string.website_menu), R.drawable.web));
	
		m_adapter1 = new GridDataAdapter(this, R.layout.menu_row, m_rows1);
		lvGroup1.setAdapter(m_adapter1);
		
		lvGroup1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stays null for any position outside 0 to 2, so an unexpected row does nothing
				// instead of starting an empty intent.
				Intent nextActivity = null;
				
				switch(position)
				{
				case 0:
					// The store link is built from the running package name, so it follows
					// whatever package id the app is installed under.
					Uri myAppPage = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
					nextActivity = new Intent(Intent.ACTION_VIEW, myAppPage);
					break;
				case 1:
					Uri moreApps = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev");
					nextActivity = new Intent(Intent.ACTION_VIEW, moreApps);
					break;
				case 2:
					Uri webPage = Uri.parse("http://www.exampledev.example");
					nextActivity = new Intent(Intent.ACTION_VIEW, webPage);
					break;
				}
				if (nextActivity != null)
					startActivity(nextActivity);
			}
		});
		
		PackageManager manager = this.getPackageManager();
	    PackageInfo info;
		// Flag 0 asks only for basic package info, which includes versionName. If the lookup
		// fails, the title and version keep the text from the layout.
		try {
			info = manager.getPackageInfo(
			    this.getPackageName(), 0);
			tvTitle.setText(getString(R.string.app_name));
		    tvVersion.setText("Version " + info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		tvDeveloper.setText("Developed by ExampleDev");
	}
	
	private class GridDataAdapter extends ArrayAdapter<GridData> {

		private ArrayList<GridData> items;

		public GridDataAdapter(Context context, int textViewResourceId,
				ArrayList<GridData> items) {
			super(context, textViewResourceId, items);
			this.items = items;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Inflates only when no recycled row is offered; otherwise the recycled row is
			// refilled with this position's data.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.menu_row, null);
			}
			GridData data = items.get(position);
			if (data != null) {
				TextView tv = (TextView) v.findViewById(R.id.toptext);
				
				tv.setTypeface(tf);
				// Sized in density-independent pixels, so 16 keeps the same physical size across
				// screen densities.
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
	
				ImageView iv = (ImageView) v.findViewById(R.id.icon);

				tv.setText(data.getText());
				iv.setImageResource(data.getImageId());
			}

			return v;
		}
	}
	
	/**
	 * Pairs a label string with a drawable resource id for one menu row, and both are set only in
	 * the constructor.
	 */
	private class GridData {
		private String text;
		private int imageId;

		public GridData(String text, int imageId) {
			this.text = text;
			this.imageId = imageId;
		}
		
		public String getText() {
			return text;
		}
		
		public int getImageId() {
			return imageId;
		}
	}
}
