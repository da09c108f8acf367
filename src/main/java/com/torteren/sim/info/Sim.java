/*
 * The SIM tab's screen: shows sim_details as its content. Back presses are passed up to the
 * hosting activity, as in Phone.
 */
package com.torteren.sim.info;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class Sim extends FragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A re-created activity gets its fragment back from the saved state.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new sim_details()).commit();
		}
	}

	@Override
	public void onBackPressed() {
		getParent().onBackPressed();
	}
}
