package dp.android.Line8_9007;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * Double-up through GameScreen: the reels are stopped at known indexes before the player picks
 * reel 0, and both other reels show the same middle symbol, so the reel it is matched against
 * does not matter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h568dp")
public class DoubleTest {
    private static final int[] HIGHER = {13, 2, 13}; // RED7 against REPLAY
    private static final int[] LOWER = {2, 20, 6}; // REPLAY against JAC and BLUE7
    private static final int[] EQUAL = {2, 2, 13}; // REPLAY against REPLAY

    private Host host = new Host();

    private void doubleUp(int[] stops) {
        // The tap is made with a win pending and opens double-up, state 4.
        host.press(120, 458);
        assertEquals(4, Settings.state);
        // The reels are stopped before the pick, so the result is fixed.
        for (int r = 0; r < 3; r++)
            Settings.reels.stop(r, stops[r]);
        host.press(50, 250);
        // Frames run until the round leaves state 4.
        host.runWhile(4);
    }

    @Test
    public void doubleUpWinsLosesAndDraws() {
        host.toGameScreen();
        host.spin(0, 1, 6);
        assertEquals(200, Settings.win);
        doubleUp(HIGHER);
        assertEquals(1, Settings.state);
        assertEquals(400, Settings.win);
        doubleUp(EQUAL);
        assertEquals(1, Settings.state);
        assertEquals(400, Settings.win);
        doubleUp(LOWER);
        assertEquals(0, Settings.state);
        assertEquals(0, Settings.win);
        // Index 7 adds the win staked on each of the three rounds, 200 + 400 + 400. Index 8 adds
        // the win held after each round that was not lost, 400 + 400.
        int[] expected = {3, 1, 1, 1, 1, 0, 0, 200 + 400 + 400, 400 + 400};
        for (int i = 0; i < expected.length; i++)
            assertEquals("datasDouble[" + i + "]", expected[i], Settings.datasDouble[i]);
        assertEquals(1, Settings.datasExtraYaku[0][0]);

        host.spin(0, 1, 6);
        doubleUp(HIGHER);
        host.take();
        assertEquals(1, Settings.datasDouble[5]);
        // Credit starts at 100, two bets of 1 leave 98, and the doubled 400 is taken.
        assertEquals(98 + 400, Settings.credit);
    }

    @Test
    public void streakOfTenOutlastsAVisitCompletesThePictureAndFiveMissionsAndStageStaysTen() {
        host.toGameScreen();
        // This spin pays 1, so eleven wins reach 2048, which is 2 to the power of 11.
        host.spin(3, 3, 0);
        for (int streak = 1; streak <= 11; streak++) {
            doubleUp(HIGHER);
            // The stage stops at 10, and a mission clears every second win, up to 5.
            assertEquals(Math.min(streak, 10), ((GameScreen) host.screen()).girldouble.stage);
            assertEquals(Math.min(streak / 2, 5), Settings.numberMissionClr[0]);
            host.frames(20);
            if (streak == 3) {
                // DATA and back: a new GameScreen, and the streak goes on
                host.press(130, 20);
                host.press(80, 240);
            }
        }
        assertEquals(2048, Settings.win);
        assertEquals(2, Settings.datasDouble[6]);
        assertEquals(11, Settings.datasDouble[4]);
        assertEquals(1, Settings.datasExtraYaku[0][10]);
        host.frames(600);

        host.restart();
        // The cleared missions are kept across a restart.
        assertEquals(5, Settings.numberMissionClr[0]);
    }
}
