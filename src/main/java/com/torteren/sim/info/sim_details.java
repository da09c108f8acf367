/*
 * Reads SIM, network and voicemail facts from the telephony service when the view is created and
 * shows them as a two-column table. Each fact is first turned into a string. Labels and values are
 * then appended in pairs to two parallel lists, in the order the rows appear on screen. Finally
 * the loop builds one table row per index, pairing the label and value at that same position.
 */
package com.torteren.sim.info;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.LinkedList;
import java.util.List;

public class sim_details extends Fragment {

	private InterstitialAd interstitial;


	public sim_details() {
		// Required empty public constructor
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		TelephonyManager telephonyManager  = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		String sim_no = telephonyManager.getSimSerialNumber();
		String sim_Country_iso = telephonyManager.getSimCountryIso();
		String sim_operator = telephonyManager.getSimOperator();
		String sim_operator_name = telephonyManager.getSimOperatorName();
		String sim_sub_id = telephonyManager.getSubscriberId(); 
		int sim_state = telephonyManager.getSimState();
		String sim_stateStr;
		// Only READY and ABSENT get names; every other SIM state, such as one waiting for a PIN,
		// is shown as "Unknown".
		if(sim_state == TelephonyManager.SIM_STATE_READY){
			sim_stateStr = "Ready";
		}
		else if (sim_state == TelephonyManager.SIM_STATE_ABSENT) {
			sim_stateStr = "Absent";
		}
		else {
			sim_stateStr = "Unknown";
		}
		String network_iso = telephonyManager.getNetworkCountryIso();
		String network_operator = telephonyManager.getNetworkOperator();   
		String network_operator_name = telephonyManager.getNetworkOperatorName();
		String voicemail_alphatag = telephonyManager.getVoiceMailAlphaTag();
		String voicemail_num = telephonyManager.getVoiceMailNumber();
		// A null number, the literal text "null" and an empty string all count as missing and show
		// "Unavailable"; the other telephony values are not checked this way.
		if (voicemail_num == null || TextUtils.equals(voicemail_num, "null") || TextUtils.isEmpty(voicemail_num)) {
			voicemail_num = "Unavailable";
		}
		int network_type = telephonyManager.getNetworkType();
		// Network type, data state and data activity are shown as their raw integer codes, not as
		// names.
		String network_typeStr = network_type + ""; 
		int datastate = telephonyManager.getDataState(); 
		String datastateStr = datastate + "";
		int data_act = telephonyManager.getDataActivity(); 
		String data_actStr = data_act + "";


		// Row labels and their values.
		List<String> labels = new LinkedList<String>();
		// Both lists are local and rebuilt on each call, so a re-created view starts fresh; each
		// label add must be followed by exactly one value add or the rows shift.
		List<String> values = new LinkedList<String>();
		labels.add("SIM Serial Number");
		values.add(sim_no);
		labels.add("SIM Country Iso");
		values.add(sim_Country_iso);
		labels.add("SIM Operator");
		values.add(sim_operator);
		labels.add("SIM Operator Name");
		values.add(sim_operator_name);
		labels.add("SIM Sub ID");
		values.add(sim_sub_id);
		labels.add("SIM State");
		values.add(sim_stateStr);
		labels.add("Network Iso");
		values.add(network_iso);
		labels.add("Network Operator");
		values.add(network_operator);
		labels.add("Network Name");
		values.add(network_operator_name);
		labels.add("Voice Mail Alpha");
		values.add(voicemail_alphatag);
		labels.add("Voice Mail Number");
		values.add(voicemail_num);
		labels.add("Network Type");
		values.add(network_typeStr);
		labels.add("Data State");
		values.add(datastateStr);
		labels.add("Data Activity");
		values.add(data_actStr);


		// Reuses the fragment_phone_details layout; its TableLayout with id tlMarksTable receives
		// the generated rows.
		View view = inflater.inflate(R.layout.fragment_phone_details, container, false);

		// Dynamic table creation.
		TableRow.LayoutParams params1 = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

		TableRow.LayoutParams params2 = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


		//tlMarksTable is the id of the TableLayout in the layout file
		final TableLayout tbl = view.getRootView().findViewById(R.id.tlMarksTable);
		tbl.setBackgroundColor(Color.BLACK);

		// The same params1 object is set on both cells of every row, so label and value get an
		// equal share of any spare width.
		params1.setMargins(1, 1, 1, 1);
		params1.weight = 1;

		params2.setMargins(1, 1, 1, 1);
		params2.weight = 1;


		// The loop is bounded by values.size() but also indexes labels, so both lists must be the
		// same length.
		for (int ctr = 0; ctr < values.size(); ctr++)
		{

			TableRow tbrow = new TableRow(getActivity());
			// White cells with 1-pixel margins over the black row and table backgrounds leave thin
			// black lines that form the grid.
			tbrow.setBackgroundColor(Color.BLACK);

			TextView t1 = new TextView(getActivity());
			t1.setBackgroundColor(Color.WHITE);

			TextView t2 = new TextView(getActivity());
			t2.setBackgroundColor(Color.WHITE);

			t1.setText(labels.get(ctr));
			t1.setTextColor(Color.BLACK);

			t2.setText(values.get(ctr));
			t2.setTextColor(Color.BLACK);


			t1.setLayoutParams(params1);
			t2.setLayoutParams(params1);
			// Only the value column is bold, which sets it apart from its label.
			t2.setTypeface(Typeface.DEFAULT_BOLD);

			t1.setPadding(10, 10, 10, 10);
			t2.setPadding(10, 10, 10, 10);


			tbrow.addView(t1);
			tbrow.addView(t2);



			tbrow.setLayoutParams(params2);

			tbl.addView(tbrow);
		}

		return view;
	}

}
