// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialAdListener;

public class InterstitialAd extends StandInAd {
	private IInterstitialAdListener listener;

	public InterstitialAd(Activity activity, String posId) {
		super(posId);
	}

	public void setAdListener(IInterstitialAdListener listener) {
		this.listener = listener;
	}

	public void showAd() {
		handler.post(() -> listener.onAdShow());
	}

	@Override
	void fill() {
		listener.onAdReady();
	}

	@Override
	void fail(int code, String msg) {
		fail(listener, code, msg);
	}
}
