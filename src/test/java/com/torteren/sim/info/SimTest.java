/*
 * Checks the SIM tab's screen. Telephony values set through the shadow before launch each appear
 * as a "label: value" table row, in a fixed order. SIM state names and missing voice mail numbers
 * are checked on Sim activities built directly.
 */
package com.torteren.sim.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class SimTest {
	private ShadowTelephonyManager telephony;

	@Before
	public void setUp() throws Exception {
		Launch.install();
		// The shadow is fetched before any activity is built, so the values set on it are the ones
		// the screen shows.
		telephony = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void simTabShowsSimAndNetworkValues() throws Exception {
		telephony.setSimSerialNumber("8901260000000000001");
		telephony.setSimCountryIso("us");
		telephony.setSimOperator("310260");
		telephony.setSimOperatorName("Carrier");
		telephony.setSubscriberId("310260000000001");
		telephony.setSimState(TelephonyManager.SIM_STATE_READY);
		telephony.setNetworkCountryIso("de");
		telephony.setNetworkOperator("26201");
		telephony.setNetworkOperatorName("Roaming");
		telephony.setVoiceMailAlphaTag("Voicemail");
		telephony.setVoiceMailNumber("+15551234");
		// Network type, data state and data activity appear as raw TelephonyManager constants: LTE
		// is 13, connected is 2 and in-and-out activity is 3.
		telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
		telephony.setDataState(TelephonyManager.DATA_CONNECTED);
		telephony.setDataActivity(TelephonyManager.DATA_ACTIVITY_INOUT);
		// The SIM screen is then read from an activity started from its tab intent, with main as
		// its parent.
		PhoneandSIMInfoActivity main = Launch.launch();
		assertEquals("SIM Serial Number: 8901260000000000001\n"
				+ "SIM Country Iso: us\n"
				+ "SIM Operator: 310260\n"
				+ "SIM Operator Name: Carrier\n"
				+ "SIM Sub ID: 310260000000001\n"
				+ "SIM State: Ready\n"
				+ "Network Iso: de\n"
				+ "Network Operator: 26201\n"
				+ "Network Name: Roaming\n"
				+ "Voice Mail Alpha: Voicemail\n"
				+ "Voice Mail Number: +15551234\n"
				+ "Network Type: 13\n"
				+ "Data State: 2\n"
				+ "Data Activity: 3\n", Launch.screen(Launch.tab(main, "SIM Info")));
	}

	@Test
	public void otherSimStatesAndMissingVoiceMailNumbers() {
		// Only Absent has a name of its own here; PIN required and not ready are both expected as
		// Unknown.
		int[] states = {TelephonyManager.SIM_STATE_ABSENT, TelephonyManager.SIM_STATE_PIN_REQUIRED, TelephonyManager.SIM_STATE_NOT_READY};
		// A null number, the text "null" and an empty string are each expected to show as
		// Unavailable.
		String[] numbers = {null, "null", ""};
		String[] names = {"Absent", "Unknown", "Unknown"};
		for (int i = 0; i < states.length; i++) {
			telephony.setSimState(states[i]);
			telephony.setVoiceMailNumber(numbers[i]);
			// A new activity is built for each case so each screen reflects the state and number
			// just set.
			String screen = Launch.screen(Robolectric.buildActivity(Sim.class).setup().get());
			assertTrue(screen, screen.contains("SIM State: " + names[i] + "\n"));
			assertTrue(screen, screen.contains("Voice Mail Number: Unavailable\n"));
		}
	}
}
