// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;

public class SplashAd extends StandInAd {
	private final ISplashAdListener listener;
	private final long fetchTimeout;

	public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
		super(posId);
		this.listener = listener;
		this.fetchTimeout = params.fetchTimeout;
		loadAd();
	}

	@Override
	void fill() {
		listener.onAdShow();
		handler.postDelayed(() -> listener.onAdDismissed(), fetchTimeout);
	}

	@Override
	void fail(int code, String msg) {
		fail(listener, code, msg);
	}
}
