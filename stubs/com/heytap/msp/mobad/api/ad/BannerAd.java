// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends StandInAd {
	private final FrameLayout adView;
	private IBannerAdListener listener;

	public BannerAd(Activity activity, String posId) {
		super(posId);
		adView = new FrameLayout(activity);
		adView.setMinimumHeight(1);
		adView.setOnClickListener(v -> listener.onAdClick());
		View close = new View(activity);
		close.setOnClickListener(v -> listener.onAdClose());
		adView.addView(close, new FrameLayout.LayoutParams(1, 1, Gravity.END));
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
