/*
 * Taps GameScreen's buttons through Host and checks the screen each one opens and what its taps
 * change: coin shop free credits and paid packs, data pages, other-app links, girl selection,
 * mission rows, the sound toggle and the credit help countdown. Drawn output is checked by
 * sampling framebuffer pixels with digitAt, and restart checks which settings persist.
 */
package dp.android.Line8_9007;

import android.content.Intent;
import android.graphics.Color;

import billing.StoreBilling;
import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The screens that GameScreen's top row opens, through taps as the program joins them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h568dp")
public class ScreensTest {
    private Host host = new Host();

    /**
     * Whether framebuffer pixel (x, y) shows data.png, the sheet that digits are drawn from.
     */
    private boolean digitAt(int x, int y) {
        int pixel = host.framebuffer().getPixel(x, y);
        // Each channel must be within 8 of (50, 90, 210): (55, 85, 215) matches, (60, 90, 210)
        // doesn't.
        return Math.abs(Color.red(pixel) - 50) < 9 && Math.abs(Color.green(pixel) - 90) < 9
                && Math.abs(Color.blue(pixel) - 210) < 9;
    }

    @Test
    public void coinshopGivesFreeCreditsOnceEveryFourHours() {
        host.toGameScreen();
        host.press(185, 20);
        assertTrue(host.screen() instanceof CoinshopScreen);
        host.frames(40);
        // No digits show at (58, 165) before the free credits are taken, and digits show there
        // after.
        assertFalse(digitAt(58, 165));
        host.press(80, 120);
        assertEquals(150, Settings.credit);
        long wait = Settings.nextservicetime - System.currentTimeMillis();
        // Four hours is 14,400,000 ms; the wait must fall in that value's last minute, which
        // allows for the time between the tap and this read.
        assertTrue(wait > 4 * 60 * 60 * 1000 - 60000 && wait <= 4 * 60 * 60 * 1000);
        host.frames(1);
        assertTrue(digitAt(58, 165));
        // A second tap inside the wait leaves credit at 150, so the 50 free credits come once.
        host.press(80, 120);
        assertEquals(150, Settings.credit);
    }

    @Test
    public void purchaseAddsThePackOnlyWhenPaid() {
        host.toGameScreen();
        host.press(185, 20);
        // With billing unpaid, this tap returns to GameScreen and adds nothing.
        host.press(230, 120);
        assertTrue(host.screen() instanceof GameScreen);
        assertEquals(100, Settings.credit);
        // setPaid is static, so the finally block resets it and later tests start unpaid.
        StoreBilling.setPaid(true);
        try {
            host.press(185, 20);
            host.press(80, 400);
            assertTrue(host.screen() instanceof GameScreen);
            assertEquals(100 + Consts.ITEM_4, Settings.credit);
            host.restart();
            assertEquals(100 + Consts.ITEM_4, Settings.credit);
        } finally {
            StoreBilling.setPaid(false);
        }
    }

    @Test
    public void dataPagesTurnAndLeaveAtEitherEndAndShowTheCounters() {
        host.toGameScreen();
        // Only a long number reaches the sampled pixel: 12345678 puts a digit at (86, 128), 7
        // doesn't, and frames(1) redraws with the new value.
        Settings.datasNormal[0] = 12345678;
        host.press(130, 20);
        assertTrue(host.screen() instanceof MydataScreen);
        host.frames(40);
        assertTrue(digitAt(86, 128));
        Settings.datasNormal[0] = 7;
        host.frames(1);
        assertFalse(digitAt(86, 128));
        // Pages 1 through 7 each take one tap at (240, 240); the eighth tap leaves for GameScreen.
        for (int page = 1; page <= 7; page++) {
            host.press(240, 240);
            assertEquals(page, ((MydataScreen) host.screen()).page);
        }
        host.press(240, 240);
        assertTrue(host.screen() instanceof GameScreen);
        host.press(130, 20);
        host.press(240, 240);
        // Back from page 1 gives page 0, and back again from page 0 leaves the screen.
        host.press(80, 240);
        assertEquals(0, ((MydataScreen) host.screen()).page);
        host.press(80, 240);
        assertTrue(host.screen() instanceof GameScreen);
    }

