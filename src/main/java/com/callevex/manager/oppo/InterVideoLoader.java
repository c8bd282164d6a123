/*
 * Loads a video interstitial for the "oppo" video spot id and plays it once it is ready. The ad
 * and its listener are built only when none exists, so repeated load calls reuse them. A failure
 * destroys the ad, so the next load rebuilds it, and asks SdkManager.spotAdd to retry while fewer
 * than three failures are counted.
 */
package com.callevex.manager.oppo;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;
import com.callevex.manager.RecordAd;
import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.manager.SdkManager;
import com.callevex.sdk.Configure;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;
import com.xy.httpreq.EventTypeEnum;

public class InterVideoLoader {
	private InterstitialVideoAd mInterstitialAd;
	private Activity mActivity;
	/**
	 * Failure count; nothing here resets it, so retries stop after the second failure for the life
	 * of this loader.
	 */
	private int errornum;
	public interface SpotVideoListener
	{
		
	}
	public InterVideoLoader(Activity activity)
	{
		this.mActivity=activity;
	}
	public void load()
	{
		final String spoidvideo=Configure.getIdModel("oppo").getSpoidvideo();
		if (TextUtils.isEmpty(spoidvideo)) {
			return;
		}
		// The listener is bound only when the ad is built, so the callbacks record the id that was
		// read at that moment.
		if (mInterstitialAd == null) {
			mInterstitialAd = new InterstitialVideoAd(mActivity, spoidvideo, new IInterstitialVideoAdListener() {
				@Override
				public void onAdShow() {
					RecordAd.record(mActivity, Type.SpotVideo, Action.show);
					AdReqUtils.getInstance().setRecord(AdType.videospot, AdType.show, AdType.unknown, null, spoidvideo);
		            AdReqUtils.getInstance().setCommonEvent(EventTypeEnum.SPOST_VIEW_AD.getType());
				}

				@Override
				public void onAdReady() {
					RecordAd.record(mActivity, Type.SpotVideo, Action.ready);
					// The null check covers a destory that ran before this ready callback arrived.
					if (mInterstitialAd != null) {
						mInterstitialAd.showAd();
		            }
				}
				@Override
				public void onAdFailed(String msg) {
				}

				@Override
				public void onAdFailed(int code, String msg) {
					Log.e("=====视频插屏错误", "onAdFailed" + code);
					RecordAd.record(mActivity, Type.SpotVideo, Action.fail);
					errornum++;
					destory();
					if(errornum<3){
						SdkManager.getInstance().spotAdd();
					}
				}

				@Override
				public void onAdClose() {
					RecordAd.record(mActivity, Type.SpotVideo, Action.close);
				}

				@Override
				public void onAdClick() {
					RecordAd.record(mActivity, Type.SpotVideo, Action.click);
					AdReqUtils.getInstance().setRecord(AdType.videospot, AdType.onclick, AdType.unknown, null, spoidvideo);
				}

				@Override
				public void onVideoPlayComplete() {
				}
			});
		}
		mInterstitialAd.loadAd();
		RecordAd.record(mActivity, Type.SpotVideo, Action.req);
		AdReqUtils.getInstance().setRecord(AdType.videospot, AdType.request, AdType.unknown, null, spoidvideo);
	}
	public void destory()
	{
		if (mInterstitialAd != null) {
			mInterstitialAd.destroyAd();
		}
		mInterstitialAd=null;
	}
}
