package com.quaviNor.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.quaviNor.entity.Block;
import com.quaviNor.entity.BlockGrid;
import com.quaviNor.entity.Player;
import com.quaviNor.c.obstacle.Section;

public final class GameWorld {

	private Array<Section> sections;
	private Array<Section> removedSections;
	private int nextRow;
	public BlockGrid grid;
	public int highScore = 0;
	public int baseScore, bonus;
	public int totalScore;
	public int state;
	
	public Player player;
	public OrthographicCamera camera;
	public GameHud hud;
	public int lastScore;

	public GameWorld(OrthographicCamera cam, Stage stage) {
		this.camera = cam;
		hud = new GameHud(this, stage);
		reset();
		SoundManager.getInstance();
	}

	public void reset() {
		
		this.nextRow = 0;
		this.sections = new Array<Section>();
		this.removedSections = new Array<Section>();
		
		// One blank section, then nine more, gives ten sections on rows 0..9.
		spawnSection(true);
		// Spawns a few initial sections
		for (int i = 0; i < 9; i++) {
			spawnSection(false);
		}
		
		// Create a new block grid
		grid = new BlockGrid(this);
		
		player = new Player(this);
		player.posY = -16;
		player.posX = 88;

		state = 0;
		baseScore = 0;
		bonus = 0;
		totalScore = 0;
		lastScore = 0;
	}
	
	private Section spawnSection(boolean blank) {
		Section section = Pools.sectionPool.obtain();
		
	    int gapColumn =  1 + GameRandom.random.nextInt(10);
		// Each row sits 7 tiles lower in y. With tileSize 16, row 3 is at -336. The gap column ranges
		// from 1 to 10.
		section.init(this, gapColumn, -Block.tileSize* 7 *nextRow, blank);
		
		nextRow++;
		
		sections.add(section);
		return section;
	}

	public void render(SpriteBatch spriteBatch) {
		
		// Draw every section
		for(Section section : this.sections) {
			section.draw(spriteBatch);
		}
		
		player.draw(spriteBatch);
		
		// Draw every section's walls
		for(Section section : this.sections) {
			section.drawWalls(spriteBatch);
		}
		
		for (int row = 0; row < grid.ROWS; row++) {
			for (int col = 0; col < grid.COLUMNS; col++) {
				grid.blocks[col][row].draw(spriteBatch);
			}
		}
	}

	public void update(float delta) {
		if (state == 1) {

			// Update every section
			for(Section section : this.sections) {
				// update returns true when the section should leave the list; removal waits until
				// the loop ends.
				if (section.update(delta)) this.removedSections.add(section);
			}
			player.update(delta);

			// Scroll the grid, catching up faster when the player is far ahead of it
			if (!grid.world.player.dead) {
				if (grid.topY - grid.world.player.posY > Block.tileSize * 9) {
					// The step grows with the gap. With tileSize 16 and a gap of 224 (over the 144
					// limit), step is 224/7*8 = 256, times speed*delta.
					float step = (grid.topY - grid.world.player.posY) / 7.0f * Block.tileSize / 2.0f;
					grid.topY -= step * (grid.speed * delta);
				} else {
					grid.topY -= grid.speed * delta * 50.0f;
				}
				for (int row = 0; row < grid.ROWS; row++) {
					for (int col = 0; col < grid.COLUMNS; col++) {
						grid.blocks[col][row].posY = grid.topY + Block.tileSize * row;
					}
				}
			}
			
			// Determines if a new section is needed to be added
			boolean spawn = false;
			for(Section section : this.removedSections) {
				this.sections.removeValue(section, true);
				Pools.sectionPool.free(section);
				spawn = true;
			}
			
			this.removedSections.clear();
			// Only one section spawns however many were removed, so several removals in one frame
			// shrink the list.
			if(spawn) spawnSection(false);

			// The score counts the 7-tile rows climbed; a sound plays whenever it changes
			if(!player.dead) {
				// posY grows negative going up. For example, posY -240 with tileSize 16 gives
				// 240/112 = 2.14, truncated to 2.
				baseScore = -(int) (player.posY/(Block.tileSize *7));
				updateScoreText();
				if(lastScore != baseScore) {
					lastScore = baseScore;
					SoundManager.getInstance().coinSound.play();
				}
			}
		}
	}
	
	public void updateScoreText() {
		totalScore = baseScore + bonus;
		hud.scoreLabel.setText(totalScore + "");
		this.hud.layoutScore();
	}
	
	public Section findSectionAt(int x, int y) {
		for(Section section : this.sections) {
			if(section.contains(x, y)) return section;
		}
		return null;
	}
	
	public boolean isBlockHit(float x, float y) {
	    Section sect = findSectionAt((int)x, (int)y);
	    // Both the lookup and the collision test use the coordinates truncated to int.
	    return sect == null ? false : sect.isBlockedAt((int)x, (int)y);
	}
}