    @Test
    public void otherAppsRowsOpenTheirStoreLinks() {
        host.toGameScreen();
        host.press(235, 20);
        host.press(160, 106);
        Intent first = host.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, first.getAction());
        assertEquals("market", first.getData().getScheme());
        host.press(160, 150);
        // The second row opens a different store link.
        assertNotEquals(first.getData(), host.nextStartedActivity().getData());
        // a tap that turns the page, on a row of the other page, opens no link
        host.press(275, 410);
        assertNull(host.nextStartedActivity());
        // After the page turn, the row at y 98 opens a link.
        host.press(160, 98);
        assertEquals("market", host.nextStartedActivity().getData().getScheme());
        host.press(45, 410);
        assertNull(host.nextStartedActivity());
        assertEquals(0, ((OtherAppScreen) host.screen()).page);
        host.press(295, 440);
        host.press(295, 440);
        assertTrue(host.screen() instanceof GameScreen);
    }

    @Test
    public void selectUnlocksGirlsByTheFeatureCounters() {
        host.toGameScreen();
        host.press(26, 20);
        // Girls 1 (at x 270) and 2 (at x 165) start locked, so both taps stay on SelectScreen.
        host.press(270, 240);
        host.press(165, 240);
        assertTrue(host.screen() instanceof SelectScreen);
        // datasWildGame[0] unlocks girl 1 only; girl 2 stays locked until datasScatterGame[0] and
        // datasBonusGame[0] are both set below.
        Settings.datasWildGame[0] = 1;
        host.press(165, 240);
        assertTrue(host.screen() instanceof SelectScreen);
        host.press(270, 240);
        assertEquals(1, Settings.selectGirl);
        assertTrue(host.screen() instanceof GameScreen);

        Settings.datasScatterGame[0] = 1;
        Settings.datasBonusGame[0] = 1;
        host.press(26, 20);
        host.press(165, 240);
        assertEquals(2, Settings.selectGirl);
        host.press(26, 20);
        // This tap returns to GameScreen and keeps the current girl.
        host.press(160, 450);
        assertEquals(2, Settings.selectGirl);
        assertTrue(host.screen() instanceof GameScreen);
        host.press(26, 20);
        host.press(55, 240);
        // Girl 0, at x 55, is chosen with no counters needed.
        assertEquals(0, Settings.selectGirl);
    }

    @Test
    public void girlMissionRowsOpenOnlyWhenCleared() {
        host.toGameScreen();
        host.press(80, 20);
        GirlScreen girl = (GirlScreen) host.screen();
        host.press(240, 175);
        assertFalse(girl.secretobj.isDisping());
        // One cleared mission opens the row at y 175 but not the row at y 225.
        Settings.numberMissionClr[0] = 1;
        host.press(240, 225);
        assertFalse(girl.secretobj.isDisping());
        int[] plays = {0};
        // Swaps the yokoku4 sound for a counting lambda, so the test can count plays without
        // audio.
        Assets.yokoku4 = volume -> plays[0]++;
        host.press(240, 175);
        assertTrue(girl.secretobj.isDisping());
        // The secret shows for less than 320 frames and plays the sound exactly once.
        host.frames(320);
        assertFalse(girl.secretobj.isDisping());
        assertEquals(1, plays[0]);
        host.press(50, 240);
        assertTrue(host.screen() instanceof GameScreen);
    }

    @Test
    public void soundToggleSurvivesRestart() {
        host.toGameScreen();
        // Each tap at (290, 20) flips soundEnabled, and the value survives a restart.
        host.press(290, 20);
        assertFalse(Settings.soundEnabled);
        host.restart();
        assertFalse(Settings.soundEnabled);
        host.toGameScreen();
        host.press(290, 20);
        assertTrue(Settings.soundEnabled);
    }

    /**
     * Counts frames until credit changes, up to 3000, then requires a rise of exactly one.
     */
    private int framesToNextCredit() {
        int credit = Settings.credit;
        int frames = 0;
        while (Settings.credit == credit && frames < 3000) {
            host.frames(1);
            frames++;
        }
        assertEquals(credit + 1, Settings.credit);
        return frames;
    }

    @Test
    public void creditHelpGivesOneCreditEvery30SecondsBelow50FromTheStart() {
        host.toGameScreen();
        host.frames(1);
        Settings.credit = 10;
        int frames = framesToNextCredit();
        // 30 seconds is 1800 frames at the 60 frames per second these bounds imply; the upper
        // bound leaves room for start-up.
        assertTrue(frames > 1800 && frames < 1900);
        assertTrue(digitAt(211, 424));
        // a new start, part way through the countdown, counts 30 seconds again
        host.frames(600);
        host.restart();
        host.toGameScreen();
        frames = framesToNextCredit();
        assertTrue(frames > 1800 && frames < 1900);
        // At 50 credits no credit is added in 2000 frames, and the countdown digits are gone.
        Settings.credit = 50;
        host.frames(2000);
        assertEquals(50, Settings.credit);
        assertFalse(digitAt(211, 424));
    }
}
