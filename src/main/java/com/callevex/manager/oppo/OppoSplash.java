/*
 * Splash screen that, depending on the launch "type" extra, may first show a consent dialog, sets
 * up crash reporting and the ad SDK on a first launch, and after a 500 ms delay either moves on at
 * once or requests a full-screen splash ad in portrait or landscape form. Ad callbacks report
 * events through RecordAd and AdReqUtils. A failed ad falls back to SplashAdvance, and a dismissed
 * ad goes through next(). The mCanJump flag, toggled by onPause and onResume, holds a dismissal
 * back until the screen is visible again, while isstart lets goMainActivity act only once.
 */
package com.callevex.manager.oppo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.game.main.CmgameApplication;
import com.game.main.GameMain;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.callevex.manager.RecordAd;
import com.callevex.protocol.MyProtocolDialog;
import com.callevex.protocol.SharedInfoService;
import com.callevex.sdk.Configure;
import com.tencent.bugly.crashreport.CrashReport;
import com.xy.httpreq.Action;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;
import com.xy.utils.DeviceHepler;
import com.xy.utils.PermissionPresenter;
import com.xy.utils.SpUtils;
import com.xy.utils.Utils;

import java.util.Calendar;

public class OppoSplash extends Activity {

    private String spsid;

    /**
     * Static defaults; showSplash overwrites both with the app name and a fixed description before
     * building the ad parameters.
     */
    private static String APP_TITLE = "OPPO广告联盟";

    private static String APP_DESC = "让天下没有难做的广告";

    /**
     * Ad fetch timeout in milliseconds, passed to SplashAdParams.
     */
    private static final int FETCH_TIME_OUT = 3000;

    private SplashAd mSplashAd;

    private LandSplashAd landSplashAd;

    /**
     * Reporting category sent with every AdReqUtils record; only launch type 3 changes it, to
     * splashspot.
     */
    private AdType adtype = AdType.splash;

    /**
     * Reporting location taken from the launch type; type 3 leaves it unknown.
     */
    private AdType location = AdType.unknown;

    /**
     * Launch mode from the intent. Only 0, a first launch, sets up the SDKs and opens GameMain;
     * other values just finish when done.
     */
    private int type = 0;

    /**
     * True while the activity is resumed; false after onPause or before the first onResume.
     */
    private boolean mCanJump = false;

