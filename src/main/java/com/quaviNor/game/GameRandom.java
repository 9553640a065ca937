/*
 * One shared Random that game code draws from, such as section gap columns.
 */
package com.quaviNor.game;

import java.util.Random;

public final class GameRandom {
	public static Random random = new Random();
}
