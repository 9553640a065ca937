/*
 * Loads the UI skin and cuts named TextureRegions from the texture behind the atlas region
 * gameTexture, keeping single regions and two-frame animation arrays in two string-keyed maps. One
 * lazily created instance is shared through getInstance. load must run before the getters, since
 * the maps stay null until then. A lookup on a null map throws inside the getter's try and comes
 * back as null, as does any unknown id.
 */
package com.quaviNor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.quaviNor.entity.Block;

import java.util.HashMap;
import java.util.Map;

public final class Assets {

	public static Assets instance;
	/**
	 * Maps an id to one TextureRegion; values are cast back in getRegion.
	 */
	private Map regions;
	private Map regionArrays;
	
	public Skin skin;
	
	public static Assets getInstance() {
		if(instance == null) instance = new Assets();
		return instance;
	}
	
	public void load() {
		skin = new Skin(Gdx.files.internal("data/uiskin.json"));
		
		// Loading the textures
		this.regions = new HashMap();
		this.regionArrays = new HashMap();
		
		// spawnSection uses Block.tileSize for row placement, so load must run before a GameWorld is
		// built.
		Block.tileSize = 16;
		// getTexture returns the whole texture, so every offset below is in texture pixels, not
		// relative to the gameTexture region.
		Texture tex = skin.getAtlas().findRegion("gameTexture").getTexture();
		TextureRegion tempRegion = null;

		// Initialize regions
		tempRegion = new TextureRegion(tex, 0, 80, 16, 16);
		regions.put("block", tempRegion);
		tempRegion = new TextureRegion(tex, 0, 144, 16, 16);
		regions.put("cblock", tempRegion);
		tempRegion = new TextureRegion(tex, 16, 144, 16, 16);
		regions.put("rblock", tempRegion);
		tempRegion = new TextureRegion(tex, 32, 144, 16, 16);
		regions.put("lblock", tempRegion);
		tempRegion = new TextureRegion(tex, 0, 96, 32, 32);
		regions.put("pipe", tempRegion);
		tempRegion = new TextureRegion(tex, 16, 80, 16, 16);
		regions.put("leftWall", tempRegion);
		tempRegion = new TextureRegion(tex, 32, 80, 16, 16);
		regions.put("rightWall", tempRegion);
		tempRegion = new TextureRegion(tex, 0, 160, 32, 16);
		regions.put("smallCloud", tempRegion);
		tempRegion = new TextureRegion(tex, 32, 160, 48, 32);
		regions.put("mediumCloud", tempRegion);
		tempRegion = new TextureRegion(tex, 0, 176, 32, 24);
		regions.put("bigCloud", tempRegion);

		// Initialize region arrays
		TextureRegion[] tempRegionArray;

		// The main frames sit on row y 0, 16 pixels tall, at x 0 and 16; the jump and dead poses
		// continue the same row at x 32 and 48.
		tempRegionArray = splitRegions(tex, 0, 16);
		regionArrays.put("main", tempRegionArray);
		tempRegion = new TextureRegion(tex, 32, 0, 16, 16);
		regions.put("mainJump", tempRegion);
		tempRegion = new TextureRegion(tex, 48, 0, 16, 16);
		regions.put("mainDead", tempRegion);
		
		tempRegionArray = splitRegions(tex, 16, 32);
		regionArrays.put("monster1", tempRegionArray);
		tempRegion = new TextureRegion(tex, 32, 16, 16, 32);
		regions.put("monster1Dead", tempRegion);
		
		tempRegionArray = splitRegions(tex, 48, 32);
		regionArrays.put("monster2", tempRegionArray);
		tempRegion = new TextureRegion(tex, 32, 48, 16, 32);
		regions.put("monster2Dead", tempRegion);
		
	}
	
	/**
	 * Always returns two 16-pixel-wide frames at x 0 and 16; for y 16 and height 32 that gives
	 * 16x32 frames at (0,16) and (16,16).
	 */
	private static TextureRegion[] splitRegions(Texture t, int y, int height) {
		TextureRegion[] regions = new TextureRegion[2];
		for (int i = 0; i < regions.length; i++) {
			regions[i] = new TextureRegion(t, i * 16, y, 16, height);
		}
		return regions;
	}
	
	public TextureRegion[] getRegionArray(String id) {
		TextureRegion[] region = null;
		
		try {
			region = (TextureRegion[]) (this.regionArrays.get(id));
		}catch(Exception e) {}
		
		return region;
	}
	
	public TextureRegion getRegion(String id) {
		TextureRegion region = null;
		
		try {
			region = (TextureRegion) this.regions.get(id);
		}catch(Exception e) {}
		
		return region;
	}
}
