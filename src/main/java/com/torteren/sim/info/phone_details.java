package com.torteren.sim.info;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds a two-column table of device facts; each entry of labels pairs with the entry at
 * the same index in values.
 */
public class phone_details extends Fragment {

	// Row labels and their values.
	List<String> labels = new LinkedList<String>();
	/**
	 * Both lists are refilled in onCreateView, so every label add must be followed by exactly one
	 * value add or the rows shift.
	 */
	List<String> values = new LinkedList<String>();

	public phone_details() {
		// Required empty public constructor
	}


	/**
	 * Reads RAM, storage, telephony, build, screen and camera data, then renders one table row per
	 * label/value pair.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		DecimalFormat twoDecimalForm = new DecimalFormat("#.##");
			/* Function for check the RAM of your device.*/
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		// 0x100000 is 1,048,576 bytes. Integer division truncates, so 3,221,225,472 bytes shows as
		// 3072 MB.
		long availableMegs = mi.availMem / 0x100000L;
		long totalMegs = mi.totalMem / 0x100000L;
		
		String AvailRamMemStr = availableMegs + " " + "MB";
		String totalRamMemoryStr = totalMegs + " " + "MB";
		/* End of  RAm checking Function */

			/* Here the function for Internal Mem checking */

		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Both factors are cast to double before multiplying, so large block counts cannot
		// overflow an int or long product.
		double sdAvailSize = (double)stat.getAvailableBlocks() * (double)stat.getBlockSize();
		//One binary gigabyte equals 1,073,741,824 bytes.
		double Total = (double)stat.getBlockCount() * (double)stat.getBlockSize();
		// Dividing by 1,073,741,824 gives binary gigabytes. For example, 29,490,000,000 bytes is
		// about 27.46 GB.
		double gigaAvailable = sdAvailSize / 1073741824;
		double totalInt = Total / 1073741824;
		// "#.##" keeps at most two decimals and drops trailing zeros, so 27.0 prints as "27" and
		// 27.456 as "27.46".
		String totalIntStr = twoDecimalForm.format(totalInt) + " " + "GB";
		String availableIntStr = twoDecimalForm.format(gigaAvailable) + " " + "GB";

			/* End of  Internal Mem checking function */


			/* Here is some function for checking Phone details */

		TelephonyManager telephonyManager  = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		String SoftwareVersion = telephonyManager.getDeviceSoftwareVersion();
		// Only GSM and CDMA get names; any other phone type shows as "Unknown".
		int PhoneType = telephonyManager.getPhoneType();
		String PhoneTypeStr;
		if(PhoneType == TelephonyManager.PHONE_TYPE_GSM){
			PhoneTypeStr = "GSM";
		}
		else if (PhoneType == TelephonyManager.PHONE_TYPE_CDMA) {
			PhoneTypeStr = "CDMA";
		}
		else {
			PhoneTypeStr = "Unknown";
		}
		String Deviceid = telephonyManager.getDeviceId();
		String Phonemodel = getDeviceName();
		int apiLevel = android.os.Build.VERSION.SDK_INT;
		String apiLevelStr = apiLevel + "";
		String deviceVersion = Build.VERSION.RELEASE;
		String board = Build.BOARD;
		// Joins the code name with the release string, e.g. "KITKAT (4.4.2)". If no code name
		// matches, the text starts with a space.
		String Version_name = getDeviceVersionName()+ " "+ "("+deviceVersion + ")";

			/* Some function for get screen details */

		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels; 
		int screenHeight = displayMetrics.heightPixels;
		float refreshRate = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getRefreshRate();
		int densityDpi = displayMetrics.densityDpi; 
		String densityDpiStr = densityDpi + " " + "dpi";
		String screenStr = screenWidth + "x" + screenHeight + "pixels";
		String refreshRateStr = refreshRate + " " + "Hz";

		// The back camera value is rounded to a whole number, but the front camera value is not,
		// so the two rows can differ in format.
		float cameraMp = getBackCameraResolutionInMp();
		String cameraMpStr = cameraMp + " " + "MP";
		float cameraMp1 = getFrontCameraResolutionInMp();
		String cameraMpStr1 = cameraMp1 + " " + "MP";
		String hasFlashStr;
		if(hasFlash()){
			hasFlashStr = "Yes";
		}
		else {
			hasFlashStr = "No";
		}

		// The order of these pairs is the order of rows on screen. A re-created view starts over.
		labels.clear();
		values.clear();
		labels.add("Software Version");
		values.add(SoftwareVersion);
		labels.add("PhoneType");
		values.add(PhoneTypeStr);
		labels.add("IMEI Num");
		values.add(Deviceid);
		labels.add("Model");
		values.add(Phonemodel);
		labels.add("API Level");
		values.add(apiLevelStr);
		labels.add("Android Version");
		values.add(Version_name);
		labels.add("Board");
		values.add(board);
		labels.add("Total RAM Memory");
		values.add(totalRamMemoryStr);
		labels.add("Available RAM Memory");
		values.add(AvailRamMemStr);
		labels.add("Total Internal Memory");
		values.add(totalIntStr);
		labels.add("Avail Internal Memory");
		values.add(availableIntStr);
		labels.add("Resolution");
		values.add(screenStr);
		labels.add("Density");
		values.add(densityDpiStr);
		labels.add("Refresh Rate");
		values.add(refreshRateStr);
		labels.add("Primary Camera");
		values.add(cameraMpStr);
		labels.add("Secondary Camera");
		values.add(cameraMpStr1);
		labels.add("Flash");
		values.add(hasFlashStr);


