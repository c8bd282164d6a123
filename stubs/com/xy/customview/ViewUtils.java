// Replacement for the maker's shared library (com.xy), which cannot be had: its view switches.
package com.xy.customview;

public class ViewUtils {
	/** Colours the native banner's gap, to see it while testing. */
	public static boolean isview = false;
}
