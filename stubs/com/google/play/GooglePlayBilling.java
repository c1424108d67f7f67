// Stand-in for Google Play billing: every purchase answers unpaid, and an item has a price only
// where a test's own call gave it one.
package com.google.play;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayBilling
{
	static Map<String, String> m_Prices = new HashMap<String, String>();

	public static boolean Purchase(String item_id)
	{
		Log.i("pearls", "Google Play: Purchase " + item_id);
		return false;
	}

	public static String GetPrice(String item_id)
	{
		Log.i("pearls", "Google Play: GetPrice " + item_id);
		return m_Prices.get(item_id);
	}

	public static void SetPrice(String item_id, String price)
	{
		m_Prices.put(item_id, price);
	}
}
