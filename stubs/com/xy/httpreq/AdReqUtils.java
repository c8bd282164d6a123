// Replacement for the maker's shared library (com.xy), which cannot be had: the report client.
// It keeps each record it is given, in order, and logs it; there is no server.
package com.xy.httpreq;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AdReqUtils {
	private static AdReqUtils adReqUtils;
	public final List<String> records = new ArrayList<>();

	public static synchronized AdReqUtils getInstance() {
		if (adReqUtils == null) {
			adReqUtils = new AdReqUtils();
		}
		return adReqUtils;
	}

	public void setRecord(AdType kind, AdType action, AdType location, String extra, String posId) {
		add(kind + " " + action + " " + location + " " + posId);
	}

	public void setCommonEvent(String event) {
		add("event " + event);
	}

	public void setEventsOther(Action from, Action to) {
		add("events " + from + " " + to);
	}

	private synchronized void add(String record) {
		records.add(record);
		Log.i("AdReqUtils", record);
	}
}
