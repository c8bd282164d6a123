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

import java.io.File;
import java.util.Collections;
import java.util.List;

public class NativeAdvanceAd extends StandInAd {
	private final Context context;
	private final INativeAdvanceLoadListener listener;

	public NativeAdvanceAd(Context context, String posId, INativeAdvanceLoadListener listener) {
		super(posId);
		this.context = context;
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
			// a file of this app's, never the network: the stand-in ships no picture, so it stays blank
			final String url = new File(context.getCacheDir(), posId + ".png").toURI().toString();
			return Collections.<INativeAdFile>singletonList(() -> url);
		}

		public List<INativeAdFile> getIconFiles() {
			return Collections.emptyList();
		}

		public INativeAdFile getLogoFile() {
			return null;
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
