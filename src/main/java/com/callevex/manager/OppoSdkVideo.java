/*
 * Connects the MobAdManager ad SDK to the ISdk interface through one shared instance. init must
 * run first, because every other call uses the stored Activity. Banners go to the shared
 * BannerLoader with the banner id from the "oppo" id model. Splash opens the OppoSplash activity,
 * and spot ads play through one InterVideoLoader that is built on first use.
 */
package com.callevex.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.heytap.msp.mobad.api.MobAdManager;
import com.callevex.manager.oppo.BannerLoader;
import com.callevex.manager.oppo.InterVideoLoader;
import com.callevex.manager.oppo.OppoSplash;
import com.callevex.sdk.Configure;

public class OppoSdkVideo implements ISdk{
	private static OppoSdkVideo oppoSdkVideo;
	private Activity mActivity;
	private InterVideoLoader interVideoLoader;
	public static OppoSdkVideo getInstance()
	{
		if(oppoSdkVideo==null)
		{
			oppoSdkVideo=new OppoSdkVideo();
		}
		return oppoSdkVideo;
	}
	@Override
	public void init(Activity activity) {
		this.mActivity=activity;
	}
	@Override
	public void loadSpot() {
		
	}
	@Override
	public void showBanner(ViewGroup viewGroup) {
		BannerLoader.getInstance(mActivity).load(viewGroup,Configure.getIdModel("oppo").getBid());
	}
	
	@Override
	public void closeBanner(ViewGroup viewGroup) {
		BannerLoader.getInstance(mActivity).destory(viewGroup);
	}

	@Override
	public void showSplash(ViewGroup viewGroup) {
			Intent intent=new Intent(mActivity,OppoSplash.class);
			intent.putExtra("type", 1);
			mActivity.startActivity(intent);
	}
	@Override
	public void showSpot(final ViewGroup viewGroup) {
		// The loader is built once and then reused, so its failure count carries over between
		// showSpot calls; the ViewGroup argument is not used.
		if(interVideoLoader==null)
		{
			interVideoLoader=new InterVideoLoader(mActivity);
		}
		interVideoLoader.load();
	}
	
	@Override
	public void onDestory() {
		try{
			// Exceptions from the SDK exit call are swallowed so that onDestory always returns
			// normally.
			MobAdManager.getInstance().exit(mActivity);
		}catch (Exception e) {
		}
	}
}
