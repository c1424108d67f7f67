// Stand-in for Fortumo mobile payments: every purchase answers unpaid, so a sync finds none paid.
package com.fortumo;

import android.util.Log;

public class Fortumo
{
	public static boolean Purchase(String item_id, String item_desc)
	{
		Log.i("pearls", "Fortumo: Purchase " + item_id + " (" + item_desc + ")");
		return false;
	}

	public static int Sync()
	{
		Log.i("pearls", "Fortumo: Sync");
		return 0;
	}
}
