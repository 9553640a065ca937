/*
 * Builds a 12-column by 9-row array of pooled blocks that all use the "block" region, laid out in
 * tile steps from originX and topY, and holds a speed that starts at baseSpeed.
 */
package com.quaviNor.entity;

import com.quaviNor.game.GameWorld;
import com.quaviNor.game.Pools;

public final class BlockGrid {
	public int COLUMNS = 12;
	public int ROWS = 9;
	public Block[][] blocks;
	public float speed;
	public float baseSpeed = 0.9f;

	public GameWorld world;
	public float originX;
	public float topY = 110;

	public BlockGrid(GameWorld world) {

		this.world = world;
		// Indexed [column][row]. originX is still 0 here, and Block.tileSize must already be
		// non-zero or init divides by zero.
		blocks = new Block[COLUMNS][ROWS];
		for (int row = 0; row < ROWS; row++) {
			for (int col = 0; col < COLUMNS; col++) {
				Block blank = Pools.cellPool.obtain();
				blank.init("block", originX + col * Block.tileSize, topY + row * Block.tileSize);
				blocks[col][row] = blank;
			}
		}
		speed = baseSpeed;
	}

}
