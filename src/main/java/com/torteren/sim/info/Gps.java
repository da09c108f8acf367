/*
 * The GPS tab's screen: one text view with labelled lines telling whether the GPS provider is
 * enabled and the latitude and longitude of the latest fix. It starts from the last known fix and
 * follows new ones while shown. Back presses are passed up to the hosting activity, as in Phone.
 */
package com.torteren.sim.info;

import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

public class Gps extends Activity implements LocationListener {
	private LocationManager locationManager;
	private Location lastLocation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gps);
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		onLocationChanged(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
	}

	@Override
	protected void onResume() {
		super.onResume();
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
	}

	@Override
	protected void onPause() {
		locationManager.removeUpdates(this);
		super.onPause();
	}

	// A null location, as before the first fix, shows the position as unavailable.
	public void onLocationChanged(Location location) {
		lastLocation = location;
		String latitude = "Unavailable";
		String longitude = "Unavailable";
		if (location != null) {
			latitude = location.getLatitude() + "";
			longitude = location.getLongitude() + "";
		}
		boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		TextView textview1 = findViewById(R.id.textviewgps);
		textview1.setText("GPS Enabled:      " + (enabled ? "Yes" : "No") + "\n" +
				"Latitude:            " + latitude + "\n" +
				"Longitude:         " + longitude);
	}

	public void onProviderEnabled(String provider) {
		onLocationChanged(lastLocation);
	}

	public void onProviderDisabled(String provider) {
		onLocationChanged(lastLocation);
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onBackPressed() {
		getParent().onBackPressed();
	}
}
