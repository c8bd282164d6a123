/*
 * Tests each ad job of the OPPO layer on a game started fresh before every test through
 * GameStart.startGame. The tests check placed views, gravity, reports to AdReqUtils and counts
 * from RecordAd. banner holds the overlay container that SdkManager adds over the game, and idle
 * drives the main looper so posted callbacks and timed refreshes run.
 */
package com.callevex.manager;

import static com.callevex.GameStart.bannerView;
import static com.callevex.GameStart.counted;
import static com.callevex.GameStart.idle;
import static com.callevex.GameStart.reported;
import static com.callevex.GameStart.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callevex.manager.oppo.BannerAdvance;
import com.callevex.manager.oppo.InterLoader;
import com.callevex.manager.oppo.TempletLoader;
import com.callevex.util.Utils;
import com.game.main.GameMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
	private GameMain game;
	private ViewGroup banner;

	@Before
	public void startTheGame() {
		game = startGame();
		banner = bannerView(game);
	}

	private int bannerGravity() {
		// Gravity of the view placed in the banner container; with no banner showing, getChildAt
		// gives null and this throws.
		return ((FrameLayout.LayoutParams) banner.getChildAt(0).getLayoutParams()).gravity;
	}

	private String nativeBannerTitle() {
		return ((TextView) banner.findViewById(Utils.getfindId(game, "advance_banner_title"))).getText().toString();
	}

	@Test
	public void systemBannerShowsAtBottomOrTopAndCloses() {
		SdkManager.getInstance().showBanner();
		idle(0);
		// Gravity 0 from showBanner is expected to place the banner at bottom centre.
		assertEquals(Gravity.BOTTOM | Gravity.CENTER, bannerGravity());
		assertEquals(1, reported("banner show unknown oppo-banner-id"));
		SdkManager.getInstance().showTopBanner();
		idle(0);
		// A second showBanner must replace the banner view, not add another.
		assertEquals(1, banner.getChildCount());
		assertEquals(Gravity.TOP | Gravity.CENTER, bannerGravity());
		banner.getChildAt(0).performClick();
		assertEquals(1, reported("banner onclick unknown oppo-banner-id"));
		((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
		assertEquals(0, banner.getChildCount());
		// After the close click empties the container, 15 s of idling must bring a banner back,
		// still at the top gravity last asked for.
		idle(15000);
		assertEquals(Gravity.TOP | Gravity.CENTER, bannerGravity());
		OppoSdkVideo.getInstance().closeBanner(banner);
		assertEquals(0, banner.getChildCount());
	}

	@Test
	public void interstitialVideoShowsWhenReady() {
		OppoSdkVideo.getInstance().showSpot(null);
		idle(0);
		// showSpot with no container is expected to load the video interstitial and show it when
		// ready: one count, one report and one spot_view_ad event.
		assertEquals(1, counted("SpotVideo_ready"));
		assertEquals(1, reported("videospot show unknown oppo-spot-video-id"));
		assertEquals(1, reported("event spot_view_ad"));
	}

	@Test
	public void interstitialShowsWhenReady() {
		new InterLoader(game).load();
		idle(0);
		assertEquals(1, counted("Spot_ready"));
		assertEquals(1, reported("spot show unknown oppo-spot-id"));
	}

	@Test
	public void nativeBannerShowsTheConfiguredId() {
		BannerAdvance.getInstance(game).setBannerShow(banner, new ArrayList<String>());
		idle(0);
		// An empty id list is expected to fall back to the configured native id, seen in the
		// title.
		assertEquals("Ad oppo-native-id", nativeBannerTitle());
		assertEquals(1, reported("nativebanner show unknown oppo-native-id"));
	}

	@Test
	public void nativeBannerRotatesItsIdsAndCloses() {
		BannerAdvance.getInstance(game).setBannerShow(banner, Arrays.asList("n1", "n2"));
		idle(0);
		assertEquals("Ad n1", nativeBannerTitle());
		// Each 15 s refresh moves to the next id and wraps round: n1, n2, n1.
		idle(15000);
		assertEquals("Ad n2", nativeBannerTitle());
		idle(15000);
		assertEquals("Ad n1", nativeBannerTitle());
		banner.findViewById(Utils.getfindId(game, "advance_banner_close")).performClick();
		// Close is expected to hide the container (GONE) rather than remove it.
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(1, counted("BannerNat_close"));
	}

	private ViewGroup templetOverlay() {
		ViewGroup content = game.findViewById(android.R.id.content);
		// The template overlay is expected as the last child of the content view.
		return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	@Config(qualifiers = "w360dp-xhdpi")
	public void nativeTemplateShowsInOverlayAndHidesOnFailure() {
		TempletLoader templet = new TempletLoader(game);
		templet.show("templet-id");
		idle(0);
		ViewGroup overlay = templetOverlay();
		assertEquals(View.VISIBLE, overlay.getVisibility());
		assertEquals(1, ((ViewGroup) overlay.getChildAt(0)).getChildCount());
		assertEquals(1, reported("nativetemplate show unknown templet-id"));
		templet.show("templet-id-2");
		idle(0);
		assertEquals(1, reported("nativetemplate show unknown templet-id-2"));
		// After onDestory loads fail, so the next show is expected to hide the overlay and count
		// one TempletNat_fail.
		OppoSdkVideo.getInstance().onDestory();
		templet.show("templet-id");
		idle(0);
		assertEquals(View.GONE, overlay.getVisibility());
		assertEquals(1, counted("TempletNat_fail"));
	}

	@Test
	public void nativeTemplateWiderThanTheScreenHidesItsOverlay() {
		new TempletLoader(game).show("templet-id");
		idle(0);
		assertEquals(View.GONE, templetOverlay().getVisibility());
		assertEquals(1, counted("TempletNat_fail"));
	}

	@Test
	public void adsGoToTheGameScreenWhenItIsMadeAgain() {
		SdkManager.getInstance().showBanner();
		TempletLoader.getInstance(game);
		BannerAdvance.getInstance(game);
		GameMain again = Robolectric.buildActivity(GameMain.class).setup().get();
		ViewGroup content = again.findViewById(android.R.id.content);
		SdkManager.getInstance().showBanner();
		TempletLoader.getInstance(again).show("templet-id");
		idle(0);
		// Banner views must be built on the remade activity, not on the first GameMain that
		// singletons held.
		assertSame(again, bannerView(again).getChildAt(0).getContext());
		// Three children are expected: the game's own content, the banner container and the
		// template overlay.
		assertEquals(3, content.getChildCount());
		BannerAdvance.getInstance(again).setBannerShow(bannerView(again), new ArrayList<String>());
		idle(0);
		assertSame(again, bannerView(again).getChildAt(0).getContext());
	}

	@Test
	public void afterQuitFailingLoadsStopAfterThreeTries() {
		// After onDestory every load fails. Each job is expected to stop at exactly three requests
		// and three counted failures, placing no banner.
		OppoSdkVideo.getInstance().onDestory();
		SdkManager.getInstance().showBanner();
		OppoSdkVideo.getInstance().showSpot(null);
		idle(0);
		assertEquals(3, reported("banner request unknown oppo-banner-id"));
		assertEquals(3, counted("Banner_fail"));
		assertEquals(0, banner.getChildCount());
		assertEquals(3, reported("videospot request unknown oppo-spot-video-id"));
		assertEquals(3, counted("SpotVideo_fail"));
	}
}
