/*
 * Shows native banner ads in a host ViewGroup, rotating through a list of placement ids and
 * reloading on a timer. setBannerShow stores the list, the container and the gravity, then calls
 * setBannerNative. That call tears down the previous ad, picks the next id, schedules the next
 * refresh and starts a load. A successful load calls showbanner, which builds the view from the
 * first ad data item; a failed load retries another id or falls back to SdkManager. All callers
 * share the instance, its handler, its counters and the current ad through getInstance.
 */
package com.callevex.manager.oppo;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.callevex.manager.RecordAd;
import com.callevex.manager.RecordAd.Action;
import com.callevex.manager.RecordAd.Type;
import com.callevex.manager.SdkManager;
import com.callevex.nativead.oppo.OppoNative2InterUI;
import com.callevex.sdk.Configure;
import com.callevex.util.Utils;
import com.xy.customview.ViewUtils;
import com.xy.httpreq.AdReqUtils;
import com.xy.httpreq.AdType;

import java.util.ArrayList;
import java.util.List;

public class BannerAdvance {
	public static BannerAdvance bannerAdvance;
	private Activity activity; 
	/**
	 * Counts consecutive load failures; it is reset to 0 on each success and compared with the id
	 * count, or with 3, to decide when to stop retrying.
	 */
	private int errornum;
	private ViewGroup mviewGroup;
	/**
	 * Rotation counter for bannerlist; it grows by one per pick and is never reset, so the ids
	 * cycle in order.
	 */
	private int bannernum;
	private String nativeid;
	private View bnanerView;
	private NativeAdvanceAd nativeAd;
    private INativeAdvanceData mINativeAdData;
    private int location;
    Handler handler=new Handler();
    /**
     * Refresh task; setBannerNative removes it through destroy before posting it again, so at most
     * one refresh is pending while loads go through these methods.
     */
    Runnable runnable=new Runnable() {
		
		@Override
		public void run() {
			setBannerNative();
		}
	};
    private List<String> bannerlist=new ArrayList<>();
    /**
     * Number of the banner being shown, starting at 1 and raised after each display; the
     * close-button and enlarged-banner rates test it for multiples.
     */
    private int showcount=1;
	public static BannerAdvance getInstance(Activity activity)
	{
		if(bannerAdvance==null)
		{
			bannerAdvance=new BannerAdvance(activity);
		}
		// The Activity is replaced on every call, so the ad and view code use the latest caller's
		// Activity.
		bannerAdvance.activity=activity;
		return bannerAdvance;
	}
	public BannerAdvance(Activity activity)
	{
		this.activity=activity;
	}
	
	public void setBannerShow(ViewGroup viewGroup,List<String> banerlist)
	{
		this.bannerlist=banerlist;
		mviewGroup=viewGroup;
		location=SdkManager.getInstance().getBannerGravity();
		setBannerNative();
	}

