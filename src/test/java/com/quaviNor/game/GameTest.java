/*
 * Plays whole runs through Main under Robolectric. Each test seeds GameRandom so the layout is
 * fixed, draws frames through GlThread, and sends real MotionEvents to the game view. Helpers
 * place sprites by hand, count sound plays by emptying libGDX's stream-id list, and read the
 * banner from the game view's sibling. The tests cover starting a run, swipes, section recycling,
 * blocks, pipes and monsters, the ceiling, scoring, the game-over board and its best-score file.
 */
package com.quaviNor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.IntArray;
import com.quaviNor.angryChicken.Main;
import com.quaviNor.c.obstacle.Section;
import com.quaviNor.core.ChickenGame;
import com.quaviNor.entity.Chicken;
import com.quaviNor.entity.Player;
import com.quaviNor.entity.Sprite;
import com.quaviNor.host.GlThread;
import com.quaviNor.screen.GameScreen;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays through Main with touches on the game view. Seed 5 lays out section 0 with its gap at
 * column 8, and section 1 (top -112) with its gap at column 3, a pipe on columns 8 and 9 and a
 * monster.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private Main main;
	private View gameView;
	private GlThread gl;
	private GameWorld world;
	private GameHud hud;
	private Player player;

	@Before
	public void startApp() {
		// Seeded before the activity and the GL thread exist, so sections are laid out from this
		// sequence and every test meets the layout the class comment describes.
		GameRandom.random = new Random(5);
		main = Robolectric.buildActivity(Main.class).setup().get();
		gameView = ((ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
	}

	/**
	 * A new GlThread creates the surface, which runs the game's create, and six frames bring up
	 * the title. World, hud and player can be read from ChickenGame.instance only after that.
	 */
	private void title() {
		gl = new GlThread();
		gl.frames(6);
		world = ((GameScreen) ChickenGame.instance.getScreen()).world;
		hud = world.hud;
		player = world.player;
	}

	private void play() {
		title();
		tap();
	}

	/**
	 * Down time and event time are both now, with a single pointer. libGDX queues what the view
	 * receives and hands it to the game during the next frame, which is why tap and swipe each
	 * draw one frame.
	 */
	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		gameView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private void tap() {
		touch(MotionEvent.ACTION_DOWN, 160, 240);
		touch(MotionEvent.ACTION_UP, 160, 240);
		gl.frames(1);
	}

	/**
	 * Sends two moves, halfway and then at the end, before lifting. Touch y grows down the screen,
	 * so dy -80 goes from (160,240) through (160,200) to (160,160), an upward swipe.
	 */
	private void swipe(float dx, float dy) {
		touch(MotionEvent.ACTION_DOWN, 160, 240);
		touch(MotionEvent.ACTION_MOVE, 160 + dx / 2, 240 + dy / 2);
		touch(MotionEvent.ACTION_MOVE, 160 + dx, 240 + dy);
		touch(MotionEvent.ACTION_UP, 160 + dx, 240 + dy);
		gl.frames(1);
	}

	/** How often a sound played since the last call, from the stream ids that libGDX keeps. */
	private static int plays(Sound sound) throws Exception {
		Field field = sound.getClass().getDeclaredField("streamIds");
		field.setAccessible(true);
		IntArray streams = (IntArray) field.get(sound);
		int count = streams.size;
		// Clearing the list means the next call counts only new plays, so tests call this once
		// before an action to start from zero.
		streams.clear();
		return count;
	}

	/**
	 * Stops only the vertical motion; velocity.x is kept, so a walking sprite keeps its direction.
	 */
	private static void stand(Sprite sprite, float x, float y) {
		sprite.posX = x;
		sprite.posY = y;
		sprite.velocity.y = 0;
	}

	private int banner() {
		return ((ViewGroup) gameView.getParent()).getChildAt(1).getVisibility();
	}

	/** The step that the last frame gave the world, capped as GameScreen caps it. */
	private static float delta() {
		return Math.min(Gdx.graphics.getDeltaTime(), 0.04f);
	}

	private Path scoreFile() {
		return new File(main.getFilesDir(), "score.sc").toPath();
	}

	/**
	 * Finds a section by a point at x 8 on its top edge; row n starts at y -112 n.
	 */
	private Section section(int row) {
		return world.findSectionAt(8, -112 * row);
	}

	private Chicken monster() {
		return (Chicken) section(1).sprites.get(0);
	}

	@Test
	public void tapStartsTheRun() {
		play();
		assertEquals(View.INVISIBLE, banner());
		assertTrue(hud.scoreLabel.isVisible());
		assertFalse(hud.tapToStartImage.isVisible());
		assertEquals(1, world.state);
		float y = player.posY;
		gl.frames(3);
		assertTrue(player.posY < y);
	}

	@Test
	public void swipesSetTheDirectionAndJumpOnlyFromABlock() throws Exception {
		play();
		plays(SoundManager.getInstance().jumpSound);
		swipe(0, -80);
		assertTrue(player.velocity.y <= 0);
		gl.frames(30);
		swipe(80, -6);
		assertTrue(player.velocity.x > 0);
		swipe(-80, -6);
		assertTrue(player.velocity.x < 0);
		assertEquals(0, plays(SoundManager.getInstance().jumpSound));
		swipe(0, -80);
		assertTrue(player.velocity.y > 0);
		assertEquals(1, plays(SoundManager.getInstance().jumpSound));
	}

	@Test
	public void sectionsFarAboveGoBackToThePoolAndOneSpawnsBelow() {
		play();
		assertEquals(0, section(0).sprites.size);
		assertEquals(11, section(0).blocks.size);
		assertEquals(1, section(1).sprites.size);
		Section[] above = {section(0), section(1), section(2), section(3)};

		// Moving the player 1000 units down leaves sections 0 to 3 far above it. One frame frees
		// them, keeps section 4 and adds a single section at row 10.
		player.posY = -1000;
		gl.frames(1);
		for (int row = 0; row < 4; row++) {
			assertNull(section(row));
		}
		assertNotNull(section(4));
		Section spawned = section(10);
		// This compares identity, not equality: the new section must be one of the four freed
		// objects, which shows it came from the pool rather than from newObject.
		assertTrue(spawned == above[0] || spawned == above[1] || spawned == above[2] || spawned == above[3]);
		assertNull(section(11));
	}

	@Test
	public void playerFallsThroughTheGapLandsWrapsAndTurnsAtAPipe() {
		title();
		// x 130 lies over section 0's gap at column 8, so the run drops the player through it.
		player.posX = 130;
		tap();
		gl.frames(40);
		assertTrue(player.posY < -112);
		assertEquals(0, player.velocity.y, 0);

		// Standing near the left edge, a leftward walk leaves the screen. An x beyond 170 two
		// frames later means the player wrapped to the right side without falling.
		stand(player, 1, -97);
		gl.frames(1);
		swipe(-80, -6);
		gl.frames(2);
		assertTrue(player.posX > 170);
		assertEquals(0, player.velocity.y, 0);

		stand(player, 111, -209);
		swipe(80, -6);
		gl.frames(2);
		assertTrue(player.velocity.x < 0);
		assertTrue(player.posX < 112);
	}

	@Test
	public void ceilingScrollsFasterWhenFarAndCrushesAStandingPlayer() throws Exception {
		play();
		float top = world.grid.topY;
		gl.frames(1);
		// One frame's drop of topY divided by the capped delta gives the ceiling's speed in units
		// per second, expected to be 45 give or take 1 while the player is near.
		assertEquals(45, (top - world.grid.topY) / delta(), 1);
		// Grid rows hang from topY 16 units apart, so blocks[2][3] sits 48 above it and moves with
		// the ceiling.
		assertEquals(world.grid.topY + 16 * 3, world.grid.blocks[2][3].posY, 0);

		stand(player, 88, -209);
		top = world.grid.topY;
		gl.frames(1);
		assertTrue((top - world.grid.topY) / delta() > 100);

		plays(SoundManager.getInstance().deathSound);
		// A rising player 30 units under the ceiling survives. At the same gap a standing player
		// is crushed, plays the death sound once and brings the banner back.
		player.velocity.y = 5;
		player.posY = -60;
		world.grid.topY = player.posY + 30;
		gl.frames(1);
		assertFalse(player.dead);

		stand(player, 88, -97);
		world.grid.topY = player.posY + 30;
		gl.frames(1);
		assertTrue(player.dead);
		assertEquals(1, plays(SoundManager.getInstance().deathSound));
		assertEquals(View.VISIBLE, banner());
	}

	@Test
	public void monsterWalksAndTurnsAtALedgeAndAtABlock() {
		play();
		Chicken monster = monster();
		gl.frames(30);
		assertTrue(monster.velocity.x < 0);
		assertTrue(monster.posX < 48);

		stand(monster, 110, -209);
		monster.setVelocityX(1.2f);
		gl.frames(2);
		assertTrue(monster.velocity.x < 0);
		assertTrue(monster.posX < 112);
	}

	@Test
	public void stompBumpsAMonsterAndAStunnedOneIsSquashedForABonus() throws Exception {
		play();
		Chicken monster = monster();
		// The player is 15 units above a resting monster. One frame stomps it: the monster flees,
		// the player bounces up and the bonus sound plays.
		stand(monster, 80, -209);
		stand(player, 80, -194);
		plays(SoundManager.getInstance().bonusCubeSound);
		gl.frames(1);
		assertTrue(monster.fleeing);
		assertTrue(player.velocity.y > 0);
		assertEquals(1, plays(SoundManager.getInstance().bonusCubeSound));

		stand(monster, monster.posX, -209);
		stand(player, monster.posX + 14, -209);
		gl.frames(1);
		assertFalse(monster.dead);
		assertFalse(player.dead);

		// The player is parked at x 160 for 25 frames, then set against the monster, which this
		// time dies and adds one bonus.
		stand(player, 160, -209);
		gl.frames(25);
		stand(player, monster.posX + 14, monster.posY);
		gl.frames(1);
		assertTrue(monster.dead);
		assertFalse(player.dead);
		assertEquals(1, world.bonus);
		assertEquals("2", hud.scoreLabel.getText().toString());
		assertEquals(1, plays(SoundManager.getInstance().bonusCubeSound));
	}

	@Test
	public void touchingAnActiveMonsterKills() throws Exception {
		play();
		stand(monster(), 80, -209);
		stand(player, 94, -209);
		plays(SoundManager.getInstance().deathSound);
		gl.frames(1);
		assertTrue(player.dead);
		assertEquals(1, plays(SoundManager.getInstance().deathSound));
	}

	@Test
	public void descendingARowScoresWithACoinSound() throws Exception {
		title();
		player.posX = 130;
		plays(SoundManager.getInstance().coinSound);
		tap();
		gl.frames(40);
		assertEquals("1", hud.scoreLabel.getText().toString());
		assertEquals(1, plays(SoundManager.getInstance().coinSound));
	}

	/**
	 * Lets the player land in 30 frames and sets the ceiling 30 units above it, which crushes a
	 * standing player. It then draws 150 frames of at least 16 ms each, about 2.4 seconds, for the
	 * game-over board to come up.
	 */
	private void crush() {
		gl.frames(30);
		world.grid.topY = player.posY + 30;
		gl.frames(150);
	}

	@Test
	public void gameOverShowsTheBoardAndWritesABeatenBestScore() throws Exception {
		title();
		player.posX = 130;
		tap();
		crush();
		assertEquals(3, world.state);
		assertEquals(View.VISIBLE, banner());
		assertTrue(hud.background.isVisible());
		assertSame(hud.stage, hud.retryImage.getStage());
		assertTrue(hud.deathLabel.isVisible());
		assertEquals("1", hud.deathLabel.getText().toString());
		assertEquals("1", hud.scoreLabel.getText().toString());
		assertEquals("1", Files.readString(scoreFile()));
		assertTrue(hud.fpsLabel.getText().toString().matches("[1-9][0-9]*fps"));
	}

	@Test
	public void aLowerScoreLeavesTheBestScoreFile() throws Exception {
		// The file holds a best of 5 before the run. The run scores 0, so the board shows 5 and
		// the file keeps it.
		Files.writeString(scoreFile(), "5");
		play();
		crush();
		assertTrue(hud.background.isVisible());
		assertEquals("5", hud.deathLabel.getText().toString());
		assertEquals("0", hud.scoreLabel.getText().toString());
		assertEquals("5", Files.readString(scoreFile()));
	}

	@Test
	public void tapOnTheBoardResetsToTheTitleAndTheNextTapStartsARun() {
		play();
		crush();
		tap();
		assertEquals(0, world.state);
		assertTrue(hud.tapToStartImage.isVisible());
		assertFalse(hud.background.isVisible());
		assertNull(hud.retryImage.getStage());
		assertNull(hud.deathLabel.getStage());
		assertEquals(88, world.player.posX, 0);
		assertEquals(-16, world.player.posY, 0);

		tap();
		assertEquals(1, world.state);
		assertEquals(View.INVISIBLE, banner());
		assertFalse(hud.tapToStartImage.isVisible());
	}
}
