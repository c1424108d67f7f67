/*
 * Drives a GLSurfaceView whose drawing, resizing and back-button handling are done by native
 * methods, and forwards store, ad, analytics, login and URL requests to the hosting activity.
 * act_context must be a PearlsActivity and must be set through SetContext before the surface
 * callbacks run, since onSurfaceChanged and onDrawFrame use it right away. Most requests are
 * posted to the UI thread with runOnUiThread, while a few (prices, IsFortumo, OpenURL) run on the
 * calling thread. Each frame also counts down a TriPlay redeem counter held in the activity.
 */
package com.evletor.pearls1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.util.Log;

import com.apsalar.sdk.Apsalar;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class OpenGLRenderer implements GLSurfaceView.Renderer 
{
    
	/**
	 * Cast to both Activity and PearlsActivity throughout, so any other Context type fails with
	 * ClassCastException on first use.
	 */
	Context act_context;
	Activity act_activity;
	
	/**
	 * Stays false until SetIsPhone runs, so IsPhone reports tablet before then.
	 */
	boolean bIsPhone;
	
	public void SetContext(Context ctx)
	{
		act_context = ctx;
	}
	
	public void SetActivity(Activity act)
	{
		act_activity = act;
	}
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.i("pearls_loader","OnSurfaceCreated");
		
        // Opaque-black RGB with zero alpha; this is the color that glClear in onDrawFrame fills
        // with.
        gl.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        // Called on every surface creation, which also happens after the GL context is lost and
        // rebuilt.
        nativeResume();
        
    }

    public void onSurfaceChanged(GL10 gl, int w, int h) 
    {
    	// Hands the AssetManager along with the new size so the native side can read packaged
    	// assets.
    	nativeResize(act_context.getAssets(), w, h);
    }
    
    public void onDrawFrame(GL10 gl) 
    {
        // Color and depth are cleared before the native renderer draws each frame.
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        // A false return ends the game: native cleanup runs first, then the activity is finished;
        // the rest of this frame still runs.
        if (!nativeRender()) 
        {
        	nativeDone();
            ((PearlsActivity) act_context).finish();
        }
        
        //Check if we need to check the TriPlay balance
        if (((PearlsActivity) act_context).m_iTriPlay_RedeemFrames > 0)
        {
        	// Counter steps down once per frame: starting at 3, it reads 2, 1, 0 over three frames
        	// and TriPlay_CheckBalance runs once on the third; at 0 or below nothing happens.
        	--((PearlsActivity) act_context).m_iTriPlay_RedeemFrames;
        	
        	//When we're just about to hit 0, process the redeem
        	if (((PearlsActivity) act_context).m_iTriPlay_RedeemFrames == 0)
        	{
     			TriPlay_CheckBalance();
        	}
        }
        
    }
    
    public OpenGLRenderer() 
    {
    }
    
    public void mailchimp_SignupNewsLetter()
    {
    }
    
    /**
     * item_id is final so the posted Runnable can capture it; the purchase itself runs later on
     * the UI thread.
     */
    public void iab_PurchaseItem(final String item_id) {
        
        ((Activity) act_context).runOnUiThread(new Runnable() {
            public void run() {
            	Log.i("pearls","Purchase item: " + item_id);
                ((PearlsActivity) act_context).PurchaseItem(item_id);
            }
        });
    }
    
    public String GetItemPrice(final String item_id)
    {
    	// Unlike the purchase calls, this runs synchronously on the calling thread and returns the
    	// activity's answer directly.
    	return ((PearlsActivity) act_context).GetItemPrice(item_id);
    }
    
    public void FacebookLogin() {
        
        ((Activity) act_context).runOnUiThread(new Runnable() {
            public void run() {
                ((PearlsActivity) act_context).FacebookConnect();
            }
        });
    }
    
    public void Chartboost_ShowAd(final String location)
    {   
    	// The check is made on the calling thread at call time; when it is false nothing is
    	// posted.
    	if (((PearlsActivity) act_context).IsNeedChartboost())
    	{
    		Log.i("pearls","ChartBoost: ShowAd: " + location);
        	((Activity) act_context).runOnUiThread(new Runnable() {
        		
        		public void run() {
        			((PearlsActivity)act_context).ShowChartboostAd(location);
        		}
        	});
    	}
    }
    
    public void RevMob_ShowAd(final String location)
    {   
    }
    
    
    public void GetJar_Shop() 
    {
    	Log.i("pearls","Here comes GetJar");

        ((Activity) act_context).runOnUiThread(new Runnable() {
            public void run() {
                ((PearlsActivity)act_context).GetJarShowShop();
            }
        });
    	
    }
    
    //PROXY: Function to call the PearlsActivity, sync purchases
	public void Fortumo_SyncPayments()
	{
		Log.i("pearls","Here comes GetJar");

        ((Activity) act_context).runOnUiThread(new Runnable() {
            public void run() {
				((PearlsActivity)act_context).SyncPurchase();
            }
        });
	}
    
	//TriPlay Show Offer
    public void TriPlay_ShowDealSpot()
    {
    }
    
    //TriPlay Hide Offer
    public void TriPlay_HideDealSpot()
    {
    }
    
    public void TriPlay_ShowOfferWall()
    {
    }
    
    public void TriPlay_CheckBalance()
    {
    }
    
    
    public void OpenURL(final String open_url)
    {    
        	Log.i("pearls","OpenURL: " + open_url);
            // Opens the URL in whatever app handles ACTION_VIEW, started straight from the calling
            // thread without posting to the UI thread.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(open_url));
			act_context.startActivity(browserIntent);
    }

    
    public void apsalar_StateEventSimple(final String event)
    {
    	// No Apsalar events are sent for the Japanese special IAP type.
    	if (((PearlsActivity) act_context).m_IAP_type != PearlsActivity.IAPTYPE.JAPANSPECIAL)
    	{
    		Log.i("pearls","Apsalar: StatEventReceived " + event);        
    		((Activity) act_context).runOnUiThread(new Runnable() {
    			public void run() {
    				try
    				{
    					// Any exception from the SDK is caught and logged so the posted task never
    					// throws on the UI thread; getMessage can be null, hence the check.
    					Apsalar.event(event);
    					Log.i("pearls","Apsalar: StatEventSubmitted successfully "  + event );
    				}
    				catch (Exception e)
    				{
    					Log.e("pearls_loader", "Apsalar: StateEvent error");
     					if (e.getMessage() != null)
    						 Log.e("pearls_loader", e.getMessage());
    				}
    			}
    		});
    	}
    }
    
    public void apsalar_StateEventMultiple(final String event, final int value)
    {    	
    	// No Apsalar events are sent for the Japanese special IAP type.
    	if (((PearlsActivity) act_context).m_IAP_type != PearlsActivity.IAPTYPE.JAPANSPECIAL)
    	{
    		Log.i("pearls","Apsalar: StatEventReceived " + event + " - " + value);        
    		((Activity) act_context).runOnUiThread(new Runnable() {
    			public void run() {
    				try
    				{
    					// The number is sent as a single attribute under the key "Value".
    					Apsalar.event(event, "Value", value);
    					
    					Log.i("pearls","Apsalar: StatEventSubmitted successfully "  + event + " - " + value);
    				}
    				catch (Exception e)
    				{
    					Log.e("pearls_loader", "Apsalar: StateEvent error");
     					if (e.getMessage() != null)
    						 Log.e("pearls_loader", e.getMessage());
    				}
    			}
    		});
    	}
    }
    
    
    public String GetDateTimeString()
    {
    	// Eight digits, year, month and day with no separators, in the device's default time zone;
    	// a new formatter is made per call.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    	return sdf.format(new Date());
    }
       
    public boolean IsPhone()
    {
    	
    	return bIsPhone;
    }
    
    public void SetIsPhone(final Context context)
    {
		// screenLayout packs several fields, so the size bits are masked out before comparing with
		// XLARGE.
		boolean bIsXLarge = (context.getResources().getConfiguration().screenLayout 
					& Configuration.SCREENLAYOUT_SIZE_MASK) 
				== Configuration.SCREENLAYOUT_SIZE_XLARGE;
		
		if(bIsXLarge) 
		{
			DisplayMetrics metrics = new DisplayMetrics();             
			((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);    
	
			// An xlarge screen at the default 160 dpi counts as a tablet.
			if ( DisplayMetrics.DENSITY_DEFAULT == metrics.densityDpi) 
			{
				bIsPhone = false;
				Log.i("pearls","Device is tablet!");            
				return;
			}
	
			// DENSITY_DEFAULT and DENSITY_MEDIUM are both 160, so the medium case is already handled
			// above. Xlarge screens with a density not listed count as phones.
			if (( DisplayMetrics.DENSITY_MEDIUM == metrics.densityDpi) || ( DisplayMetrics.DENSITY_HIGH == metrics.densityDpi) || (DisplayMetrics.DENSITY_XHIGH == metrics.densityDpi) ) 
			{
				bIsPhone = false;
				Log.i("pearls","Device is tablet!");            
				return;
			}
		}
		Log.i("pearls","Device is phone!");
		// Reached by every screen smaller than xlarge and by xlarge screens whose density matched
		// none of the checks.
		bIsPhone = true;
    }
    
    public boolean IsFortumo()
    {
    	// Delegates to the activity on the calling thread.
    	return ((PearlsActivity) act_context).IsFortumo();
    }
    
    public void fortumo_PurchaseItem(final String item_id, final String item_desc)
    {
    	((Activity) act_context).runOnUiThread(new Runnable() {
    		public void run() {
                Log.i("Pearls", "Purchase item: " + item_id + " desc:" + item_desc);
                ((PearlsActivity) act_context).PurchaseFortumoItem(item_id, item_desc);
    		}
    	});
    }
    
    public void BackPressed()
    {
    	// Back-button handling is left entirely to the native side.
    	nativeBackPressed();
    }
    
    public void AddLocalNotification(final int iID, final String sText, final int delay_in_minutes)
    {
    }
    
    
    /**
     * JNI methods; nativeRender returns false when the game should stop, which onDrawFrame answers
     * with nativeDone and finish.
     */
    private native void     	nativeResize(AssetManager am, int w, int h);
    private native boolean  	nativeRender();
    private native void     	nativeDone();
    private native void     	nativeResume();
    private native void     	nativeBackPressed();





}
