// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.params;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdvanceContainer extends FrameLayout {
	public NativeAdvanceContainer(Context context) {
		super(context);
	}

	public NativeAdvanceContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
