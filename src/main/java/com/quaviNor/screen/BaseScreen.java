/*
 * Each screen builds its own stage when constructed, sized by whatever the static width and height
 * hold at that moment.
 */
package com.quaviNor.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A screen with the HUD's stage, which is always width by height units whatever the display.
 */
public abstract class BaseScreen implements Screen {
	public static int width = 480;
	public static int height = 800;

	protected Stage stage = new Stage(width, height, false);
}
