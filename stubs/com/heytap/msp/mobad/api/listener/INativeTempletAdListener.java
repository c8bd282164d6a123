// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.listener;

import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;

import java.util.List;

public interface INativeTempletAdListener {
	void onAdSuccess(List<INativeTempletAdView> views);

	void onAdFailed(NativeAdError error);

	void onAdClick(INativeTempletAdView view);

	void onAdShow(INativeTempletAdView view);

	void onAdClose(INativeTempletAdView view);

	void onRenderSuccess(INativeTempletAdView view);

	void onRenderFailed(NativeAdError error, INativeTempletAdView view);
}
