/*
 * Shows a single on-screen message in one of three styles chosen by type, driven by move() once
 * per frame and draw() once per frame. Types 0 and 2 slide a framed message in from the left and,
 * after fadeoff(), slide it out to the right; type 2 is drawn 120 px lower. Type 1 blinks large
 * centred text and hides itself after a fixed count. Text is drawn glyph by glyph from two bitmap
 * fonts by character code.
 */
package dp.android.Line8_9007;

import android.graphics.Point;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.util.Random;

public class Information {
    private float	x=0,y=0;		// 実座標
    private float	w=0;
    private float	waku_x,waku_y;
    /**
     * Size of one frame cell in Assets.info. Frames are stacked vertically and picked by wakupat.
     */
    private float	waku_w = 480,waku_h = 74;
    private boolean	disping = false;		// true:表示中 false:終了
    private boolean fadeoff = false;		// true:閉じる

    private	String text	= "";
	public	int	pat = 0;
	public	int	wakupat = 0;
    /**
     * type chooses both the timing in move() and the layout in draw().
     */
    public 	int  type = 0;		    // 0:入出場ﾒｯｾｰｼﾞ 1:点滅ﾒｯｾｰｼﾞ 2:ｾｳﾌﾞｱｲｺﾝ

    private	float	disp_x, disp_y;		// 表示中の実座標
    private	float	disp_w, disp_h;
	
    static private	Random	rand = new Random();

   	/**
   	 * Toggles 1, 0, 1, 0 across move() calls, so every timed step runs only on every second frame.
   	 */
   	public int delay = 0;		// 2ﾌﾚｰﾑ毎の更新用

   	private int		time = 0;			// 経過時間
	private int		lampMusk = 0;		// n秒毎にﾗﾝﾌﾟを追従させる為のﾌﾗｸﾞ
	//------------------------------------------------------------------------
	public Information(){
		// set() resets these display values anyway before a message is shown.
		disp_x = -disp_w;
		disp_y = 13;
		disp_w = 80;
		disp_h = 0;
		w = 0;
		time = 0;
	}
	//------------------------------------------------------------------------
	public void init(){
		disping = false;
	}
	//------------------------------------------------------------------------
    public void set( String str,int inf ){
    	type = inf;
    	time =0;
    	text = str;			// 文字列のセット
    	// The message starts a full frame width (480) off the left edge.
    	disp_x = -waku_w;disp_y = 13;
    	pat = 0;wakupat = 0;
    	delay = 0;
    	disping = true;
    	fadeoff = false;
    	w = 0;disp_h = 0;
    }

    public void fadeoff(){
    	fadeoff = true;
    }
    public int getType(){
    	return type;
    }
    public boolean isdisping(){
    	return disping;
    }
 	
	public void move() {
    	if(!disping )	return;

    	// Starting from 0, the first call makes delay 1, and the second makes it 2, which resets
    	// it to 0 and lets that step run.
    	if((++delay)>1){
    		delay=0;
    	}
    	if(delay==0)	lampMusk++;		// n秒毎にﾗﾝﾌﾟを追従させる為のﾌﾗｸﾞ

    	//----------------------ﾒｯｾｰｼﾞによって時間分岐-----------------------
    	switch(type){
    	case 0:	// 入出場ｲﾝﾌｫ
    	case 2:	// ｾｳﾌﾞｱｲｺﾝ
    		if(!fadeoff){		// 普通に出す
    			if(delay==0){
    	    		// Moves 40 px per step, so going from -480 to 0 takes 12 steps, or 24 frames;
    	    		// after that it stays clamped at 0. wakupat cycles 0 to 3 to animate the
    	    		// frame.
    	    		if((disp_x+=40)>0){
    	    			disp_x = 0;
    	    		}
    				wakupat++;
    	    		if(wakupat>3)	wakupat=0;
    			}
    		}else{	// 閉じる場合は同じ早さで右へ流して消す
    			if(delay==0){
    	    		// From 0 it takes 9 steps to pass 320 (360), and then the message stops
    	    		// showing.
    	    		if((disp_x+=40)>320){
    	    			disping = false;
    	    		}
    				wakupat++;
    	    		if(wakupat>3)	wakupat=0;		// 会話ｳｨﾝﾄﾞｳのﾊﾟﾀｰﾝ加算
    			}
    		}
    		break;
    	case 1:	// 時間表示ｲﾝﾌｫ
    		// time rises once every two frames; reaching 29 hides the message, so it lasts about
    		// 58 frames.
    		if(delay==0) if(++time>28){		// 28回表示→強制消去
    			time=0;disping = false;
    		}
    		break;
    	}
    }
	
	//------------------------------------------------------------------------
	public Point getCenter(){
		// disp_h is 0 after set(), so the centre's y equals disp_y (13), and its x is disp_x + 40.
		return new Point((int)(disp_x+disp_w/2),(int)(disp_y+disp_h/2));
	}
	
