/*
 * Loads an interstitial ad for the "oppo" spot id and shows it as soon as it is ready. Each load
 * sets a new listener on the kept InterstitialAd. A failure destroys the ad, so the next load
 * builds a new one, and asks SdkManager.spotAdd to retry while fewer than three failures have
 * happened in a row.
 */
package com.callevex.manager.oppo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;
import com.callevex.manager.RecordAd;
import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.manager.SdkManager;
import com.callevex.sdk.Configure;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;
import com.xy.httpreq.EventTypeEnum;

public class InterLoader {
	private InterstitialAd interstitialAd;
	private Activity activity;
	 private int errornum;
	    /**
	     * True from loadAd until the first ready callback; a ready that finds it false records a
	     * request of its own.
	     */
	    private boolean isshow = false;
	public InterLoader(Activity activity)
	{
		this.activity=activity;
	}
	public void load()
	{
		final String spoid=Configure.getIdModel("oppo").getSpoid();
		if (TextUtils.isEmpty(spoid)) {
			return;
		}
		// The ad object is kept between loads and only rebuilt after destory has cleared it.
		if(interstitialAd==null){
			interstitialAd=new InterstitialAd(activity,spoid);
		}
		
		interstitialAd.setAdListener(new IInterstitialAdListener() {
			@Override
			public void onAdClose() {
				RecordAd.record(activity, Type.Spot, Action.close);
			}

			@Override
			public void onAdClick() {
				RecordAd.record(activity, Type.Spot, Action.click);
				AdReqUtils.getInstance().setRecord(AdType.spot, AdType.onclick, AdType.unknown, null,spoid);
			}

			@Override
			public void onAdFailed(String msg) {

			}

			@Override
			public void onAdFailed(int errorCode, String msg) {
				Log.e("=====系统插屏错误", "onAdFailed" + errorCode);
				RecordAd.record(activity, Type.Spot, Action.fail);
				errornum++;
				destory();
				// errornum counts the failures since the last show, so a run of failures triggers
				// at most two retries.
				if(errornum<3){
					SdkManager.getInstance().spotAdd();
				}
			}

			@Override
			public void onAdReady() {
				RecordAd.record(activity, Type.Spot, Action.ready);
				if(!isshow)
					AdReqUtils.getInstance().setRecord(AdType.spot, AdType.request, AdType.unknown, null, spoid);
				isshow = false;
				interstitialAd.showAd();
			}

			
			@Override
			public void onAdShow() {
				errornum = 0;
		        RecordAd.record(activity, Type.Spot, Action.show);
		        AdReqUtils.getInstance().setRecord(AdType.spot, AdType.show, AdType.unknown, null, spoid);
		        // Each show also sends the spot-view common event.
		        AdReqUtils.getInstance().setCommonEvent(EventTypeEnum.SPOST_VIEW_AD.getType());
			}
		});
		RecordAd.record(activity, Type.Spot, Action.req);
		interstitialAd.loadAd();
		isshow = true;
		AdReqUtils.getInstance().setRecord(AdType.spot, AdType.request, AdType.unknown, null, spoid);
	}
	
	public void destory()
	{
		if (interstitialAd != null) {
			interstitialAd.destroyAd();
		}
		interstitialAd=null;
	}
}
