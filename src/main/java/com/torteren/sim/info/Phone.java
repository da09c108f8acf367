/*
 * Shows device details in one screen inside a tab. onCreate gathers telephony identifiers, OS
 * build values, free RAM and free external storage, then writes them all into one text view as
 * labelled lines. The model label comes from getDeviceName, which joins manufacturer and model and
 * uppercases the first letter through capitalize. getUsername reads the first account of type
 * com.google and keeps the text before "@". Back presses are passed up to the hosting activity.
 */
package com.torteren.sim.info;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

@SuppressLint("NewApi")
public class Phone extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phonedetails);
		// The fuller table goes under the text view, once; a re-created activity gets it back.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.phoneDetailsContainer, new phone_details()).commit();
		}
		String Deviceid;
		int PhoneType;
		int apiLevel;
		String deviceVersion;
		String Phonemodel = getDeviceName();
		String SoftwareVersion;
		 ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			
			ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);
			// Integer division truncates to whole mebibytes, e.g. 1,500,000,000 free bytes gives
			// 1430 MB.
			long availableMegs = mi.availMem / 1048576L;
			
		 
			StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
			// The block count is multiplied as a double, so the byte total cannot overflow int;
			// e.g. 2,097,152 free blocks of 4096 bytes give 8.0 GB.
			double gigaAvailable = stat.getAvailableBlocks() * (double)stat.getBlockSize()/(1024*1024*1024);
			TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));

		
			SoftwareVersion = telephonyManager.getDeviceSoftwareVersion();
			PhoneType = telephonyManager.getPhoneType();
			Deviceid = telephonyManager.getDeviceId();
			apiLevel = android.os.Build.VERSION.SDK_INT;
			deviceVersion = android.os.Build.VERSION.RELEASE;
			TextView textview1=findViewById(R.id.textviewphone);
			
			textview1.setText("Software Version:      "+SoftwareVersion+"\n"+
			                    "Phone Type:               "+PhoneType+"\n"+
					            "(GSM = 1,CDMA = 2)"+"\n"+ 
			                    "IMEI Num:                 "+Deviceid+"\n"+
					            "Model:                        "+Phonemodel+"\n"+
			                    "API Level:                   "+apiLevel+"\n"+
					            "Android Version:         "+deviceVersion+"\n"+
			                    "Avail Phone Mem:     "+availableMegs+" MB"+"\n"+
					            "Avail SD Memory:      "+gigaAvailable+" GB");	
		}

	public String getDeviceName() {

		  String manufacturer = Build.MANUFACTURER;
		  String model = Build.MODEL;
		  // This avoids repeating the maker when the model already starts with it. The check is
		  // case-sensitive: manufacturer "acme" with model "acme X1" gives "Acme X1", while model
		  // "Z5" gives "Acme Z5".
		  if (model.startsWith(manufacturer)) {
		    return capitalize(model);
		  } else {
		    return capitalize(manufacturer) + " " + model;
		  }
		}
		/**
		 * Returns "" for null or empty input and changes only the first character, leaving the
		 * rest as given.
		 */
		private String capitalize(String s) {
		  if (s == null || s.length() == 0) {
		    return "";
		  }
		  char first = s.charAt(0);
		  if (Character.isUpperCase(first)) {
		    return s;
		  } 
		  else {
		    return Character.toUpperCase(first) + s.substring(1);
		  }
		} 
		public String getUsername() {
			AccountManager manager = AccountManager.get(this); 
			Account[] accounts = manager.getAccountsByType("com.google"); 
			List<String> possibleEmails = new LinkedList<String>();

			for (Account account : accounts) {
			  possibleEmails.add(account.name);
			}

			// With no matching accounts the method returns null rather than throwing.
			if(!possibleEmails.isEmpty() && possibleEmails.get(0) != null){
			    String email = possibleEmails.get(0);
			    String[] parts = email.split("@");

			    if(parts.length > 0 && parts[0] != null)
			        return parts[0];
			    else
			        return null;}else
			            return null;
			}
		 @Override
		    public void onBackPressed() {
		        // Lets the tab host's Back handling run, with its rating prompt or exit, instead
		        // of only finishing this tab.
		        getParent().onBackPressed();
		    }
	}
