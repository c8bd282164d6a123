// Stand-in for the game that this ad layer lives in (com.game.main): a plain host, no game.
// Its main screen: it hands itself to the ad layer, as the game does.
package com.game.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.callevex.manager.SdkManager;

public class GameMain extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new FrameLayout(this));
		SdkManager.getInstance().init(this);
	}
}
