/*
 * Builds and runs one horizontal band of a level: a row of twelve tile columns with one open gap,
 * and for later bands also a pipe, a cloud and a monster. init takes Block and Chicken objects
 * from Pools, and reset hands them back, so each use must pair one init with one reset. The grid
 * filled by Block.fillGrid during init is what isBlockedAt reads. update tells the caller when the
 * band has fallen far behind the player. draw and drawWalls render the band in two separate
 * passes.
 */
package com.quaviNor.c.obstacle;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.quaviNor.entity.Block;
import com.quaviNor.entity.Chicken;
import com.quaviNor.entity.Sprite;
import com.quaviNor.game.GameRandom;
import com.quaviNor.game.GameWorld;
import com.quaviNor.game.Pools;

public final class Section implements Poolable {

	/**
	 * left is always 0, width is 12 tiles and height is 7 tiles; top is the upper edge in world y,
	 * and the band extends downward from it.
	 */
	public int left, top, width, height, gapColumn;
	public Array<Sprite> sprites;
	public Array<Block> blocks, walls;
	/**
	 * Indexed [row][column], with row 0 at top, so it is 7 rows by 12 columns.
	 */
	public int[][] grid;
	private GameWorld world;
	
	/**
	 * Each call allocates fresh arrays and grid. When first is true, the pipe, cloud and monster
	 * are skipped, leaving only blocks and walls.
	 */
	public void init(GameWorld world, int gapColumn, int top, boolean first) {
		this.world = world;
		this.sprites = new Array<Sprite>();
		this.blocks = new Array<Block>();
		this.walls = new Array<Block>();
		this.gapColumn = gapColumn;
		this.left = 0;
		this.top = top;
		this.width = Block.tileSize * 12;
		this.height = Block.tileSize * 7;
				
		//initialize grid
		int rows = 7, cols = 12;
		this.grid = new int[rows][cols];
		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < cols; x++) {
				grid[y][x] = 0;
			}
		}
				
		int rowSpan = 6;
		// Each of the 12 columns except gapColumn gets a block rowSpan tiles tall, ending rowSpan
		// tiles below top.
		for (int col = 0; col < 12; col++) {
			int spanY = Block.tileSize * rowSpan;
			
			if (gapColumn != col) {
				//normal block
				Block block = Pools.cellPool.obtain();
				String name = "cblock";
				// The two neighbours of the gap get end pieces. When gapColumn is 0 or 11, one
				// neighbour index is out of range, so only one end piece is placed.
				if (col == gapColumn - 1) {
					//left end
					name = "lblock";
				} else if (col == gapColumn + 1) {
					//right end
					name = "rblock";
				}
				// Every block is placed six tiles below top, whatever its column; only its x
				// moves, in steps of one tile.
				block.init(name, 0 + Block.tileSize * col, top - spanY);
				block.fillGrid(grid, col, rowSpan);
				blocks.add(block);
			}
		}
		
		//add in pipes
		if (!first) {
			// The pipe is set five tiles below top, one tile higher than the blocks, and fills
			// five grid rows instead of six.
			int pipeStart = rowSpan - 1;
			int startCol = gapColumn;
			// Rerolls until the pipe column is not gapColumn, not the column just before it, and not
			// 11. At most three of the twelve columns are excluded, so the loop always ends.
			// Starting at gapColumn forces at least one roll.
			while (startCol == gapColumn || startCol == gapColumn - 1 || startCol == 11) {
				startCol = GameRandom.random.nextInt(12);
			}
			
			Block block = Pools.cellPool.obtain();
			block.init("pipe", 0 + Block.tileSize * startCol, top - (Block.tileSize * pipeStart));
			block.fillGrid(grid, startCol, pipeStart);
			blocks.add(block);
		}

		//add in walls
		for (int row = 0; row < 7; row++) {
			Block block = Pools.cellPool.obtain();
			// Walls sit at x 0 and at 11 tiles and step upward from top by one tile per row. They
			// are never written into grid, so isBlockedAt does not see them.
			block.init("rightWall", 0, top + (Block.tileSize*row));
			walls.add(block);
			
			block = Pools.cellPool.obtain();
			block.init("leftWall", 0 + (Block.tileSize*11), top + (Block.tileSize*row));
			walls.add(block);
		}

		if (!first) {
			//add in background clouds
			boolean cloud = GameRandom.random.nextBoolean(), cloud2 = GameRandom.random.nextBoolean(), cloud3 = GameRandom.random.nextBoolean();
			// a fourth roll is drawn but not used
			GameRandom.random.nextBoolean();
			// The else-if chain places at most one cloud. The chances are small 1/2, medium 1/4,
			// big 1/8 and none 1/8. Small clouds get a y offset of -3 to 0 tiles, while medium and
			// big get -3 to -1.
			if (cloud) {
				int x = GameRandom.random.nextInt(12);
				int y = GameRandom.random.nextInt(4) - 3;
				Block block = Pools.cellPool.obtain();
				block.init("smallCloud", 0 + x * Block.tileSize, top + y * Block.tileSize);
				blocks.add(block);
			} else if (cloud2) {
				int x = GameRandom.random.nextInt(12);
				int y = GameRandom.random.nextInt(3) - 3;
				Block block = Pools.cellPool.obtain();
				block.init("mediumCloud", 0 + x * Block.tileSize, top + y * Block.tileSize);
				blocks.add(block);
			} else if (cloud3) {
				int x = GameRandom.random.nextInt(12);
				int y = GameRandom.random.nextInt(3) - 3;
				Block block = Pools.cellPool.obtain();
				block.init("bigCloud", 0 + x * Block.tileSize, top + y * Block.tileSize);
				blocks.add(block);
			}

			//add in monsters	
			Chicken chicken;
			// A coin flip picks one of two monster looks. The monster receives this section in
			// init.
			if (GameRandom.random.nextBoolean()) {
				chicken = Pools.itemPool.obtain();
				chicken.init(world, this, "monster1", "monster1Dead");
			} else {
				chicken = Pools.itemPool.obtain();
				chicken.init(world, this, "monster2", "monster2Dead");
			}
			// These are fixed world units, not tile multiples, so they do not scale with
			// Block.tileSize.
			chicken.posX = 32;
			chicken.posY = top - 64;
			sprites.add(chicken);
		}
	}

	// whether the point lies within this section's bounds
	public boolean contains(int x, int y) {
		// The right edge is excluded and the top edge included, so a point at x equal to width or
		// at y equal to top minus height falls outside.
		return x >= left && x < left + width && y <= top && y > top - height;
	}
	
	public boolean isBlockedAt(float x, float y) {
		boolean blocked = true;
		// gridY counts rows downward from top. Only a grid value of 1 is a block, so cells still 0
		// and points outside the 12 by 7 grid read as free.
		int gridX = (int)(x - left) / Block.tileSize;
		int gridY = (int)(top - y) / Block.tileSize;
		if (gridX < 0 || gridX >= 12 || gridY < 0 || gridY >= 7) {
			blocked = false;
		} else {
			blocked = grid[gridY][gridX] == 1;
		}
		return blocked;
	}
	
	public boolean update(float delta) {
		boolean clean = false;
		// While the player is dead, nothing updates and false is returned. Once top is more than
		// 40 tiles above the player, true is returned so the caller can recycle the band, and
		// monsters skip that frame.
		if (world.player.dead) {
			clean = false;
		} else if (top - world.player.posY > Block.tileSize*40) {
			clean = true;
		} else {
			for (Sprite monster : sprites) {
				monster.update(delta);
			}
		}
		
		return clean;
	}
	
	/**
	 * Tests three points at the sprite's posY: its left x, its middle x and its right x. Returns
	 * the first monster in sprites order that contains any of them, or null if none does.
	 */
	public Sprite findHit(Sprite sprite) {
		Sprite hit = null;
		for (Sprite monster : this.sprites) {
			boolean hitTop = monster.containsPoint(sprite.posX, sprite.posY);
			
			if (!hitTop) {
				hitTop = monster.containsPoint(sprite.posX + sprite.region.getRegionWidth()/2, sprite.posY);
			}
			if (!hitTop) {
				hitTop = monster.containsPoint(sprite.posX + sprite.region.getRegionWidth(), sprite.posY);
			}
			
			if (hitTop) {
				hit = monster;
				break;
			}
		}
		
		return hit;
	}
	
	/**
	 * Tests the sprite's left and right edges at three heights each, then the same three posY
	 * points as findHit. Returns the first monster that matches, or null.
	 */
	public Sprite findHitWide(Sprite sprite) {
		Sprite hit = null;
		for (Sprite monster : this.sprites) {
			boolean hitRight = monster.containsPoint(sprite.posX, sprite.posY + sprite.region.getRegionHeight());
			
			if (!hitRight) {
				hitRight |= monster.containsPoint(sprite.posX, sprite.posY + sprite.region.getRegionHeight()/2);
			}
			if (!hitRight) {
				hitRight |= monster.containsPoint(sprite.posX, sprite.posY);
			}
			if (!hitRight) {
				hitRight |= monster.containsPoint(sprite.posX + sprite.region.getRegionWidth(), sprite.posY + sprite.region.getRegionHeight());
			}
			if (!hitRight) {
				hitRight |= monster.containsPoint(sprite.posX + sprite.region.getRegionWidth(), sprite.posY + sprite.region.getRegionHeight()/2);
			}
			if (!hitRight) {
				hitRight |= monster.containsPoint(sprite.posX + sprite.region.getRegionWidth(), sprite.posY);
			}
			if (!hitRight) {
				hitRight = monster.containsPoint(sprite.posX, sprite.posY);
			}
			if (!hitRight) {
				hitRight = monster.containsPoint(sprite.posX + sprite.region.getRegionWidth()/2, sprite.posY);
			}
			if (!hitRight) {
				hitRight = monster.containsPoint(sprite.posX + sprite.region.getRegionWidth(), sprite.posY);
			}
			
			if (hitRight) {
				hit = monster;
				break;
			}
		}
		
		return hit;
	}
	
	@Override
	public void reset() {
		// Only Chicken sprites go back to itemPool, but every sprite is cleared. Blocks and walls
		// all go back to cellPool, so none may be used after this.
		for (Sprite monster : sprites) {
			if (monster instanceof Chicken) {
				Chicken enemy = (Chicken)monster;
				Pools.itemPool.free(enemy);
			}
		}
		sprites.clear();
		
		for (Block block : blocks) {
			Pools.cellPool.free(block);
		}
		blocks.clear();
		
		for (Block block : walls) {
			Pools.cellPool.free(block);
		}
		walls.clear();
	}
	
	public void draw(SpriteBatch batch) {
		// Monsters are drawn after blocks, so they appear on top. Walls are left to drawWalls, so
		// the caller chooses their layer.
		for (Block block : blocks) {
			block.draw(batch);
		}
		for (Sprite monster : sprites) {
			monster.draw(batch);
		}
	}

	public void drawWalls(SpriteBatch batch) {
		for (Block block : walls) {
			block.draw(batch);
		}
	}
}
