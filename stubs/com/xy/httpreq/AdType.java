// Replacement for the maker's shared library (com.xy), which cannot be had: the ad kinds, actions and places that a record names.
package com.xy.httpreq;

public enum AdType {
	banner, nativebanner, spot, videospot, nativetemplate, splash, splashspot,
	request, show, onclick,
	unknown, first, onRestart, fillsplash
}
