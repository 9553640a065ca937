/*
 * Builds the activity, draws five frames and prints one line for each HUD actor, followed by the
 * banner's visibility, the player's position, the world state and the best score. The title screen
 * can then be read from the console without asserting anything.
 */
package com.quaviNor.angryChicken;

import android.view.View;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quaviNor.core.ChickenGame;
import com.quaviNor.game.GameHud;
import com.quaviNor.game.GameWorld;
import com.quaviNor.host.GlThread;
import com.quaviNor.screen.GameScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: starts Main under Robolectric, draws the first frames through the GL
 * thread stand-in and prints what the screen holds. Run it with mvn -B -Pstart test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		new GlThread().frames(5);

		// The cast expects a GameScreen to be current after five frames; any other screen throws
		// ClassCastException here.
		GameWorld world = ((GameScreen) ChickenGame.instance.getScreen()).world;
		GameHud hud = world.hud;
		System.out.println("screen: " + ChickenGame.instance.getScreen().getClass().getSimpleName());
		System.out.println("tap-to-start image: " + shown(hud.tapToStartImage));
		System.out.println("score label: " + shown(hud.scoreLabel) + " \"" + hud.scoreLabel.getText() + "\"");
		System.out.println("frame-rate label: " + shown(hud.fpsLabel) + " \"" + hud.fpsLabel.getText() + "\"");
		System.out.println("game-over board: " + shown(hud.background));
		System.out.println("banner: " + (main.adView.getVisibility() == View.VISIBLE ? "VISIBLE" : "INVISIBLE"));
		System.out.println("player: (" + world.player.posX + ", " + world.player.posY + ")");
		System.out.println("world state: " + world.state + ", best score: " + world.highScore);
	}

	/**
	 * An actor counts as shown only while it is both on a stage and visible, so one removed from
	 * its stage prints hidden whatever its visible flag says.
	 */
	private static String shown(Actor actor) {
		return actor.getStage() != null && actor.isVisible() ? "shown" : "hidden";
	}
}
