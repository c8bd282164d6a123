/*
 * Counts ad events in shared preferences under keys such as record_Splash_show. Each call adds one
 * to the stored count, starting from 0 when the key is absent, and logs the new total.
 */
package com.callevex.manager;

import android.content.Context;
import android.util.Log;

import com.xy.utils.SpUtils;

public class RecordAd {
	public enum Type {
		Banner, BannerNat, Spot, SpotVideo, TempletNat, Splash, SplashNat
	}

	public enum Action {
		req, ready, fail, show, click, close
	}

	public static void record(Context context, Type type, Action action) {
		String key = "record_" + type + "_" + action;
		int count = (Integer) SpUtils.getKey(context, key, 0) + 1;
		SpUtils.put(context, key, count);
		Log.i("RecordAd", type + " " + action + " " + count);
	}
}
