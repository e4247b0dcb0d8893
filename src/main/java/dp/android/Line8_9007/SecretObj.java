/*
 * Runs a timed full-screen effect: set arms it, move advances a step counter once every six calls
 * and ends the effect once that counter passes 50, and draw paints it while it is showing. The
 * counter drives a fade in from black, a sound at step 5 and a fade to white from step 31. Callers
 * poll isDisping and isDispEnd to learn when the effect has finished.
 */
package dp.android.Line8_9007;

import android.graphics.Color;
import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class SecretObj {
	// --------------------------
	// 変数定義
	// --------------------------
	private static Random rand = new Random();
	public int backpat;
	public int stage;
	public int time;


	private float HOLI = 400.0f;
	private float x = 0.0f;		// スクリーン座標Ｘ軸
	private float y = 0.0f;		// スクリーン座標Ｙ軸
	private float disp_x = 480.0f;		// 表示座標Ｘ軸
	private float disp_y = 0.0f;		// 表示座標Ｙ軸
	private float disp_w = 72.0f;		// キャラクタ幅
	private float disp_h = 80.0f;		// キャラクタ高さ
	private float s = 1.0f;
	private boolean disping = false;	// 表示状態
	/**
	 * Starts true, so a new object reports finished until init or set clears it.
	 */
	private boolean dispend = true;	// 表示状態
	private int [][]sizetbl = {{165,480},{165,480},{165,480},{0,0}};
	private int [][][]postbl = {
		{{0,0,0,0},{0,0,165,0},{165,0,330,0},{330,0,495,0},{495,0,660,0},{660,0,0,480},{0,480,165,480},{165,480,330,480},{330,480,495,480},{495,480,660,480},{660,480,660,480},{0,0}},
		{{0,0,0,0},{0,0,165,0},{165,0,330,0},{330,0,495,0},{495,0,660,0},{660,0,0,480},{0,480,165,480},{165,480,330,480},{330,480,495,480},{495,480,660,480},{660,480,660,480},{0,0}},
		{{0,0,0,0},{0,0,165,0},{165,0,330,0},{330,0,495,0},{495,0,660,0},{660,0,0,480},{0,480,165,480},{165,480,330,480},{330,480,495,480},{495,480,660,480},{660,480,660,480},{0,0}}
	};
	public int pt = 0;			// 移動カウンタ
	public int pat = 0;			// アニメパターン
	public int type = 0;
	public int delay = 0;

	public void init(){
		disping = false;
		dispend = false;
	}

	/**
	 * Only backpat keeps myStage; stage and type both end as 0, so draw reads the first entry of
	 * postbl. disp_w and disp_h mark a 320 by 480 area at the origin.
	 */
	public void set(int myStage,int myType){
		type = myType;
		stage = myStage;
		backpat = myStage;
		stage = 0;
		type = 0;
		time = 0;		// 移動カウンタ
		pt = 0;			// 移動カウンタ
		pat = 0;		// アニメパターン
		disp_x = 0;		// 表示座標Ｘ軸
		disp_y = 0;		// 表示座標Ｙ軸
		disping = true;	// 表示状態
		dispend = false;	// 表示状態
		disp_w=320.0f;	// キャラクタ幅
		disp_h=480.0f;	// キャラクタ高さ
		// rand(10) gives 0 to 9, so s falls between 10 and 19.
		s=rand(10)+10;
		if(s > 20.0f)s = 20.0f;
	}

	public boolean isDisping(){
    	if(disping)return true;
    	return false;
    }
	public boolean isDispEnd(){
    	if(dispend)return true;
    	return false;
    }

	// --------------------------
	// 移動処理
	// --------------------------
	public void move(){

		//----------------
		// アプレット表示時
   		if(disping){
   			// delay is not reset by set, so the first step after set can come after fewer than six
   			// calls.
   			delay++;
   			if(delay > 5){
   				delay=0;
   	   			time++;
   			}
   			// time stays 5 for six calls; the sound starts only on the first, where delay is 0.
   			if(time == 5 && delay == 0 && Settings.soundEnabled){
   				Assets.yokoku4.play(1);
   			}
   			// Steps run from 0 up to 51, about 306 calls in all, before dispend is raised.
   			if(time > 50){
   	 			disping = false;
   	 			dispend = true;
   			}
		}
	}

	// --------------------------
	// 強制終了
	// --------------------------
	public void dispOff(){
		// Unlike the timed end, this leaves dispend false, so isDispEnd does not report an end.
		disping = false;			// 表示状態
		pt = 0;						// 移動カウンタ
	}

	// --------------------------
	// 現在点取得
	// --------------------------
	public Point getCenter(){
		return new Point((int)(disp_x + disp_w / 2),(int)(disp_y + disp_h / 2));
	}

	// --------------------------
	// 描画
	// --------------------------
	public void draw(Graphics g) {
		// アプレット表示時のみ
		if(!disping)return;

		int[] dpart=new int[4];
		dpart[0]=0;
		dpart[1]=0;
		dpart[2]=321;
		dpart[3]=481;

		// Red is always full, while green and blue fall as backpat grows: backpat 0 gives 250 and
		// 75, and backpat 5 gives 0 and 0.
		g.drawRect(dpart[0], dpart[1], dpart[2], dpart[3], Color.argb(255, 255, (5-backpat)*50, (5-backpat)*15));

		g.drawPixmap(Assets.base, 0, 0);
		g.drawPixmap(Assets.obj, (int)disp_x, (int)(disp_y), 
			postbl[type][stage][pat*2]
			, postbl[type][stage][pat*2+1]
			,(int)disp_w, (int)disp_h
			,(int)(disp_w)+1,(int)(disp_h)+1);
		// Before step 5, black covers the scene with alpha falling from 255 at step 0 to 51 at
		// step 4. From step 31, white rises from alpha 13 up to 255 at step 50.
		if(time < 5)g.drawRect(dpart[0], dpart[1], dpart[2], dpart[3], Color.argb(255-time*255/5, 0, 0, 0));
		else if(time > 30)g.drawRect(dpart[0], dpart[1], dpart[2], dpart[3], Color.argb(255-(50-time)*255/20, 255, 255, 255));
	}
	/**
	 * The unsigned shift clears the sign bit, so the result runs from 0 to iNum - 1; iNum must be
	 * positive.
	 */
	private static int rand(int iNum){
		return (rand.nextInt()>>>1)%iNum;
	}

}
