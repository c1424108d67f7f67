/*
 * Loads the native "pearls" library once, when the class is first used, then in onCreate builds an
 * OpenGLRenderer, gives it this activity and adds a GLSurfaceView that it drives to the layout.
 * Pause and resume go on to that view so its render thread stops and starts with the activity. The
 * other package-private methods are reached through the renderer: payments, price lookups, the
 * shop, sign-in and ads each call their SDK, and m_IAP_type decides whether Fortumo and Chartboost
 * apply.
 */
package com.evletor.pearls1;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.chartboost.Chartboost;
import com.draleto.pearls.R;
import com.facebook.Facebook;
import com.fortumo.Fortumo;
import com.getjar.GetJar;
import com.google.play.GooglePlayBilling;

public class PearlsActivity extends Activity
{
	/**
	 * GOOGLE is the default; JAPANSPECIAL is the only value that makes IsNeedChartboost false.
	 */
	enum IAPTYPE { GOOGLE, FORTUMO, JAPANSPECIAL }

	IAPTYPE m_IAP_type = IAPTYPE.GOOGLE;
	/**
	 * The renderer counts this down by one per drawn frame: set to 3, it reads 1 after two frames
	 * and 0 after the third.
	 */
	int m_iTriPlay_RedeemFrames;

	OpenGLRenderer m_Renderer;
	GLSurfaceView m_GLView;

	static
	{
		// If the library cannot be found, class initialisation fails with UnsatisfiedLinkError
		// before onCreate can run.
		System.loadLibrary("pearls");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		m_Renderer = new OpenGLRenderer();
		// The renderer gets its context here, before setRenderer starts the GL thread that calls
		// it.
		m_Renderer.SetContext(this);
		m_Renderer.SetActivity(this);
		m_Renderer.SetIsPhone(this);

		m_GLView = new GLSurfaceView(this);
		m_GLView.setRenderer(m_Renderer);
		((RelativeLayout) findViewById(R.id.relative_layout)).addView(m_GLView);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// A GLSurfaceView must be told of the activity's pause and resume, or its GL thread and
		// context outlive the pause.
		m_GLView.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		m_GLView.onResume();
	}

	// The engine decides: it ends the game, and the next frame finishes the activity.
	@Override
	public void onBackPressed()
	{
		m_Renderer.BackPressed();
	}

	boolean IsFortumo()
	{
		return m_IAP_type == IAPTYPE.FORTUMO;
	}

	boolean IsNeedChartboost()
	{
		return m_IAP_type != IAPTYPE.JAPANSPECIAL;
	}

	void PurchaseItem(String item_id)
	{
		boolean paid = GooglePlayBilling.Purchase(item_id);
		Log.i("pearls", "Google Play purchase " + item_id + (paid ? ": paid" : ": unpaid"));
	}

	String GetItemPrice(String item_id)
	{
		String price = GooglePlayBilling.GetPrice(item_id);
		// An item with no known price gives "" rather than null, so "coins" with no price set
		// yields "".
		return price == null ? "" : price;
	}

	void PurchaseFortumoItem(String item_id, String item_desc)
	{
		boolean paid = Fortumo.Purchase(item_id, item_desc);
		Log.i("pearls", "Fortumo purchase " + item_id + (paid ? ": paid" : ": unpaid"));
	}

	void SyncPurchase()
	{
		Log.i("pearls", "Fortumo sync: " + Fortumo.Sync() + " paid");
	}

	void GetJarShowShop()
	{
		GetJar.ShowShop();
	}

	void FacebookConnect()
	{
		Facebook.Connect();
	}

	void ShowChartboostAd(String location)
	{
		Chartboost.ShowAd(location);
	}
}