		View view = inflater.inflate(R.layout.fragment_phone_details, container, false);

		// Dynamic table creation.
		TableRow.LayoutParams params1 = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

		TableRow.LayoutParams params2 = new TableRow.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


		//tlMarksTable is the id of the TableLayout in the layout file
		final TableLayout tbl = view.getRootView().findViewById(R.id.tlMarksTable);
		// The black table background shows through the 1-pixel margins as grid lines between the
		// white cells.
		tbl.setBackgroundColor(Color.BLACK);

		params1.setMargins(1, 1, 1, 1);
		params1.weight = 1;

		params2.setMargins(1, 1, 1, 1);
		params2.weight = 1;


		// The loop is bounded by values.size() and also indexes labels, so both lists must
		// be the same length.
		for (int ctr = 0; ctr < values.size(); ctr++)
		{

			TableRow tbrow = new TableRow(getActivity());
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
			// Both cells share params1 with weight 1, so each column gets an equal share of the
			// row width.
			t2.setLayoutParams(params1);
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

	/* Function for Checking flash  */
	public boolean hasFlash() {
		// Opens the back camera for a one-off check. Every path that returns after a successful
		// open releases it; a missing or busy camera counts as no flash.
		Camera cam;
		try {
			cam = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
		} catch (RuntimeException e) {
			return false;
		}

		if (cam == null) {
			return false;
		}

		Camera.Parameters params = cam.getParameters();
		// A null flash mode means the camera reports no flash control, so the check stops here.
		if (params.getFlashMode() == null) {
			cam.release();
			return false;
		}

		List<String> supportedFlashModes = params.getSupportedFlashModes();
		// A list holding only "off" counts as no flash, because the flash cannot be turned on.
		if (supportedFlashModes == null || supportedFlashModes.isEmpty() ||
				supportedFlashModes.size() == 1 &&
				supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF)) {
			cam.release();
			return false;
		}

		cam.release();
		return true;
	}

	/* Function for Checking Back Camera Quality */
	public float getBackCameraResolutionInMp() {
		float Backcam = 0;

		Camera camera;
		try {
			camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
		} catch (RuntimeException e) {
			// No back camera, or another app holds it.
			return Backcam;
		}
		Camera.Parameters params = camera.getParameters();
		List<Camera.Size> sizes = params.getSupportedPictureSizes();
		ArrayList<Integer> arrayListForWidth = new ArrayList<Integer>();
		ArrayList<Integer> arrayListForHeight = new ArrayList<Integer>();
		for (int i = 0; i < sizes.size(); i++) 
		{
			Camera.Size result = sizes.get(i);


			int widthInPixels = result.width;
			arrayListForWidth.add(widthInPixels);
			int heightInPixels = result.height;
			arrayListForHeight.add(heightInPixels);
		}
		if(arrayListForWidth.size() != 0 && arrayListForHeight.size() != 0) {
			// Width and height maxima are taken separately, so they may come from different sizes.
			int max = Collections.max(arrayListForWidth);
			int max1 = Collections.max(arrayListForHeight);
			// The int product is computed before the float division.
			float pxHeightMultWidth = max * max1 / 1024000.0f;
			Backcam = Math.round(pxHeightMultWidth);
		}
		camera.release();
		arrayListForWidth.clear();
		arrayListForHeight.clear();
		return Backcam;
	}
	/* Function for Checking front Camera Quality */
	public float getFrontCameraResolutionInMp() {
		float frontcam = 0;

		Camera camera;
		try {
			camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
		} catch (RuntimeException e) {
			// No front camera, or another app holds it.
			return frontcam;
		}
		Camera.Parameters params1 = camera.getParameters();
		List<Camera.Size> sizes1 = params1.getSupportedPictureSizes();
		ArrayList<Integer> arrayListForWidth = new ArrayList<Integer>();
		ArrayList<Integer> arrayListForHeight = new ArrayList<Integer>();
		for (int i = 0; i < sizes1.size(); i++) 
		{
			Camera.Size result1 = sizes1.get(i);


			int widthInPixels1 = result1.width;
			arrayListForWidth.add(widthInPixels1);
			int heightInPixels1 = result1.height;
			arrayListForHeight.add(heightInPixels1);
		}
		if(arrayListForWidth.size() != 0 && arrayListForHeight.size() != 0) {
			int max1 = Collections.max(arrayListForWidth);
			int max2 = Collections.max(arrayListForHeight);
			float pxHeightMultWidth1 = max1 * max2 / 1024000.0f;
			frontcam = pxHeightMultWidth1;
		}
		camera.release();
		arrayListForWidth.clear();
		arrayListForHeight.clear();
		return frontcam;
	}

	/* Function for Getting Phone name information */
	public  String getDeviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(manufacturer)) {
			return capitalize(model);
		} else {
			return capitalize(manufacturer) + " " + model;
		}
	}
	/* Function for Getting the code name of the running Android version */
	public String getDeviceVersionName() {
		String versionName = "";
		Field[] fields = Build.VERSION_CODES.class.getFields();
		for(Field field :fields)
		{
			String fieldName = field.getName();
			// -1 stays in place when reading a field fails, and it can never equal a real SDK
			// level.
			int fieldValue = -1;
			try {
				// The constants are static, so the object passed to getInt is ignored.
				fieldValue = field.getInt(new Object());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			if(fieldValue == Build.VERSION.SDK_INT)
			{
				versionName = fieldName;
			}
		}
		return versionName;
	}

	/**
	 * Upper-cases only the first character and leaves the rest unchanged. Null or empty input
	 * returns "".
	 */
	private  String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	} 



}
