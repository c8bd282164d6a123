// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.IBannerAdListener;

public class BannerAd extends StandInAd {
	private final FrameLayout adView;
	private IBannerAdListener listener;

	public BannerAd(Activity activity, String posId) {
		super(posId);
		adView = new FrameLayout(activity);
		adView.setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
		adView.setBackgroundColor(0xFF4DB6AC);
		adView.setOnClickListener(v -> listener.onAdClick());
		TextView close = new TextView(activity);
		close.setText("Close");
		close.setTextColor(Color.WHITE);
		close.setBackgroundColor(0xFF263238);
		close.setPadding(12, 6, 12, 6);
		close.setOnClickListener(v -> listener.onAdClose());
		adView.addView(close, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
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
