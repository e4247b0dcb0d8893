/*
 * Spins GameScreen through Host with each reel stopped at a given strip index, then checks pay,
 * state and the statistics counters in Settings. Covered are line pays, wild substitution, scatter
 * pay, free games without credit, pause mid-play, and the counters a big result moves. A spin
 * takes the bet from credit, and take moves the win into credit: with bet 1, 100 becomes 99 after
 * a spin and 100 after taking a win of 1.
 */
package dp.android.Line8_9007;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Spins through GameScreen with the reels stopped at known strip indexes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h568dp")
public class SlotTest {
    private Host host = new Host();

    @Test
    public void spinPaysALineIntoWinAndTakeMovesItToCredit() {
        host.toGameScreen();
        host.spin(3, 3, 0);
        assertEquals(1, Settings.state);
        assertEquals(99, Settings.credit);
        assertEquals(1, Settings.win);
        host.take();
        assertEquals(0, Settings.state);
        assertEquals(100, Settings.credit);
        assertEquals(0, Settings.win);
        // Three WILDs pay 200: 100 - 1 + 200 = 299 after the take.
        host.spin(0, 1, 6);
        assertEquals(200, Settings.win);
        host.take();
        assertEquals(299, Settings.credit);
        host.restart();
        assertEquals(299, Settings.credit);
    }

    @Test
    public void pauseMidPlayStopsTheMusicAndPlayGoesOnWhereItWas() {
        host.toGameScreen();
        host.spin(0, 1, 6);
        // The tap moves to state 3, where pay1 plays while the win moves into credit.
        host.press(200, 458);
        host.frames(10);
        host.pause();
        // Pausing silences pay1, and resuming restarts it with play still in state 3.
        assertFalse(host.playing(Assets.pay1));
        host.resume();
        assertEquals(3, Settings.state);
        assertTrue(host.playing(Assets.pay1));
        host.runWhile(3);
        assertEquals(299, Settings.credit);

        host.press(280, 458);
        host.pause();
        host.resume();
        assertEquals(2, Settings.state);
        for (int r = 0; r < 3; r++)
            Settings.reels.stop(r, new int[] {3, 3, 0}[r]);
        host.runWhile(2);
        assertEquals(1, Settings.win);
        // datasNormal[0] counts spins: the one above plus this one.
        assertEquals(2, Settings.datasNormal[0]);
    }

    @Test
    public void eachLineShapeWinsAndLightsItsCells() {
        int[][] stops = {{3, 3, 0}, {2, 2, 20}, {1, 1, 12}, {7, 0, 1}, {0, 12, 1}, {0, 7, 14}, {3, 2, 12}, {1, 2, 0}};
        int[][] cells = {{3, 4, 5}, {0, 1, 2}, {6, 7, 8}, {3, 0, 6}, {4, 1, 7}, {5, 2, 8}, {3, 1, 8}, {5, 1, 6}};
        host.toGameScreen();
        for (int line = 0; line < 8; line++) {
            host.spin(stops[line]);
            assertEquals("line " + line, 1, Settings.win);
            for (int pos : cells[line])
                assertTrue("line " + line + " cell " + pos, Settings.reels.smallsymbol[pos][0].isFlying());
            host.take();
        }
        // After one win on each of the eight lines, datasLineYaku[0][8] and datasNormal[2] are
        // both 8.
        assertEquals(8, Settings.datasLineYaku[0][8]);
        assertEquals(8, Settings.datasNormal[2]);
    }

    @Test
    public void wildStandsInForLineSymbolsOnly() {
        host.toGameScreen();
        host.spin(0, 0, 12);
        assertEquals(1, Settings.win);
        assertEquals(1, Settings.datasWildGame[0]);
        assertEquals(1, Settings.datasWildGame[1]);
        // datasNormal[2] stays 0 for this wild win, though the plain line wins above raised it.
        assertEquals(0, Settings.datasNormal[2]);
        host.take();
        // SCATTER, WILD, SCATTER and BONUS, WILD, BONUS on a line win nothing
        host.spin(0, 0, 3);
        assertEquals(0, Settings.win);
        assertEquals(0, Settings.state);
        host.spin(0, 0, 0);
        assertEquals(0, Settings.win);
        assertEquals(0, Settings.state);
        // The BONUS, WILD, BONUS line starts no bonus game.
        assertEquals(0, Settings.datasBonusGame[0]);
        // three WILDs pay 200
        host.spin(0, 1, 6);
        assertEquals(200, Settings.win);
        assertEquals(1, Settings.datasLineYaku[0][9]);
    }

    @Test
    public void threeScattersAnywherePayTwiceBetEach() {
        host.toGameScreen();
        host.press(40, 458);
        host.spin(4, 17, 3);
        // With bet 2 after the tap above, three scatters at twice the bet each pay 3 * 2 * 2 = 12.
        assertEquals(12, Settings.win);
        assertEquals(1, Settings.datasScatterGame[0]);
        assertEquals(12, Settings.datasScatterGame[1]);
        assertEquals(1, Settings.datasAllYaku[0]);
    }

    @Test
    public void noCreditLeavesCreditAndStateAndFreeGameTakesNone() {
        host.toGameScreen();
        Settings.credit = 0;
        host.press(280, 458);
        // With no credit the spin tap does nothing but show info type 1.
        assertEquals(0, Settings.state);
        assertEquals(0, Settings.credit);
        assertTrue(Settings.info.isdisping());
        assertEquals(1, Settings.info.getType());

        Settings.ctFreeGame = 2;
        host.spin(0, 0, 0);
        assertEquals(0, Settings.credit);
        // A free spin takes no credit, uses one free game (2 becomes 1), counts in
        // datasFreeGame[0] and not in datasNormal[0].
        assertEquals(1, Settings.ctFreeGame);
        assertEquals(1, Settings.datasFreeGame[0]);
        assertEquals(0, Settings.datasNormal[0]);
    }

    @Test
    public void knownResultMovesItsCounters() {
        host.toGameScreen();
        // middle row BLUE7 WILD BLUE7 and diagonal WILD WILD RED7: two seven lines, three sevens
        host.spin(12, 0, 6);
        assertEquals(150, Settings.win);
        assertEquals(1, Settings.datasNormal[0]);
        assertEquals(1, Settings.datasNormal[1]);
        assertEquals(0, Settings.datasNormal[2]);
        assertEquals(1, Settings.datasNormal[3]);
        assertEquals(2, Settings.datasWildGame[0]);
        // datasWildGame[1] gets the whole 150, since both winning lines include a WILD.
        assertEquals(150, Settings.datasWildGame[1]);
        assertEquals(1, Settings.datasAllYaku[2]);
        assertEquals(1, Settings.datasAll7Yaku[0]);
        assertEquals(1, Settings.datasLineYaku[0][0]);
        assertEquals(1, Settings.datasLineYaku[0][1]);
        assertEquals(2, Settings.mydataswinning7);
        assertEquals(1, Settings.mydatas7bingo);
        assertTrue(((GameScreen) host.screen()).bigwin.isdisping());
        // This result shows bigwin with type 0.
        assertEquals(0, ((GameScreen) host.screen()).bigwin.getType());
    }
}
