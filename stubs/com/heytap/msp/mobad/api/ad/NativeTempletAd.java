// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;

import java.util.Collections;

public class NativeTempletAd extends StandInAd {
	private final Activity activity;
	private final NativeAdSize size;
	private final INativeTempletAdListener listener;

	public NativeTempletAd(Activity activity, String posId, NativeAdSize size, INativeTempletAdListener listener) {
		super(posId);
		this.activity = activity;
		this.size = size;
		this.listener = listener;
	}

	@Override
	void fill() {
		listener.onAdSuccess(Collections.<INativeTempletAdView>singletonList(new TempletView()));
	}

	@Override
	void fail(int code, String msg) {
		listener.onAdFailed(new NativeAdError(code, msg));
	}

	private class TempletView implements INativeTempletAdView {
		private final Handler viewHandler = new Handler(Looper.getMainLooper());
		private final View adView = new View(activity);

		TempletView() {
			float density = activity.getResources().getDisplayMetrics().density;
			adView.setLayoutParams(new ViewGroup.LayoutParams(
					(int) (size.widthInDp * density), (int) (size.heightInDp * density)));
			adView.setBackgroundColor(0xFF7986CB);
			adView.setOnClickListener(v -> listener.onAdClick(this));
		}

		public View getAdView() {
			return adView;
		}

		/** A template wider than the screen, in dp, can't be rendered. */
		public void render() {
			viewHandler.post(() -> {
				if (size.widthInDp > activity.getResources().getConfiguration().screenWidthDp) {
					listener.onRenderFailed(new NativeAdError(NOT_RENDERED, "template wider than the screen"), this);
					return;
				}
				listener.onRenderSuccess(this);
				listener.onAdShow(this);
			});
		}

		public void destroy() {
			viewHandler.removeCallbacksAndMessages(null);
		}
	}
}
