// Replacement for the maker's shared library (com.xy), which cannot be had: it reads the device's model and Android version and keeps them.
package com.xy.utils;

import android.app.Activity;
import android.os.Build;

public class DeviceHepler {
	private static DeviceHepler deviceHepler;

	public static synchronized DeviceHepler getInstance() {
		if (deviceHepler == null) {
			deviceHepler = new DeviceHepler();
		}
		return deviceHepler;
	}

	public void getDevice(Activity activity) {
		SpUtils.put(activity, "device_model", Build.MODEL);
		SpUtils.put(activity, "device_version", Build.VERSION.RELEASE);
	}
}
