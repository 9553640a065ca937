/*
 * Pool that creates a fresh Chicken whenever it has none free.
 */
package com.quaviNor.game;

import com.badlogic.gdx.utils.Pool;
import com.quaviNor.entity.Chicken;

final class ItemPool extends Pool {

	@Override
	protected final Object newObject() {
		return new Chicken();
	}

}
