/*
 * Walks through the app start as a Robolectric test that prints each stage, with the ad reports
 * recorded since the previous one, instead of asserting. The stages are launch, protocol
 * agreement, the splash ad, arrival at the game, a bottom banner and an interstitial video.
 */
package com.callevex;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.callevex.manager.OppoSdkVideo;
import com.callevex.manager.SdkManager;
import com.callevex.manager.oppo.OppoSplash;
import com.game.main.GameMain;
import com.xy.httpreq.AdReqUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The start: the app in its host, Android under Robolectric. Run with mvn test -Dtest=StartExample */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	/**
	 * Index of the first record not yet printed; step advances it so each record prints once.
	 */
	private int printed;

	private void step(String what) {
		System.out.println("== " + what);
		List<String> records = AdReqUtils.getInstance().records;
		for (; printed < records.size(); printed++) {
			System.out.println("   recorded: " + records.get(printed));
		}
	}

	@Test
	public void start() {
		GameStart.newProcess();
		OppoSplash splash = GameStart.launch();
		step("Android launched " + splash.getClass().getSimpleName() + ", the privacy protocol is asked");
		GameStart.answerProtocol(AlertDialog.BUTTON_POSITIVE);
		// The wait is split so the splash-shown stage prints at 600 ms, and the game opens after
		// 4100 ms in all.
		GameStart.idle(600);
		step("agreed: ad SDK started, splash ad shown");
		GameStart.idle(3500);
		GameMain game = GameStart.next(splash, GameMain.class);
		step("splash ad dismissed, " + splash.getClass().getSimpleName() + " finishing: " + splash.isFinishing()
				+ ", on top: " + game.getClass().getSimpleName());
		SdkManager.getInstance().showBanner();
		GameStart.idle(0);
		// Child 0 of the banner container is the provider's view. The bit test checks BOTTOM
		// whatever the horizontal bits: BOTTOM|CENTER is 0x51, and 0x51 & 0x50 equals BOTTOM.
		View banner = GameStart.bannerView(game).getChildAt(0);
		step("the game asked for a banner: " + banner.getClass().getSimpleName() + " shown "
				+ (banner.isShown() ? "" : "not ") + "on " + game.getClass().getSimpleName() + ", gravity bottom: "
				+ ((((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & Gravity.BOTTOM) == Gravity.BOTTOM));
		OppoSdkVideo.getInstance().showSpot(null);
		GameStart.idle(0);
		step("the game asked for an interstitial video");
	}
}
