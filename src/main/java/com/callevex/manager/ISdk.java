/*
 * Ad provider contract: initialise with an activity, then load, show and close banner, splash and
 * interstitial ads, and tear down.
 */
package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;

public interface ISdk {
	void init(Activity activity);

	void loadSpot();

	void showBanner(ViewGroup viewGroup);

	void closeBanner(ViewGroup viewGroup);

	void showSplash(ViewGroup viewGroup);

	void showSpot(ViewGroup viewGroup);

	void onDestory();
}
