/*
 * Keeps obstacle sections in a libGDX Pool, so freed ones are reused rather than allocated again.
 */
package com.quaviNor.game;

import com.badlogic.gdx.utils.Pool;
import com.quaviNor.c.obstacle.Section;

final class SectionPool extends Pool {

	@Override
	protected final Object newObject() {
		// Supplies a fresh Section when obtain finds no freed one.
		return new Section();
	}

}
