// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd extends StandInAd {
	private final INativeAdvanceLoadListener listener;

	public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
		super(posId);
		this.listener = listener;
	}

	@Override
	void fill() {
		listener.onAdSuccess(Collections.<INativeAdvanceData>singletonList(new Data()));
	}

	@Override
	void fail(int code, String msg) {
		listener.onAdFailed(code, msg);
	}

	private class Data implements INativeAdvanceData {
		private final Handler dataHandler = new Handler(Looper.getMainLooper());
		private INativeAdvanceInteractListener interactListener;

		public List<INativeAdFile> getImgFiles() {
			return Collections.singletonList(image("native_ad_img.png"));
		}

		public List<INativeAdFile> getIconFiles() {
			return Collections.emptyList();
		}

		public INativeAdFile getLogoFile() {
			return image("native_ad_logo.png");
		}

		// a solid image file beside this class, never the network
		private INativeAdFile image(String name) {
			final String url = NativeAdvanceAd.class.getResource(name).toString();
			return () -> url;
		}

		public String getTitle() {
			return "Ad " + posId;
		}

		public String getDesc() {
			return "Native ad on position " + posId;
		}

		public String getClickBnText() {
			return "Open";
		}

		public void setInteractListener(INativeAdvanceInteractListener listener) {
			interactListener = listener;
		}

		public void bindToView(Context context, NativeAdvanceContainer container, List<View> views) {
			for (View view : views) {
				view.setOnClickListener(v -> interactListener.onClick());
			}
			dataHandler.post(() -> interactListener.onShow());
		}

		public void release() {
			dataHandler.removeCallbacksAndMessages(null);
		}
	}
}