	public void setBannerNative() {
		//原生banner
		destroy(mviewGroup);
		if(bannerlist.size()>0){
			// Example: with three ids and bannernum 4, index 4 % 3 = 1 picks the second id. With
			// an empty list, the single native id from the "oppo" model is used instead.
			nativeid = bannerlist.get(bannernum%bannerlist.size());
			bannernum++;
		}else {
			nativeid=Configure.getIdModel("oppo").getNativeid();
		}
		// An empty id returns before the refresh is posted, which ends the timer chain.
		if (TextUtils.isEmpty(nativeid)) {
			return;
		}
		int refTime =Configure.getInt(activity, "refTime");
	    if (refTime<1)
	    	refTime=15;
	    // The refresh is posted before loading, so the banner is replaced after refTime seconds
	    // (15 when the setting is below 1, giving 15000 ms) unless destroy runs first, as the
	    // failure path does.
	    handler.postDelayed(runnable,refTime*1000);
		if(nativeAd==null)
		{
			nativeAd = new NativeAdvanceAd(activity, nativeid, new INativeAdvanceLoadListener() {

		            @Override
		            public void onAdSuccess(List<INativeAdvanceData> iNativeAdvanceDatas) {
		            	RecordAd.record(activity, Type.BannerNat, Action.ready);
		                errornum=0;
		                // Only the first returned item is shown; if the list is empty,
		                // mINativeAdData stays null from destroy and nothing is displayed.
		                if (iNativeAdvanceDatas != null && iNativeAdvanceDatas.size() > 0) {
		                    mINativeAdData = iNativeAdvanceDatas.get(0);
		                }
		                if (mINativeAdData != null) {
		                	try {
		                		showbanner();
							} catch (Exception e) {
							}
						
		                }
		            }

		            //广告请求失败回调
		            @Override
		            public void onAdFailed(int errorCode, String s) {	
		            	Log.e("=====原生banner错误", "onAdFailed" + errorCode + "==" + s);
		                RecordAd.record(activity, Type.BannerNat, Action.fail);
		                errornum++;
		                destroy(mviewGroup);
		                if(bannerlist.size()>0){
		                	// With a list, each failure tries the next id until the failures reach
		                	// the list size. With three ids, the first two failures retry and the
		                	// third stops.
		                	if(errornum<bannerlist.size()){
		                    	setBannerShow(mviewGroup,bannerlist);
		                    }
		                }else {
		                	// Without a list, the SdkManager banner call for the current gravity
		                	// is retried after the first and second failures only.
		                	if(errornum<3){
		                		if(location==0){
		                			SdkManager.getInstance().showBanner();
		                		}else if(location==1){
		                			SdkManager.getInstance().showTopBanner();
		                		}
		                    }
		                }
		              
		            }
		        });
		}
		
		nativeAd.loadAd();
		RecordAd.record(activity, Type.BannerNat, Action.req);
		AdReqUtils.getInstance().setRecord(AdType.nativebanner, AdType.request, AdType.unknown, null,nativeid);
	}
	private void showbanner()
	{
			if(mviewGroup!=null){
				mviewGroup.removeAllViews();
			}
			mviewGroup.setVisibility(View.VISIBLE);
			// The layout and the view ids are looked up by resource name, so the advance_banner
			// layout must define every id read below.
			bnanerView = activity.getLayoutInflater().inflate(Utils.getLayoutId(activity, "advance_banner"), null);
	        NativeAdvanceContainer bannerview = bnanerView.findViewById(Utils.getfindId(activity,"advance_banner_view"));
	        RelativeLayout layout=bnanerView.findViewById(Utils.getfindId(activity,"advance_banner_lay"));
	        ImageView logoIv = bnanerView.findViewById(Utils.getfindId(activity,"advance_banner_ad"));
	        ImageView bannercloseIv = bnanerView.findViewById(Utils.getfindId(activity,"advance_banner_close"));
	        //广告大图
	        ImageView bannerIconIv = bnanerView.findViewById(Utils.getfindId(activity,"advance_banner_img"));
	        //广告标题
	        TextView bannerTitleTv = bnanerView.findViewById(Utils.getfindId(activity,"advance_banner_title"));
	        //广告副标题
	        TextView bannerDetailstv = bnanerView.findViewById(Utils.getfindId(activity,"advance_banner_details"));
	        //立即查看文本
	        TextView bannerTvGo = bnanerView.findViewById(Utils.getfindId(activity,"advance_banner_comeon"));
	        //广告大图
	        if (mINativeAdData.getImgFiles() != null && mINativeAdData.getImgFiles().size() > 0) {
	            // The first large image is used; the else branch falls back to the first icon only
	            // when there are no images.
	            INativeAdFile imgFile = mINativeAdData.getImgFiles().get(0);
	            if(com.xy.utils.Utils.isContext(activity)){
	            	Glide.with(activity).load(imgFile.getUrl()).into(bannerIconIv);
	            }
	        } else if (mINativeAdData.getIconFiles() != null && mINativeAdData.getIconFiles().size() > 0) {
	            INativeAdFile iconFile = mINativeAdData.getIconFiles().get(0);
	            if(com.xy.utils.Utils.isContext(activity)){
	            	Glide.with(activity).load(iconFile.getUrl()).into(bannerIconIv);
	            }
	        }
	        //广告logo图
	        if (mINativeAdData.getLogoFile() != null) {
	        	if(com.xy.utils.Utils.isContext(activity)){
	        		Glide.with(activity).load(mINativeAdData.getLogoFile().getUrl()).into(logoIv);
	        	}
	        }
	        bannerTitleTv.setText(mINativeAdData.getTitle()!=null?mINativeAdData.getTitle():"");
	        bannerDetailstv.setText(mINativeAdData.getDesc()!=null?mINativeAdData.getDesc():"");
	        //立即查看文本
	        bannerTvGo.setText(mINativeAdData.getClickBnText()!=null?mINativeAdData.getClickBnText():"");

			// The close button only works when the rate is 0 or showcount is not a multiple of it.
			// With rate 3, for example, the 3rd, 6th and later multiples get no close listener.
			// Closing hides the container but does not cancel the refresh.
			if (Configure.isSuperh("rate")==0
					|| showcount % Configure.isSuperh("rate") != 0) {
				bannercloseIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						RecordAd.record(activity, Type.BannerNat, Action.close);
						mviewGroup.setVisibility(View.GONE);
					}
				});
			}
	        mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
	            @Override
	            public void onClick() {
		            RecordAd.record(activity, Type.BannerNat, Action.click);
		            AdReqUtils.getInstance().setRecord(AdType.nativebanner, AdType.onclick, AdType.unknown, null, nativeid);
		            // A click replaces the banner at once with the next id. The showcount reset
		            // below tests the count that this banner's display has already raised.
		            destroy(mviewGroup);
		            setBannerShow(mviewGroup,bannerlist);
		            if (Configure.isSuperh("rate") == 0
		    				|| showcount % Configure.isSuperh("rate") != 0) {
		    			showcount = 1;
		    		}
	            }
	            @Override
	            public void onShow() {
	                RecordAd.record(activity, Type.BannerNat, Action.show);
	                AdReqUtils.getInstance().setRecord(AdType.nativebanner, AdType.show, AdType.unknown, null, nativeid);
	             
	            }
	            @Override
	            public void onError(int i, String s) {
	            }
	        });
	        List<View> views=new ArrayList<>();
	        views.add(layout);
	        mINativeAdData.bindToView(activity, bannerview, views);
	      //展示原生广告
			// 默认值
			int bannerH = 72;
			// A configured bannerh of 1 or more replaces the default height of 72 before dpAdapt
			// converts it against 360.
			if (Configure.getInt(activity, "bannerh") >= 1) {
				bannerH = Configure.getInt(activity, "bannerh");
			}
			int bH = OppoNative2InterUI.dpAdapt(activity, bannerH, 360);

			// 判断是否需要展示超级好看内容
			if (Configure.isSuperh("brate") != 0
					&& showcount % Configure.isSuperh("brate") == 0) {
				// --收到超级好看banner比例
				int superHBannerRate = Configure.isSuperh("bannerh");
				// On every brate-th display the height grows by the bannerh rate, and that amount
				// becomes top padding. For example, with brate 2 and bannerh 20, showcount 2, 4
				// and so on get 20 extra height and 20 top padding.
				bH = bH + superHBannerRate;
				if (layout != null) {
					if (ViewUtils.isview) {
						layout.setBackgroundColor(Color.BLUE);
					}
					// 设置间隙
					layout.setPadding(0, superHBannerRate, 0, 0);
				}
			}

			RelativeLayout.LayoutParams lp = null;
			// In landscape the banner is 350 dp wide; otherwise it spans the width of the
			// container.
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				lp = new RelativeLayout.LayoutParams(
						com.xy.utils.Utils.dip2px(activity, 350), bH);
			} else {
				lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bH);
			}

			// 显示在哪里
			if (location == 0) {
				// Both gravity values only center the banner horizontally, and these
				// RelativeLayout rules take effect only when the container is a RelativeLayout.
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (location == 1) {
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			}
			mviewGroup.addView(bnanerView, lp);
			// The count is raised after the view is added, so the rate tests above used this
			// banner's own number.
			showcount++;
	}
	/**
	 * Each step checks for null, so destroy can be called repeatedly; it cancels the refresh,
	 * releases the data, destroys the ad and empties the given container.
	 */
	public void destroy(ViewGroup viewGroup) {
		if (handler != null) {
			handler.removeCallbacks(runnable);
		}

		if (mINativeAdData != null) {
			mINativeAdData.release();
			mINativeAdData = null;
		}
		if (nativeAd != null) {
			nativeAd.destroyAd();
			nativeAd = null;
		}

		if (viewGroup != null) {
			viewGroup.removeAllViews();
		}
		bnanerView = null;
	}
}
