/*
 * Plays one asset through a MediaPlayer that is prepared when it is built. isPrepared tracks
 * whether a prepare is needed before start. play and stop are synchronized, and each returns at
 * once when the player is already in the requested state.
 */
package dp.android.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import dp.android.framework.Music;

import java.io.IOException;

/**
 * One MediaPlayer on an asset. stop() leaves it unprepared, so the next play() prepares it again.
 */
public class AndroidMusic implements Music {
    MediaPlayer mediaPlayer;
    boolean isPrepared = false;

    public AndroidMusic(AssetFileDescriptor assetDescriptor) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
                    assetDescriptor.getStartOffset(), assetDescriptor.getLength());
            // prepare here is synchronous, and an IOException from it surfaces as a
            // RuntimeException.
            mediaPlayer.prepare();
            isPrepared = true;
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music", e);
        }
    }

    @Override
    public synchronized void play() {
        // Returning here keeps a second play() from restarting or re-preparing a running track.
        if (mediaPlayer.isPlaying())
            return;
        try {
            if (!isPrepared)
                mediaPlayer.prepare();
            isPrepared = true;
            mediaPlayer.start();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't play music", e);
        }
    }

    @Override
    public synchronized void stop() {
        if (!mediaPlayer.isPlaying())
            return;
        // A stopped MediaPlayer must be prepared again before start, hence the flag.
        mediaPlayer.stop();
        isPrepared = false;
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }
}
