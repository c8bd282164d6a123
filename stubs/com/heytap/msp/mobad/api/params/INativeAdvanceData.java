// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;

import java.util.List;

public interface INativeAdvanceData {
	List<INativeAdFile> getImgFiles();

	List<INativeAdFile> getIconFiles();

	INativeAdFile getLogoFile();

	String getTitle();

	String getDesc();

	String getClickBnText();

	void setInteractListener(INativeAdvanceInteractListener listener);

	void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews);

	void release();
}
