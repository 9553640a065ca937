/*
 * Android entry activity that builds a full-screen RelativeLayout holding the libGDX game view,
 * with a banner ad pinned top-center over it. It forwards pause, resume and destroy to the ad
 * view. The activity is also the game's Toggleable, so game code can show or hide the banner
 * through setEnabled, which hands the change to the UI thread.
 */
package com.quaviNor.angryChicken;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.quaviNor.core.ChickenGame;
import com.quaviNor.game.Toggleable;

public class Main extends AndroidApplication implements Toggleable {
	AdView adView;
	/**
	 * Read by AdVisibilityUpdater on the UI thread; it starts true, so the banner shows until
	 * setEnabled(false) is called.
	 */
	public boolean adVisible = true;
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout layout = new RelativeLayout(this);

		// Window features must be requested before setContentView, which is why setContentView
		// comes last in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useGL20 = false;
		View gameView = initializeForView(new ChickenGame(this), config);

		adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        adView.setAdSize(AdSize.BANNER);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
		
		// The game view is added first, so the banner added after it is drawn on top.
		layout.addView(gameView);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);

		layout.addView(adView, params);
		setContentView(layout);
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
		
	}

	@Override
	public final void setEnabled(boolean enabled) { //adView在另一個thread建立的，這邊的thread無法跟他溝通
		// The flag is written before the runnable is posted, so the runnable reads the new value
		// when it runs.
		adVisible = enabled;
		this.runOnUiThread(new AdVisibilityUpdater(this));
		
	}
}
