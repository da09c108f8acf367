/*
 * Hosts the app's main screen: a tab bar with Phone, SIM and GPS tabs, each running its own
 * activity, plus a banner ad and a preloaded interstitial ad. Back presses are handled here, and
 * the Phone tab forwards its own. A shared-preferences flag decides between a rating prompt and
 * exiting. Choosing "Rate App" stores the flag and opens the store listing, and the options menu
 * offers the same store link at any time.
 */
package com.torteren.sim.info;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class PhoneandSIMInfoActivity extends TabActivity {
	private AdView mAdView;
	private InterstitialAd interstitial;
	private static final int RATE_MENU_ITEM = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
                	 // The interstitial is requested now so that displayInterstitial can show it
                	 // later once loading has finished.
                	 interstitial = new InterstitialAd(this);
                	 interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        	
        			    // Create ad request.
        			    AdRequest adRequest = new AdRequest.Builder()
        			    .build();

        			    // Begin loading your interstitial.
        			    interstitial.loadAd(adRequest);
            
            
            // The banner view comes from the main layout, so setContentView must run before this
            // lookup.
            mAdView = findViewById(R.id.adView);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest1);
        
        Resources res = getResources(); // Resource object to get Drawables
		
        TabHost tabHost = getTabHost();  // The activity TabHost
		TabHost.TabSpec phoneSpec;
		TabHost.TabSpec simSpec;
		TabHost.TabSpec gpsSpec;
		Intent intent;  // Reusable Intent for each tab

		// Create an Intent to launch an Activity for the tab (to be reused)
		intent = new Intent().setClass(this, Phone.class);//1st


		// Initialize a TabSpec for each tab and add it to the TabHost
		phoneSpec = tabHost.newTabSpec("Phone Info").setIndicator("",
				res.getDrawable(android.R.drawable.ic_menu_call)).setContent(intent);//1st

   
		// The first tab's spec already holds its own Intent, so pointing the variable at a new one
		// here does not change what the Phone tab launches.
		intent = new Intent().setClass(this, Sim.class);//2nd
    
    	// The tag string identifies the tab; the empty label leaves only the system icon on the
    	// indicator.
    	simSpec = tabHost.newTabSpec("SIM Info").setIndicator("",
    			res.getDrawable(android.R.drawable.sym_contact_card)).setContent(intent);//2nd
    
        intent = new Intent().setClass(this, Gps.class);//3rd


		gpsSpec = tabHost.newTabSpec("GPS").setIndicator("",
				res.getDrawable(android.R.drawable.ic_menu_mylocation)).setContent(intent);//3rd


		
		
		// Tabs are indexed in the order they are added: Phone 0, SIM 1, GPS 2.
		tabHost.addTab(phoneSpec);
		tabHost.addTab(simSpec);
		tabHost.addTab(gpsSpec);

       
        // Index 1 opens the app on the SIM tab rather than the first one.
        tabHost.setCurrentTab(1);
	}
	/**
	 * Does nothing if the ad has not finished loading, so an early call is silently skipped.
	 */
	public void displayInterstitial() {
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	  }
	
	 @Override
	 public void onBackPressed() {		 
		final SharedPreferences pref = getSharedPreferences("file", MODE_PRIVATE);
        
	    	
	    	
	    	   // With the empty default, a user who has never tapped "Rate App" always sees the
	    	   // prompt.
	    	   String receivedstring=pref.getString("rate", "");	
	    
	    	if(!receivedstring.equals("clicked")){
	    	 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	           alertbox.setIcon(android.R.drawable.star_big_on);
	          alertbox.setMessage("Please Rate Our App");
	          alertbox.setTitle("Rate It");
	  
	        alertbox.setPositiveButton("Rate App", 
	          new DialogInterface.OnClickListener() {
	            // remember the rating and open the store page
	            public void onClick(DialogInterface dialog, int which) {
	            	// commit writes synchronously before the store opens, so every later Back
	            	// press skips the dialog and exits.
	            	SharedPreferences.Editor edit = pref.edit();   
	       		 edit.putString("rate", "clicked");  		   		  
	       		   edit.commit();
	            	
	                Intent goToMarket1 = new Intent(Intent.ACTION_VIEW)
				    .setData(Uri.parse("market://details?id=com.torteren.sim.info"));
	                startActivity(goToMarket1);
				}
	        });
	   alertbox.setNegativeButton("Later", 
	          new DialogInterface.OnClickListener() {
	            // close the application
	            public void onClick(DialogInterface dialog, int which) {
	        	  // "Later" stores nothing, so the prompt appears again on the next launch's Back
	        	  // press.
	        	  System.exit(0);  	
	            }
	        });	
	   alertbox.show();
	    	}
	    	else{
	    
	      // Once the user has chosen to rate, Back ends the process without asking.
	      System.exit(0); 	
	    	}
	    	}	
	    
	    	
	    
	 //*********menu items *******************
	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	    	//default menu option
	        menu.add(Menu.NONE,RATE_MENU_ITEM,Menu.NONE,"Useful?plz Rate app 5*");
	       
	        return super.onCreateOptionsMenu(menu);
	    }
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	Intent goToMarket1;
	        // Only RATE_MENU_ITEM, added in onCreateOptionsMenu, is handled. After the store
	        // opens, control still falls through to the superclass, and its result is returned.
	        switch(item.getItemId()) {
	    case RATE_MENU_ITEM:

	         goToMarket1 = new Intent(Intent.ACTION_VIEW)
	    .setData(Uri.parse("market://details?id=com.torteren.sim.info"));
	         startActivity(goToMarket1);
		    	break;	    
	    	}
			return super.onOptionsItemSelected(item);

		}
}
