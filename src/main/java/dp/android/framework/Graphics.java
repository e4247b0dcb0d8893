/*
 * Declares the drawing operations the screens use on the framebuffer: loading images, filling,
 * lines, rectangles, text and image copies. The drawPixmap overloads draw a whole image, copy a
 * source rectangle at its size, or scale that rectangle to a destination width and optionally
 * height.
 */
package dp.android.framework;

public interface Graphics {
    public enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format);

    public void clear(int color);

    public void drawPixcel(int x, int y, int color);

    public void drawLine(int x, int y, int x2, int y2, int color);

    public void drawRect(int x, int y, int width, int height, int color);

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight);

    public void drawPixmap(Pixmap pixmap, int x, int y);

    public void drawText(String text, int x, int y, int color);

    /**
     * The destination height isn't given, so its handling depends on the implementation.
     */
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight, int dstWidth);

    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight, int dstWidth, int dstHeight);

    public int getWidth();

    public int getHeight();
}
