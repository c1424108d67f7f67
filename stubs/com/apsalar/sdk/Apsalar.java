// Stand-in for the Apsalar analytics SDK, which no registry serves: it logs each event and its value.
package com.apsalar.sdk;

import android.util.Log;

public class Apsalar
{
	public static void event(String name)
	{
		Log.i("pearls", "Apsalar event: " + name);
	}

	public static void event(String name, String key, int value)
	{
		Log.i("pearls", "Apsalar event: " + name + " " + key + "=" + value);
	}
}
