/*
 * Loads the game's images, music tracks and sound effects into static fields of Assets in one
 * update call, then replaces itself with the next screen. Images are created through the graphics
 * factory in RGB565, and every music track is set to loop with its volume before any later screen
 * plays it. After loading it primes Settings.credithelpup and picks TitleScreen or BenchMark from
 * Settings.averageDeltaTime. It draws nothing and its lifecycle hooks are empty, so all of its
 * work happens in update.
 */
package dp.android.Line8_9007;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();

        // reelcover also serves as the digit glyph strip that MydataScreen.drawNumber cuts numbers
        // from, so it has to be loaded before that screen is shown.
        Assets.reel = g.newPixmap("zugara.png", PixmapFormat.RGB565);
        Assets.reelcover = g.newPixmap("data.png", PixmapFormat.RGB565);

        Assets.asciismall = g.newPixmap("asciismall.png", PixmapFormat.RGB565);
        Assets.asciibig = g.newPixmap("asciibig.png", PixmapFormat.RGB565);
        Assets.info = g.newPixmap("info.png", PixmapFormat.RGB565);
        Assets.fontbell = g.newPixmap("font_bell.png", PixmapFormat.RGB565);
        Assets.banner1 = g.newPixmap("9010.png", PixmapFormat.RGB565);
        Assets.banner2 = g.newPixmap("9009.png", PixmapFormat.RGB565);
        Assets.banner3 = g.newPixmap("9011.png", PixmapFormat.RGB565);


        // Long tracks are created as Music objects, while the short effects further down use
        // newSound and are fired with play(volume).
        Assets.bgm1 = game.getAudio().newMusic("BGM_01.ogg");
        Assets.bgm2 = game.getAudio().newMusic("BGM_02.ogg");
        Assets.bgm3 = game.getAudio().newMusic("CHANCEBGM_01.ogg");
        Assets.bgm4 = game.getAudio().newMusic("BGM_04.ogg");
        Assets.bgm5 = game.getAudio().newMusic("BONUSBGM_06.ogg");
        Assets.bgm6 = game.getAudio().newMusic("BONUSBGM_07.ogg");
        Assets.bgm7 = game.getAudio().newMusic("BONUSBGM_04.ogg");



        // Each track loops, so it keeps playing until a screen stops it, as MydataScreen.resume
        // and dispose do.
        Assets.bgm1.setLooping(true);
        Assets.bgm1.setVolume(1f);
        Assets.bgm2.setLooping(true);
        Assets.bgm2.setVolume(1f);
        Assets.bgm3.setLooping(true);
        Assets.bgm3.setVolume(1f);
        Assets.bgm4.setLooping(true);
        // bgm4 is the one track set below full volume, at 0.8 against 1 for the rest.
        Assets.bgm4.setVolume(0.8f);

        Assets.bgm5.setLooping(true);
        Assets.bgm5.setVolume(1f);
        Assets.bgm6.setLooping(true);
        Assets.bgm6.setVolume(1f);
        Assets.bgm7.setLooping(true);
        Assets.bgm7.setVolume(1f);

        // pay1 to pay4 are four separate newMusic calls on the same file as bgm2, each given its
        // own loop and volume settings.
        Assets.pay1 = game.getAudio().newMusic("BGM_02.ogg");
        Assets.pay1.setLooping(true);
        Assets.pay1.setVolume(1f);
        Assets.pay2 = game.getAudio().newMusic("BGM_02.ogg");
        Assets.pay2.setLooping(true);
        Assets.pay2.setVolume(1f);
        Assets.pay3 = game.getAudio().newMusic("BGM_02.ogg");
        Assets.pay3.setLooping(true);
        Assets.pay3.setVolume(1f);
        Assets.pay4 = game.getAudio().newMusic("BGM_02.ogg");
        Assets.pay4.setLooping(true);
        Assets.pay4.setVolume(1f);

        Assets.hit1 = game.getAudio().newSound("HIT_01.ogg");
        Assets.hit2 = game.getAudio().newSound("HIT_02.ogg");
        Assets.hit3 = game.getAudio().newSound("HIT_03.ogg");
        Assets.hit4 = game.getAudio().newSound("HIT_04.ogg");
        Assets.pay = game.getAudio().newSound("PAY_01.ogg");
        Assets.se01 = game.getAudio().newSound("SE_01.ogg");
        Assets.se02 = game.getAudio().newSound("SE_02.ogg");
        Assets.se03 = game.getAudio().newSound("DOUBLE_01.ogg");
        Assets.se04 = game.getAudio().newSound("DOUBLE_02.ogg");
        Assets.se05 = game.getAudio().newSound("DOUBLE_03.ogg");
        // se05 and se06 load the same file, and reelround below loads the same file as bgm4, but
        // as a Sound rather than as Music.
        Assets.se06 = game.getAudio().newSound("DOUBLE_03.ogg");
        Assets.start01 = game.getAudio().newSound("START_01.ogg");
        Assets.stop01 = game.getAudio().newSound("STOP_01.ogg");
        Assets.fan1 = game.getAudio().newSound("FAN_01.ogg");
        Assets.fan2 = game.getAudio().newSound("FAN_02.ogg");
        Assets.fan3 = game.getAudio().newSound("FAN_03.ogg");
        Assets.fan4 = game.getAudio().newSound("FAN_04.ogg");
        Assets.fan5 = game.getAudio().newSound("FAN_05.ogg");
        Assets.fan6 = game.getAudio().newSound("FAN_06.ogg");
        Assets.fan7 = game.getAudio().newSound("FAN_07.ogg");
        Assets.fan8 = game.getAudio().newSound("FAN_08.ogg");
        Assets.fan9 = game.getAudio().newSound("FAN_09.ogg");
        Assets.fan10 = game.getAudio().newSound("FAN_10.ogg");
        Assets.yokoku1 = game.getAudio().newSound("YOKOKU_01.ogg");
        Assets.yokoku2 = game.getAudio().newSound("YOKOKU_02.ogg");
        Assets.yokoku3 = game.getAudio().newSound("YOKOKU_03.ogg");
        Assets.yokoku4 = game.getAudio().newSound("KOUKA_01.ogg");
        Assets.yokoku5 = game.getAudio().newSound("KOUKA_02.ogg");
        Assets.yokoku6 = game.getAudio().newSound("KOUKA_03.ogg");
        Assets.reelround = game.getAudio().newSound("BGM_04.ogg");

        // Sets up the credit help state that later screens advance every frame with
        // credithelpup.move(game).
        Settings.credithelpup.set();


        // Skip the benchmark when the measured frame time is already in range
        if (Settings.averageDeltaTime <= 0.048f && Settings.averageDeltaTime >= 0.016f) {
            // Inclusive range: for example, 0.030 goes straight to TitleScreen.
            game.setScreen(new TitleScreen(game));
        } else {
            // Values outside 0.016 to 0.048, such as 0 or 0.05, run BenchMark instead.
            game.setScreen(new BenchMark(game));
        }
    }

    /**
     * Nothing to draw, because loading finishes inside update before the screen is swapped.
     */
    @Override
    public void present(float deltaTime) {

    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
