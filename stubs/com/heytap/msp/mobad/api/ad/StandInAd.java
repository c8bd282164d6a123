// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
// What its ads share: each answers on the main looper, fills while MobAdManager is started and fails otherwise.
package com.heytap.msp.mobad.api.ad;

import android.os.Handler;
import android.os.Looper;

import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IBaseAdListener;

abstract class StandInAd {
	static final int NOT_STARTED = 10001;
	static final int NOT_RENDERED = 10002;
	final Handler handler = new Handler(Looper.getMainLooper());
	final String posId;

	StandInAd(String posId) {
		this.posId = posId;
	}

	public void loadAd() {
		handler.post(() -> {
			if (MobAdManager.getInstance().isStarted()) {
				fill();
			} else {
				fail(NOT_STARTED, "ad sdk not started, no ad for " + posId);
			}
		});
	}

	public void destroyAd() {
		handler.removeCallbacksAndMessages(null);
	}

	abstract void fill();

	abstract void fail(int code, String msg);

	static void fail(IBaseAdListener listener, int code, String msg) {
		listener.onAdFailed(code, msg);
		listener.onAdFailed(code + ": " + msg);
	}
}
