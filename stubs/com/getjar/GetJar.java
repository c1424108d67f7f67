// Stand-in for the GetJar shop: it logs that the shop was asked for; nothing is bought.
package com.getjar;

import android.util.Log;

public class GetJar
{
	public static void ShowShop()
	{
		Log.i("pearls", "GetJar: ShowShop");
	}
}
