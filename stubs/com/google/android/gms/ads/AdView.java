/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView: the ad service is not rebuilt here. It
 * fetches nothing and shows as a plain solid bar where the ad goes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
