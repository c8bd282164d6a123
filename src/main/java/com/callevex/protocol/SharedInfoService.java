/*
 * Reads and writes the protocol consent flag in shared preferences through SpUtils. getInstance
 * builds a new wrapper on every call, so all state lives in storage, and an unset flag reads as
 * false.
 */
package com.callevex.protocol;

import android.content.Context;

import com.xy.utils.SpUtils;

public class SharedInfoService {
	private static final String IS_AGREE_PROTOCOL = "isAgreeProtocol";
	private final Context context;

	private SharedInfoService(Context context) {
		this.context = context;
	}

	public static SharedInfoService getInstance(Context context) {
		return new SharedInfoService(context);
	}

	public boolean getIsAgreeProtocol() {
		return (Boolean) SpUtils.getKey(context, IS_AGREE_PROTOCOL, false);
	}

	public void setIsAgreeProtocl(boolean isAgree) {
		SpUtils.put(context, IS_AGREE_PROTOCOL, isAgree);
	}
}
