// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.params;

public class NativeAdSize {
	public final int widthInDp;
	public final int heightInDp;

	private NativeAdSize(Builder builder) {
		widthInDp = builder.widthInDp;
		heightInDp = builder.heightInDp;
	}

	public static class Builder {
		private int widthInDp;
		private int heightInDp;

		public Builder setWidthInDp(int widthInDp) {
			this.widthInDp = widthInDp;
			return this;
		}

		public Builder setHeightInDp(int heightInDp) {
			this.heightInDp = heightInDp;
			return this;
		}

		public NativeAdSize build() {
			return new NativeAdSize(this);
		}
	}
}
