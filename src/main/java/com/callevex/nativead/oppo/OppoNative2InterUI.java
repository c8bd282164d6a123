package com.callevex.nativead.oppo;

import android.content.Context;
import android.util.DisplayMetrics;

public class OppoNative2InterUI {
	/** A size drawn for a screen designWidth dp wide, in pixels of this screen's narrower side. */
	public static int dpAdapt(Context context, int size, int designWidth) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		int width = Math.min(metrics.widthPixels, metrics.heightPixels);
		// Integer arithmetic, truncating. For example, size 300 at designWidth 360 on a 1080 px
		// side gives 300*1080/360 = 900.
		return size * width / designWidth;
	}
}