    /**
     * Set once goMainActivity has run, so later calls from ad callbacks, the fallback or onResume
     * do nothing.
     */
    private boolean isstart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            // Any failure of the transition is ignored so that onCreate still reaches
            // super.onCreate.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
        // Mapping: 0 gives location first, 1 onRestart, 2 fillsplash, 3 changes adtype instead;
        // any other value keeps the defaults.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            location = AdType.first;
            SpUtils.put(this, "issplash", true);
            AdReqUtils.getInstance().setEventsOther(Action.activity, Action.splash);
        } else if (type == 1) {
            location = AdType.onRestart;
        } else if (type == 3) {
            adtype = AdType.splashspot;
        } else if (type == 2) {
            location = AdType.fillsplash;
        }

        initProtocol();
        isstart = false;
    }

    private void initProtocol() {
        SharedInfoService sharedInfoService = SharedInfoService.getInstance(this);
        // When the config value isprotocol is 1 the dialog is skipped and agreement is stored as
        // given; otherwise the dialog appears until the user has agreed once.
        boolean isNeedProtocol = Configure.getInt(this, "isprotocol") == 1;
        if (isNeedProtocol) {
            sharedInfoService.setIsAgreeProtocl(true);
            hanldeRuntimePermission();
        } else if (!sharedInfoService.getIsAgreeProtocol()) {
            MyProtocolDialog protocolDialog = new MyProtocolDialog(this, false, new MyProtocolDialog.dialogClick() {

                @Override
                public void oncancel() {
                    // Declining closes the splash without setting up any SDK or opening the game.
                    OppoSplash.this.finish();
                }

                @Override
                public void sure() {
                    hanldeRuntimePermission();
                }

            });
            protocolDialog.show();
        } else {
            hanldeRuntimePermission();
        }
    }


    private void hanldeRuntimePermission() {

        // Reads the last stored time, 0 if none. It is refreshed to now when missing or at least
        // two days (172,800,000 ms) old; for example, a time from one day ago is kept. Both
        // branches then call initSdk, so only the stored value differs.
        final long lastTime = (Long) SpUtils.getKey(CmgameApplication.mContext, "permisstime", 0l);
        long now = Calendar.getInstance().getTime().getTime();
        if (lastTime > 0 && now - lastTime < 2 * 24 * 60 * 60 * 1000) {
            initSdk();
        } else {
            SpUtils.put(CmgameApplication.mContext, "permisstime", Calendar.getInstance().getTime().getTime());
            initSdk();
        }
    }


    private void initSdk() {
        // Crash reporting, the ad SDK (with the app id from the config) and device info are set up
        // only on a first launch; an exception is logged and the flow still goes on to the delayed
        // step.
        if (type == 0) {
            try {
                CrashReport.initCrashReport(getApplicationContext());
                InitParams params = new InitParams.Builder()
                        .setDebug(false)
                        .build();


                MobAdManager.getInstance().init(OppoSplash.this, Configure.getIdModel("oppo").getAppid(), params);
                DeviceHepler.getInstance().getDevice(OppoSplash.this);
            } catch (Exception e) {
                Log.e("初始化广告SDK失败", "初始化广告SDK失败" + e.toString());
            }

        }

        // After 500 ms the game home file is copied, then the splash ad is shown only if the
        // config enables it; otherwise the app moves on at once.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                Utils.copyGameHomeFile(OppoSplash.this);
                if (!Configure.isOpenIndex(OppoSplash.this)) {
                    goMainActivity();

                } else {
                    showSplash();
                }

            }
        }, 500);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are handed to PermissionPresenter.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Leaves at once when no splash position id is configured. The request is recorded before the
     * ad is built, and screen orientation picks LandSplashAd or SplashAd. Any exception while
     * building or creating the ad also leaves through goMainActivity.
     */
    public void showSplash() {
        // 设置广告开屏的广告位
        spsid = Configure.getIdModel("oppo").getSpsid();
        if (spsid == null || spsid.equals("")) {
            goMainActivity();
            return;
        }
        APP_TITLE = getString(com.callevex.util.Utils.getStringId(this, "app_name"));
        APP_DESC = "经典趣味休闲小游戏";
        try {
            RecordAd.record(this, RecordAd.Type.Splash, RecordAd.Action.req);
            SplashAdParams splashAdParams = new SplashAdParams.Builder()
                    .setFetchTimeout(FETCH_TIME_OUT)
                    .setTitle(APP_TITLE)
                    .setDesc(APP_DESC)
                    .build();


            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getLanSplashAd(splashAdParams);
            } else {
                getSplashAd(splashAdParams);
            }
            AdReqUtils.getInstance().setRecord(adtype, AdType.request, location, null, spsid);
        } catch (Exception e) {
            goMainActivity();
        }
    }


    /**
     * This portrait listener reacts to the failure callback with an int code; its String-only
     * failure overload does nothing, the reverse of the landscape listener.
     */
    private void getSplashAd(SplashAdParams splashAdParams) {
        // 开屏广告
        if (TextUtils.isEmpty(spsid)) {
            return;
        }
        mSplashAd = new SplashAd(this, spsid, new ISplashAdListener() {

            @Override
            public void onAdFailed(String arg0) {
            }

            @Override
            public void onAdShow(String arg0) {

            }

            @Override
            public void onAdShow() {
                RecordAd.record(OppoSplash.this, RecordAd.Type.Splash, RecordAd.Action.show);
                AdReqUtils.getInstance().setRecord(adtype, AdType.show, location, null, spsid);
            }

            @Override
            public void onAdFailed(int code, String arg1) {
                Log.e("=====系统开屏错误", "onAdFailed" + code);
                RecordAd.record(OppoSplash.this, RecordAd.Type.Splash, RecordAd.Action.fail);
                // On failure the native fallback runs, and its nextStep leads to goMainActivity.
                setSplashNative();

            }

            @Override
            public void onAdClick() {
                RecordAd.record(OppoSplash.this, RecordAd.Type.Splash, RecordAd.Action.click);
                AdReqUtils.getInstance().setRecord(adtype, AdType.onclick, location, null, spsid);
            }

            @Override
            public void onAdDismissed() {
                RecordAd.record(OppoSplash.this, RecordAd.Type.Splash, RecordAd.Action.close);
                // Dismissal goes through next(), which waits for onResume if the activity is
                // paused.
                next();
            }
        }, splashAdParams);
    }

    private void getLanSplashAd(SplashAdParams splashAdParams) {
        // Reads the position id from the config again rather than using the spsid field checked in
        // showSplash.
        landSplashAd = new LandSplashAd(this, Configure.getIdModel("oppo").getSpsid(), new ISplashAdListener() {
            @Override
            public void onAdFailed(String arg0) {
                RecordAd.record(OppoSplash.this, RecordAd.Type.Splash, RecordAd.Action.fail);

                setSplashNative();
            }

            @Override
            public void onAdShow(String arg0) {

            }

            @Override
            public void onAdShow() {
                RecordAd.record(OppoSplash.this, RecordAd.Type.Splash, RecordAd.Action.show);
                AdReqUtils.getInstance().setRecord(adtype, AdType.show, location, null, spsid);
            }

            @Override
            public void onAdFailed(int arg0, String arg1) {

            }

            @Override
            public void onAdClick() {
                RecordAd.record(OppoSplash.this, RecordAd.Type.Splash, RecordAd.Action.click);
                AdReqUtils.getInstance().setRecord(adtype, AdType.onclick, location, null, spsid);
            }

            @Override
            public void onAdDismissed() {
                RecordAd.record(OppoSplash.this, RecordAd.Type.Splash, RecordAd.Action.close);
                next();
            }
        }, splashAdParams);
    }

    private void setSplashNative() {
        SplashAdvance.getInstance().load(this, new SplashAdvance.onSplashListener() {

            @Override
            public void nextStep() {
                goMainActivity();

            }
        });
    }

    /**
     * The first resume only sets mCanJump. A later resume with mCanJump already true, meaning
     * next() ran while paused, moves on. Trace: pause sets false, dismissal sets true, resume
     * calls next(), which leaves.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    /**
     * Leaves at once if resumed; otherwise marks that the ad has ended so that the next onResume
     * leaves.
     */
    private void next() {
        if (mCanJump) {
            goMainActivity();
        } else {
            mCanJump = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A dismissal that arrives while paused is held back by this flag.
        mCanJump = false;
    }

    /**
     * Destroys whichever splash ad object exists before leaving. On a first launch GameMain is
     * opened; otherwise finishing returns to the screen below.
     */
    private void goMainActivity() {
        if (isstart) {
            return;
        }
        if (mSplashAd != null) {
            mSplashAd.destroyAd();
        }
        if (landSplashAd != null) {

            landSplashAd.destroyAd();
        }
        // 第一次进入才跳转，重新回原来的界面则不跳转
        if (type == 0) {
            Intent intent = new Intent(OppoSplash.this, GameMain.class);
            // NEW_TASK together with CLEAR_TASK makes GameMain the root of a fresh task, so Back
            // cannot return to the splash.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
        isstart = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 禁止按Home和Back键关闭界面
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true stops the default handling, so Back does not close the splash while
            // an ad is showing.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        try {
            // Applies the fade to every exit, including the dialog cancel and goMainActivity.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } catch (Exception e) {
        }

        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
