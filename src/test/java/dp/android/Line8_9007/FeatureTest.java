/*
 * Drives GameScreen through Host with reels stopped at known indexes, and checks which feature
 * state each result enters and how it ends: doors in state 5, cards in 6, roulette in 7. Where an
 * outcome is drawn at random, the tests overwrite the door types or read the dealt card before
 * tapping, so the asserted numbers follow from the setup.
 */
package dp.android.Line8_9007;

import dp.android.framework.impl.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The features that a spin's known result starts, through GameScreen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h568dp")
public class FeatureTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Host.
     */
    private Host host = new Host();

    private GameScreen screen() {
        return (GameScreen) host.screen();
    }

    @Test
    public void doorsPayBetPerGoodDoorUntilABadOne() {
        host.toGameScreen();
        // Going by the test name, a good door pays the bet, so the win of 2 asserted below is the
        // bet after this tap.
        host.press(40, 458);
        host.spin(0, 15, 0);
        assertEquals(5, Settings.state);
        assertEquals(1, Settings.datasBonusGame[0]);
        // Set before the tap, so the randomly drawn type doesn't matter; type 0 pays and keeps
        // state 5, type 1 ends the game.
        screen().doors[0].type = 0;
        host.press(60, 250);
        host.frames(40);
        assertEquals(5, Settings.state);
        assertEquals(2, Settings.win);
        screen().doors[1].type = 1;
        host.press(160, 250);
        host.runWhile(5);
        assertEquals(1, Settings.state);
        assertEquals(2, Settings.win);
        // datasBonusGame[1] totals what the doors paid, here the 2 from the one good door.
        assertEquals(2, Settings.datasBonusGame[1]);
    }

    @Test
    public void cardGivesFreeGamesPlayedWithoutCredit() {
        host.toGameScreen();
        host.spin(0, 1, 8);
        assertEquals(6, Settings.state);
        assertEquals(3, Settings.ctSymbol);
        // The card under the tap is read first, so the free-game count can be checked whatever was
        // dealt.
        int number = screen().cards[0].number;
        host.press(60, 220);
        host.runWhile(6);
        assertEquals(1, Settings.state);
        assertEquals(number, Settings.ctFreeGame);
        assertTrue(number == 10 || number == 5);
        host.take();
        int credit = Settings.credit;
        // A free spin leaves credit unchanged and uses up one free game.
        host.spin(0, 0, 0);
        assertEquals(credit, Settings.credit);
        assertEquals(number - 1, Settings.ctFreeGame);
        assertEquals(1, Settings.datasFreeGame[0]);
        // The remaining free games survive a restart.
        host.restart();
        assertEquals(number - 1, Settings.ctFreeGame);
    }

    @Test
    public void rouletteSetsFreeGamesWhenItEnds() {
        host.toGameScreen();
        host.spin(4, 17, 3);
        assertEquals(7, Settings.state);
        host.runWhile(7);
        assertEquals(1, Settings.state);
        // Indexed by Settings.costume; for example costume 2 expects 7 free games.
        int[] games = {3, 5, 7, 9, 3, 5, 7, 9};
        assertEquals(games[Settings.costume], Settings.ctFreeGame);
    }

    @Test
    public void bonusLineWithThreeScattersRunsOnlyTheDoors() {
        host.toGameScreen();
        host.spin(5, 17, 3);
        assertEquals(5, Settings.state);
        // With bet 1, three scatters paying twice the bet each give 3 * 2 * 1 = 6.
        assertEquals(6, Settings.win);
        // Every door is made bad, so the first pick ends the bonus, and ctFreeGame staying 0 shows
        // that no other feature followed.
        for (Door door : screen().doors)
            door.type = 1;
        host.press(160, 250);
        host.runWhile(5);
        assertEquals(1, Settings.state);
        assertEquals(0, Settings.ctFreeGame);
    }
}