	// 描画 ---------------------------------------------------------------
    public void draw(Graphics g){
    	if(disping){
    		switch(type){
        	case 0:	// 入出場ｲﾝﾌｫ
	    		// Takes the 480-by-74 frame cell at row wakupat and passes 320 by 74 as the drawn
	    		// size.
	    		g.drawPixmap( Assets.info, 
	    				(int)disp_x, (int)disp_y,
	    				0, wakupat*(int)waku_h,(int)waku_w,(int)waku_h,
	    				320,(int)waku_h);

	    		//------------------ﾒｯｾｰｼﾞ表示------------------
	    		drawAsciiSmall( 
    					g, text, (int)disp_x, (int)disp_y
    					);
	    		break;

        	// Covers type 2 and any other value besides 0 and 1.
        	default:	// ｾｳﾌﾞｱｲｺﾝ
	    		g.drawPixmap( Assets.info, 
	    				(int)disp_x, (int)disp_y+120,
	    				0, wakupat*(int)waku_h,(int)waku_w,(int)waku_h,
	    				320,(int)waku_h);

	    		//------------------ﾒｯｾｰｼﾞ表示------------------
	    		drawAsciiSmall( 
    					g, text, (int)disp_x, 
    					(int)disp_y+120
    					);
	    		break;

        	case 1:	// 時間不足等の
	    		//------------------ﾒｯｾｰｼﾞ表示------------------
    			if( (time%10)<5 )	// ﾒｯｾｰｼﾞ点滅
    				drawAsciiBig( 
	    					g, text, 0, 225
	    					);
	    		break;
    		}
    	}
    }
	
	// ｱｽｷｰｺｰﾄﾞ表示（大）
	public void drawAsciiBig(Graphics g, String message, int x, int y) {
		int everyWidth = 21;		// 1文字21幅
		int nCol = 11;			// 1行11文字
		int ch;
		int tex;
		int texY;
		int nlen = message.length();
		if(nlen>26) nlen=26;	// 26文字までで表示
		// Centres the text in 320 px. For example, 7 characters take 147 px, so drawing starts at
		// x + 86.
		x=x+(320 - nlen*21)/2;
		for (int i = 0; i < nlen; i++) {
			if ((ch = message.charAt(i)) != 32){		// ASCIIｺｰﾄﾞが32のときはｽﾍﾟｰｽだから飛ばす
				// Maps 'A' to glyph 10 and '0' to glyph 0. With 11 glyphs per texture row, 'Z'
				// (35) comes from column 2, row 3, which is source (86, 138).
				if (ch >= 65)	ch = (ch - 65)+10;	// 'A'以降は10番から
				else			ch = ch - 48;
				tex = (ch % nCol)*43;								// ﾃｸｽﾁｬのｵﾌｾｯﾄ
				texY = (ch / nCol) * 46;
				g.drawPixmap(Assets.asciibig, x, 																			
						y,
						tex, 	texY,
						43,	46,			// 実画像分だけ
						everyWidth,  46		// 21幅
						);
				x += everyWidth;
			}else{
				x += everyWidth;
			}
		}
	}
	
	// ｱｽｷｰｺｰﾄﾞ表示（小）
	public void drawAsciiSmall(Graphics g, String message, int x, int y) {
		int everyWidth = 15;		// 1文字15幅
		int nCol = 16;			// 1行16文字
		int ch;
		int tex;
		int texY;
		int nlen = message.length();
		if(nlen>26) nlen=26;	// 26文字までで表示
		x		= x + (320 - nlen*everyWidth)/2;
		// Centres the 16-px-high glyphs inside the 74-px frame: y + 29.
		int sy  = y + ((int)waku_h-16)/2;
		for (int i = 0; i < nlen; i++) {
			if ((ch = message.charAt(i)) != 32){		// ASCIIｺｰﾄﾞが32のときはｽﾍﾟｰｽだから飛ばす
				// Same mapping with 16 glyphs per row; each 30-by-32 cell is drawn at 15 by 16, so
				// 'A' (10) comes from source (300, 0).
				if (ch >= 65)	ch = (ch - 65) + 10;	// 'A'以降は10番から
				else			ch = ch - 48;
				tex = (ch%nCol)*30;								// ﾃｸｽﾁｬのｵﾌｾｯﾄ
				texY = (ch/nCol) * 32;
				g.drawPixmap(Assets.asciismall, x, sy,																			
						tex, 	texY,
						30,	32,			// 実画像分だけ
						everyWidth,  16		// 15幅
						);
				x += everyWidth;
			}else{
				x += everyWidth;
			}
		}
	}
    
	private static int rand(int n){ 
		// The unsigned shift clears the sign bit, so the result is in 0 to n-1 for any positive n.
		return (rand.nextInt()>>>1)%n; 
	}

}
