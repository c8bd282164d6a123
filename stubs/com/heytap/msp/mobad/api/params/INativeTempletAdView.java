// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.params;

import android.view.View;

public interface INativeTempletAdView {
	View getAdView();

	void render();

	void destroy();
}
