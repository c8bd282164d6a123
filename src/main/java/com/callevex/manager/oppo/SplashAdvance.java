/*
 * Shows a native splash ad over an activity, then hands control back once through
 * onSplashListener. load reads the OPPO native id and requests an ad. On success, showSplash
 * inflates advance_splash, fills the image and title from the first ad, adds it full-screen and
 * arms a five-second timer. An empty id, a failed or empty load, the skip view and the timer all
 * end in next, the single exit that cancels the timer, releases the ad, removes the view and calls
 * the listener. All state sits on one shared instance, so a second load before next overwrites the
 * first one's listener and ad.
 */
package com.callevex.manager.oppo;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.callevex.manager.RecordAd;
import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.sdk.Configure;
import com.callevex.util.Utils;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;

import java.util.ArrayList;
import java.util.List;

public class SplashAdvance {
	/**
	 * Milliseconds the splash stays before the runnable calls next: 5000 ms is five seconds.
	 */
	private static final int SHOW_TIME = 5000;
	private static SplashAdvance splashAdvance;
	private Activity activity;
	private onSplashListener listener;
	private String nativeid;
	private NativeAdvanceAd nativeAd;
	private INativeAdvanceData mINativeAdData;
	private View splashView;
	Handler handler = new Handler();
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			next();
		}
	};

	public interface onSplashListener {
		void nextStep();
	}

	public static SplashAdvance getInstance() {
		if (splashAdvance == null) {
			splashAdvance = new SplashAdvance();
		}
		return splashAdvance;
	}

	public void load(Activity activity, onSplashListener listener) {
		//原生开屏
		this.activity = activity;
		this.listener = listener;
		// IdModel trims the value and gives an empty string, never null, for a missing key, so
		// isEmpty covers both a missing and a blank id.
		nativeid = Configure.getIdModel("oppo").getNativeid();
		if (TextUtils.isEmpty(nativeid)) {
			next();
			return;
		}
		nativeAd = new NativeAdvanceAd(activity, nativeid, new INativeAdvanceLoadListener() {

			@Override
			public void onAdSuccess(List<INativeAdvanceData> iNativeAdvanceDatas) {
				RecordAd.record(SplashAdvance.this.activity, Type.SplashNat, Action.ready);
				// ready is counted even when the list turns out null or empty; such a list still
				// moves on.
				if (iNativeAdvanceDatas == null || iNativeAdvanceDatas.isEmpty()) {
					next();
					return;
				}
				mINativeAdData = iNativeAdvanceDatas.get(0);
				showSplash();
			}

			@Override
			public void onAdFailed(int errorCode, String s) {
				Log.e("=====原生开屏错误", "onAdFailed" + errorCode + "==" + s);
				RecordAd.record(SplashAdvance.this.activity, Type.SplashNat, Action.fail);
				next();
			}
		});
		nativeAd.loadAd();
		// req is counted after loadAd returns, so if the SDK answers synchronously, ready or fail
		// is recorded before req.
		RecordAd.record(activity, Type.SplashNat, Action.req);
		AdReqUtils.getInstance().setRecord(AdType.splash, AdType.request, AdType.unknown, null, nativeid);
	}

	private void showSplash() {
		splashView = activity.getLayoutInflater().inflate(Utils.getLayoutId(activity, "advance_splash"), null);
		NativeAdvanceContainer container = splashView.findViewById(Utils.getfindId(activity, "advance_splash_view"));
		ImageView imageIv = splashView.findViewById(Utils.getfindId(activity, "advance_splash_img"));
		TextView titleTv = splashView.findViewById(Utils.getfindId(activity, "advance_splash_title"));
		View skipView = splashView.findViewById(Utils.getfindId(activity, "advance_splash_skip"));
		// The image loads only when the ad has image files and
		// com.xy.utils.Utils.isContext(activity) holds; otherwise the ImageView stays empty.
		if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0
				&& com.xy.utils.Utils.isContext(activity)) {
			Glide.with(activity).load(mINativeAdData.getImgFiles().get(0).getUrl()).into(imageIv);
		}
		titleTv.setText(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");
		skipView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RecordAd.record(activity, Type.SplashNat, Action.close);
				next();
			}
		});
		mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
			@Override
			public void onClick() {
				RecordAd.record(activity, Type.SplashNat, Action.click);
				AdReqUtils.getInstance().setRecord(AdType.splash, AdType.onclick, AdType.unknown, null, nativeid);
			}

			@Override
			public void onShow() {
				RecordAd.record(activity, Type.SplashNat, Action.show);
				AdReqUtils.getInstance().setRecord(AdType.splash, AdType.show, AdType.unknown, null, nativeid);
			}

			@Override
			public void onError(int i, String s) {
			}
		});
		// Only the image is registered as the ad's clickable view; the title and skip view are
		// not.
		List<View> views = new ArrayList<>();
		views.add(imageIv);
		mINativeAdData.bindToView(activity, container, views);
		activity.addContentView(splashView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The timer is armed only once the view is on screen. next removes it, so skipping early
		// stops it from firing.
		handler.postDelayed(runnable, SHOW_TIME);
	}

	private void next() {
		handler.removeCallbacks(runnable);
		if (mINativeAdData != null) {
			mINativeAdData.release();
			mINativeAdData = null;
		}
		if (nativeAd != null) {
			nativeAd.destroyAd();
			nativeAd = null;
		}
		if (splashView != null && splashView.getParent() != null) {
			((ViewGroup) splashView.getParent()).removeView(splashView);
		}
		splashView = null;
		// The listener is cleared before it is called, so repeated next calls (timer after skip,
		// late failure) reach nextStep at most once. A nextStep that calls load again keeps its
		// new listener.
		if (listener != null) {
			onSplashListener nextListener = listener;
			listener = null;
			nextListener.nextStep();
		}
	}
}
