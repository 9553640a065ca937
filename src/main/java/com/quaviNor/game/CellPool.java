/*
 * Pool that creates a fresh Block whenever it has none free.
 */
package com.quaviNor.game;

import com.badlogic.gdx.utils.Pool;
import com.quaviNor.entity.Block;

final class CellPool extends Pool {

	@Override
	protected final Object newObject() {
		return new Block();
	}

}
