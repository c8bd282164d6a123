// Replacement for the maker's shared library (com.xy), which cannot be had: its small helpers.
package com.xy.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
	private static final String GAME_HOME = "gamehome";

	/** False for an activity that is finishing or destroyed, where no image may load. */
	public static boolean isContext(Context context) {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			return !activity.isFinishing() && !activity.isDestroyed();
		}
		return context != null;
	}

	public static int dip2px(Context context, float dpValue) {
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	/** Copies the asset folder gamehome, where the app has one, into its files folder once. */
	public static void copyGameHomeFile(Context context) {
		File dir = new File(context.getFilesDir(), GAME_HOME);
		try {
			String[] names = context.getAssets().list(GAME_HOME);
			if (names == null || names.length == 0 || dir.exists() || !dir.mkdirs()) {
				return;
			}
			byte[] buffer = new byte[8192];
			for (String name : names) {
				try (InputStream in = context.getAssets().open(GAME_HOME + "/" + name);
					 OutputStream out = new FileOutputStream(new File(dir, name))) {
					for (int n; (n = in.read(buffer)) > 0; ) {
						out.write(buffer, 0, n);
					}
				}
			}
		} catch (IOException e) {
			Log.e("Utils", "copyGameHomeFile " + e);
		}
	}
}
