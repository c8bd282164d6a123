// Stand-in for the game that this ad layer lives in (com.game.main): a plain host, no game.
package com.game.main;

import android.app.Application;
import android.content.Context;

public class CmgameApplication extends Application {
	public static Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
	}
}
