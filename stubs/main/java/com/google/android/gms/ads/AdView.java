/*
 * loadAd here accepts a request before any size or unit id is set, whereas the SDK throws in that
 * case.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner view, which is not served here: a plain, empty view that keeps
 * what it was given and the state that its lifecycle calls leave it in. It shows no ad.
 */
public class AdView extends View {
	public String adUnitId;
	public AdSize adSize;
	public AdRequest request;
	public boolean paused, destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		destroyed = true;
	}
}
