/*
 * Runs the play screen. show loads assets and pools, then makes the camera, batch and world; it
 * must run before render or resize, which use them. Each frame, render steps the world, follows
 * the player with the camera while the player is alive, and draws the world and then the HUD. Once
 * the player dies the camera stops moving. When the player falls a full view below it, a one-time
 * game-over setup shows scores and saves the high score. Every gesture callback returns false, so
 * no gesture is consumed here.
 */
package com.quaviNor.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.quaviNor.core.ChickenGame;
import com.quaviNor.entity.Block;
import com.quaviNor.game.Assets;
import com.quaviNor.game.GameHud;
import com.quaviNor.game.GameWorld;
import com.quaviNor.game.Pools;

public final class GameScreen extends BaseScreen implements GestureListener {

	public static GameScreen instance = null;		
	public OrthographicCamera camera;
	public GameWorld world;
	public SpriteBatch batch;
	
	@Override
	public void show() {
		// load assets
		Assets.getInstance().load();
		// initialize pools
		Pools.initPools();
		// camera
		this.camera = new OrthographicCamera();
		// game batch
		this.batch = new SpriteBatch();
		// world
		this.world = new GameWorld(this.camera, stage);	
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.2f, 0.8f, 0.8f, 1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    
	    // Caps the step so a long frame does not move the world too far; for example, a 0.1 s
	    // frame is run as 0.04 s.
	    delta = delta > 0.04f ? 0.04f : delta;
	    
		this.world.update(delta);

		if (!world.player.dead) {
			// x stays centred on the 12-tile-wide band, and only y tracks the player, five units
			// below them.
			camera.position.x = Block.tileSize * 12 / 2;
			camera.position.y = world.player.posY - 5;
			camera.update();
		}

		batch.setProjectionMatrix(camera.combined);
		
		//draw actual game
		batch.begin();
		world.render(batch);
		batch.end();

		//draw hud
		GameHud hud = world.hud;
		// game over once the dead player has fallen below the view
		if (hud.game.state == 1 && hud.game.player.dead
				&& hud.game.player.posY < hud.game.camera.position.y - hud.game.camera.viewportHeight) {
			// The block requires state 1, so moving to 3 makes it run only once per death.
			hud.game.state = 3;
			ChickenGame.instance.adController.setEnabled(true);
			Gdx.input.setInputProcessor(hud.stage);
			// The image is built on the first game over and reused after that.
			if (hud.retryImage == null) {
				hud.retryImage = new Image(hud.skin, "gameover");
				hud.retryImage.setPosition(240.0f - hud.retryImage.getWidth() / 2.0f, 260.0f);
			}
			// The score file is rewritten as plain text, without appending, only when the total
			// beats the stored best.
			if (hud.game.highScore < hud.game.totalScore) {
				hud.game.highScore = hud.game.totalScore;
				new FileHandle(Gdx.files.getLocalStoragePath() + "score.sc").writeString("" + hud.game.highScore, false);
			}
			hud.background.setVisible(true);
			hud.deathLabel.setText("" + hud.game.highScore);
			hud.deathLabel.setPosition(320.0f - hud.deathLabel.getWidth() / 2.0f, 343.0f);
			hud.deathLabel.setVisible(true);
			hud.scoreLabel.setText("" + hud.game.totalScore);
			hud.scoreLabel.setPosition(158.0f - hud.scoreLabel.getWidth() / 2.0f, 343.0f);
			hud.scoreLabel.setVisible(true);
			hud.stage.addActor(hud.retryImage);
			hud.stage.addActor(hud.deathLabel);
			hud.stage.addActor(hud.scoreLabel);
			hud.state = 1;
			// This replaces the stage processor set above, so after game over input goes to
			// hud.gestureDetector.
			Gdx.input.setInputProcessor(hud.gestureDetector);
		}
		// The HUD has its own stage and is drawn after the world batch has ended, so it always
		// sits over the game.
		hud.fpsLabel.setText(Gdx.graphics.getFramesPerSecond() + "fps");
		hud.stage.act();
		hud.stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Width cancels out: 1080 / (1080 * 2.5 / 480) = 192, so the view is always 192 by 320
		// world units. A zero size yields NaN.
		camera.viewportWidth = width / (width * 2.5f / 480);
		camera.viewportHeight = height / (height * 2.5f / 800);
	}

	@Override
	public void hide() {
		// Frees the batch that show made; Game.dispose hides the screen, and a later show makes a new one.
		batch.dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {

	}

	/**
	 * Returning false lets each gesture pass on to any other listener.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1,
			Vector2 pointer2) {
		return false;
	}

}
