/*
 * Serves as the entry screen: it applies the app font to its three text views, opens
 * AboutUsActivity when the info icon is tapped, and handles taps on the outer layout through the
 * activity's own onClick. That handler starts the main browsing screen, and which screen it picks
 * depends on the platform version.
 */
package net.mitazo.wildlifesanctuaries;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.mitazo.wildlifesanctuaries.util.Util;

public class StartActivity extends Activity implements View.OnClickListener {
	
	private TextView tvStartTitle, tvStartDetails, tvStartSwipe;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.start);
        setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.icon);
        
        Typeface tf = Util.getApplicationFont(this);
        
        tvStartTitle = (TextView) findViewById(R.id.tvStartTitle);
        tvStartDetails = (TextView) findViewById(R.id.tvStartDetails);
        tvStartSwipe = (TextView) findViewById(R.id.tvStartSwipe);
        
        ImageView ivInfo = (ImageView) findViewById(R.id.ivInfo);
        // Only the info icon has its own listener; a tap anywhere else on the outer layout reaches
        // onClick below.
        ivInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                Intent i = new Intent(StartActivity.this, AboutUsActivity.class);
                startActivity(i);
			}
		});
        
        RelativeLayout rlOuter = (RelativeLayout) findViewById(R.id.rlOuter);
        rlOuter.setOnClickListener(this);
        
        tvStartTitle.setTypeface(tf);
        tvStartDetails.setTypeface(tf);
        tvStartSwipe.setTypeface(tf);
        
    }

	@Override
	public void onClick(View v) {
		// CountryListActivity is the default, and it is replaced by RecordListActivity on Ice
		// Cream Sandwich or later. For example, a device at API level 10 opens
		// CountryListActivity, while one at level 14 opens RecordListActivity.
		Intent iSecondActivity = new Intent(StartActivity.this, CountryListActivity.class);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			iSecondActivity = new Intent(StartActivity.this, RecordListActivity.class);
		}
	    startActivity(iSecondActivity);
	}

}
