/*
 * Applies the activity's adVisible flag to the banner view; it is posted through runOnUiThread so
 * the view is changed on the UI thread.
 */
package com.quaviNor.angryChicken;

import android.view.View;

final class AdVisibilityUpdater implements Runnable {
	final Main activity;
	AdVisibilityUpdater(Main myActivity) {
		activity = myActivity;
	}

	@Override
	public void run() {
		// Any value other than true hides the banner with INVISIBLE, so it keeps its place in the
		// layout.
		if (activity.adVisible) {
			activity.adView.setVisibility(View.VISIBLE);
		} else {
			activity.adView.setVisibility(View.INVISIBLE);
		}
		
	}
}
