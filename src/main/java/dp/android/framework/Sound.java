/*
 * A short effect played at a given volume.
 */
package dp.android.framework;

public interface Sound {
    public void play(float volume);
}
