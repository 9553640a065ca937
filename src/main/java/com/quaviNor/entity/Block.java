/*
 * A pooled tile image with a position and a size in whole tiles, which can mark the grid cells it
 * covers.
 */
package com.quaviNor.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.quaviNor.game.Assets;

public final class Block implements Pool.Poolable{
	/**
	 * Must be set to a non-zero value before init runs, because init divides by it.
	 */
	public static int tileSize = 0;
	public float posX;
	public float posY;
	public int cols, rows; // 作碰撞判斷
	public TextureRegion region = null;
	
	public final void init(String regionName, float x, float y) {
		region = Assets.getInstance().getRegion(regionName);
		this.posX = x;
		this.posY = y;
		// Integer division: a 40-pixel-wide region with tileSize 16 gives 2 columns.
		cols = region.getRegionWidth() / tileSize;
		rows = region.getRegionHeight() / tileSize;
	}
	
	public final void draw(SpriteBatch batch) {
		if(region != null) {
			batch.draw(region, posX, posY);
		}
	}
	
	/**
	 * Writes 1 into a cols-by-rows area starting at grid[row][col], going to higher column indices
	 * and lower row indices; cells outside 7 rows by 12 columns are skipped.
	 */
	public final void fillGrid(int[][] grid, int col, int row) {
		//region.getRegionWidth()/tileSize  代表有幾行
		for (int x = 0; x < cols; x++) {
			for (int y = 0; y < rows; y++) {
				if (row - y >= 0 && row - y < 7 
						&& col + x >= 0 
						&& col + x < 12
				  ) {
					grid[row - y][col + x] = 1;
				}
			}
		}
	}
	
	/**
	 * Clears only the region; init sets every field again on reuse.
	 */
	public final void reset() {
		region = null;
	}
}
