/*
 * Runs the credit shop screen, which shows a free-credit timer and five purchase panels. Each
 * update() advances the shared credit-help timer and the splash, then handles touch-down events
 * against fixed rectangles. The back corners return to GameScreen. The free panel grants 50
 * credits once Settings.nextservicetime has passed and pushes that time four hours ahead. Each
 * purchase panel starts a purchase with its SKU and then returns to the game screen. present()
 * draws either a blinking "available" marker or an HH:MM:SS countdown, resume() loads the
 * background and starts bgm1, and dispose() stops the sounds and frees the background.
 */
package dp.android.Line8_9007;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class CoinshopScreen extends Screen {
	/**
	 * Counts update() calls and drives the blink in present().
	 */
	int tm =0;
	public CoinshopScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		Settings.credithelpup.move(game);

		Settings.splash.move();
		tm++;

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Only touch-down events are handled. The first handled button returns, which skips the
			// remaining events in this batch.
			if (event.type == Input.TouchEvent.TOUCH_DOWN) { // タッチダウン
				// Hits either 40x40 corner button at the bottom of the screen.
				if (inBounds(event, 0, 440, 40, 40) || inBounds(event, 280, 440, 40, 40)) {
					game.setScreen(new GameScreen(game));

					if (Settings.soundEnabled)	Assets.se02.play(1);
					return;
				}

				if (inBounds(event, 15, 70, 135, 115)) {  //無料クレジット
					long nowtm =System.currentTimeMillis();
					long duration = nowtm -Settings.nextservicetime ;
					// A positive value means the four-hour wait has passed; if not, the touch
					// falls through to the other checks, none of which overlaps this panel.
					if ( duration> 0){
						Settings.credit+=50;
						// 1000*60*60*4 is 14,400,000 ms, or four hours.
						Settings.nextservicetime =nowtm +1000*60*60*4;
						if (Settings.soundEnabled)Assets.pay.play(1);
						// Saving keeps the new credit and wait time if the app restarts.
						Settings.save(game.getFileIO(),game.getContext());   //Saveする

						return;
					}

				}
				if (inBounds(event, 170, 70, 135, 115)) {

					// The screen switches back to the game right after the purchase starts,
					// whatever its result.
					game.onBuyButtonClicked(Consts.SKU_1);
					game.setScreen(new GameScreen(game));

					return;
				}
				if (inBounds(event, 15, 200, 135,115)) {

					game.onBuyButtonClicked(Consts.SKU_2);
					game.setScreen(new GameScreen(game));
					return;
				}
				if (inBounds(event, 170, 200, 135, 120)) {

					game.onBuyButtonClicked(Consts.SKU_3);
					game.setScreen(new GameScreen(game));
					return;
				}
				if (inBounds(event, 15, 325, 135, 120)) {

					game.onBuyButtonClicked(Consts.SKU_4);
					game.setScreen(new GameScreen(game));
					return;
				}
				if (inBounds(event, 170, 325, 135, 120)) {
					game.onBuyButtonClicked(Consts.SKU_5);
					game.setScreen(new GameScreen(game));
					return;
				}

			}
		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Shifts every button rectangle down 44 to match the layout, whose background is drawn at
		// y=-44. The strict comparisons make a hit only inside x+1..x+width-2 and the same range
		// on y.
		y+=44;
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.datasbase, 0, -44, 0, 0, 320,568);
		
		long nowtm =System.currentTimeMillis();
		long duration = nowtm -Settings.nextservicetime ;
		if ( duration> 0){
			// Blinks 32 frames on and 32 off.
			if(tm%64<32)g.drawPixmap(Assets.reelcover, 62, 92+44, 447, 256, 47, 25, 47, 25);
		}else{
			g.drawPixmap(Assets.reelcover, 29, 66+44, 444, 217, 106, 39, 106, 39);
			//残り時間を表示//
			long remain = Settings.nextservicetime-nowtm;
			// A remaining time above the full four-hour wait, as after the device clock moves
			// back, resets the wait to now and saves.
			if (remain>1000*60*60*4){
				Settings.nextservicetime = nowtm;
				remain = 0;
				Settings.save(game.getFileIO(),game.getContext());   //Saveする
			}
			// For example, 3,725,000 ms gives sec 5, min 2 and hor 1, shown as "01:02:05".
			int sec = (int)(remain/1000)%60;
			int min = (int)(remain/1000/60)%60;
			int hor = (int)(remain/1000/60/60);

			String rem_time = num2str(hor,2)+":"+num2str(min,2)+":"+num2str(sec,2);
			//00:00:00の方で描画

			drawNextTime(g, rem_time, 55, 66+92, 8, 14);
		}

		Settings.splash.draw(g);
	}

	public void drawNextTime(Graphics g,String num,int tx,int ty,int mar,int hig){
		int le = num.length();
		char dData;
		int disp_data;
		for(int i = 0; i< le ; ++i){
			dData=num.charAt(i);
			// Digit glyphs sit 7 px apart from x=331 on reelcover, and ':' uses slot 10 (offset
			// 70); other characters map to offsets outside the digit range.
			disp_data = 7*(dData - 0x30);
			if(dData==':')disp_data = 7*10;
			g.drawPixmap(Assets.reelcover,tx,ty,331+disp_data,112,8,14);
			tx+=mar;
		}
}
	public void drawNumber(Graphics g,String num,int tx,int ty){
		int le = num.length();
		char dData;
		int disp_data;
		for(int i = 0; i< le ; ++i){
			dData=num.charAt(i);
			// A space draws nothing but still takes up one 9 px cell.
			if(dData != ' '){
				disp_data = 7*(dData - 0x30);
				g.drawPixmap(Assets.reelcover,tx,ty,331+disp_data,112,8,14);
			}
			tx+=9;
		}
}
	/**
	 * Left-pads with zeros to len; longer values come back unchanged.
	 */
	public String num2str(int num,int len){
		String ret = ""+num;
		while(ret.length()<len)ret="0"+ret;
		return ret;
	}
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		Graphics g = game.getGraphics();
		Settings.splash.set();

		// Frees any earlier background before loading credit_shop.png into the same shared field.
		if(Assets.datasbase != null)Assets.datasbase.dispose();
		Assets.datasbase = g.newPixmap("credit_shop.png", Graphics.PixmapFormat.RGB565);

		// Stops every music and payout track so that only bgm1 plays on this screen.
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

		if (Settings.soundEnabled)	Assets.bgm1.play();

	}

	@Override
	public void dispose() {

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
		if(Assets.datasbase != null)Assets.datasbase.dispose();

	}

}
