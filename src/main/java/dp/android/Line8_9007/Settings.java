/*
 * save and load walk the same fields in the same order, allDatas included, because the file holds
 * bare values with no names. paid, state, costume, ctFreeGameOdds and the display fields are never
 * written, so they start from their defaults on each launch.
 */
package dp.android.Line8_9007;

import android.content.Context;

import dp.android.framework.FileIO;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The game's state and statistics, shared by every screen and kept in one private file.
 */
public class Settings {
    private static final String FILE_NAME = "line8_9007.dat";

    public static boolean soundEnabled = true;
    public static float averageDeltaTime = 0;
    public static int credit = 100;
    public static int bet = 1;
    public static int win = 0;
    public static int paid = 0;
    public static long nextservicetime = 0;
    public static int selectGirl = 0;
    public static int ctFreeGame = 0;
    public static int ctFreeGameOdds = 1;
    public static int ctSymbol = 0;
    public static int costume = 0;
    /** 0 idle, 1 win waiting for TAKE or DOUBLE, 2 reels spinning, 3 paying out, 4 double-up, 5 doors, 6 cards, 7 roulette. */
    public static int state = 0;
    public static int[] numberMissionClr = new int[3];

    public static int[] datasNormal = new int[4];
    public static int[] datasFreeGame = new int[2];
    public static int[] datasWildGame = new int[2];
    public static int[] datasScatterGame = new int[2];
    public static int[] datasBonusGame = new int[2];
    public static int[] datasDouble = new int[9];
    public static int[] datasAllYaku = new int[9];
    public static int[] datasAll7Yaku = new int[7];
    public static int[][] datasLineYaku = new int[1][12];
    public static int[][] datasExtraYaku = new int[1][12];
    public static int mydataswinning7 = 0;
    public static int mydatas7bingo = 0;

    /**
     * Set by AndroidGame.onCreate: the display width, the height the 320x480 picture takes at that
     * width, and the top offset that centres it.
     */
    public static int m_toDispScaleW;
    public static float m_toDispScaleH;
    public static float m_dispOffH;

    public static Splash splash = new Splash();
    public static CreditHelpUp credithelpup = new CreditHelpUp();
    public static Information info = new Information();
    /**
     * Single instances shared by every screen, so their animation state carries over between
     * screens.
     */
    public static Reels reels = new Reels();

    /**
     * a + b, held at 99999999, the widest number the data pages draw.
     */
    public static int addSettings(int a, int b) {
        // Summed as a long so int overflow cannot wrap: 99999990 + 20 gives 99999999. There is no
        // lower bound.
        long sum = (long) a + b;
        if (sum > 99999999)
            return 99999999;
        return (int) sum;
    }

    /**
     * The normal game's payout rate in percent; 100 while nothing has been bet.
     */
    public static float getbeaseOut() {
        if (datasNormal[1] == 0)
            return 100;
        // Total wins against total bets: 150 won on 200 bet gives 75.
        return (float) datasNormal[2] * 100 / datasNormal[1];
    }

    public static void save(FileIO files, Context context) {
        // The stream closes when the try block ends; an IOException drops the save and play goes
        // on.
        try (DataOutputStream out = new DataOutputStream(files.writeFile(FILE_NAME))) {
            out.writeBoolean(soundEnabled);
            out.writeFloat(averageDeltaTime);
            out.writeInt(credit);
            out.writeInt(bet);
            out.writeInt(win);
            out.writeLong(nextservicetime);
            out.writeInt(selectGirl);
            out.writeInt(ctFreeGame);
            out.writeInt(ctSymbol);
            // allDatas fixes the order of the statistic arrays in the file.
            for (int[] data : allDatas())
                for (int value : data)
                    out.writeInt(value);
            out.writeInt(mydataswinning7);
            out.writeInt(mydatas7bingo);
        } catch (IOException e) {
        }
    }

    /**
     * A missing or unreadable file leaves the defaults: sound on, credit 100, bet 1, the rest 0.
     */
    public static void load(FileIO files, Context context) {
        // A short or damaged file fails partway, and the catch resets everything again, so no
        // half-read state remains.
        setDefaults();
        try (DataInputStream in = new DataInputStream(files.readFile(FILE_NAME))) {
            soundEnabled = in.readBoolean();
            averageDeltaTime = in.readFloat();
            credit = in.readInt();
            bet = in.readInt();
            win = in.readInt();
            nextservicetime = in.readLong();
            selectGirl = in.readInt();
            ctFreeGame = in.readInt();
            ctSymbol = in.readInt();
            for (int[] data : allDatas())
                for (int i = 0; i < data.length; i++)
                    data[i] = in.readInt();
            mydataswinning7 = in.readInt();
            mydatas7bingo = in.readInt();
        } catch (IOException e) {
            setDefaults();
        }
    }

    private static void setDefaults() {
        soundEnabled = true;
        averageDeltaTime = 0;
        credit = 100;
        bet = 1;
        win = 0;
        paid = 0;
        state = 0;
        nextservicetime = 0;
        selectGirl = 0;
        ctFreeGame = 0;
        ctSymbol = 0;
        for (int[] data : allDatas())
            Arrays.fill(data, 0);
        mydataswinning7 = 0;
        mydatas7bingo = 0;
    }

    private static int[][] allDatas() {
        // A new outer array over the live arrays, so load's writes into data[i] land in the real
        // fields; the order here is the file's order.
        return new int[][] { numberMissionClr, datasNormal, datasFreeGame, datasWildGame,
                datasScatterGame, datasBonusGame, datasDouble, datasAllYaku, datasAll7Yaku,
                datasLineYaku[0], datasExtraYaku[0] };
    }
}
