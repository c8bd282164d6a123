// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.listener;

public interface INativeAdvanceInteractListener {
	void onClick();

	void onShow();

	void onError(int code, String msg);
}
