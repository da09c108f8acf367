/*
 * Checks the GPS tab's text under Robolectric. The first screen shows the last known fix, and a
 * later fix replaces it. A disabled provider with no fix shows both coordinates as Unavailable.
 */
package com.torteren.sim.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class GpsTest {
	private ShadowLocationManager locations;

	@Before
	public void setUp() throws Exception {
		Launch.install();
		// The shadow lets each test set the last known fix and the provider state before the
		// activity reads them in onCreate.
		locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
	}

	/**
	 * Builds a GPS-provider location with only latitude and longitude set.
	 */
	private static Location fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	@Test
	public void showsLastKnownFixThenEachNewOne() throws Exception {
		locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(51.5, -0.125));
		PhoneandSIMInfoActivity main = Launch.launch();
		Gps gps = (Gps) Launch.tab(main, "GPS");
		// The trailing newline comes from Launch.screen, which adds one after the text view's own
		// three lines.
		assertEquals("GPS Enabled:      Yes\nLatitude:            51.5\nLongitude:         -0.125\n", Launch.screen(gps));
		locations.simulateLocation(fix(48.75, 2.25));
		// Runs the work queued on the main looper so the new fix reaches the activity's listener
		// before the screen is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("GPS Enabled:      Yes\nLatitude:            48.75\nLongitude:         2.25\n", Launch.screen(gps));
	}

	@Test
	public void providerOffWithNoFixSaysSo() {
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// Built directly rather than through the tab host, since nothing here presses back and no
		// parent is needed.
		assertEquals("GPS Enabled:      No\nLatitude:            Unavailable\nLongitude:         Unavailable\n",
				Launch.screen(Robolectric.buildActivity(Gps.class).setup().get()));
	}
}
