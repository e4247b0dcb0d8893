/*
 * Measures frame time before play starts. Each update stores deltaTime, and after 100 updates the
 * clamped average is written to Settings and saved, and the title screen replaces this one.
 */
package dp.android.Line8_9007;

import dp.android.framework.Game;
import dp.android.framework.Screen;

public class BenchMark extends Screen 
{
	private float[] historyDeltaTime = new float[1000];
	private int ptHistory = 0;
	private float averageDeltaTime = 0.0f;
	
    public BenchMark(Game game)
	{
		super(game);
	}
    
    @Override
	public void update(float deltaTime)
	{
		// Reads input and discards it, so nothing on this screen reacts to touches or keys.
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();


	   	// ptHistory wraps at 100, so only slots 0..99 are ever written and the other 900 entries
	   	// stay zero.
	   	historyDeltaTime[ptHistory] = deltaTime;

	   	float sumdeltaTime = 0.0f;
	   	// Averages the 100 slots that are written.
	   	for( int j = 0; j < 100; j++ ) sumdeltaTime += historyDeltaTime[j];
	   	averageDeltaTime = sumdeltaTime / 100.0f;
	   	ptHistory++;
	   	if( ptHistory > 99 ) {
	   		ptHistory = 0;
			// clamp the measured frame time to the 0.016..0.032 second range
			if( averageDeltaTime > 0.032f ) averageDeltaTime = 0.032f;
			if( averageDeltaTime < 0.016f ) averageDeltaTime = 0.016f;
			// An average of 0.010 s is therefore saved as 0.016, and 0.040 s as 0.032.
			Settings.averageDeltaTime = averageDeltaTime;
			Settings.save(game.getFileIO(), game.getContext());
		      game.setScreen( new TitleScreen(game) );
	   	}


	}

	@Override
	public void present(float deltaTime)
	{
		game.getGraphics();
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {}
}
