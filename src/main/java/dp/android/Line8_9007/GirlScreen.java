/*
 * Runs the screen that shows the selected girl's picture and a column of five mission rows, and
 * lets the player open a secret image for each mission row already cleared. update advances the
 * shared splash and credit helpers and the SecretObj each frame, then turns touches into either a
 * move to GameScreen or a secret-image load. SecretObjLoadAsset swaps the shared Assets.base and
 * Assets.obj pixmaps and starts the SecretObj. When the SecretObj reports it has finished,
 * LoadAsset restores the girl's normal pixmaps. present draws in a fixed order so that the
 * SecretObj and the splash end up on top.
 */
package dp.android.Line8_9007;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Input;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Screen;

import java.util.List;

public class GirlScreen extends Screen{
	SecretObj secretobj; 
	/**
	 * Three groups of six rectangles, each given as {x, y, width, height}; all are 137 wide and 92
	 * or 93 tall.
	 */
	public static int[][][] serifu_pos_tbl ={			// 吹出し位置テーブル 	//[ｴﾘｱ][数字][xpos,ypos,w,h]
	{// BIT 0
			{290,0,137,92},
			{427,0,137,92},
			{290,91,137,92},
			{427,91,137,92},
			{290,183,137,92},
			{427,183,137,92},
			},
	{// BIT 1
			{0,0,137,92},
			{136,0,137,92},
			{136,91,137,92},
			{0,91,137,92},
			{0,183,137,92},
			{136,183,137,92},
			},

	{// BIT 2
			{0,277,137,93},
			{136,277,137,93},

			{0,370,137,93},
			{136,370,137,93},

			{0,463,137,93},
			{136,463,137,93},
			},
		};
	
	/**
	 * Indexed by Settings.selectGirl; present crops Assets.girl to this width and height starting
	 * at source (0,0).
	 */
	private int[][] sizetbl = {		// 実画像分だけ読み込むﾃｰﾌﾞﾙ(ｱﾄﾞﾚｽはそのまま)
			{165,480},		// WAITRESS
			{190,480},		// OL
			{158,480},		// NURSE
			{0,0},			// 仮置き
		};
	
	public GirlScreen(Game game) {
		super(game);
		// One SecretObj serves the whole screen; update resets it with init() after each showing
		// instead of creating a new one.
		secretobj = new SecretObj();
	}

