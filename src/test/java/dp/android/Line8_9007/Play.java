/*
 * Runs as a test so it can work as a command runner: each word of the play property drives Host,
 * then a line reports the screen class, Settings state, credit, bet, win and free games, and any
 * activities started since. A word is a name, a colon and an argument. "shot" writes the
 * framebuffer as a PNG under target/play, and an unknown name throws IllegalArgumentException.
 */
package dp.android.Line8_9007;

import android.content.Intent;
import android.graphics.Bitmap;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The start: mvn -q test -Dtest=Play -Dplay="wait:N tap:X,Y shot:NAME restart ...". Prints a line
 * after each word; without -Dplay it runs to the title screen and saves one shot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h568dp")
public class Play {
    @Test
    public void play() throws IOException {
        Host host = new Host();
        String script = System.getProperty("play", "");
        // An empty or blank property runs up to TitleScreen, limited by 1000, then acts as the
        // single word "shot:title".
        if (script.isBlank()) {
            host.runTo(TitleScreen.class, 1000);
            script = "shot:title";
        }
        // trim first, so leading space yields no empty first word; "wait:30; tap:160,240" splits
        // into "wait:30" and "tap:160,240".
        for (String word : script.trim().split("[\\s;]+")) {
            // The limit of 2 splits only at the first colon; "restart" has no colon and gives one
            // part, while "wait" with no argument throws ArrayIndexOutOfBoundsException.
            String[] parts = word.split(":", 2);
            switch (parts[0]) {
            case "wait":
                host.frames(Integer.parseInt(parts[1]));
                break;
            case "tap":
                // "tap:160,240" becomes press(160, 240); a value that isn't a number throws
                // NumberFormatException.
                String[] xy = parts[1].split(",");
                host.press(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
                break;
            case "shot":
                shot(host.framebuffer(), parts[1]);
                break;
            case "restart":
                host.restart();
                break;
            default:
                throw new IllegalArgumentException("Unknown word: " + word);
            }
            StringBuilder line = new StringBuilder(word + " -> " + host.screen().getClass().getSimpleName()
                    + " state=" + Settings.state + " credit=" + Settings.credit + " bet=" + Settings.bet
                    + " win=" + Settings.win + " free=" + Settings.ctFreeGame);
            // Drains the started-activity queue, so each intent is printed once, on the line of
            // the word that started it.
            for (Intent intent = host.nextStartedActivity(); intent != null; intent = host.nextStartedActivity())
                line.append(" started=").append(intent.getAction()).append(' ').append(intent.getData());
            System.out.println(line);
        }
    }

    /**
     * Copies the ARGB pixels into a TYPE_INT_RGB image, so alpha is dropped.
     */
    private static void shot(Bitmap framebuffer, String name) throws IOException {
        int width = framebuffer.getWidth();
        int height = framebuffer.getHeight();
        int[] pixels = new int[width * height];
        framebuffer.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        // The path is relative to the working directory; mkdirs creates target/play when it is
        // missing.
        File file = new File("target/play/" + name + ".png");
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }
}
