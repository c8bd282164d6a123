/*
 * Process-wide front for the game. init picks the OPPO video provider, initialises it and lays a
 * full-screen FrameLayout over the activity's content to hold banners. The show methods store the
 * requested gravity, then pass that container on. init must run first, since sdk and bannerView
 * stay null until then.
 */
package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SdkManager {
	private static SdkManager sdkManager;
	private ISdk sdk;
	private ViewGroup bannerView;
	private int bannerGravity;

	public static SdkManager getInstance() {
		if (sdkManager == null) {
			sdkManager = new SdkManager();
		}
		return sdkManager;
	}

	public void init(Activity activity) {
		sdk = OppoSdkVideo.getInstance();
		sdk.init(activity);
		bannerView = new FrameLayout(activity);
		activity.addContentView(bannerView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/** 0: bottom, 1: top */
	public int getBannerGravity() {
		return bannerGravity;
	}

	public void showBanner() {
		bannerGravity = 0;
		sdk.showBanner(bannerView);
	}

	public void showTopBanner() {
		bannerGravity = 1;
		sdk.showBanner(bannerView);
	}

	public void spotAdd() {
		sdk.showSpot(null);
	}
}
