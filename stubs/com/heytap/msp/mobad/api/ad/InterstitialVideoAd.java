// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.ad;

import android.app.Activity;

import com.heytap.msp.mobad.api.listener.IInterstitialVideoAdListener;

public class InterstitialVideoAd extends InterstitialAd {
	public InterstitialVideoAd(Activity activity, String posId, IInterstitialVideoAdListener listener) {
		super(activity, posId);
		setAdListener(listener);
	}
}
