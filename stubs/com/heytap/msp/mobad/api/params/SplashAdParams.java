// Stand-in for the HeyTap (OPPO) ad SDK, which no registry serves: it lets the ad layer run, no ads are fetched.
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {
	public final long fetchTimeout;
	public final String title;
	public final String desc;

	private SplashAdParams(Builder builder) {
		fetchTimeout = builder.fetchTimeout;
		title = builder.title;
		desc = builder.desc;
	}

	public static class Builder {
		private long fetchTimeout;
		private String title;
		private String desc;

		public Builder setFetchTimeout(long fetchTimeout) {
			this.fetchTimeout = fetchTimeout;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setDesc(String desc) {
			this.desc = desc;
			return this;
		}

		public SplashAdParams build() {
			return new SplashAdParams(this);
		}
	}
}
