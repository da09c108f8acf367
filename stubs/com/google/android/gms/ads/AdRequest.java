/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest: the ad service is not rebuilt here. A
 * request carries nothing; AdView and InterstitialAd take it and load at once.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
