package com.callevex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.callevex.manager.OppoSdkVideo;
import com.callevex.manager.oppo.BannerAdvance;
import com.callevex.manager.oppo.BannerLoader;
import com.callevex.manager.oppo.OppoSplash;
import com.callevex.manager.oppo.TempletLoader;
import com.game.main.GameMain;
import com.xy.httpreq.AdReqUtils;
import com.xy.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;

/** Starts the app as Android and a user do, in a process of its own. */
public class GameStart {
	public static void idle(long millis) {
		// Runs main-looper tasks due within millis, moving the looper's clock forward.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Robolectric keeps statics from test to test; a new process has none. */
	public static void newProcess() {
		// Private singleton fields are cleared by reflection, so renaming one of them breaks this
		// at run time.
		ReflectionHelpers.setStaticField(OppoSdkVideo.class, "oppoSdkVideo", null);
		BannerLoader.bannerLoader = null;
		BannerAdvance.bannerAdvance = null;
		ReflectionHelpers.setStaticField(TempletLoader.class, "templetLoader", null);
		// Clears the reported log so reported() counts from this start only.
		AdReqUtils.getInstance().records.clear();
	}

	/** What Android starts from the launcher. */
	public static OppoSplash launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.callevex");
		// Fails if the manifest's launcher activity is no longer OppoSplash.
		assertEquals(OppoSplash.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(OppoSplash.class, intent).setup().get();
	}

	public static void answerProtocol(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs the tasks the button click posted.
		idle(0);
	}

	/** Opens the activity that this one started. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each start can be opened only
		// once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The app start: protocol agreed, splash ad shown and dismissed, on to the game. */
	public static GameMain startGame() {
		newProcess();
		OppoSplash splash = launch();
		answerProtocol(AlertDialog.BUTTON_POSITIVE);
		// 4000 ms is long enough for the splash to end and GameMain to be started.
		idle(4000);
		return next(splash, GameMain.class);
	}

	/** The banner container that SdkManager lays over the game. */
	public static ViewGroup bannerView(Activity game) {
		ViewGroup content = game.findViewById(android.R.id.content);
		// Child 0 is the game's own content view and child 1 is SdkManager's container.
		return (ViewGroup) content.getChildAt(1);
	}

	public static int reported(String record) {
		// Counts exact entries such as "banner show unknown oppo-banner-id".
		return Collections.frequency(AdReqUtils.getInstance().records, record);
	}

	/** How often RecordAd counted an event, e.g. "Splash_show". */
	public static int counted(String event) {
		// Reads what RecordAd stored. It is 0 for an event never counted.
		return (Integer) SpUtils.getKey(RuntimeEnvironment.getApplication(), "record_" + event, 0);
	}
}
