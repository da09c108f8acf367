/*
 * Starts the app in its host, Robolectric, as README's start command: grants the manifest's
 * permissions as an install would, launches PhoneandSIMInfoActivity as the launcher does, does the
 * tab host's part for each tab and prints the screens. Its name keeps it out of `mvn test`.
 */
package com.torteren.sim.info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		install();
		PhoneandSIMInfoActivity main = launch();
		TabHost tabHost = main.getTabHost();
		System.out.println("Current tab: " + tabHost.getCurrentTabTag());
		List<TabHost.TabSpec> specs = ReflectionHelpers.getField(shadowOf(tabHost), "tabSpecs");
		for (TabHost.TabSpec spec : specs) {
			System.out.println("\n[" + spec.getTag() + "]\n" + screen(tab(main, spec.getTag())));
		}
	}

	/** Grants the permissions that the manifest asks for, as an install below SDK 23 does. */
	static void install() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_PERMISSIONS).requestedPermissions);
	}

	/** Launches the main activity as the launcher does. */
	static PhoneandSIMInfoActivity launch() {
		return Robolectric.buildActivity(PhoneandSIMInfoActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
	}

	/** Starts a tab's activity from its tab intent, with the main activity as its parent. */
	static Activity tab(PhoneandSIMInfoActivity main, String tag) throws Exception {
		Intent intent = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		Activity child = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		shadowOf(child).setParent(main);
		return child;
	}

	/** A screen's text: each text view's lines, and each table row as "label: value". */
	static String screen(Activity activity) {
		return screen(activity.findViewById(android.R.id.content));
	}

	private static String screen(View view) {
		if (view instanceof TableRow) {
			TableRow row = (TableRow) view;
			return ((TextView) row.getChildAt(0)).getText() + ": " + ((TextView) row.getChildAt(1)).getText() + "\n";
		}
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		String text = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += screen(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}
}