	@Override
	public void update(float deltaTime) {
		Input input = game.getInput();
		// Both shared helpers advance every frame, even while a secret image is showing.
		Settings.credithelpup.move(game);	
		Settings.splash.move();
		
		secretobj.move();
		// Once the secret showing ends, the object is reset and the girl's normal pixmaps are
		// loaded back, because SecretObjLoadAsset disposed Assets.base.
		if(secretobj.isDispEnd()){
			secretobj.init();
			LoadAsset();
			Settings.splash.set();
		}
		
		List<TouchEvent> touchEvents = input.getTouchEvents();
		// Key events are fetched and not used.
		input.getKeyEvents();

		// While a secret image is on screen, every touch in this frame is ignored.
		if(secretobj.isDisping()){
			// 解除ｵﾌﾞｼﾞｪ表示後は何もしない
		}else{
			int len = touchEvents.size();
			for(int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				if (event.type != TouchEvent.TOUCH_DOWN) continue;		// 押下時のみ処理
				// The strip 110 wide on the left (x 1 to 108) leads back to the game screen;
				// return skips the remaining touches, which belong to this screen.
				if (inBounds(event,0,0, 110, 480)) {			// GameScreenへ
					game.setScreen(new GameScreen(game));
					if(Settings.soundEnabled) Assets.se02.play(1);
					return;
				}
				// 秘密ｱｲﾃﾑ取得
				switch(Settings.numberMissionClr[Settings.selectGirl]){	// 最高何面までｸﾘｱしてるかで処理決定
				// default shares the case-5 branch, so any value outside 0 to 5, including a
				// negative one, unlocks all five rows.
				default:
				case 5:
					if (inBounds(event,170, 350,140, 50)) {
						SecretObjLoadAsset(5);		// 画像更新
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					if (inBounds(event,170, 300,140, 50)) {
						SecretObjLoadAsset(4);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					if (inBounds(event,170, 250,140, 50)) {
						SecretObjLoadAsset(3);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					if (inBounds(event,170, 200,140, 50)) {
						SecretObjLoadAsset(2);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					if (inBounds(event,170, 150,140, 50)) {
						SecretObjLoadAsset(1);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					break;
				case 4:
					if (inBounds(event,170, 300,140, 50)) {
						SecretObjLoadAsset(4);		// 画像更新
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					if (inBounds(event,170, 250,140, 50)) {
						SecretObjLoadAsset(3);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					if (inBounds(event,170, 200,140, 50)) {
						SecretObjLoadAsset(2);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					if (inBounds(event,170, 150,140, 50)) {
						SecretObjLoadAsset(1);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					break;
				case 3:
					if (inBounds(event,170, 250,140, 50)) {
						SecretObjLoadAsset(3);		// 画像更新
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					if (inBounds(event,170, 200,140, 50)) {
						SecretObjLoadAsset(2);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					if (inBounds(event,170, 150,140, 50)) {
						SecretObjLoadAsset(1);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					break;
				case 2:
					if (inBounds(event,170, 200,140, 50)) {
						SecretObjLoadAsset(2);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					if (inBounds(event,170, 150,140, 50)) {
						SecretObjLoadAsset(1);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					break;

				case 1:
					if (inBounds(event,170, 150,140, 50)) {
						SecretObjLoadAsset(1);
						if(Settings.soundEnabled) Assets.se02.play(1);
						return;
					}
					break;
				// Nothing cleared yet, so no mission row reacts.
				case 0:
					break;
				}
			}
		}
	}
	
	/**
	 * The rectangle is moved 44 down and both edges are exclusive. For example, (170,150,140,50)
	 * accepts x 171 to 308 and y 195 to 242.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		y += 44;					// Y座標に44足し込む
		if(event.x > x && event.x < x + width - 1 &&
				event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}
	
	/**
	 * The old pixmaps are disposed before the new pair is loaded, so only one base and one obj
	 * image are held at a time. Assets.girl is left loaded, and present still draws it under the
	 * secret image.
	 */
	private void SecretObjLoadAsset( int num){
		Graphics g = game.getGraphics();
        if(Assets.base != null ) Assets.base.dispose();
        if(Assets.obj  != null ) Assets.obj.dispose();
        // Five images per girl: the index is (num-1) + selectGirl*5. For example, girl 1 with row
        // 3 gives 2 + 5 = 7, which loads basebastup01 and bastup01_01.
        switch(num-1+Settings.selectGirl*5){
		// Any index outside 0 to 14 lands here and loads a fixed pair.
		default:					// 仮置き用
			Assets.base = g.newPixmap("basesexypose01.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("girl_WAITRESS.png", PixmapFormat.RGB565);
			break;
        case 0:
			Assets.base = g.newPixmap("baseallpose01.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("allpose02_01.png", PixmapFormat.RGB565);
			break;
        case 1:
			Assets.base = g.newPixmap("baseallpose02.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("allpose02_02.png", PixmapFormat.RGB565);
			break;
        case 2:
			Assets.base = g.newPixmap("basebastup01.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("bastup02_01.png", PixmapFormat.RGB565);
			break;
        case 3:
			Assets.base = g.newPixmap("basebastup02.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("bastup02_02.png", PixmapFormat.RGB565);
			break;
        case 4:
			Assets.base = g.newPixmap("basesexypose01.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("sexypose02.png", PixmapFormat.RGB565);
			break;
        case 5:
			Assets.base = g.newPixmap("baseallpose01.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("allpose01_01.png", PixmapFormat.RGB565);
			break;
        case 6:
			Assets.base = g.newPixmap("baseallpose02.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("allpose01_02.png", PixmapFormat.RGB565);
			break;
        case 7:
			Assets.base = g.newPixmap("basebastup01.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("bastup01_01.png", PixmapFormat.RGB565);
			break;
        case 8:
			Assets.base = g.newPixmap("basebastup02.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("bastup01_02.png", PixmapFormat.RGB565);
			break;
        case 9:
			Assets.base = g.newPixmap("basesexypose01.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("sexypose01.png", PixmapFormat.RGB565);
			break;
        case 10:
			Assets.base = g.newPixmap("baseallpose01.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("allpose03_01.png", PixmapFormat.RGB565);
			break;
        case 11:
			Assets.base = g.newPixmap("baseallpose02.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("allpose03_02.png", PixmapFormat.RGB565);
			break;
        case 12:
			Assets.base = g.newPixmap("basebastup01.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("bastup03_01.png", PixmapFormat.RGB565);
			break;
        case 13:
			Assets.base = g.newPixmap("basebastup02.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("bastup03_02.png", PixmapFormat.RGB565);
			break;
        case 14:
			Assets.base = g.newPixmap("basesexypose01.png", PixmapFormat.RGB565);
			Assets.obj = g.newPixmap("sexypose03.png", PixmapFormat.RGB565);
			break;
        }
		// The SecretObj starts only after its pixmaps are in place, so its first draw uses the new
		// image.
		secretobj.set(num, Settings.selectGirl);
	}
	/**
	 * Restores the normal background and girl picture for Settings.selectGirl, disposing the
	 * current ones first. resume and the end of a secret showing both call it.
	 */
	private void LoadAsset(){
		Graphics g = game.getGraphics();
        if(Assets.base != null ) Assets.base.dispose();
        if(Assets.girl != null ) Assets.girl.dispose();
		// Only girls 0 to 2 have a case; any other value loads nothing here.
		switch (Settings.selectGirl) {		// 選択中の彼女の絵を読み込む
		case 0:
			Assets.base = g.newPixmap("baseWaitress.png", PixmapFormat.RGB565);
			Assets.girl = g.newPixmap("girl_WAITRESS.png",PixmapFormat.RGB565);
			break;
		case 1:
			Assets.base = g.newPixmap("baseOl.png", PixmapFormat.RGB565);
			Assets.girl = g.newPixmap("girl_OL.png",PixmapFormat.RGB565);
			break;
		case 2:
			Assets.base = g.newPixmap("baseNurse.png", PixmapFormat.RGB565);
			Assets.girl = g.newPixmap("girl_NURSE.png",PixmapFormat.RGB565);
			break;
		}
	}
	
	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
        g.drawPixmap(Assets.base, 0, 0);
		// Drawn 10 px in from the left, cropped to that girl's entry in sizetbl.
		g.drawPixmap(Assets.girl, 10, 0, 0, 0, sizetbl[Settings.selectGirl][0], sizetbl[Settings.selectGirl][1]);  
		// ﾐｯｼｮﾝﾘｽﾄ表示
		g.drawPixmap(Assets.baseDouble, 170, 150, 0, 817, 116, 40);	// ﾐｯｼｮﾝ文字/背景
		g.drawPixmap(Assets.baseDouble, 170, 200, 0, 857, 116, 40);	// ﾐｯｼｮﾝ文字/背景
		g.drawPixmap(Assets.baseDouble, 170, 250, 0, 897, 116, 40);	// ﾐｯｼｮﾝ文字/背景
		g.drawPixmap(Assets.baseDouble, 170, 300, 0, 937, 116, 40);	// ﾐｯｼｮﾝ文字/背景
		g.drawPixmap(Assets.baseDouble, 170, 350, 0, 977, 116, 40);	// ﾐｯｼｮﾝ文字/背景
		// The cases deliberately fall through, so a value of n redraws rows n down to 1 from the
		// source column at x 116. For example, 3 overlays the rows at 250, 200 and 150. There is
		// no default here, so 0, values above 5 and negative values get no overlay.
		switch(Settings.numberMissionClr[Settings.selectGirl]){	// 最高何面までｸﾘｱしてるかで処理決定
		case 5:
			g.drawPixmap(Assets.baseDouble, 170, 350, 116, 977, 116, 40);	// ﾐｯｼｮﾝ文字/背景2
		case 4:
			g.drawPixmap(Assets.baseDouble, 170, 300, 116, 937, 116, 40);	// ﾐｯｼｮﾝ文字/背景2
		case 3:
			g.drawPixmap(Assets.baseDouble, 170, 250, 116, 897, 116, 40);	// ﾐｯｼｮﾝ文字/背景2
		case 2:
			g.drawPixmap(Assets.baseDouble, 170, 200, 116, 857, 116, 40);	// ﾐｯｼｮﾝ文字/背景2
		case 1:
			g.drawPixmap(Assets.baseDouble, 170, 150, 116, 817, 116, 40);	// ﾐｯｼｮﾝ文字/背景2
		}
		// Drawn last so the secret object and then the splash cover the background, the girl and
		// the mission rows.
		secretobj.draw(g);
        Settings.splash.draw(g);
	}

	@Override
	public void resume() {
		// Entering or returning to this screen reloads the girl's pixmaps, stops the two other
		// music tracks and starts bgm2 only when sound is on.
		Settings.splash.set();
		LoadAsset();
    	Assets.bgm3.stop();
		Assets.bgm4.stop();
    	if(Settings.soundEnabled) Assets.bgm2.play();
	}
	
	@Override
	public void pause() {
	}
	@Override
	public void dispose() {
		// Stops this screen's music when the screen goes away; pause does nothing.
		Assets.bgm2.stop();
	}
}
