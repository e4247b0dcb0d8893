/*
 * Refills credit slowly while the player is low. Each move() adds 0.016 to tm, which is about one
 * second per 60 calls, and each time tm passes 1.0 it subtracts 1.0. While credit plus win is
 * below 50, each such second lowers credit_up_tm, and at zero the code adds one credit and resets
 * the countdown to 30. draw() shows the countdown only in this low state.
 */
package dp.android.Line8_9007;

import dp.android.framework.Game;
import dp.android.framework.Graphics;

public class CreditHelpUp {
    private float tm;
	private int credit_up_tm;
	private boolean disping = false;


	public void set(){
		tm = 0;
		credit_up_tm = 30;
	}
	public void init(){
		tm = 0;
		credit_up_tm = 10;

	}
	
	public void move(Game game){
		tm+=0.016f;
		if (Settings.credit+Settings.win >=50){
			credit_up_tm = 30;
			disping = false;
			if(tm>1.0f)tm-=1.0f;
			
		}else {
			disping = true;
			if(tm>1.0f){
				tm-=1.0f;
				credit_up_tm --;
				if(Settings.credit+Settings.win <50 && credit_up_tm<=0){
					credit_up_tm = 30;
					Settings.credit = Settings.addSettings(Settings.credit, 1);
					// Saves only when Settings.state is 0 or 1; in other states the added credit
					// stays in memory until a later save.
					if (Settings.state==0 ||Settings.state==1){
						Settings.save(game.getFileIO(),game.getContext());   //Saveする
					}
					
				}
			}
		}
	}
	
	public void draw(Graphics g){
		if (disping) {
			drawNumber(g, num2str(credit_up_tm ,2), 203+6, 397+22);
		}
		
	}
	public void drawNumber(Graphics g, String num, int tx, int ty) {
		int le = num.length();
		char dData;
		int disp_data;
		for (int i = 0; i < le; ++i) {
			dData = num.charAt(i);
			if (dData != ' ') {
				disp_data = 7 * (dData - 0x30);
				g.drawPixmap(Assets.reelcover, tx, ty, 331 + disp_data, 112, 8,
						14);
			}
			tx += 9;
		}
	}
	
	private String num2str(int var, int siz) {
		String temp = ""+var;
		while (temp.length() < siz)	temp = " " + temp;
		return temp;
	}

}
