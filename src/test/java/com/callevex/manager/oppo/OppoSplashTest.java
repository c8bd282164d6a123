/*
 * Tests the launch path through OppoSplash: the privacy dialog, the splash ad and its hand-off to
 * GameMain, a splash shown again from the game, the fall-back to the native splash when the splash
 * ad fails, and the landscape variant. Each test starts with GameStart.newProcess, directly or
 * through startGame, so singletons from earlier tests do not leak.
 */
package com.callevex.manager.oppo;

import static com.callevex.GameStart.answerProtocol;
import static com.callevex.GameStart.counted;
import static com.callevex.GameStart.idle;
import static com.callevex.GameStart.launch;
import static com.callevex.GameStart.newProcess;
import static com.callevex.GameStart.reported;
import static com.callevex.GameStart.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.callevex.GameStart;
import com.callevex.manager.OppoSdkVideo;
import com.callevex.protocol.SharedInfoService;
import com.callevex.util.Utils;
import com.game.main.GameMain;
import com.heytap.msp.mobad.api.MobAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OppoSplashTest {

	@Test
	public void appStartAgreesShowsSplashAdAndOpensGame() {
		GameMain game = startGame();
		assertTrue(SharedInfoService.getInstance(game).getIsAgreeProtocol());
		assertTrue(MobAdManager.getInstance().isStarted());
		assertEquals(1, reported("events activity splash"));
		// The launch splash is reported with first, the one shown again from the game with
		// onRestart.
		assertEquals(1, reported("splash show first oppo-splash-id"));
		assertEquals(1, counted("Splash_close"));
		assertNotNull(GameStart.bannerView(game));
	}

	@Test
	public void returnSplashClosesWithoutOpeningGame() {
		GameMain game = startGame();
		// showSplash starts OppoSplash from the game. After 4 s that splash must finish without
		// starting another activity.
		OppoSdkVideo.getInstance().showSplash(null);
		OppoSplash splash = GameStart.next(game, OppoSplash.class);
		idle(4000);
		assertEquals(1, reported("splash show onRestart oppo-splash-id"));
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void protocolIsAskedUntilAgreedAndDisagreeingCloses() {
		newProcess();
		OppoSplash first = launch();
		answerProtocol(AlertDialog.BUTTON_NEGATIVE);
		// Disagreeing finishes the activity at once, and no splash request follows.
		assertTrue(first.isFinishing());
		idle(4000);
		assertEquals(0, reported("splash request first oppo-splash-id"));

		launch();
		answerProtocol(AlertDialog.BUTTON_POSITIVE);
		// Consent persists: the launch after the refusal asks again, the one after agreeing does
		// not, so two dialogs in all.
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		launch();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void failedSplashAdFallsBackToNativeSplash() {
		GameMain game = startGame();
		// onDestory makes the splash ad fail first; the native splash is then tried with the
		// native id and fails too.
		OppoSdkVideo.getInstance().onDestory();
		OppoSdkVideo.getInstance().showSplash(null);
		OppoSplash splash = GameStart.next(game, OppoSplash.class);
		idle(1000);
		assertEquals(1, counted("Splash_fail"));
		assertEquals(1, counted("SplashNat_fail"));
		assertEquals(1, reported("splash request unknown oppo-native-id"));
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void nativeSplashShowsItsAdAndMovesOnFromSkip() {
		GameMain game = startGame();
		boolean[] moved = {false};
		// The native splash is loaded straight onto the game, and the lambda records the hand-off.
		SplashAdvance.getInstance().load(game, () -> moved[0] = true);
		idle(0);
		TextView title = game.findViewById(Utils.getfindId(game, "advance_splash_title"));
		assertEquals("Ad oppo-native-id", title.getText().toString());
		assertEquals(1, reported("splash show unknown oppo-native-id"));
		game.findViewById(Utils.getfindId(game, "advance_splash_skip")).performClick();
		assertTrue(moved[0]);
		// Skip must call the listener and remove the splash view from the game.
		assertNull(game.findViewById(Utils.getfindId(game, "advance_splash_view")));
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeUsesLandSplashAd() {
		newProcess();
		OppoSplash splash = launch();
		answerProtocol(AlertDialog.BUTTON_POSITIVE);
		idle(600);
		// In landscape only landSplashAd is set, and mSplashAd stays null.
		assertNotNull(ReflectionHelpers.getField(splash, "landSplashAd"));
		assertNull(ReflectionHelpers.getField(splash, "mSplashAd"));
		idle(3500);
		assertEquals(GameMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
