/*
 * A loaded image that can be released with dispose.
 */
package dp.android.framework;

public interface Pixmap {
    public void dispose();
}
