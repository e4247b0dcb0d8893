/*
 * Creates long music tracks and short sound effects, each from a named file.
 */
package dp.android.framework;

public interface Audio {
    public Music newMusic(String fileName);

    public Sound newSound(String fileName);
}
