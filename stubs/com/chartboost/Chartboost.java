// Stand-in for Chartboost ads: it logs the location that an ad was asked for; no ad is shown.
package com.chartboost;

import android.util.Log;

public class Chartboost
{
	public static void ShowAd(String location)
	{
		Log.i("pearls", "Chartboost: ShowAd " + location);
	}
}
