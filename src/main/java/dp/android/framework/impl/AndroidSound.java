/*
 * Plays a sample already loaded into a SoundPool by its id, with equal left and right volume,
 * priority 0, no loop and rate 1.
 */
package dp.android.framework.impl;

import android.media.SoundPool;

import dp.android.framework.Sound;

public class AndroidSound implements Sound {
    int soundId;
    SoundPool soundPool;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    @Override
    public void play(float volume) {
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}
