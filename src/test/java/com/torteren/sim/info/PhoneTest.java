/*
 * Checks the Phone tab under Robolectric. Device, memory, storage and camera values are set
 * through shadows before the activity is built. The screen, with its text view first and its table
 * after, is compared as Launch.screen prints it. Other tests cover phone type names, cameras that
 * fail to open, a re-attached table fragment and the account-based user name.
 */
package com.torteren.sim.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.telephony.TelephonyManager;
import android.widget.TableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneTest {
	private Context app = RuntimeEnvironment.getApplication();
	private ShadowTelephonyManager telephony;

	@Before
	public void setUp() throws Exception {
		Launch.install();
		telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
	}

	private static Phone phone() {
		return Robolectric.buildActivity(Phone.class).setup().get();
	}

	@Test
	public void phoneTabShowsDeviceValuesInTextAndTable() throws Exception {
		telephony.setDeviceSoftwareVersion("01");
		telephony.setDeviceId("356938035643809");
		ShadowBuild.setManufacturer("acme");
		ShadowBuild.setModel("Z5");
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// 1500000000 bytes divided by 1048576 is about 1430.5, shown as 1430 MB in both places;
		// 3221225472 bytes is exactly 3072 MB.
		mi.availMem = 1500000000L;
		mi.totalMem = 3221225472L;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
		// With 4096-byte blocks, 2097152 available blocks make 8 GiB, shown as 8.0 GB and as 8 GB.
		// The 7200000 total blocks come to about 27.47 GB.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 7200000, 2097152, 2097152);

		Phone phone = (Phone) Launch.tab(Launch.launch(), "Phone Info");
		String screen = Launch.screen(phone);
		// The text view gives the phone type as the raw constant, 1 for GSM, while the table gives
		// its name. The model line joins the capitalised manufacturer and the model.
		assertTrue(screen, screen.startsWith("Software Version:      01\n"
				+ "Phone Type:               1\n"
				+ "(GSM = 1,CDMA = 2)\n"
				+ "IMEI Num:                 356938035643809\n"
				+ "Model:                        Acme Z5\n"
				+ "API Level:                   35\n"
				+ "Android Version:         15\n"
				+ "Avail Phone Mem:     1430 MB\n"
				+ "Avail SD Memory:      8.0 GB\n"
				+ "Software Version: 01\n"
				+ "PhoneType: GSM\n"
				+ "IMEI Num: 356938035643809\n"
				+ "Model: Acme Z5\n"
				+ "API Level: 35\n"
				+ "Android Version: VANILLA_ICE_CREAM (15)\n"));
		assertTrue(screen, screen.contains("Total RAM Memory: 3072 MB\n"
				+ "Available RAM Memory: 1430 MB\n"
				+ "Total Internal Memory: 27.47 GB\n"
				+ "Avail Internal Memory: 8 GB\n"));

		// A model that already begins with the manufacturer is expected once, capitalised, with no
		// repeated maker name.
		ShadowBuild.setModel("acme X1");
		assertEquals("Acme X1", phone.getDeviceName());
	}

	@Test
	public void phoneTypeNames() {
		// SIP has no name of its own and is expected to show as Unknown.
		int[] types = {TelephonyManager.PHONE_TYPE_GSM, TelephonyManager.PHONE_TYPE_CDMA, TelephonyManager.PHONE_TYPE_SIP};
		String[] names = {"GSM", "CDMA", "Unknown"};
		for (int i = 0; i < types.length; i++) {
			telephony.setPhoneType(types[i]);
			assertTrue(names[i], Launch.screen(phone()).contains("\nPhoneType: " + names[i] + "\n"));
		}
	}

	@Test
	public void cameraMegapixelsAndFlash() {
		// Sizes are set on the back and front cameras' parameters; the back camera is expected as
		// primary and the front as secondary.
		Camera.Parameters back = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK).getParameters();
		back.set("picture-size-values", "4000x3000,1920x1080");
		Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT).getParameters().set("picture-size-values", "2560x1920");
		String screen = Launch.screen(phone());
		assertTrue(screen, screen.endsWith("Primary Camera: 12.0 MP\nSecondary Camera: 4.8 MP\nFlash: Yes\n"));
		// With off as the only flash mode offered, the screen is expected to report no flash.
		back.set("flash-mode-values", Camera.Parameters.FLASH_MODE_OFF);
		assertTrue(Launch.screen(phone()).endsWith("Flash: No\n"));
	}

	@Test
	public void recreatedTableViewShowsEachRowOnce() {
		FragmentManager fragments = phone().getSupportFragmentManager();
		phone_details details = (phone_details) fragments.findFragmentById(R.id.phoneDetailsContainer);
		// Detaching and re-attaching makes the fragment build its view again; rows added a second
		// time would raise the count above 17.
		fragments.beginTransaction().detach(details).commit();
		fragments.executePendingTransactions();
		fragments.beginTransaction().attach(details).commit();
		fragments.executePendingTransactions();
		assertEquals(17, ((TableLayout) details.getView().findViewById(R.id.tlMarksTable)).getChildCount());
	}

	/** A camera that another app holds: opening it fails, as on a device. */
	@Implements(Camera.class)
	public static class ShadowBusyCamera extends ShadowCamera {
		@Implementation
		protected static Camera open(int cameraId) {
			// Every open fails, so the screen is expected to fall back to 0.0 MP and no flash
			// instead of failing.
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	@Test
	@Config(shadows = ShadowBusyCamera.class)
	public void busyCamerasShowNoMegapixelsAndNoFlash() {
		String screen = Launch.screen(phone());
		assertTrue(screen, screen.endsWith("Primary Camera: 0.0 MP\nSecondary Camera: 0.0 MP\nFlash: No\n"));
	}

	@Test
	public void usernameIsFirstGoogleAccountBeforeAt() {
		Phone phone = phone();
		// With no accounts the user name is null. The first account added is of another type and
		// is passed over; the Google account gives the part before the @.
		assertNull(phone.getUsername());
		shadowOf(AccountManager.get(app)).addAccount(new Account("owner@example.org", "com.example"));
		shadowOf(AccountManager.get(app)).addAccount(new Account("jane.doe@gmail.com", "com.google"));
		assertEquals("jane.doe", phone.getUsername());
	}
}
