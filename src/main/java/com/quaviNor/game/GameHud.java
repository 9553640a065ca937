/*
 * Builds the heads-up display on a scene2d Stage and turns gestures into actions on a GameWorld.
 * The constructor adds the tap-to-start image, score, fps and dimmed background actors, loads the
 * saved high score into the world, and ends by making its GestureDetector the sole input
 * processor. Taps act on state: at -1 they start play, and once other code has set it to 1 they
 * reset the world and return to -1. Pans steer the player or make it jump.
 */
package com.quaviNor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.quaviNor.core.ChickenGame;
import com.quaviNor.screen.BaseScreen;

public final class GameHud implements GestureDetector.GestureListener {
    public Skin skin;
    public Label scoreLabel;
    public Label hiScoreLabel;
    public Label comboLabel;
    public Label deathLabel;
    public Label fpsLabel;
    /**
     * RGB triples in the 0 to 1 range, indexed by colorIndex; 255/255f is just 1.
     */
    public float colors[][] = {{0.2f, 0.8f, 0.8f}, {255/255f, 0.5f, 153/255f},
            {0.7f, 255/255f, 153/255f}, {255/255f, 255/255f, 153/255f}};
    public int colorIndex = 0;

    public Image background;
    public GameWorld game;
    public Image retryImage;
    public GestureDetector gestureDetector;
    
    public Stage stage;
    public Image tapToStartImage;
    
    /**
     * panOrigin is where a swipe began; panOffset sums its deltas until its length passes 5.
     */
    Vector2 panOrigin = new Vector2();
    Vector2 panOffset = new Vector2();
    boolean panStarted = false;
    public int state = -1;

    public GameHud(GameWorld world, Stage stage) {
        this.game = world;
        this.stage = stage;
        // Only the last setInputProcessor call below stays in effect, so the stage gets no input
        // after construction.
        Gdx.input.setInputProcessor(stage);
        skin = Assets.getInstance().skin;
        gestureDetector = new GestureDetector(this);
        
        tapToStartImage = new Image(skin, "taptostart");
        tapToStartImage.setPosition(stage.getWidth()/2 - tapToStartImage.getWidth()/2, 410);
        stage.addActor(tapToStartImage);
        
        comboLabel = new Label("0", skin);
        comboLabel.setAlignment(Align.center);
        comboLabel.getStyle().fontColor.set(1.0f, 1.0f, 1.0f, 1.0f);
        
        deathLabel = new Label("0", skin);
        deathLabel.setAlignment(Align.center);
        deathLabel.getStyle().fontColor.set(1.0f, 1.0f, 1.0f, 1.0f);
        deathLabel.setVisible(false);

        scoreLabel = new Label("0", skin);
        scoreLabel.setAlignment(Align.center);
        scoreLabel.getStyle().fontColor.set(1.0f, 1.0f, 1.0f, 1.0f);
        scoreLabel.setFontScale(1.4f);
        // This x is the stage centre without the label width; layoutScore later shifts it left by
        // half the width.
        scoreLabel.setPosition(stage.getWidth()/2, stage.getHeight()-stage.getHeight()/4);
        stage.addActor(scoreLabel);
        
        scoreLabel.setVisible(false);
        
        hiScoreLabel = new Label("0", skin);

        fpsLabel = new Label("0", skin);
        stage.addActor(fpsLabel);

        // Loading high score from the file
        FileHandle scoreHandle = new FileHandle(Gdx.files.getLocalStoragePath() + "score.sc");
        // The file's whole text must parse as an int, or parseInt throws out of the constructor; a
        // file holding 42 sets highScore to 42.
        if(scoreHandle.exists()) {
        	String score = scoreHandle.readString();
        	this.game.highScore = Integer.parseInt(score);
        }
        
        Gdx.input.setInputProcessor(gestureDetector);
        background = new Image(skin, "bg");
        // 200 pixels oversize and shifted by -100, so it overhangs each screen edge by 100.
        background.setWidth(BaseScreen.width + 200);
        background.setHeight(BaseScreen.height + 200);
        background.setPosition(-100, -100);
        stage.addActor(background);
        background.setColor(new Color(0, 0, 0, 0.7f));
        background.setVisible(false);
        // Ads stay on while waiting to start; the first tap turns them off and a retry tap turns
        // them back on.
        ChickenGame.instance.adController.setEnabled(true);
    }

    public void layoutScore() {
        scoreLabel.setPosition(stage.getWidth() / 2 - scoreLabel.getWidth() / 2,
                stage.getHeight() - stage.getHeight() / 4);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        if(state == -1) {
        	ChickenGame.instance.adController.setEnabled(false);
        	scoreLabel.setVisible(true);
        	// GameWorld.update does nothing until its state is 1, so this is what starts play.
        	game.state = 1;
        	Gdx.input.setInputProcessor(gestureDetector);
        	tapToStartImage.setVisible(false);
        }
        else if(state == 1) {
        	ChickenGame.instance.adController.setEnabled(true);
        	// reset also sets the world state back to 0, so play halts until the next start tap.
        	game.reset();
        	scoreLabel.setVisible(false);
        	comboLabel.remove();
        	deathLabel.remove();
        	retryImage.remove();
        	tapToStartImage.setVisible(true);
        	background.setVisible(false);
        	
        	state = -1;
        }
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
        if (!panStarted) {
            panStarted = true;
            panOrigin.x = x;
            panOrigin.y = y;
            panOffset.x = 0;
            panOffset.y = 0;
        } else {
            panOffset.x += deltaX;
            panOffset.y += deltaY;
            // Fires once the swipe passes 5 pixels, then clears panStarted so a long drag can
            // trigger again; a dead player ignores the swipe but it is still cleared.
            if (panOffset.len() > 5) {
            	if(!game.player.dead) {
            		// angle is whole degrees from 0 to 359, counterclockwise from +x; bounds are
            		// strict, so 0, 30, 60 and similar edges match nothing. Offset (0, -8) gives
            		// 270 and jumps; (-8, 0) gives 180 and faces left.
            		int angle = (int) panOffset.angle();
            		
            		if (angle > 0 && angle < 30 || angle < 360 && angle > 330) {
            			game.player.setFacingLeft(false);
            		} 
            		else if (angle > 60 && angle < 120) {
            			// an upward swipe does nothing
            		} 
            		else if (angle > 150 && angle < 210) {
            			game.player.setFacingLeft(true);
            		} 
            		else if(angle > 230 && angle < 310) {
            			game.player.jump();
            		}
            	}
                panStarted = false;
            }
        }
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        // Resets so the next drag records a fresh origin.
        panStarted = false;
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

}
