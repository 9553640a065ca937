/*
 * build returns an empty request with no targeting or extras.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request; it carries nothing, as no ad server is asked.
 */
public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
