/*
 * Shows a statistics view of eight pages, numbered 0 to 7, that the user pages through by tapping
 * the left or right half of the screen. Paging back from page 0 or forward from page 7 returns to
 * GameScreen. Each page change disposes the background held in the shared Assets.datasbase and
 * loads that page's image. present draws the background and, for pages 0 to 3, overlays counters
 * read from Settings arrays as digit glyphs cut from Assets.reelcover. resume resets to page 0 and
 * loads its background, which present depends on, while dispose stops the music and frees the
 * background.
 */
package dp.android.Line8_9007;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class MydataScreen extends Screen {

    /**
     * Index of the current page, kept between 0 and 7 by update.
     */
    int page = 0;

    public MydataScreen(Game game) {
        super(game);
    }

    /**
     * Maps a page index to its background image, one file per page from 0 to 7.
     */
    private void LoadAsset(int page){
        Graphics g = game.getGraphics();


        // The old pixmap is freed before the new one is loaded, so one page background is held at
        // a time.
        if (Assets.datasbase != null)
            Assets.datasbase.dispose();

        switch(page) {
            case 0:
                Assets.datasbase = g.newPixmap("total_analysis.png", PixmapFormat.RGB565);
                break;
            case 1:
                Assets.datasbase = g.newPixmap("normal_game_analysis01.png", PixmapFormat.RGB565);
                break;
            case 2:
                Assets.datasbase = g.newPixmap("normal_game_analysis02.png", PixmapFormat.RGB565);
                break;
            case 3:
                Assets.datasbase = g.newPixmap("double_up.png", PixmapFormat.RGB565);
                break;
            case 4:
                Assets.datasbase = g.newPixmap("line_odds.png", PixmapFormat.RGB565);
                break;
            case 5:
                Assets.datasbase = g.newPixmap("special_odds.png", PixmapFormat.RGB565);
                break;
            case 6:
                Assets.datasbase = g.newPixmap("extra_feature.png", PixmapFormat.RGB565);
                break;
            case 7:
                Assets.datasbase = g.newPixmap("sound.png", PixmapFormat.RGB565);
                break;
        }


    }


    @Override
    public void update(float deltaTime) {
        // The credit help and splash animations advance every frame, whether or not there is a
        // touch.
        Settings.credithelpup.move(game);
        Settings.splash.move();

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched and ignored, so keys have no effect on this screen.
        game.getInput().getKeyEvents();

        int len = touchEvents.size();

        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // Left half of the screen, which pages back.
                if (inBounds(event, 0, 0, 160, 480)) {

                    // From page 0, page becomes -1, so it is set back to 0, the screen switches to
                    // GameScreen with se02, and return skips any remaining events.
                    page--;
                    if(page < 0){
                        page = 0;
                        game.setScreen(new GameScreen(game));
                        if (Settings.soundEnabled)
                            Assets.se02.play(1);

                        return;
                    }
                    if (Settings.soundEnabled)
                        Assets.se01.play(1);

                    // A normal page step plays se01 and swaps the background to the new page.
                    LoadAsset(page);


                }
                // Right half, which pages forward. The two checks cannot both match one touch:
                // with inBounds' strict limits, the left check accepts x from 1 to 158 and this
                // one x from 161 to 318, while x of 159 or 160 matches neither.
                if (inBounds(event, 160, 0, 160, 480)) {

                    page++;
                    // From page 7, page becomes 8, so it is reset to 0 and the screen returns to
                    // GameScreen.
                    if(page > 7){
                        page = 0;
                        game.setScreen(new GameScreen(game));
                        if (Settings.soundEnabled)
                            Assets.se02.play(1);
                        return;
                    }
                    if (Settings.soundEnabled)
                        Assets.se01.play(1);

                    LoadAsset(page);


                }

            }
        }
    }

    // Touch area is shifted down by the 44px top offset
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
                             int height) {
        // Both limits are exclusive and trimmed by 1. For x=0 and width=160 this accepts x from 1
        // to 158, and for y=0 and height=480 it accepts y from 45 to 522.
        if (event.x > x && event.x < x + width - 1 && event.y > y + 44
                && event.y < y + height - 1 + 44)
            return true;
        else
            return false;
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();

        // The background is drawn 44 px higher to match the touch offset. drawNumber subtracts the
        // same 44, so the y values below are in background-image coordinates.
        g.drawPixmap(Assets.datasbase, 0, -44, 0, 0, 320, 568);

        switch(page) {
            case 0:

                // Page 0 header: a sum of two counters, a sum of six counters, and the second as
                // an integer percentage of the first. For example, 2000 and 1800 give 90.
                drawNumber(g, num2str(Settings.datasNormal[1]+Settings.datasDouble[7], 8), 182, 92);
                drawNumber(g, num2str(Settings.datasNormal[2] + Settings.datasDouble[8] + Settings.datasBonusGame[1] + Settings.datasScatterGame[1] + Settings.datasWildGame[1] + Settings.datasFreeGame[1], 8), 182, 116);
                drawNumber(g, num2str(getpercent(Settings.datasNormal[2] + Settings.datasDouble[8] + Settings.datasBonusGame[1] + Settings.datasScatterGame[1] + Settings.datasWildGame[1] + Settings.datasFreeGame[1], Settings.datasNormal[1] + Settings.datasDouble[7]), 6), 182, 140);


                drawNumber(g, num2str(Settings.datasNormal[0], 8), 84, 167);
                drawNumber(g, num2str(Settings.datasNormal[1], 8), 84, 192);
                drawNumber(g, num2str(Settings.datasNormal[2], 8), 84, 217);
                drawNumber(g, num2str(Settings.datasNormal[3], 8), 84, 242);
                // Counts are right-aligned in 8 character slots and percentages in 6.
                drawNumber(g, num2str(getpercent(Settings.datasNormal[2], Settings.datasNormal[1]), 6), 84, 267);

                drawNumber(g, num2str(Settings.datasFreeGame[0], 8), 84, 292);
                drawNumber(g, num2str(Settings.datasFreeGame[1], 8), 84, 317);
                drawNumber(g, num2str(Settings.datasWildGame[0], 8), 84, 342);
                drawNumber(g, num2str(Settings.datasWildGame[1], 8), 84, 367);
                drawNumber(g, num2str(Settings.datasScatterGame[0], 8), 84, 392);
                drawNumber(g, num2str(Settings.datasScatterGame[1], 8), 84, 417);
                drawNumber(g, num2str(Settings.mydataswinning7, 8), 84, 442);
                drawNumber(g, num2str(Settings.mydatas7bingo, 8),84, 467);

                drawNumber(g, num2str(Settings.datasDouble[0], 8), 240, 167);
                drawNumber(g, num2str(Settings.datasDouble[1], 8), 240, 192);
                drawNumber(g, num2str(Settings.datasDouble[2], 8), 240, 217);
                drawNumber(g, num2str(Settings.datasDouble[3], 8), 240, 242);
                drawNumber(g, num2str(Settings.datasDouble[4], 8), 240, 267);
                drawNumber(g, num2str(Settings.datasDouble[5], 8), 240, 292);
                drawNumber(g, num2str(Settings.datasDouble[6], 8), 240, 317);
                drawNumber(g, num2str(Settings.datasDouble[7], 8), 240, 342);
                drawNumber(g, num2str(Settings.datasDouble[8], 8), 240, 367);
                drawNumber(g, num2str(getpercent(Settings.datasDouble[8], Settings.datasDouble[7]), 6), 240, 392);

                break;
            case 1:
                drawNumber(g, num2str(Settings.datasNormal[0], 8), 180, 112);
                drawNumber(g, num2str(Settings.datasNormal[1], 8), 180, 136);
                drawNumber(g, num2str(Settings.datasNormal[2], 8), 180, 160);
                drawNumber(g, num2str(Settings.datasNormal[3], 8), 180, 184);
                drawNumber(g, num2str(getpercent(Settings.datasNormal[2], Settings.datasNormal[1]), 6), 180, 208);

                // Page 1 uses 5-character fields and a 27 px row pitch, with separate columns at x
                // 110 and x 252.
                drawNumber(g, num2str(Settings.datasAll7Yaku[0], 5), 110, 237);
                drawNumber(g, num2str(Settings.datasAll7Yaku[1], 5), 110, 264);
                drawNumber(g, num2str(Settings.datasAll7Yaku[2], 5), 110, 291);
                drawNumber(g, num2str(Settings.datasAll7Yaku[3], 5), 110, 318);
                drawNumber(g, num2str(Settings.datasAll7Yaku[4], 5), 110, 345);
                drawNumber(g, num2str(Settings.datasAll7Yaku[5], 5), 110, 372);
                drawNumber(g, num2str(Settings.datasAll7Yaku[6], 5), 110, 399);

                drawNumber(g, num2str(Settings.datasAllYaku[0], 5), 252, 237);
                drawNumber(g, num2str(Settings.datasAllYaku[1], 5), 252, 264);
                drawNumber(g, num2str(Settings.datasAllYaku[2], 5), 252, 291);
                drawNumber(g, num2str(Settings.datasAllYaku[3], 5), 252, 318);
                drawNumber(g, num2str(Settings.datasAllYaku[4], 5), 252, 345);
                drawNumber(g, num2str(Settings.datasAllYaku[5], 5), 252, 372);
                drawNumber(g, num2str(Settings.datasAllYaku[6], 5), 252, 399);
                drawNumber(g, num2str(Settings.datasAllYaku[7], 5), 252, 426);
                drawNumber(g, num2str(Settings.datasAllYaku[8], 5), 252, 453);
                break;

            case 2:
                // With an upper bound of 1 the body runs once, for i=0, so only row 0 of
                // datasLineYaku is drawn and the i*40 column offset is 0.
                for(int i=0;i<1;i++){
                    drawNumber(g, num2str(Settings.datasLineYaku[i][0], 5), 221 + i*40, 114);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][1], 5), 221 + i*40, 145);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][2], 5), 221 + i*40, 176);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][3], 5), 221 + i*40, 207);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][4], 5), 221 + i*40, 238);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][5], 5), 221 + i*40, 269);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][6], 5), 221 + i*40, 300);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][7], 5), 221 + i*40, 331);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][8], 5), 221 + i*40, 362);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][9], 5), 221 + i*40, 393);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][10], 5), 221 + i*40, 424);
                    drawNumber(g, num2str(Settings.datasLineYaku[i][11], 5), 221 + i*40, 455);
                }
                break;

            case 3:
                drawNumber(g, num2str(Settings.datasDouble[0], 8), 182, 86);
                drawNumber(g, num2str(Settings.datasDouble[1], 8), 182, 110);
                drawNumber(g, num2str(Settings.datasDouble[2], 8), 182, 134);
                drawNumber(g, num2str(Settings.datasDouble[3], 8), 182, 158);
                drawNumber(g, num2str(Settings.datasDouble[4], 8), 182, 182);
                drawNumber(g, num2str(Settings.datasDouble[5], 8), 182, 206);
                drawNumber(g, num2str(Settings.datasDouble[6], 8), 182, 230);
                drawNumber(g, num2str(Settings.datasDouble[7], 8), 182, 254);
                drawNumber(g, num2str(Settings.datasDouble[8], 8), 182, 278);
                drawNumber(g, num2str(getpercent(Settings.datasDouble[8], Settings.datasDouble[7]), 6), 182, 302);

                // This loop also runs only for i=0: entries 0 to 5 of row 0 fill the column at x
                // 85, and entries 6 to 11 fill the column at x 240.
                for(int i=0;i<1;i++){
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][0], 8), 85 + i*40, 345);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][1], 8), 85 + i*40, 370);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][2], 8), 85 + i*40, 395);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][3], 8), 85 + i*40, 420);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][4], 8), 85 + i*40, 445);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][5], 8), 85 + i*40, 470);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][6], 8), 240 + i*40, 345);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][7], 8), 240 + i*40, 370);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][8], 8), 240 + i*40, 395);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][9], 8), 240 + i*40, 420);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][10], 8), 240 + i*40, 445);
                    drawNumber(g, num2str(Settings.datasExtraYaku[i][11], 8), 240 + i*40, 470);
                }
                break;

            // Pages 4 to 7 show their background image with no numbers drawn over it.
            default:
                break;
        }


        // The splash is drawn last so it sits on top of the page.
        Settings.splash.draw(g);

    }


    @Override
    public void resume() {
        game.getGraphics();

        // The splash restarts each time the screen resumes, and paging starts again from page 0
        // with its background loaded.
        Settings.splash.set();

        page = 0;

        LoadAsset(page);

        // Stops bgm1 to bgm7 and pay1 to pay3, then restarts bgm1 from here if sound is enabled.
        Assets.bgm1.stop();
        Assets.bgm2.stop();
        Assets.bgm3.stop();
        Assets.bgm4.stop();
        Assets.bgm5.stop();
        Assets.bgm6.stop();
        Assets.bgm7.stop();

        Assets.pay1.stop();
        Assets.pay2.stop();
        Assets.pay3.stop();

        if (Settings.soundEnabled)
            Assets.bgm1.play();

    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {
        // Stops the same tracks as resume and then frees the current page background.
        Assets.bgm1.stop();
        Assets.bgm2.stop();
        Assets.bgm3.stop();
        Assets.bgm4.stop();
        Assets.bgm5.stop();
        Assets.bgm6.stop();
        Assets.bgm7.stop();

        Assets.pay1.stop();
        Assets.pay2.stop();
        Assets.pay3.stop();

        if (Assets.datasbase != null)
            Assets.datasbase.dispose();

    }


    // Draws digits from the glyph strip in reelcover; spaces only advance the cursor
    public void drawNumber(Graphics g, String str, int x, int y){
        // Each character moves the pen 9 px to the right. Padding spaces only move it, which keeps
        // num2str's right alignment.
        int len = str.length();

        for(int i=0; i < len ; i++){
            char c = str.charAt(i);

            if(c == ' '){
                x+=9;
                continue;
            }

            // A digit selects an 8x14 glyph at source x 331+num*7, row y 112. For example, '3'
            // reads from x 352.
            int num = c - '0';
            g.drawPixmap(Assets.reelcover, x, y-44, 331+num*7,112, 8, 14);
            x+=9;

        }

    }

    /**
     * Left-pads num with spaces to numlen characters. For example, 42 with numlen 8 gives six
     * spaces then "42". Longer values are not cut.
     */
    private String num2str(int num, int numlen) {

        String num2Str = "" + num;

        while (num2Str.length() < numlen) {
            num2Str = " " + num2Str;
        }

        return num2Str;
    }

    /**
     * Integer percentage, truncated: for example, 45 of 60 gives 75 and 1 of 3 gives 33. A zero
     * divisor returns 0, and num1*100 is computed in int, so num1 above 21474836 wraps before the
     * division.
     */
    private int getpercent(int num1, int num2){
        if(num2 == 0){
            return 0;
        }

        return num1*100/num2;
    }


}
