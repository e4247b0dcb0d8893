/*
 * Lets the player choose one of three selections by touching its column, then goes to GameScreen.
 * The left column is always open. The middle one needs all three first counters in Settings to be
 * nonzero, and the right one needs their sum above zero. present checks the same conditions to
 * draw each column as open or locked with a baseDouble overlay, so what is drawn matches what can
 * be chosen.
 */
package dp.android.Line8_9007;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class SelectScreen extends Screen {

	private int[][] sizetbl = {{165,480},{190,480},{159,480},{0,0}};

	public SelectScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
        Settings.credithelpup.move(game);
        Settings.splash.move();
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// Tested first: the bottom strip (y 444 to 523 after the shift) overlaps the lower
				// part of the columns, and a touch there returns without changing
				// Settings.selectGirl.
				if(inBounds(event,0,400,320,80)){
					game.setScreen(new GameScreen(game));
					if(Settings.soundEnabled)Assets.se02.play(1);
					return;
				}
				if(inBounds(event,0,50,110,380)){
					Settings.selectGirl = 0;
					game.setScreen(new GameScreen(game));
					if(Settings.soundEnabled)Assets.se02.play(1);
					return;
				}
				// The middle column stores 2 and the right one stores 1, so the stored value does
				// not follow left-to-right order.
				if(inBounds(event,110,50,110,380) && Settings.datasScatterGame[0] !=0 && Settings.datasBonusGame[0] !=0 && Settings.datasWildGame[0] !=0){
					Settings.selectGirl = 2;
					game.setScreen(new GameScreen(game));
					if(Settings.soundEnabled)Assets.se02.play(1);
					return;
				}
				if(inBounds(event,220,50,100,380) && Settings.datasScatterGame[0]+Settings.datasBonusGame[0]+Settings.datasWildGame[0] > 0){
					Settings.selectGirl = 1;
					game.setScreen(new GameScreen(game));
					if(Settings.soundEnabled)Assets.se02.play(1);
					return;
				}
			}
		}
	}

	/**
	 * Moves the rectangle 44 pixels down, then applies the same strict, edge-excluding test as
	 * OtherAppScreen.
	 */
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		y += 44;
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Frees both shared pixmaps before replacing them, so repeated resumes do not keep old copies.
	 */
	private void LoadAsset() {
		Graphics g = game.getGraphics();
		if (Assets.base != null)
			Assets.base.dispose();
		if (Assets.girl != null)
			Assets.girl.dispose();
		
		Assets.base = g.newPixmap("select.png", Graphics.PixmapFormat.RGB565);
		Assets.girl = g.newPixmap("inselect.png", Graphics.PixmapFormat.RGB565);
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.base, 0, 0);
		g.drawPixmap(Assets.girl, 10, 85, 159, 0, 165, 480, 115, 336);
		if(Settings.datasScatterGame[0]+Settings.datasBonusGame[0]+Settings.datasWildGame[0] > 0){
			g.drawPixmap(Assets.girl, 182, 70, 324, 0, 190, 480, 133, 336);
		}
		else{
			// Locked versions of the columns are cut from the same sheet, 480 pixels lower.
			g.drawPixmap(Assets.girl, 182, 70, 324, 480, 190, 480, 133, 336);
			g.drawPixmap(Assets.baseDouble, 223, 170, 120, 500, 50, 60);
		}
		if(Settings.datasScatterGame[0] !=0 && Settings.datasBonusGame[0] !=0 && Settings.datasWildGame[0] !=0){
			g.drawPixmap(Assets.girl, 93, 100, 0, 0, 159, 480, 111, 336);
		}
		else{
			g.drawPixmap(Assets.girl, 93, 100, 0, 480, 159, 480, 111, 336);
			g.drawPixmap(Assets.baseDouble, 143, 200, 120, 500, 50, 60);
		}
		Settings.splash.draw(g);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		Settings.splash.set();
		LoadAsset();

		// Stops bgm3 and bgm4 before starting bgm2, which dispose stops again.
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		if(Settings.soundEnabled)Assets.bgm2.play();

	}

	@Override
	public void dispose() {
		Assets.bgm2.stop();
	}
}
