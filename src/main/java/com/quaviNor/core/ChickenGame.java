/*
 * Root libGDX game that stores the ad toggle and publishes itself in a static field, which lets
 * entities such as Player reach the ad controller. It shows a GameScreen on create, and its other
 * lifecycle methods only defer to Game.
 */
package com.quaviNor.core;

import com.badlogic.gdx.Game;
import com.quaviNor.game.Toggleable;
import com.quaviNor.screen.GameScreen;

public final class ChickenGame extends Game {
	public static ChickenGame instance;
	public Toggleable adController;
	
	public ChickenGame(Toggleable adManager) {
		adController = adManager;
		instance = this;
	}
	
	@Override
	public void create() {
		setScreen(new GameScreen());
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public void render() {
		super.render();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}

}
