/*
 * Shared movement base holding position, velocity, the drawn region, and either a world or a
 * section to test against. Subclasses move first and then call the side probes to decide whether
 * to undo a step.
 */
package com.quaviNor.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quaviNor.c.obstacle.Section;
import com.quaviNor.game.GameWorld;

/**
 * Base for moving entities. Each side is tested at three probe points: against the world grid when
 * section is null, and against section otherwise. The probe methods read region, so region must be
 * set before they are called.
 */
public class Sprite {
	public float posX; //Texture region的左下角
	public float posY;
	public TextureRegion region;
	protected Section section = null;
	
	public Vector2 velocity = new Vector2();
	
	/**
	 * Null for Chicken, so a Chicken needs a section and must never call reachesTop.
	 */
	protected GameWorld world = null;
	
	public Sprite(GameWorld map) {
		world = map;
	}
	
	public void update(float deltaTime) {
		
	}
	
	/**
	 * getRegion returns null here, so a plain Sprite draws nothing; Player and Chicken override
	 * both methods.
	 */
	public void draw(SpriteBatch batch) {
		region = getRegion();
		if(region != null) {
			batch.draw(region, posX, posY);
		}
	}
	
	public TextureRegion getRegion() {
		return null;
	}
	
	/**
	 * True when twice the region height above posY reaches grid.topY; for example, height 16 at
	 * posY 80 gives 112, which is at least 110.
	 */
	public final boolean reachesTop(float posY) {
		float topY = world.grid.topY;
		//判斷下一個posY位置之間是否有超過邊界，有的話就回傳true
		return (posY + region.getRegionHeight() * 2 >= topY);
	}
	
	public final boolean collidesLeft(float posX, float posY) {
		// check if collided with block on left
		boolean collided = false;
		// The probes stop at the first hit; after a false value, the |= acts as a plain
		// assignment.
		if (section == null) {
			// Left probes sit at x = posX: 3 pixels below the top, at half height, and 3 pixels
			// above the bottom.
			collided = world.isBlockHit(posX, posY + region.getRegionHeight() - 3);
			if(!collided) collided |= world.isBlockHit(posX, posY+region.getRegionHeight()/2);
			if(!collided) collided |= world.isBlockHit(posX, posY+3);
		} else {
			collided = section.isBlockedAt(posX, posY + region.getRegionHeight() - 3);
			if(!collided) collided |= section.isBlockedAt(posX, posY+region.getRegionHeight()/2);
			if(!collided) collided |= section.isBlockedAt(posX, posY+3);
		}
		return collided;
	}
	
	public final boolean collidesRight(float posX, float posY) {
		// check if collided with block on right
		boolean collided = false;
		if (section == null) {
			// Right probes sit at the right edge; here the top probe is at the full height with no
			// 3-pixel inset.
			collided = world.isBlockHit(posX+region.getRegionWidth(), posY + region.getRegionHeight());
			if(!collided) collided |= world.isBlockHit(posX+region.getRegionWidth(), posY+region.getRegionHeight()/2);
			if(!collided) collided |= world.isBlockHit(posX+region.getRegionWidth(), posY+3);
		} else {
			collided = section.isBlockedAt(posX+region.getRegionWidth(), posY + region.getRegionHeight());
			if(!collided) collided |= section.isBlockedAt(posX+region.getRegionWidth(), posY+region.getRegionHeight()/2);
			if(!collided) collided |= section.isBlockedAt(posX+region.getRegionWidth(), posY+3);
		}
		return collided;
	}

	public final boolean collidesTop(float posX, float posY) {
		// check if collided with block on top
		boolean collided = false;
		if (section == null) {
			// Top probes sit at the left edge, the middle and the right edge, all at posY plus the
			// height.
			collided = world.isBlockHit(posX, posY + region.getRegionHeight());
			if(!collided) collided |= world.isBlockHit(posX+region.getRegionWidth()/2, posY+region.getRegionHeight());
			if(!collided) collided |= world.isBlockHit(posX+region.getRegionWidth(), posY+region.getRegionHeight());
		} else {
			collided = section.isBlockedAt(posX, posY + region.getRegionHeight());
			if(!collided) collided |= section.isBlockedAt(posX+region.getRegionWidth()/2, posY+region.getRegionHeight());
			if(!collided) collided |= section.isBlockedAt(posX+region.getRegionWidth(), posY+region.getRegionHeight());
		}
		return collided;
	}

	public final boolean collidesBottom(float posX, float posY) {
		// check if collided with block on bottom
		//以底部三個點判斷，頭尾兩點各內縮5
		boolean collided = false;
		if (section == null) {
			// With a 16-pixel-wide region, the probes are at posX+5, posX+8 and posX+11.
			collided = world.isBlockHit(posX + 5, posY);
			if (!collided)
				collided = world.isBlockHit(posX + region.getRegionWidth() / 2, posY);
			if (!collided)
				collided = world.isBlockHit(posX + region.getRegionWidth() - 5, posY);
		} else {
			collided = section.isBlockedAt(posX + 5, posY);
			if (!collided)
				collided = section.isBlockedAt(posX + region.getRegionWidth() / 2, posY);
			if (!collided)
				collided = section.isBlockedAt(posX + region.getRegionWidth() - 5, posY);
		}
		return collided;
	}

	/**
	 * Full-rectangle hit test that excludes the right and top edges.
	 */
	public boolean containsPoint(float x, float y) {
		return (x >= posX && x < posX + region.getRegionWidth() &&
				y >= posY && y < posY + region.getRegionHeight());
	}
}
