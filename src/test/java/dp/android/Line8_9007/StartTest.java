/*
 * Runs MAINActivity through Host's manual frame loop under Robolectric. The tests check that a
 * first start goes through BenchMark to the title and a tap reaches GameScreen, that bet, credit
 * and counters survive a restart, and that the bet button at (40, 458) changes the bet only while
 * idle.
 */
package dp.android.Line8_9007;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h568dp")
public class StartTest {
    @Test
    public void firstStartBenchmarksThenTitleLeadsToGameAndSecondStartSkipsBenchmark() {
        Host host = new Host();
        host.frames(1);
        assertTrue(host.screen() instanceof BenchMark);
        assertTrue(host.runTo(TitleScreen.class, 100));
        // the average of 100 frames, the first being setScreen's update(0)
        assertEquals(99 * Host.FRAME / 100, Settings.averageDeltaTime, 1e-6f);
        host.press(160, 240);
        assertTrue(host.screen() instanceof GameScreen);

        // The new activity loads Settings from the saved file, so one frame reaches the title
        // without benchmarking again.
        host.restart();
        host.frames(1);
        assertTrue(host.screen() instanceof TitleScreen);
    }

    @Test
    public void savedSettingsComeBackAfterRestart() {
        Host host = new Host();
        host.toGameScreen();
        host.press(40, 458);
        host.press(40, 458);
        host.spin(0, 0, 0);
        int credit = Settings.credit;
        host.restart();
        // Two presses from the starting bet of 1 give 3.
        assertEquals(3, Settings.bet);
        assertEquals(credit, Settings.credit);
        assertEquals(1, Settings.datasNormal[0]);
        assertEquals(3, Settings.datasNormal[1]);
    }

    @Test
    public void betCyclesOneToTenOnlyWhileIdle() {
        Host host = new Host();
        host.toGameScreen();
        for (int bet = 2; bet <= 10; bet++) {
            host.press(40, 458);
            assertEquals(bet, Settings.bet);
        }
        host.press(40, 458);
        assertEquals(1, Settings.bet);
        host.press(280, 458);
        // START at (280, 458) moves the game to state 2, so the next bet press leaves the bet at
        // 1.
        assertEquals(2, Settings.state);
        host.press(40, 458);
        assertEquals(1, Settings.bet);
    }
}
