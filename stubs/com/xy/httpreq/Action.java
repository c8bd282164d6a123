// Replacement for the maker's shared library (com.xy), which cannot be had: the screens that an event names.
package com.xy.httpreq;

public enum Action {
	activity, splash
}
