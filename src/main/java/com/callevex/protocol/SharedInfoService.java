package com.callevex.protocol;

import android.content.Context;

import com.xy.utils.SpUtils;

public class SharedInfoService {
	private static final String IS_AGREE_PROTOCOL = "isAgreeProtocol";
	private static SharedInfoService sharedInfoService;
	private Context context;

	private SharedInfoService(Context context) {
		this.context = context.getApplicationContext();
	}

	public static SharedInfoService getInstance(Context context) {
		if (sharedInfoService == null || sharedInfoService.context != context.getApplicationContext()) {
			sharedInfoService = new SharedInfoService(context);
		}
		return sharedInfoService;
	}

	public boolean getIsAgreeProtocol() {
		return (Boolean) SpUtils.getKey(context, IS_AGREE_PROTOCOL, false);
	}

	public void setIsAgreeProtocl(boolean isAgree) {
		SpUtils.put(context, IS_AGREE_PROTOCOL, isAgree);
	}
}
