/*
 * A pooled enemy that walks sideways, falls under gravity, turns back at walls and at ledges, and
 * wraps around the side edges. Player calls bump to put it into a fleeing state; isEdible becomes
 * true 0.3 seconds later, and squash then finishes it. Its collision probes run against the
 * Section given to init.
 */
package com.quaviNor.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;
import com.quaviNor.c.obstacle.Section;
import com.quaviNor.game.Assets;
import com.quaviNor.game.GameWorld;

public final class Chicken extends Sprite implements Pool.Poolable{
	private GameWorld map = null;
	private TextureRegion[] walkFrames;
	private TextureRegion deadRegion;
	/**
	 * stunTime stores animTime at the moment of bump, so isEdible can measure the time since the
	 * stun.
	 */
	private float animTime, walkSpeed = 1.2f, gravity = 1.3f, stunTime = 0;
	public boolean dead, fleeing;
	private boolean wasBlocked;
	
	
	public Chicken() {
		// world stays null, so the collision probes need a non-null section from init, or
		// world.isBlockHit throws.
		super(null);
	}
	
	/**
	 * Sets every field that update reads, so a reused pooled instance starts fresh, walking right
	 * at walkSpeed.
	 */
	public final void init(GameWorld map, Section section, String walkRegionName, String deadRegionName) {
		this.map = map;
		this.section = section;
		walkFrames = Assets.getInstance().getRegionArray(walkRegionName);
		
		deadRegion = Assets.getInstance().getRegion(deadRegionName);
		
		region = walkFrames[0];
		animTime = 0;
		velocity.x = walkSpeed;
		wasBlocked = false;
		dead = false;
		fleeing = false;
		stunTime = 0;
	}
	
	public final TextureRegion getRegion() {
		if(dead || fleeing) return deadRegion;
		// For example, animTime 0.01 gives 0.01*1000/4 = 2.5, which is frame 2 of a four-frame
		// array.
		int frameNumber = (int)((animTime*1000 / 4) % walkFrames.length);
		return walkFrames[frameNumber];
	}
	

	public final void reset() {
	
	}
	
	public final void draw(SpriteBatch batch) {
		if(region != null) {
			if(velocity.x >= 0) {
				batch.draw(region, posX, 15.0f+posY, 0, 0,
						region.getRegionWidth(), region.getRegionHeight(), 1, 1, 0);
			} else if(velocity.x < 0) {
				batch.draw(region, posX+region.getRegionWidth(), 15.0f+posY, 0, 0, 
						region.getRegionWidth(), region.getRegionHeight(), -1, 1, 0);
			}
		}
	}
	
	public final void squash() {
		dead = true;
		region = deadRegion;
		velocity.x = 0;
		velocity.y = velocity.y + 5.0f;
	}
	
	public final void bump() {
		fleeing = true;
		wasBlocked = false;
		region = deadRegion;
		velocity.x = 0;
		stunTime = animTime;
	}
	
	public final void setVelocityX(float velX) {
		velocity.x = velX;
	}
	
	public final void update(float deltaTime) {
		animTime += deltaTime;
		region = getRegion();
		
		velocity.y -= gravity;
		// Vertical speed is clamped to between -6 and 15 before the move.
		if(velocity.y > 15.f) velocity.y = 15.f;
		else if(velocity.y < -6.0f) velocity.y = -6.0f;
		
		//先判斷要往哪個方向走，若真的要往那個方向走，再判斷是否會裝到牆壁
		float oldX = posX;
		float oldY = posY;
		
		boolean changeDir = false;
		// Velocities are per 1/60 second, so scaling by deltaTime*60 keeps speed independent of
		// frame rate. For example, with tileSize 16, x below 0 wraps to 184.
		posX += velocity.x * deltaTime * 60;
		if(posX < 0) posX = Block.tileSize*12-8;
		else if(posX > Block.tileSize*12-8) posX = 0;
		
		boolean collided = false;
		if(velocity.x < 0) {
			collided = collidesLeft(posX, posY);
		} else if (velocity.x > 0) {
			collided = collidesRight(posX, posY);
		}
		
		// A fleeing chicken passes through walls instead of turning.
		if(!fleeing && collided) {
			posX = oldX;
			changeDir = true;
		}
		
		posY += velocity.y * deltaTime * 60;
		
		boolean hitVertical = false;
		boolean hitBottom = false;
		// Only the side it is moving toward is tested; a landing sets hitBottom, which feeds
		// wasBlocked for the ledge check.
		if(velocity.y > 0) {
			hitVertical = collidesTop(posX, posY);
		} else if (velocity.y < 0) {
			hitVertical = collidesBottom(posX, posY);
			hitBottom = hitVertical;
		}
		
		// A dead chicken keeps falling with no collision response.
		if(!dead) {
			if(hitVertical) {
				posY = oldY;
				velocity.y = 0;
			} else if(wasBlocked) {
				// 上一幀站在地上、這一幀腳下沒有地面時回頭
				changeDir = true;
				posY = oldY;
				posX = oldX;
				velocity.y = 0;
				hitBottom = false;
			}
			if(changeDir) {
				velocity.x = -velocity.x;
			}
			// Remembered for the next frame, so losing the floor after standing on it triggers the
			// turn-back branch above.
			wasBlocked = hitBottom;
		}

	}

	
	/**
	 * Narrows Sprite's test to the lowest 16 pixels of height.
	 */
	public final boolean containsPoint(float x, float y) {
		//只檢查身體部分
		return (x >= posX && x < posX + region.getRegionWidth() &&
				y >= posY && y < posY+16);
	}
	public final boolean isEdible() {
		// True only after bump and before squash, once more than 0.3 seconds of animTime have
		// passed since bump.
		return !dead && fleeing && (animTime - stunTime > 0.3f);
	}

	

	

	
	
}
