/*
 * Wraps one Canvas over the framebuffer bitmap and one shared Paint, so each draw call first sets
 * the paint's color, and for drawRect its style. newPixmap decodes an asset into an AndroidPixmap,
 * and the drawPixmap overloads cast back to AndroidPixmap to reach its bitmap, so every Pixmap
 * passed in must come from this class. The shorter drawPixmap overloads fill in the missing
 * destination sizes from the source sizes and call the nine-argument one.
 */
package dp.android.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws into the framebuffer. A width or height covers the pixels from x to x + width - 1, as the
 * callers' 321 and 481 wide rectangles expect.
 */
public class AndroidGraphics implements Graphics {
    AssetManager assets;
    Bitmap frameBuffer;
    Canvas canvas;
    Paint paint;
    /**
     * Reused on every drawPixmap call, so drawing allocates no Rect per frame.
     */
    Rect srcRect = new Rect();
    Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.frameBuffer = frameBuffer;
        // Everything drawn lands in frameBuffer, whose size getWidth and getHeight report.
        this.canvas = new Canvas(frameBuffer);
        this.paint = new Paint();
    }

    @Override
    public Pixmap newPixmap(String fileName, PixmapFormat format) {
        Options options = new Options();
        // RGB565 and ARGB4444 map to their configs; any other format, null included, falls through
        // to ARGB_8888.
        if (format == PixmapFormat.RGB565)
            options.inPreferredConfig = Config.RGB_565;
        else if (format == PixmapFormat.ARGB4444)
            options.inPreferredConfig = Config.ARGB_4444;
        else
            options.inPreferredConfig = Config.ARGB_8888;

        Bitmap bitmap;
        // Try-with-resources closes the stream after decoding, and also when decoding throws.
        try (InputStream in = assets.open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
        // decodeStream returns null rather than throwing on undecodable data, so this check gives
        // that case the same exception as an open failure.
        if (bitmap == null)
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
        return new AndroidPixmap(bitmap);
    }

    @Override
    public void clear(int color) {
        // OR-ing in 0xff000000 forces full alpha, so 0x00123456 clears to 0xff123456 instead of a
        // transparent fill that would leave the last frame showing.
        canvas.drawColor(color | 0xff000000);
    }

    @Override
    public void drawPixcel(int x, int y, int color) {
        paint.setColor(color);
        canvas.drawPoint(x, y, paint);
    }

    @Override
    public void drawLine(int x, int y, int x2, int y2, int color) {
        paint.setColor(color);
        canvas.drawLine(x, y, x2, y2, paint);
    }

    @Override
    public void drawRect(int x, int y, int width, int height, int color) {
        paint.setColor(color);
        paint.setStyle(Style.FILL);
        // For drawRect(10, 20, 5, 3) the right edge is 14 and the bottom edge is 22.
        canvas.drawRect(x, y, x + width - 1, y + height - 1, paint);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight) {
        // The destination size equals the source size, so the region is copied unscaled.
        drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, srcWidth, srcHeight);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y) {
        // Draws the whole bitmap with its top-left corner at (x, y), unscaled and with no paint.
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
    }

    @Override
    public void drawText(String text, int x, int y, int color) {
        paint.setColor(color);
        // In Canvas.drawText, y is the text baseline, not its top.
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight, int dstWidth) {
        // Scales only horizontally; the height stays srcHeight.
        drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, dstWidth, srcHeight);
    }

    @Override
    public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        // With srcX 0 and srcWidth 32 the right edge is 31; with x 100 and dstWidth 64 it is 163.
        // drawBitmap stretches the first rect onto the second.
        srcRect.set(srcX, srcY, srcX + srcWidth - 1, srcY + srcHeight - 1);
        dstRect.set(x, y, x + dstWidth - 1, y + dstHeight - 1);
        canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
    }

    @Override
    public int getWidth() {
        return frameBuffer.getWidth();
    }

    @Override
    public int getHeight() {
        return frameBuffer.getHeight();
    }
}
