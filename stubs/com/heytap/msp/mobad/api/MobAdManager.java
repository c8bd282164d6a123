// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class MobAdManager {
	private static MobAdManager mobAdManager;
	private String appId;

	public static synchronized MobAdManager getInstance() {
		if (mobAdManager == null) {
			mobAdManager = new MobAdManager();
		}
		return mobAdManager;
	}

	public void init(Context context, String appId, InitParams params) {
		this.appId = appId;
		Log.i("MobAdManager", "init " + appId);
	}

	public void exit(Context context) {
		appId = null;
		Log.i("MobAdManager", "exit");
	}

	/** Loads fill only between init with an app id and exit. */
	public boolean isStarted() {
		return !TextUtils.isEmpty(appId);
	}
}
