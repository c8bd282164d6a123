// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.View;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends StandInAd {
	private final View adView;
	private IBannerAdListener listener;

	public BannerAd(Activity activity, String posId) {
		super(posId);
		adView = new View(activity);
		adView.setMinimumHeight(1);
		adView.setOnClickListener(v -> listener.onAdClick());
	}

	public void setAdListener(IBannerAdListener listener) {
		this.listener = listener;
	}

	public View getAdView() {
		return adView;
	}

	@Override
	void fill() {
		listener.onAdReady();
		listener.onAdShow();
	}

	@Override
	void fail(int code, String msg) {
		fail(listener, code, msg);
	}
}
