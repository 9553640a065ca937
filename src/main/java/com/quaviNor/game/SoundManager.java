/*
 * Lazily created singleton whose four sounds load from internal data files during construction, so
 * the first getInstance call needs Gdx.audio and Gdx.files ready; later calls return the same
 * sounds.
 */
package com.quaviNor.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public final class SoundManager {

    public Sound jumpSound = Gdx.audio.newSound(Gdx.files.internal("data/Jump.wav"));
    public Sound coinSound = Gdx.audio.newSound(Gdx.files.internal("data/Pickup_Coin.wav"));
    public Sound bonusCubeSound = Gdx.audio.newSound(Gdx.files.internal("data/BonusCube_0.ogg"));
    public Sound deathSound = Gdx.audio.newSound(Gdx.files.internal("data/Death.wav"));

    private static SoundManager instance;

    public static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }
}
