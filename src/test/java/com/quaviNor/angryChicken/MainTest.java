/*
 * JUnit makes a new instance for each test method, so every test builds and sets up its own Main.
 * The tests check the fullscreen window and its two-view layout, how the banner follows setEnabled
 * and the activity lifecycle, and what the title screen holds. The title is reached by drawing
 * frames through GlThread, whose constructor creates the surface and so runs the game's create.
 */
package com.quaviNor.angryChicken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import com.quaviNor.core.ChickenGame;
import com.quaviNor.host.GlThread;
import com.quaviNor.screen.GameScreen;
import com.quaviNor.game.GameWorld;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
	private final Main main = controller.get();

	@Test
	public void startPutsTheGameViewAndTheBannerOnTopFullscreen() {
		int flags = main.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The content view's single child is the layout. Its first child is the GL view and its
		// second, drawn over it, is the banner.
		ViewGroup layout = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof android.opengl.GLSurfaceView);
		assertSame(main.adView, layout.getChildAt(1));
		assertNotNull(main.adView.request);
	}

	@Test
	public void bannerFollowsSetEnabledAndTheActivityLifecycle() {
		main.setEnabled(false);
		assertEquals(View.INVISIBLE, main.adView.getVisibility());
		main.setEnabled(true);
		assertEquals(View.VISIBLE, main.adView.getVisibility());

		GlThread gl = new GlThread();
		// pause goes through whileDrawing because it waits for the GL side to draw a frame, and
		// frames are drawn only while they are being pumped.
		gl.whileDrawing(controller::pause);
		assertTrue(main.adView.paused);
		controller.resume();
		assertFalse(main.adView.paused);
		// Paused again, with frames running, so stop and destroy follow a pause in the usual
		// lifecycle order.
		gl.whileDrawing(controller::pause);
		controller.stop().destroy();
		assertTrue(main.adView.destroyed);
	}

	@Test
	public void titleShowsTapToStartAndReadsTheBestScore() throws Exception {
		// Written before the GlThread below is made, since its constructor runs the game's create,
		// where this test expects the best score to be read.
		Files.writeString(new File(main.getFilesDir(), "score.sc").toPath(), "42");
		// Hidden first, so that VISIBLE afterwards shows that reaching the title turns the banner
		// back on.
		main.setEnabled(false);
		new GlThread().frames(3);

		GameWorld world = ((GameScreen) ChickenGame.instance.getScreen()).world;
		assertTrue(world.hud.tapToStartImage.isVisible());
		assertSame(world.hud.stage, world.hud.tapToStartImage.getStage());
		assertEquals(View.VISIBLE, main.adView.getVisibility());
		assertFalse(world.hud.scoreLabel.isVisible());
		assertEquals(42, world.highScore);
		assertEquals(0, world.state);
		// At the title, ten sections stack down from y 0, one every 112 units, so y -1120 finds
		// none.
		for (int row = 0; row < 10; row++) {
			assertNotNull(world.findSectionAt(8, -112 * row));
		}
		assertNull(world.findSectionAt(8, -112 * 10));
		assertEquals(88, world.player.posX, 0);
		assertEquals(-16, world.player.posY, 0);
	}
}
