// Stand-in for Facebook sign-in: it logs that sign-in was asked for; no one is signed in.
package com.facebook;

import android.util.Log;

public class Facebook
{
	public static void Connect()
	{
		Log.i("pearls", "Facebook: Connect");
	}
}
