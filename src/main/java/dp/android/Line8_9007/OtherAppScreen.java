/*
 * Shows a two-page list of other apps and opens a market details page for the row the player taps.
 * LoadAsset swaps the page background held in the shared Assets.datasbase. update either turns
 * pages or launches an ACTION_VIEW intent, and present draws that background with a few banners
 * over it. Stepping back from page 0 or forward from page 1 leaves for GameScreen instead of
 * turning the page. resume reloads the background for the current page and restarts the music, and
 * dispose stops the music and frees the background.
 */
package dp.android.Line8_9007;

import android.content.Intent;
import android.net.Uri;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class OtherAppScreen extends Screen {
	/**
	 * Current page, 0 or 1; starts at 0 and is not reset by resume, so this screen object reopens
	 * on the same page.
	 */
	int page;
	
    public OtherAppScreen(Game game) {
        super(game);
    }
    /**
     * Frees the previous background before loading, because Assets.datasbase holds only one page
     * image at a time; only 0 and 1 load a new image.
     */
    private void LoadAsset(int num)
	{
    	Graphics g = game.getGraphics();
		if(Assets.datasbase != null)Assets.datasbase.dispose();
    	
		switch(num)
		{
		case 0:
	   		Assets.datasbase=g.newPixmap("other_appli01.png", Graphics.PixmapFormat.RGB565);
			break;
		case 1:
	   		Assets.datasbase=g.newPixmap("other_appli02.png", Graphics.PixmapFormat.RGB565);
			break;
		default:
			break;
		}
	}
    /**
     * Acts only on TOUCH_DOWN events, in order. The page buttons are tested before the rows, so
     * where they overlap the page turn wins: the previous button spans x 1 to 48 and the rows
     * start at x 41.
     */
    @Override
    public void update(float deltaTime) {
        Settings.credithelpup.move(game);
        Settings.splash.move();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if(event.type == Input.TouchEvent.TOUCH_DOWN)
            {
            	//前ページ
            	if(inBounds(event, 0, 400, 50, 80)){
            		//前ページへ
            		page --;
            		// Going back from page 0 gives -1, which resets page to 0 and leaves for
            		// GameScreen with se02 instead of loading a page.
            		if(page < 0)
            		{
            			page = 0;
            			//前扉に戻る
            			game.setScreen(new GameScreen(game));
            			if(Settings.soundEnabled)Assets.se02.play(1);
            			return;
            		}
            		if(Settings.soundEnabled)Assets.se01.play(1);
            		LoadAsset(page);
            		continue;
            	}
            	//次ぺージ
            	if(inBounds(event, 270, 400, 50, 80)){
            		//次ページへ
            		page ++;
            		// Going forward from page 1 gives 2, which likewise resets to 0 and leaves
            		// with se02; only a turn that stays in range plays se01 and loads the new
            		// background.
            		if(page > 1)
            		{
            			page = 0;
            			//前扉に戻る
            			game.setScreen(new GameScreen(game));
            			if(Settings.soundEnabled)Assets.se02.play(1);
            			return;
            		}
            		if(Settings.soundEnabled)Assets.se01.play(1);
            		LoadAsset(page);
            		continue;
            	}
    			// A touch that turns the page does nothing else, so it is never tested against the
    			// new page's rows.
    			switch(page)
    			{
    			// Page 0 has eight rows, 40 high and 44 apart, starting at y 86, and each opens
    			// one app's market page. The return after startActivity drops the rest of this
    			// frame's events.
    			case 0:
     	    		if(inBounds(event,40,86,240,40))
        			{
 	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
 	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line8_9006"));
 	    	    		game.getContext().startActivity(intent);
           				return;
        			}
     	    		if(inBounds(event,40,130,240,40))
    				{
 	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
 	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line8_9005"));
 	    	    		game.getContext().startActivity(intent);
    					return;
    				}
     	    		if(inBounds(event,40,174,240,40))
    				{
 	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
 	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line8_9010"));
 	    	    		game.getContext().startActivity(intent);
    					return;
    				}
     	    		if(inBounds(event,40,218,240,40))
    				{
 	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
 	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line8_9004"));
 	    	    		game.getContext().startActivity(intent);
    					return;
    				}
     	    		if(inBounds(event,40,262,240,40))
    				{
 	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
 	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line8_9009"));
 	    	    		game.getContext().startActivity(intent);
    					return;
    				}
     	    		if(inBounds(event,40,306,240,40))
    				{
 	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
 	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line8_9003"));
 	    	    		game.getContext().startActivity(intent);
    					return;
    				}
     	    		if(inBounds(event,40,350,240,40))
    				{
 	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
 	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line8_9002"));
 	    	    		game.getContext().startActivity(intent);
    					return;
    				}
     	    		if(inBounds(event,40,394,240,40))
    				{
 	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
 	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line8_9001"));
 	    	    		game.getContext().startActivity(intent);
    					return;
    				}
    			
    				break;
    			// Page 1 has nine rows, 35 high and 40 apart, starting at y 81. The last row
    			// reaches into the next-page button's area, and the button wins there because it
    			// is tested first.
    			case 1:
    	    		if(inBounds(event,40,81,240,35))
   	        		{
    	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
    	    	    		intent.setData(Uri.parse("market://details?id=dp.android.NightsOfArabian"));
    	    	    		game.getContext().startActivity(intent);
    	          			return;
   	        		}
    	    		if(inBounds(event,40,121,240,35))
   	        		{
    	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
    	    	    		intent.setData(Uri.parse("market://details?id=dp.android.MischievousCatPeter"));
    	    	    		game.getContext().startActivity(intent);
    	          			return;
   	        		}
    	    		if(inBounds(event,40,161,240,35))
   	        		{
    	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
    	    	    		intent.setData(Uri.parse("market://details?id=dp.android.WheelOfFortune"));
    	    	    		game.getContext().startActivity(intent);
    	          			return;
   	        		}
    	    		if(inBounds(event,40,201,240,35))
   	        		{
    	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
    	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line50_5001"));
    	    	    		game.getContext().startActivity(intent);
    	          			return;
   	        		}
    	    		if(inBounds(event,40,241,240,35))
   	        		{
    	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
    	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line25_5004"));
    	    	    		game.getContext().startActivity(intent);
    	          			return;
   	        		}
    	    		if(inBounds(event,40,281,240,35))
   	        		{
    	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
    	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line25_5003"));
    	    	    		game.getContext().startActivity(intent);
    	          			return;
   	        		}
    	    		if(inBounds(event,40,321,240,35))
   	        		{
    	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
    	    	    		intent.setData(Uri.parse("market://details?id=dp.android.Line25_5002"));
    	    	    		game.getContext().startActivity(intent);
    	          			return;
   	        		}
    	    		if(inBounds(event,40,361,240,35))
   	        		{
    	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
    	    	    		intent.setData(Uri.parse("market://details?id=dp.android.DoubleRoulette"));
    	    	    		game.getContext().startActivity(intent);
    	          			return;
   	        		}
    	    		if(inBounds(event,40,401,240,35))
   	        		{
    	    	    		 Intent intent = new Intent(Intent.ACTION_VIEW);
    	    	    		intent.setData(Uri.parse("market://details?id=dp.android.GoldenLion"));
    	    	    		game.getContext().startActivity(intent);
    	          			return;
   	        		}
    				break;
    			}
            }        
        }    
         
    }
    /**
     * Shifts each rectangle 44 pixels down, then tests with strict bounds that also drop the last
     * pixel on each side. For (0, 400, 50, 80) a touch hits only when 0 < x < 49 and 444 < y <
     * 523.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
            int height) {
    	y+=44;
        if(event.x > x && event.x < x + width - 1 && 
           event.y > y && event.y < y + height - 1 )
            return true;
        else
            return false;
    }
    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // The 320 by 568 background is drawn starting 44 pixels above the top of the screen.
        g.drawPixmap(Assets.datasbase, 0, -44, 0, 0, 320, 568);
		switch(page)
		{
		case 0:
			// Page 0 banners sit at the same x and y values as its third and fifth rows, before
			// the touch offset is added.
			g.drawPixmap(Assets.banner1, 40, 174, 0, 0, 320, 48, 240, 40);
			g.drawPixmap(Assets.banner2, 40, 262, 0, 0, 320, 48, 240, 40);
			break;
		case 1:
			// Page 1 draws a single banner near its eighth row.
			g.drawPixmap(Assets.banner3, 48, 363, 0, 0, 320, 48, 224, 33);
			break;
		default:
			break;
		}
        // Splash is drawn last so it covers the page.
        Settings.splash.draw(g);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        game.getGraphics();
        Settings.splash.set();
        
		// Only pages 0 and 1 have images, so any larger value falls back to the first page.
		if(page > 1) page = 0;
        LoadAsset(page);
        
		// Every listed track is stopped before bgm1 starts, so bgm1 is the only one of them left
		// playing.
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
		if(Settings.soundEnabled)Assets.bgm1.play();

    }

    @Override
    public void dispose() {
		// Stops the same tracks resume handles, then frees the page background.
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
    /**
     * Draws a digit string from the reelcover strip, moving 9 pixels right for each character; a
     * space draws nothing but still takes its slot. Digit d is cut from source x 331 + 7d at y
     * 112, so "12" uses x 338 then 345 and is drawn at x and x + 9.
     */
    public void drawNumber(Graphics g, String number, int x, int y){
    	int len = number.length();
    	int i;
    	int xx,chr;
    	for(i = 0; i < len; i++){
    		chr = number.charAt(i);
    		if(chr == ' ')
    		{

    		}else
			{
    			chr -= '0';
    			xx = 324+7+chr*7;
    			g.drawPixmap(Assets.reelcover,x, y, xx, 112, 8, 14);
			}
			x+=9;
    	}
    }
    /**
     * Left-pads the decimal form of num with spaces up to fig characters and never truncates:
     * num2str(7, 3) gives "  7", and num2str(1234, 3) gives "1234".
     */
    private String num2str(int num,int fig)
    {
    	String ret;
    	ret = ""+num;
    	while(ret.length() < fig)
    		ret = " "+ret;
    	return ret;
    }
    /**
     * Returns num as a whole percentage of den, rounded toward zero, or 0 when den is 0:
     * getpercent(1, 3) is 33. num times 100 must fit in an int.
     */
    private int getpercent(int num,int den)
    {
    	int ret=0;
    	if(den != 0)
    	{
    		ret=num*100/den;
    	}
    	return ret;
    }
}
