/*
 * Lists the sanctuaries of one country and filters them by name as the user types. onCreate reads
 * the country from the "selectedCountry" extra, loads the matching records into m_sanctuaryList
 * through SanctuaryData, and shows them through SanctuaryAdapter together with a count line. Each
 * change to the search text builds a new adapter over either the full list or the subset whose
 * names match, so m_sanctuaryList stays the unfiltered source. Tapping a row reads the record id
 * from that row's hidden text view and opens SanctuaryInfoActivity with it as "selectedSanctuary".
 * The ad view is paused, resumed and destroyed along with the activity.
 */
package net.mitazo.wildlifesanctuaries;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import net.mitazo.wildlifesanctuaries.data.Sanctuary;
import net.mitazo.wildlifesanctuaries.data.SanctuaryData;
import net.mitazo.wildlifesanctuaries.util.Util;

public class SanctuaryListActivity extends ListActivity { 
	 
    private EditText et;
	private TextView tv;
	private AdView mAdView;
	
	/**
	 * This is the unfiltered result of the country lookup and is assigned once in onCreate. The
	 * text watcher reads it on every change, and it is set before any typing can happen.
	 */
	private ArrayList<Sanctuary> m_sanctuaryList = null;
    /**
     * This field is replaced by a fresh adapter each time the search text changes.
     */
    private SanctuaryAdapter m_adapter;
        
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.list);
		 setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);
		 
		 Typeface tf = Util.getApplicationFont(this);

	      et = (EditText) findViewById(R.id.EditText01);
	      tv = (TextView) findViewById(R.id.tvStartDetails);
	      
	      et.setTypeface(tf);
	      tv.setTypeface(tf);
	      
	      TextView tvTopLine = (TextView) findViewById(R.id.tvTopLine);
	      tvTopLine.setTypeface(tf);
	      
	      TextView tvEmpty = (TextView) findViewById(android.R.id.empty);
	      tvEmpty.setTypeface(tf);
	    
	      Bundle extras = getIntent().getExtras();
	        
		  // country stays null when no extras are supplied and is handed to findByCountry
		  // unchanged.
		  String country = null;
			if (extras != null) {
				country = extras.getString("selectedCountry");
			} 
		// add a TextChangedListener to perform the search logic
	      et.addTextChangedListener(new TextWatcher() {
	    	  
	    	  @Override
	    	  public void afterTextChanged(Editable s) {
	    	   
	    	  }
	    	  
	    	  @Override
	    	  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	    	   
	    	  }
	    	  
	    	  @Override
	    	  public void onTextChanged(CharSequence s, int start, int before, int count) {
	    		  ArrayList<Sanctuary> tempList;
	    		  
	    		  // Text made only of spaces counts as empty and restores the full list. Otherwise
	    		  // the untrimmed text is passed to match for each record.
	    		  if (et.getText().toString().trim().length() > 0) {    			
	    			  
	    			  tempList = new ArrayList<Sanctuary>();
		    		  for (Sanctuary sanctuary : m_sanctuaryList) {
		    			  if (sanctuary.match(Sanctuary.SearchField.NAME, et.getText().toString())) {
		    				  tempList.add(sanctuary);
		    			  }
		    		  }
	    		  } else {
	    			  // No copy is made here; the adapter wraps the source list itself.
	    			  tempList = m_sanctuaryList;
	    		  }
	    		  
	    		  // initialize the adapter again
	    		  m_adapter = new SanctuaryAdapter(SanctuaryListActivity.this, R.layout.row, tempList);
	    	      
	    	      // call setAdapter on the Activity
	    	      setListAdapter(m_adapter);
	    	      // The count uses the size of whichever list is shown. For example, 3 matches
	    	      // gives "3 " followed by the plural string for quantity 3.
	    	      tv.setText(tempList.size() + " " + getResources().getQuantityString(R.plurals.record_type, tempList.size()));
	    	  }
	    	 });
		 
	    
	    // The data layer gets this activity as its context before the country lookup on the next
	    // line.
	    SanctuaryData.setContext(this);
	    
		m_sanctuaryList = SanctuaryData.findByCountry(country);
		
		    
		m_adapter = new SanctuaryAdapter(this, R.layout.row, m_sanctuaryList);
        setListAdapter(m_adapter);
        tv.setText(m_sanctuaryList.size() + " " + getResources().getQuantityString(R.plurals.record_type, m_sanctuaryList.size()));
  
		final ListView lv = getListView();
		lv.setTextFilterEnabled(true);
		
		// OnItemClickListener to call when a user selects a specific row.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
              	// The id comes from the row's hiddenId view, which getView fills in, rather than
              	// from position. That keeps the id correct while a filtered list is shown.
              	String value =
              		String.valueOf(
              			((TextView) v.findViewById(R.id.hiddenId)).getText()
              		);
                
                Intent i = new Intent(SanctuaryListActivity.this, SanctuaryInfoActivity.class);
                i.putExtra("selectedSanctuary", value);
                startActivity(i);
              }
            });

		
		// Look up the AdView as a resource and load a request.
        mAdView = (AdView) findViewById(R.id.adView);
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
	
	 /**
	  * Each instance holds its own reference to the list it was built with, which is either the
	  * full list or a filtered one. getView reads rows from that list by position.
	  */
	 private class SanctuaryAdapter extends ArrayAdapter<Sanctuary> {

	        private ArrayList<Sanctuary> items;

	        public SanctuaryAdapter(Context context, int textViewResourceId, ArrayList<Sanctuary> items) {
	                super(context, textViewResourceId, items);
	                this.items = items;
	        }

	        @Override
	        public View getView(int position, View convertView, ViewGroup parent) {
	                View v = convertView;
	                // A recycled row view is reused when one is given; otherwise a new row is
	                // inflated with no parent.
	                if (v == null) {
	                    LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	                    v = vi.inflate(R.layout.row, null);
	                }
	                Sanctuary sanctuary = items.get(position);
	                // A null entry leaves the row view as it came in, which for a recycled row
	                // means its old contents.
	                if (sanctuary != null) {
	                	Typeface tf = Util.getApplicationFont(SanctuaryListActivity.this);
	                        
	                	TextView hiddenId = (TextView) v.findViewById(R.id.hiddenId);
	                        TextView toptext = (TextView) v.findViewById(R.id.toptext);
	                        TextView bottomtext = (TextView) v.findViewById(R.id.bottomtext);
	                        
	                        // Each view lookup is checked, so a row layout without one of these
	                        // views simply skips that field.
	                        if (hiddenId != null) {
	                        	hiddenId.setText(sanctuary.getId());
	                        }
	                        
	                        if (toptext != null) {
	                        	toptext.setTypeface(tf);
	                        	toptext.setText(sanctuary.getName());
	                        }
	                        
	                        if (bottomtext != null) {
	                        	bottomtext.setTypeface(tf);
	                                // The area uses the same "NA" rule as the detail screen, with
	                                // a prefix. For example, "120" shows as "Area: 120 km²".
	                                bottomtext.setText("Area: " + sanctuary.getArea() + (sanctuary.getArea().equalsIgnoreCase("NA") ? "" : " km\u00b2"));
	                        }
	                }
	                return v;
	        }
	}
	 
	 @Override
	 protected void onPause() {
		 // The ad view is paused before the activity pauses and resumed after it resumes.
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
		 // The ad view is released before the activity is destroyed.
		 mAdView.destroy();
		 super.onDestroy();
	 }
}
