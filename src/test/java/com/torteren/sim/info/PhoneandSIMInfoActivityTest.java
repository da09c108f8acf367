/*
 * Checks the main activity's tabs, the rating prompt on back, the store link and the interstitial
 * ad. Back shows a "Rate It" dialog until the rating flag in the preferences read here is
 * "clicked". Leaving the app is expected to go through System.exit with status 0.
 */
package com.torteren.sim.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class PhoneandSIMInfoActivityTest {
	private PhoneandSIMInfoActivity main;
	private SharedPreferences pref;

	@Before
	public void setUp() throws Exception {
		Launch.install();
		main = Launch.launch();
		// Opened with the same name and mode the tests expect the activity to use, so a flag it
		// stores is visible to the assertions.
		pref = main.getSharedPreferences("file", Context.MODE_PRIVATE);
	}

	@Test
	public void tabsStartTheirActivitiesWithSimCurrent() {
		// SIM Info is expected to be the tab shown at launch.
		assertEquals("SIM Info", main.getTabHost().getCurrentTabTag());
		String[] tags = {"Phone Info", "SIM Info", "GPS"};
		Class<?>[] activities = {Phone.class, Sim.class, Gps.class};
		for (int i = 0; i < tags.length; i++) {
			Intent intent = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tags[i])).getContentAsIntent();
			assertEquals(activities[i].getName(), intent.getComponent().getClassName());
		}
	}

	@Test
	public void backBeforeRatingAsksAndRateAppStoresFlagAndOpensStore() {
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate It", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Queued main-looper work is run so the click has taken effect before the flag and the
		// started activity are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("clicked", pref.getString("rate", ""));
		assertStorePage(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void laterExitsAndStoresNothing() {
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertExits(() -> {
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		});
		// Choosing later leaves the rating flag unset.
		assertEquals("", pref.getString("rate", ""));
	}

	@Test
	public void backOnceRatedExitsWithoutDialog() {
		// commit writes the flag at once, so the activity already sees it when back is pressed.
		pref.edit().putString("rate", "clicked").commit();
		assertExits(main::onBackPressed);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void backOnEveryTabReachesTheRatingPrompt() throws Exception {
		for (String tag : new String[] {"Phone Info", "SIM Info", "GPS"}) {
			// Clears the last dialog so each tab's assertion only sees the dialog raised by its
			// own back press.
			ShadowAlertDialog.reset();
			// Each tab activity hands back to its parent, which Launch.tab set to main.
			Launch.tab(main, tag).onBackPressed();
			assertEquals(tag, "Rate It", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		}
	}

	@Test
	public void menuItemOpensStorePage() {
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		// The store link is expected as the first item the activity adds to the menu.
		main.onOptionsItemSelected(menu.getItem(0));
		assertStorePage(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void displayInterstitialShowsTheLoadedAd() {
		main.displayInterstitial();
		// InterstitialAd.show logs the ad unit under this tag, so this line shows that
		// displayInterstitial reached show with that unit set.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("ca-app-pub-0000000000000000/0000000000"));
	}

	private static void assertStorePage(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.torteren.sim.info", intent.getDataString());
	}

	/** System.exit would end the test JVM, so a security manager turns it into an exception. */
	private static void assertExits(Runnable action) {
		// checkPermission is left empty so every other check passes, including the removal of this
		// manager in finally; only exit is refused.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			fail("no exit");
		} catch (SecurityException e) {
			// The message carries the status, so this also checks that the exit status is 0.
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}
}
