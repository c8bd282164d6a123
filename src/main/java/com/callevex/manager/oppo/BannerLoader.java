/*
 * Loads and places a standard banner ad through one shared BannerLoader. load destroys any
 * previous banner, builds a new BannerAd for the given id, attaches its view at the bottom or top
 * of the container according to SdkManager's gravity, and starts loading. Failures retry through
 * SdkManager up to twice, and a close reloads after refTime seconds. errornum and isshow carry
 * over across loads.
 */
package com.callevex.manager.oppo;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.callevex.manager.RecordAd;
import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.manager.SdkManager;
import com.callevex.sdk.Configure;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;

public class BannerLoader {
	public static BannerLoader bannerLoader;
	private String TAG = "BannerLoader";
	private Activity activity;
	private BannerAd bannerAd;
	public static BannerLoader getInstance(Activity activity)
	{
		if(bannerLoader==null)
		{
			bannerLoader=new BannerLoader(activity);
		}
		bannerLoader.activity=activity;
		return bannerLoader;
	}
	public BannerLoader(Activity activity)
	{
		this.activity=activity;
	}
	/**
	 * Set to true right after loadAd. The first ready callback clears it without recording a
	 * request, and any later ready that finds it false records a request of its own.
	 */
	boolean isshow = false;
	/**
	 * Consecutive failures; onAdShow resets it to 0.
	 */
	private int errornum=0;
	public void load(final ViewGroup viewGroup,final String bannerid)
	{
		 isshow=false;
		 // destory leaves bannerAd null, so the check below builds a new BannerAd for this id on
		 // every call, and the request is recorded even when the id turns out to be empty.
		 destory(viewGroup);
		 RecordAd.record(activity, Type.Banner, Action.req);
		 final int location=SdkManager.getInstance().getBannerGravity();
		if (TextUtils.isEmpty(bannerid)) {
			return;
		}
	    if(bannerAd==null){
		    bannerAd = new BannerAd(activity, bannerid);
	    }
		bannerAd.setAdListener(new IBannerAdListener() {

			@Override
			public void onAdFailed(int errorCode, String msg) {
				RecordAd.record(activity, Type.Banner, Action.fail);
				Log.e("=====系统banner错误", "onAdFailed" + errorCode);
				errornum++;
				destory(viewGroup);
				// Retries only after the first and second consecutive failures; a third failure
				// stops retrying until a show resets errornum.
				if (errornum < 3) {
					if (location == 0) {
						SdkManager.getInstance().showBanner();
					} else if (location == 1) {
						SdkManager.getInstance().showTopBanner();
					}
				}
			}

			@Override
			public void onAdFailed(String msg) {

			}

			@Override
			public void onAdClose() {
				RecordAd.record(activity, Type.Banner, Action.close);
				destory(viewGroup);
				// After a close, the banner for the same gravity is requested again after refTime
				// seconds, or 15 seconds when the setting is below 1.
				int refTime =Configure.getInt(activity, "refTime");
			    if (refTime<1)
			    	refTime=15;
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if (location == 0) {
							SdkManager.getInstance().showBanner();
						} else if (location == 1) {
							SdkManager.getInstance().showTopBanner();
						}
					}
				},refTime*1000);
				
			}

			@Override
			public void onAdClick() {
				RecordAd.record(activity, Type.Banner, Action.click);
				AdReqUtils.getInstance().setRecord(AdType.banner, AdType.onclick, AdType.unknown, null,bannerid);
			}

			@Override
			public void onAdReady() {
				if(!isshow)
					AdReqUtils.getInstance().setRecord(AdType.banner, AdType.request, AdType.unknown, null, bannerid);
				RecordAd.record(activity, Type.Banner, Action.ready);
				 isshow=false;
			}

			@Override
			public void onAdShow() {
				errornum=0;
				RecordAd.record(activity, Type.Banner, Action.show);
				AdReqUtils.getInstance().setRecord(AdType.banner, AdType.show, AdType.unknown, null,bannerid);
		    }
           });
		
		// The view is attached before loadAd. Gravity 0 places it bottom-center, 1 places it
		// top-center, and any other value leaves the default gravity.
		View adView = bannerAd.getAdView();
		if (adView != null) {
			viewGroup.removeAllViews();
			try {
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.bottomMargin = 0;
				if (location == 0) {
					lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
				} else if (location == 1) {
					lp.gravity = Gravity.TOP | Gravity.CENTER;
				}
				viewGroup.addView(adView, lp);
				
			} catch (Exception e) {
			}
		}
		bannerAd.loadAd();
		isshow=true;
		AdReqUtils.getInstance().setRecord(AdType.banner, AdType.request, AdType.unknown, null, bannerid);
	}
	public void destory(ViewGroup viewGroup)
	{
		if (bannerAd != null) {
			bannerAd.destroyAd();
			bannerAd = null;
		}
		if(viewGroup!=null){
			viewGroup.removeAllViews();
		}
	
	}
}
