/*
 * Runs under Robolectric, which launches a full activity before each test and takes the renderer
 * it built. A GL10 proxy lets the surface and frame callbacks run with no real GL context. Most
 * tests call a renderer entry point and then look in ShadowLog for the exact line that the
 * activity or an SDK logged. Others check activity state, such as isFinishing or the started
 * intent. Tests set activity fields directly to switch the payment type partway through.
 */
package com.evletor.pearls1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.widget.RelativeLayout;

import com.draleto.pearls.R;
import com.google.play.GooglePlayBilling;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// Each test calls the renderer as the engine does; the test itself plays the GL thread.
@RunWith(RobolectricTestRunner.class)
public class PearlsActivityTest
{
	PearlsActivity m_Activity;
	OpenGLRenderer m_Renderer;
	/**
	 * Each GL call returns null, which holds for void or object returns; a GL method that returns
	 * a primitive would throw NullPointerException.
	 */
	GL10 m_GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (proxy, method, args) -> null);

	@Before
	public void Launch()
	{
		// setup() runs create, start and resume, so onCreate has built the renderer and its view.
		m_Activity = Robolectric.buildActivity(PearlsActivity.class).setup().get();
		m_Renderer = m_Activity.m_Renderer;
	}

	static boolean Logged(String msg)
	{
		// Only the whole message counts, so "Chartboost: ShowAd menu" does not satisfy a check for
		// "Chartboost: ShowAd level".
		return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals(msg));
	}

	@Test
	public void Start()
	{
		RelativeLayout layout = m_Activity.findViewById(R.id.relative_layout);
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		// The default screen qualifiers count as a phone; the xlarge qualifier below turns IsPhone
		// false.
		assertTrue(m_Renderer.IsPhone());
	}

	@Test
	@Config(qualifiers = "xlarge-mdpi")
	public void TabletIsNoPhone()
	{
		assertFalse(m_Renderer.IsPhone());
	}

	@Test
	public void BackEndsGame()
	{
		m_Renderer.onSurfaceCreated(m_GL, null);
		m_Renderer.onSurfaceChanged(m_GL, 800, 480);
		m_Renderer.onDrawFrame(m_GL);
		// The resize line is checked only after a frame has been drawn following onSurfaceChanged.
		assertTrue(Logged("Engine: resize 800x480"));
		assertFalse(m_Activity.isFinishing());

		// The back press alone does not finish the activity; the finish arrives with the next
		// frame.
		m_Activity.onBackPressed();
		m_Renderer.onDrawFrame(m_GL);
		assertTrue(Logged("Engine: done"));
		assertTrue(m_Activity.isFinishing());
	}

	@Test
	public void TriPlayCountEndsOnThirdFrame()
	{
		m_Renderer.onSurfaceCreated(m_GL, null);
		// Set after the surface exists, the count goes 3, 2, 1, 0, one step per frame.
		m_Activity.m_iTriPlay_RedeemFrames = 3;
		m_Renderer.onDrawFrame(m_GL);
		m_Renderer.onDrawFrame(m_GL);
		assertEquals(1, m_Activity.m_iTriPlay_RedeemFrames);
		m_Renderer.onDrawFrame(m_GL);
		assertEquals(0, m_Activity.m_iTriPlay_RedeemFrames);
	}

	@Test
	public void PurchaseIsUnpaid()
	{
		m_Renderer.iab_PurchaseItem("gems");
		// GooglePlayBilling.Purchase returns false here, so the activity logs "unpaid".
		assertTrue(Logged("Google Play purchase gems: unpaid"));
	}

	@Test
	public void ItemPriceKnownAndUnknown()
	{
		GooglePlayBilling.SetPrice("gems", "0.99 EUR");
		assertEquals("0.99 EUR", m_Renderer.GetItemPrice("gems"));
		// Only "gems" was given a price, so "coins" falls through to the empty string.
		assertEquals("", m_Renderer.GetItemPrice("coins"));
	}

	@Test
	public void FacebookLogin()
	{
		m_Renderer.FacebookLogin();
		assertTrue(Logged("Facebook: Connect"));
	}

	@Test
	public void ChartboostNotForJapanSpecial()
	{
		m_Renderer.Chartboost_ShowAd("menu");
		assertTrue(Logged("Chartboost: ShowAd menu"));

		m_Activity.m_IAP_type = PearlsActivity.IAPTYPE.JAPANSPECIAL;
		m_Renderer.Chartboost_ShowAd("level");
		// The type change is read on each call, so the second ad never reaches Chartboost.
		assertFalse(Logged("Chartboost: ShowAd level"));
	}

	@Test
	public void GetJarShop()
	{
		m_Renderer.GetJar_Shop();
		assertTrue(Logged("GetJar: ShowShop"));
	}

	@Test
	public void FortumoPurchaseAndSync()
	{
		assertFalse(m_Renderer.IsFortumo());
		m_Activity.m_IAP_type = PearlsActivity.IAPTYPE.FORTUMO;
		assertTrue(m_Renderer.IsFortumo());

		m_Renderer.fortumo_PurchaseItem("gems", "100 gems");
		assertTrue(Logged("Fortumo purchase gems: unpaid"));
		m_Renderer.Fortumo_SyncPayments();
		// Fortumo.Sync returns 0 here, hence "0 paid".
		assertTrue(Logged("Fortumo sync: 0 paid"));
	}

	@Test
	public void OpenURLStartsBrowser()
	{
		m_Renderer.OpenURL("https://example.com/pearls");
		// Robolectric records the intent without starting a browser, and getNextStartedActivity
		// returns it.
		Intent intent = Shadows.shadowOf(m_Activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/pearls"), intent.getData());
	}

	@Test
	public void ApsalarEventsNotForJapanSpecial()
	{
		m_Renderer.apsalar_StateEventSimple("start");
		m_Renderer.apsalar_StateEventMultiple("level", 3);
		assertTrue(Logged("Apsalar event: start"));
		assertTrue(Logged("Apsalar event: level Value=3"));

		m_Activity.m_IAP_type = PearlsActivity.IAPTYPE.JAPANSPECIAL;
		m_Renderer.apsalar_StateEventSimple("quit");
		assertFalse(Logged("Apsalar event: quit"));
	}

	@Test
	public void DateTimeStringIsToday()
	{
		// BASIC_ISO_DATE gives yyyyMMdd for the local date.
		assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), m_Renderer.GetDateTimeString());
	}
}
