/*
 * Finds resource ids by name and type in the app's own package, so layouts, views and strings can
 * be looked up without R; an unknown name gives 0.
 */
package com.callevex.util;

import android.content.Context;

public class Utils {
	public static int getLayoutId(Context context, String name) {
		return getId(context, name, "layout");
	}

	public static int getfindId(Context context, String name) {
		return getId(context, name, "id");
	}

	public static int getStringId(Context context, String name) {
		return getId(context, name, "string");
	}

	private static int getId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
