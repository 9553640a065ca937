/*
 * The player character walks at a fixed speed, jumps only after landing on a block, and wraps
 * around the side edges. Each update moves it, resolves wall, ceiling, floor and top-boundary
 * collisions against the world grid, and then looks up the Section under it to stomp or touch
 * chickens. Dying plays a sound and asks the ad controller to show the banner.
 */
package com.quaviNor.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quaviNor.c.obstacle.Section;
import com.quaviNor.game.Assets;
import com.quaviNor.game.GameWorld;
import com.quaviNor.game.SoundManager;
import com.quaviNor.core.ChickenGame;

public final class Player extends Sprite {
	private boolean canJump;
	private float moveSpeed = 1.3f;
	private float gravity = 1f;
	/**
	 * These initializers read from Assets, so assets must be loaded before a Player is
	 * constructed.
	 */
	private TextureRegion[] walkFrames = Assets.getInstance().getRegionArray("main");
	private TextureRegion jumpRegion = Assets.getInstance().getRegion("mainJump");
	private TextureRegion deadRegion = Assets.getInstance().getRegion("mainDead");

	private float animTime;
	public boolean dead;

	public Player(GameWorld map) {
		super(map);
		region = walkFrames[0];

		animTime = 0;
		dead = false;
		posX = 16;
	}

	public final TextureRegion getRegion() {
		TextureRegion result = null;

		if (dead)
			result = deadRegion;
		else if (velocity.y != 0) {
			result = jumpRegion;
		} else {
			// The frame advances every 0.05 seconds: animTime 0.12 gives 2.4, which is frame 2
			// when there are at least three walk frames.
			int frameNumber = (int) (((animTime * 100) / 5) % walkFrames.length);
			result = walkFrames[frameNumber];
		}

		return result;
	}

	
	public final void draw(SpriteBatch batch) {
		if (region != null) {
			// Drawn one region height above posY. Facing left flips the image with x scale -1, and
			// the x shift by the width keeps the flipped image in place.
			if (velocity.x >= 0) {
				batch.draw(region, posX, posY + region.getRegionHeight(), 0, 0, region.getRegionWidth(),
						region.getRegionHeight(), 1, 1, 0);
			} else if (velocity.x < 0) {
				batch.draw(region, posX + region.getRegionWidth(), posY + region.getRegionHeight(), 0, 0,
						region.getRegionWidth(), region.getRegionHeight(), -1, 1, 0);
			}
		}
	}

	public final void setFacingLeft(boolean facingLeft) {
		if (facingLeft) {
			velocity.x = -moveSpeed;
		} else {
			velocity.x = moveSpeed;
		}
	}

	public final void jump() {
		// canJump is set true only by a floor hit in update, so a jump needs a landing on the
		// previous frame.
		if (canJump) {
			velocity.y += 12.0f;
			canJump = false;
			SoundManager.getInstance().jumpSound.play();

		}
	}

	
	public final void update(float deltaTime) {
		animTime += deltaTime;
		region = getRegion();

		velocity.y -= gravity;
		if (velocity.y > 11.f)
			velocity.y = 11.f;
		else if (velocity.y < -6.0f)
			velocity.y = -6.0f;

		// Cleared every frame and set again only when a downward move hits a floor below.
		canJump = false;
		// 先判斷要往哪個方向走，若真的要往那個方向走，再判斷是否會裝到牆壁
		float oldX = posX;
		float oldY = posY;

		boolean collided = false, blocked = false, hitBottom = false;
		posX += velocity.x * deltaTime * 60;
		// After death, vertical motion runs at 35/60 of normal speed.
		if (dead)
			posY += velocity.y * deltaTime * 35;
		else
			posY += velocity.y * deltaTime * 60;
		if (posX < 0)
			posX = 12 * Block.tileSize - 8;
		else if (posX > 12 * Block.tileSize - 8)
			posX = 0;

		if (velocity.x < 0) {
			// The sideways probes use oldY, the height before this frame's vertical move.
			collided = collidesLeft(posX, oldY);
		} else if (velocity.x > 0) {
			collided = collidesRight(posX, oldY);
		}

		// Hitting a wall reverses direction instead of stopping.
		if (collided) {
			posX = oldX;
			velocity.x = -velocity.x;
		}

		// When rising, reaching the top boundary counts as blocked, which stops upward motion at
		// topY.
		boolean hasReachedTop = reachesTop(posY);

		if (velocity.y > 0) {
			blocked = collidesTop(posX, posY);
			if (!blocked) {
				blocked = hasReachedTop;
			}
		} else if (velocity.y < 0) {
			blocked = collidesBottom(posX, posY);
			canJump = blocked;
			hitBottom = blocked;
		}

		if (dead) // 死亡後不再處理碰撞
			return;

		// Landing on a block while within reach of the top boundary kills the player.
		if (hasReachedTop && hitBottom) {
			die();
		} else {
			boolean hit = false;
			if (blocked) {
				posY = oldY;
				velocity.y = 0;
			} else {
				// Runs only when the player is not blocked vertically. A live chicken is bumped
				// and both bounce up, the player by 15 when falling or by 8 when rising; an edible
				// chicken is squashed for a bonus.
				Section s = world.findSectionAt((int) posX, (int) posY);
				if (s != null) {
					Chicken chicken;
					Sprite stomped = s.findHit(this);
					if (stomped != null && stomped instanceof Chicken) {
						chicken = (Chicken) stomped;
						if (!chicken.dead && !chicken.fleeing) {

							hit = true;
							chicken.bump();
							SoundManager.getInstance().bonusCubeSound.play(0.7f);
							chicken.velocity.y += 7.0f;
							if (velocity.y > 0) {
								velocity.y += 8.0f;
							} else {
								velocity.y += 15.0f;
							}
						} else if (chicken.isEdible()) {
							world.bonus++;
							world.updateScoreText();
							chicken.squash();
							chicken.setVelocityX(velocity.x);
							SoundManager.getInstance().bonusCubeSound.play();
						}
					}
				}
			}

			// Skipped in a frame where a bump happened, so a chicken that was just bumped can't
			// also kill the player.
			if (!hit) { // 只擇一進行加分跟死亡
				Section s = world.findSectionAt((int)posX, (int)posY);
				if (s != null) {
					Chicken chicken;
					Sprite touched = s.findHitWide(this);
					if (touched != null && touched instanceof Chicken) {
						chicken = (Chicken) touched;
						if (!chicken.dead && !chicken.fleeing) {
							die();
						} else if (chicken.isEdible()) {
							world.bonus++;
							world.updateScoreText();
							chicken.squash();
							chicken.setVelocityX(velocity.x);
							SoundManager.getInstance().bonusCubeSound.play();
						}
					}
				}
			}
		}

	}

	/**
	 * Sets the player dead and launches it upward by 15; update then skips all collision handling.
	 */
	private void die() {
		dead = true;
		velocity.x = 0.0f;
		velocity.y += 15.0f;
		SoundManager.getInstance().deathSound.play();
		// Reaches the ad controller through the static instance, so a ChickenGame must already
		// have been constructed.
		ChickenGame.instance.adController.setEnabled(true);

	}

}
