/*
 * A long track that can be played, stopped, looped and set to a volume.
 */
package dp.android.framework;

public interface Music {
    public void play();

    public void stop();

    public void setLooping(boolean looping);

    public void setVolume(float volume);
}
