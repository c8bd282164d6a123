/*
 * Shows a native template ad inside a semi-transparent, full-screen overlay added on top of an
 * activity's content. getInstance keeps one shared loader and replaces it when a different
 * activity is passed. show() builds or reuses the SDK ad object for a position id and starts a
 * load, and the listener puts the first returned view into the overlay and renders it. Failures,
 * render errors and close all call destroyAd, which releases the view and hides the overlay
 * without removing it. Requests, shows and clicks are reported through RecordAd and AdReqUtils;
 * failures only through RecordAd.
 */
package com.callevex.manager.oppo;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.NativeTempletAd;
import com.heytap.msp.mobad.api.listener.INativeTempletAdListener;
import com.heytap.msp.mobad.api.params.INativeTempletAdView;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdSize;
import com.callevex.manager.RecordAd;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;
import com.xy.utils.Utils;

import java.util.List;

public class TempletLoader {

    private NativeTempletAd mNativeTempletAd;

    private int mWidth;

    private int mHeight;

    /**
     * Static, so it is shared by all instances; each constructor call overwrites it, and
     * getInstance compares against it.
     */
    private static Activity activity;

    private INativeTempletAdView mINativeTempletAdView;

    private RelativeLayout mAdContainer;

    private LinearLayout linearLayout;

    private static TempletLoader templetLoader;

    private String mLoadedPosId;

    /**
     * Every ad built by this loader asks for 360 by 210 dp.
     */
    public TempletLoader(Activity mActivity) {
        activity = mActivity;
        mWidth = 360;
        mHeight = 210;
    }

    /**
     * A new loader is made when none exists or the activity differs; it starts with no views or ad
     * object, so initview builds fresh ones for that activity.
     */
    public static synchronized TempletLoader getInstance(Activity mActivity) {
        if (templetLoader == null || activity != mActivity) {
            templetLoader = new TempletLoader(mActivity);
        }
        return templetLoader;
    }

    /**
     * Each view is built once per loader. The clickable overlay takes touches aimed at the content
     * below it, and the container wraps the height of the ad.
     */
    private void initview() {
        if (linearLayout == null) {
            linearLayout = new LinearLayout(activity);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setClickable(true);
            linearLayout.setBackgroundColor(Color.parseColor("#99000000"));
            FrameLayout.LayoutParams frameParam = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
            activity.addContentView(linearLayout, frameParam);
        }
        if (mAdContainer == null) {
            mAdContainer = new RelativeLayout(activity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
            linearLayout.addView(mAdContainer, lp);
        }
    }

    public void show(final String mPosId) {

        if (Utils.isEmpty(mPosId)) {
            return;
        }

        // The ad object is reused only for the same position id. For example, show("A") twice
        // keeps one object and loads twice, while a later show("B") destroys A's object first.
        if (mNativeTempletAd == null || !mPosId.equals(mLoadedPosId)) {
            if (mNativeTempletAd != null) {
                mNativeTempletAd.destroyAd();
            }
            mLoadedPosId = mPosId;
            NativeAdSize size = new NativeAdSize.Builder()
                    .setWidthInDp(mWidth)
                    .setHeightInDp(mHeight)
                    .build();
            mNativeTempletAd = new NativeTempletAd(activity, mPosId, size, new INativeTempletAdListener() {
                @Override
                public void onAdSuccess(List<INativeTempletAdView> list) {
                    RecordAd.record(activity, RecordAd.Type.TempletNat, RecordAd.Action.ready);

                    // An empty or null list shows nothing and leaves the overlay as it was.
                    if (list != null && list.size() > 0) {
                        // The previous ad view is destroyed before it is replaced.
                        if (mINativeTempletAdView != null) {
                            mINativeTempletAdView.destroy();
                        }
                        initview();
                        if (linearLayout.getVisibility() != View.VISIBLE) {
                            linearLayout.setVisibility(View.VISIBLE);
                        }

                        if (mAdContainer.getChildCount() > 0) {
                            mAdContainer.removeAllViews();
                        }
                        // Only the first returned view is used.
                        mINativeTempletAdView = list.get(0);

                        final View adView = mINativeTempletAdView.getAdView();
                        // Rendering happens only after a non-null view has been added to the
                        // container.
                        if (adView != null) {
                            mAdContainer.addView(adView);
                            mINativeTempletAdView.render();
                        }
                    }
                }

                @Override
                public void onAdFailed(NativeAdError nativeAdError) {
                    RecordAd.record(activity, RecordAd.Type.TempletNat, RecordAd.Action.fail);
                    destroyAd();
                }

                @Override
                public void onAdClick(INativeTempletAdView iNativeTempletAdView) {
                    RecordAd.record(activity, RecordAd.Type.TempletNat, RecordAd.Action.click);
                    AdReqUtils.getInstance().setRecord(AdType.nativetemplate, AdType.onclick, AdType.unknown, null, mPosId);
                }

                @Override
                public void onAdShow(INativeTempletAdView iNativeTempletAdView) {
                    RecordAd.record(activity, RecordAd.Type.TempletNat, RecordAd.Action.show);
                    AdReqUtils.getInstance().setRecord(AdType.nativetemplate, AdType.show, AdType.unknown, null, mPosId);
                }

                @Override
                public void onAdClose(INativeTempletAdView iNativeTempletAdView) {
                    destroyAd();
                }

                @Override
                public void onRenderSuccess(INativeTempletAdView iNativeTempletAdView) {

                }

                @Override
                public void onRenderFailed(NativeAdError nativeAdError, INativeTempletAdView iNativeTempletAdView) {
                    RecordAd.record(activity, RecordAd.Type.TempletNat, RecordAd.Action.fail);
                    destroyAd();
                }
            });
        }
        // A load starts on every call, including reuse, and its results arrive through the
        // listener above.
        mNativeTempletAd.loadAd();

        RecordAd.record(activity, RecordAd.Type.TempletNat, RecordAd.Action.req);
        AdReqUtils.getInstance().setRecord(AdType.nativetemplate, AdType.request, AdType.unknown, null, mPosId);
    }

    /**
     * Keeps the ad object for reuse; only the view is destroyed and the overlay hidden, so a later
     * success on the same activity shows it again.
     */
    private void destroyAd() {
        if (mINativeTempletAdView != null) {
            mINativeTempletAdView.destroy();
        }
        if (mAdContainer != null && mAdContainer.getChildCount() > 0) {
            mAdContainer.removeAllViews();
        }
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }

}
