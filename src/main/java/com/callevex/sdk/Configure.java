/*
 * Reads configure.properties from the app's assets once, caches it in a static, and serves values
 * from it. Integers are parsed after trimming, and a missing or non-numeric key gives 0. Id groups
 * per network are keyed name.key, e.g. oppo.nativeid, and read through IdModel.
 */
package com.callevex.sdk;

import android.content.Context;
import android.util.Log;

import com.game.main.CmgameApplication;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class Configure {
	private static Properties properties;

	private static synchronized Properties load(Context context) {
		if (properties == null) {
			properties = new Properties();
			// A failed read is only logged: properties stays cached with whatever loaded (nothing
			// if open failed), so later calls return defaults and the file is not read again.
			try (InputStream in = context.getAssets().open("configure.properties")) {
				properties.load(new InputStreamReader(in, "UTF-8"));
			} catch (Exception e) {
				Log.e("Configure", "读取配置失败" + e.toString());
			}
		}
		return properties;
	}

	/**
	 * Needs CmgameApplication.mContext set, unless the file is already cached.
	 */
	public static IdModel getIdModel(String name) {
		return new IdModel(load(CmgameApplication.mContext), name);
	}

	public static int getInt(Context context, String key) {
		try {
			return Integer.parseInt(load(context).getProperty(key, "0").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static int isSuperh(String key) {
		return getInt(CmgameApplication.mContext, key);
	}

	public static boolean isOpenIndex(Context context) {
		return getInt(context, "isOpenIndex") == 1;
	}

	public static class IdModel {
		private final Properties properties;
		private final String name;

		IdModel(Properties properties, String name) {
			this.properties = properties;
			this.name = name;
		}

		private String get(String key) {
			return properties.getProperty(name + "." + key, "").trim();
		}

		public String getAppid() {
			return get("appid");
		}

		public String getBid() {
			return get("bid");
		}

		public String getNativeid() {
			return get("nativeid");
		}

		public String getSpoid() {
			return get("spoid");
		}

		public String getSpoidvideo() {
			return get("spoidvideo");
		}

		public String getSpsid() {
			return get("spsid");
		}
	}
}
