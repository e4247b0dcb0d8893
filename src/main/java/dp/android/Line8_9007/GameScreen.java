/*
 * Runs the slot machine one frame at a time. update moves every animation, handles touch-downs,
 * then advances play by Settings.state, and present draws the frame. A spin goes from start to
 * result once all three reels stand. result then enters a feature (doors, cards or roulette) or
 * calls settle, which waits in state 1 when there is a win and in state 0 when there is none. TAKE
 * drains the win into credit through payOut, and DOUBLE stakes it in doubleResult. All shared
 * state lives in Settings statics, so it outlasts a visit to another screen.
 */
package dp.android.Line8_9007;

import android.graphics.Color;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Input;
import dp.android.framework.Music;
import dp.android.framework.Screen;

import java.util.List;
import java.util.Random;

/**
 * The slot machine and the hub that leads to the other screens. Settings.state: 0 idle, 1 win
 * waiting for TAKE or DOUBLE, 2 reels spinning, 3 paying out, 4 double-up, 5 doors, 6 cards,
 * 7 roulette.
 */
public class GameScreen extends Screen {
	/**
	 * The eight pay lines as window positions: top, middle and bottom rows, each reel's column
	 * from top to bottom, and the two diagonals through position 1.
	 */
	private static final int[][] LINES = {
		{3, 4, 5}, {0, 1, 2}, {6, 7, 8},
		{3, 0, 6}, {4, 1, 7}, {5, 2, 8},
		{3, 1, 8}, {5, 1, 6},
	};
	// Odds by symbol: RED7, BLUE7, BAR, JAC, TWI, BELL, WATERMELON, CHERRY, REPLAY, WILD, SCATTER,
	// BONUS
	private static final int[] ODDS = {100, 50, 20, 10, 10, 8, 5, 3, 1, 200, 0, 0};
	/**
	 * Symbol indices into ODDS, as Reels.getSymbol returns them; 0 and 1 are the two sevens, which
	 * result counts with s <= 1.
	 */
	private static final int JAC = 3, TWI = 4, WILD = 9, SCATTER = 10, BONUS = 11;
	/**
	 * Left edge of each reel's 97-pixel touch area, the same x values Reels draws the strips at.
	 */
	private static final int[] REEL_X = {9, 112, 215};
	private static final String[] TOP_BUTTONS = {"SELECT", "GIRL", "DATA", "SHOP", "OTHER", "SOUND"};
	private static final String[] GIRLS = {"girl_WAITRESS.png", "girl_OL.png", "girl_NURSE.png"};
	private static Random rand = new Random();

	DispWin dispwin = new DispWin();
	BigWin bigwin = new BigWin();
	/**
	 * payOut launches the first coin that is not flying, one per frame, so no more than these 30
	 * show at once.
	 */
	DispCoin[] coins = new DispCoin[30];
	GirlDouble girldouble = new GirlDouble();
	DoubleSelectObj doubleselect = new DoubleSelectObj();
	Door[] doors = {new Door(), new Door(), new Door()};
	CtGameDoor[] cards = {new CtGameDoor(), new CtGameDoor(), new CtGameDoor()};
	CTSelectObj ctselect = new CTSelectObj();
	CatMove catmove = new CatMove();
	Fairy fairy = new Fairy();

	/**
	 * Set by start when the spin used a free game, so result books it under datasFreeGame and
	 * leaves the bet totals alone.
	 */
	private boolean freeSpin;
	// Static, so the streak outlasts a visit to another screen; it ends when settle() finds no
	// win, that is after a loss or a TAKE's payout.
	private static int streak;
	/**
	 * Door rounds passed in the current bonus; setDoors hands it to Door.set for the next set of
	 * doors.
	 */
	private int round;
	/**
	 * The door or card picked in states 5 and 6, or -1 before a pick; touch ignores further picks
	 * while it is 0 or more.
	 */
	private int chosen;
	/**
	 * Frame counter; payOut plays the pay sound only when it is a multiple of 4.
	 */
	private int tm;

	public GameScreen(Game game) {
		super(game);
		// The slots must be filled because update and present walk all 30 without a null check.
		for (int i = 0; i < coins.length; i++)
			coins[i] = new DispCoin();
	}

	@Override
	public void update(float deltaTime) {
		// Every animation moves each frame before input is read, so it also moves on a frame whose
		// touch leaves the screen.
		Settings.credithelpup.move(game);
		Settings.splash.move();
		tm++;

		Settings.reels.move();
		dispwin.move();
		bigwin.move();
		for (DispCoin coin : coins)
			coin.move();
		girldouble.move();
		doubleselect.move();
		for (int i = 0; i < 3; i++) {
			doors[i].move();
			cards[i].move();
		}
		ctselect.move();
		catmove.move();
		fairy.move();
		Settings.info.move();

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched only so they are drained each frame; none of them is used.
		game.getInput().getKeyEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// Only touch-down events are handled; a button that leaves the screen returns at once.
			if (event.type == Input.TouchEvent.TOUCH_DOWN && touch(event))
				return;
		}

		switch (Settings.state) {
		case 2:
			// The spin is judged only once all three reels stand, whether touched or still
			// stopping.
			if (standing())
				result();
			break;
		case 3:
			payOut();
			break;
		case 4:
			// Resolves after a reel has been picked, its effect has ended and the reels have
			// stopped; the pick itself stops all three.
			if (doubleselect.isSelected() && doubleselect.isDispEnd() && standing())
				doubleResult();
			break;
		case 5:
			// A door counts as opened when its pat reaches 20. Type 1 ends the bonus, and any
			// other type starts a new round of doors.
			if (chosen >= 0 && doors[chosen].pat >= 20) {
				if (doors[chosen].getType() == 1) {
					for (Door door : doors)
						door.init();
					settle();
				} else {
					round++;
					setDoors();
				}
			}
			break;
		case 6:
			// One opened card always ends the card game.
			if (chosen >= 0 && cards[chosen].pat >= 20) {
				for (CtGameDoor card : cards)
					card.init();
				settle();
			}
			break;
		case 7:
			if (ctselect.isDispEnd()) {
				ctselect.dispOff();
				settle();
			}
			break;
		}
	}

	/**
	 * Returns true when the touch has left this screen.
	 */
	private boolean touch(Input.TouchEvent event) {
		// Read once, so a touch that changes the state (START sets 2) cannot also act as a reel
		// stop in the new state.
		int state = Settings.state;
		if (state <= 1) {
			if (inBounds(event, 0, 0, 53, 40))
				return leave(new SelectScreen(game));
			if (inBounds(event, 53, 0, 53, 40))
				return leave(new GirlScreen(game));
			if (inBounds(event, 106, 0, 53, 40))
				return leave(new MydataScreen(game));
			if (inBounds(event, 159, 0, 53, 40))
				return leave(new CoinshopScreen(game));
			if (inBounds(event, 212, 0, 53, 40))
				return leave(new OtherAppScreen(game));
			// Turning sound on restarts the track for the state, and turning it off stops every
			// track; the choice is saved at once.
			if (inBounds(event, 265, 0, 55, 40)) {
				Settings.soundEnabled = !Settings.soundEnabled;
				if (Settings.soundEnabled) {
					music();
				} else {
					stopMusic();
				}
				Settings.save(game.getFileIO(), game.getContext());
			}
		}
		if (state == 0 && inBounds(event, 0, 436, 80, 44)) {
			// Bet cycles from 1 to 10: 3 becomes 4, and 10 % 10 + 1 wraps to 1.
			Settings.bet = Settings.bet % 10 + 1;
			if (Settings.soundEnabled) Assets.se01.play(1);
		}
		if (state == 1 && inBounds(event, 80, 436, 80, 44))
			startDouble();
		if (state == 1 && inBounds(event, 160, 436, 80, 44))
			take();
		if (state == 0 && inBounds(event, 240, 436, 80, 44))
			start();
		for (int r = 0; r < 3; r++) {
			if (!inBounds(event, REEL_X[r], 140, 97, 218))
				continue;
			// Stops the touched reel at a random strip index 0-20, shown in the top row.
			if (state == 2 && Settings.reels.isSpinning(r)) {
				Settings.reels.stop(r, rand(21));
				if (Settings.soundEnabled) Assets.stop01.play(1);
			}
			// The first reel touched in double-up becomes the player's pick, and all three reels
			// are stopped at random indices.
			if (state == 4 && !doubleselect.isSelected()) {
				doubleselect.select(r);
				for (int i = 0; i < 3; i++)
					Settings.reels.stop(i, rand(21));
			}
		}
		if (state == 5 && chosen < 0) {
			for (int i = 0; i < 3; i++) {
				// Each door's hit area is 81x81 at its own entry reelZahyo[i]. After a pick every
				// door opens, so the ones not chosen are revealed too.
				if (inBounds(event, doors[i].reelZahyo[i][0], doors[i].reelZahyo[i][1], 81, 81)) {
					chosen = i;
					doors[i].select();
					for (Door door : doors)
						door.open();
					Settings.info.fadeoff();
				}
			}
		}
		if (state == 6 && chosen < 0) {
			for (int i = 0; i < 3; i++) {
				if (inBounds(event, cards[i].reelZahyo[i][0], cards[i].reelZahyo[i][1], 94, 171)) {
					chosen = i;
					cards[i].select();
					for (CtGameDoor card : cards)
						card.open();
					Settings.info.fadeoff();
				}
			}
		}
		return false;
	}

	private boolean leave(Screen screen) {
		game.setScreen(screen);
		if (Settings.soundEnabled) Assets.se02.play(1);
		// True tells update to stop processing input for this frame, since the game has already
		// switched screens.
		return true;
	}

	private boolean standing() {
		for (int r = 0; r < 3; r++)
			if (Settings.reels.isSpinning(r))
				return false;
		return true;
	}

	private void start() {
		// A free game uses up one count and costs no credit; otherwise the bet is charged. With
		// credit 3 and bet 5, the spin is refused with NO CREDIT.
		if (Settings.ctFreeGame > 0) {
			Settings.ctFreeGame--;
			freeSpin = true;
		} else if (Settings.credit < Settings.bet) {
			Settings.info.set("NO CREDIT", 1);
			return;
		} else {
			Settings.credit -= Settings.bet;
			freeSpin = false;
		}
		bigwin.init();
		// Clears the last spin's winning-line effects before the reels run.
		for (int i = 0; i < 9; i++)
			Settings.reels.smallsymbol[i][0].init();
		Settings.reels.start();
		Settings.state = 2;
		if (Settings.soundEnabled) Assets.start01.play(1);
		// Each extra effect starts with a 1-in-10 chance per spin.
		if (rand(10) == 0) catmove.set();
		if (rand(10) == 0) fairy.setEffect();
		music();
	}

	/**
	 * The symbol a line shows, WILD standing for any but SCATTER and BONUS; -1 for no win.
	 */
	private int lineSymbol(int[] line) {
		// Takes the first non-WILD symbol and rejects any different one: WILD, BELL, BELL gives
		// BELL; BELL, WILD, CHERRY gives -1; three WILDs give WILD.
		int symbol = WILD;
		for (int pos : line) {
			int s = Settings.reels.getSymbol(pos);
			if (s == WILD)
				continue;
			if (symbol != WILD && s != symbol)
				return -1;
			symbol = s;
		}
		if (symbol == SCATTER)
			return -1;
		// A BONUS line needs three real BONUS symbols; a WILD cannot complete it.
		if (symbol == BONUS)
			for (int pos : line)
				if (Settings.reels.getSymbol(pos) != BONUS)
					return -1;
		return symbol;
	}

	private void result() {
		int bet = Settings.bet;
		int pay = 0;
		int lines = 0;
		int sevenLines = 0;
		int feature = 0;
		if (freeSpin) {
			// Free spins count only as plays; a normal spin also adds the bet to datasNormal[1],
			// the base of Settings.getbeaseOut.
			Settings.datasFreeGame[0] = Settings.addSettings(Settings.datasFreeGame[0], 1);
		} else {
			Settings.datasNormal[0] = Settings.addSettings(Settings.datasNormal[0], 1);
			Settings.datasNormal[1] = Settings.addSettings(Settings.datasNormal[1], bet);
		}
		for (int[] line : LINES) {
			int symbol = lineSymbol(line);
			if (symbol < 0)
				continue;
			// With bet 3, a BAR line pays 20 * 3 = 60; a BONUS line pays 0 but still counts as a
			// winning line.
			int linePay = ODDS[symbol] * bet;
			boolean wild = false;
			for (int pos : line) {
				wild |= Settings.reels.getSymbol(pos) == WILD;
				Settings.reels.smallsymbol[pos][0].flying(2560);
			}
			// The pay is booked under one heading only, checked in this order: free game, then a
			// line holding a WILD, then a normal win. datasNormal[2] is the numerator of the
			// payout rate.
			if (freeSpin) {
				Settings.datasFreeGame[1] = Settings.addSettings(Settings.datasFreeGame[1], linePay);
			} else if (wild) {
				Settings.datasWildGame[0] = Settings.addSettings(Settings.datasWildGame[0], 1);
				Settings.datasWildGame[1] = Settings.addSettings(Settings.datasWildGame[1], linePay);
			} else {
				Settings.datasNormal[2] = Settings.addSettings(Settings.datasNormal[2], linePay);
			}
			Settings.datasLineYaku[0][symbol] = Settings.addSettings(Settings.datasLineYaku[0][symbol], 1);
			lines++;
			pay += linePay;
			if (symbol <= 1)
				sevenLines++;
			// BONUS overrides any feature. JAC or TWI takes the card game only while no feature is
			// set, so the first such line fixes ctSymbol.
			if (symbol == BONUS) {
				feature = 5;
			} else if ((symbol == JAC || symbol == TWI) && feature == 0) {
				feature = 6;
				Settings.ctSymbol = symbol;
			}
		}
		int scatters = 0;
		int sevens = 0;
		// Scatters and sevens are counted over all nine positions, not along lines.
		for (int pos = 0; pos < 9; pos++) {
			int s = Settings.reels.getSymbol(pos);
			if (s == SCATTER)
				scatters++;
			if (s <= 1)
				sevens++;
		}
		if (scatters >= 3) {
			// Pays 2 * bet per scatter: with bet 2 and 4 scatters, 2 * 2 * 4 = 16. Roulette starts
			// only if no line set a feature.
			int scatterPay = 2 * bet * scatters;
			Settings.datasScatterGame[0] = Settings.addSettings(Settings.datasScatterGame[0], 1);
			Settings.datasScatterGame[1] = Settings.addSettings(Settings.datasScatterGame[1], scatterPay);
			pay += scatterPay;
			if (feature == 0)
				feature = 7;
		}
		if (!freeSpin && (lines > 0 || scatters >= 3))
			Settings.datasNormal[3] = Settings.addSettings(Settings.datasNormal[3], 1);
		// Indexed by the number of winning lines, 0 to 8; sevens 3 to 9 map to indices 0 to 6.
		Settings.datasAllYaku[lines] = Settings.addSettings(Settings.datasAllYaku[lines], 1);
		if (sevens >= 3)
			Settings.datasAll7Yaku[sevens - 3] = Settings.addSettings(Settings.datasAll7Yaku[sevens - 3], 1);
		Settings.mydataswinning7 = Settings.addSettings(Settings.mydataswinning7, sevenLines);
		if (sevenLines >= 2)
			Settings.mydatas7bingo = Settings.addSettings(Settings.mydatas7bingo, 1);

		Settings.win = Settings.addSettings(Settings.win, pay);
		if (pay > 0) {
			// Big-win tier by multiple of the bet: 100x gives 0, 50x gives 1, 20x gives 2, 10x
			// gives 3. With bet 2, a pay of 120 reaches 100 but not 200, giving tier 1.
			if (pay >= 10 * bet)
				bigwin.set(pay >= 100 * bet ? 0 : pay >= 50 * bet ? 1 : pay >= 20 * bet ? 2 : 3, pay);
			if (Settings.soundEnabled) Assets.fan1.play(1);
		}

		// Reset before any feature so the next door or card pick is accepted.
		chosen = -1;
		if (feature == 5) {
			Settings.datasBonusGame[0] = Settings.addSettings(Settings.datasBonusGame[0], 1);
			Settings.state = 5;
			round = 0;
			setDoors();
		} else if (feature == 6) {
			Settings.state = 6;
			Settings.info.set("SELECT A CARD!", 0);
			for (CtGameDoor card : cards) {
				card.init();
				card.set();
			}
		} else if (feature == 7) {
			Settings.state = 7;
			ctselect.init();
			ctselect.set();
		} else {
			settle();
			// Returns early because settle has already chosen the track; the features play bgm5
			// below.
			return;
		}
		music();
	}

	private void setDoors() {
		// Each round takes a new pick, so chosen goes back to -1 with the new doors.
		chosen = -1;
		Settings.info.set("SELECT A DOOR!", 0);
		for (Door door : doors) {
			door.init();
			door.set(round);
		}
	}

	/**
	 * Back to state 1 while there is a win to take or double, else to state 0, where no
	 * double-up streak is left; saves.
	 */
	private void settle() {
		if (Settings.win > 0) {
			Settings.state = 1;
			dispwin.set("WIN");
		} else {
			Settings.state = 0;
			streak = 0;
			dispwin.init();
		}
		// Saving here stores the outcome of each spin, double and payout.
		Settings.save(game.getFileIO(), game.getContext());
		music();
	}

	private void take() {
		// datasDouble[5] counts wins taken after at least one double was won.
		if (streak > 0)
			Settings.datasDouble[5] = Settings.addSettings(Settings.datasDouble[5], 1);
		Settings.paid = 0;
		Settings.state = 3;
		music();
	}

	private void payOut() {
		// Pays win/60 per frame, at least 1 and never more than is left. A win of 300 pays 5 a
		// frame for 60 frames; a win of 30 pays 1 a frame.
		int step = Math.min(Math.max(1, Settings.win / 60), Settings.win - Settings.paid);
		Settings.paid += step;
		Settings.credit = Settings.addSettings(Settings.credit, step);
		for (DispCoin coin : coins) {
			if (!coin.isFlying()) {
				coin.flying(false);
				break;
			}
		}
		if (tm % 4 == 0 && Settings.soundEnabled) Assets.pay.play(1);
		// Once all is paid, win is cleared, so settle goes to state 0 and ends the streak.
		if (Settings.paid >= Settings.win) {
			Settings.win = 0;
			Settings.paid = 0;
			settle();
		}
	}

	private void startDouble() {
		// datasDouble[0] counts attempts and [7] adds the amount staked; [8] adds the amount kept
		// after a win or a draw.
		Settings.datasDouble[0] = Settings.addSettings(Settings.datasDouble[0], 1);
		Settings.datasDouble[7] = Settings.addSettings(Settings.datasDouble[7], Settings.win);
		for (int i = 0; i < 9; i++)
			Settings.reels.smallsymbol[i][0].init();
		doubleselect.setEffect();
		// The reels spin again for the double, and a reel touch in state 4 stops them.
		Settings.reels.start();
		Settings.state = 4;
		if (Settings.soundEnabled) Assets.se03.play(1);
	}

	/**
	 * The middle-row symbol of the player's reel against the other one; the lower index is the
	 * higher.
	 */
	private void doubleResult() {
		int player = Settings.reels.getSymbol(doubleselect.getChosen());
		int dealer = Settings.reels.getSymbol(doubleselect.getTarget());
		doubleselect.init();
		if (player < dealer) {
			// A win doubles the stake, capped by addSettings: 40 becomes 80.
			Settings.win = Settings.addSettings(Settings.win, Settings.win);
			Settings.datasDouble[1] = Settings.addSettings(Settings.datasDouble[1], 1);
			Settings.datasDouble[8] = Settings.addSettings(Settings.datasDouble[8], Settings.win);
			streak++;
			Settings.datasDouble[4] = Math.max(Settings.datasDouble[4], streak);
			// Streaks past 12 share the last slot of datasExtraYaku, and girl stages stop at 10.
			int extra = Math.min(streak, 12) - 1;
			Settings.datasExtraYaku[0][extra] = Settings.addSettings(Settings.datasExtraYaku[0][extra], 1);
			int stage = Math.min(streak, 10);
			girldouble.set(stage, Settings.selectGirl);
			if (stage == 10)
				Settings.datasDouble[6] = Settings.addSettings(Settings.datasDouble[6], 1);
			// Each two wins in a row clear one mission, up to 5, keeping the best for the selected
			// girl: a streak of 7 gives 3.
			int missions = Math.min(streak / 2, 5);
			if (missions > Settings.numberMissionClr[Settings.selectGirl])
				Settings.numberMissionClr[Settings.selectGirl] = missions;
			if (Settings.soundEnabled) Assets.se04.play(1);
		} else if (player > dealer) {
			// A loss clears the win, so settle goes to state 0 and ends the streak.
			Settings.win = 0;
			Settings.datasDouble[2] = Settings.addSettings(Settings.datasDouble[2], 1);
			if (Settings.soundEnabled) Assets.se05.play(1);
		} else {
			// A draw keeps the win unchanged.
			Settings.datasDouble[3] = Settings.addSettings(Settings.datasDouble[3], 1);
			Settings.datasDouble[8] = Settings.addSettings(Settings.datasDouble[8], Settings.win);
			if (Settings.soundEnabled) Assets.se06.play(1);
		}
		settle();
	}

	/**
	 * Plays the track of the current state and stops the others: pay1 while paying out, bgm5
	 * during the features, bgm3 while free games are left, else bgm4.
	 */
	private void music() {
		Music track = Settings.state == 3 ? Assets.pay1
				: Settings.state >= 5 ? Assets.bgm5
				: Settings.ctFreeGame > 0 ? Assets.bgm3 : Assets.bgm4;
		// Every other track is stopped first, so at most one plays, and it plays only while sound
		// is on.
		for (Music music : tracks())
			if (music != track)
				music.stop();
		if (Settings.soundEnabled)
			track.play();
	}

	private void stopMusic() {
		for (Music music : tracks())
			music.stop();
	}

	private static Music[] tracks() {
		// A new array each call, in the fixed set of four tracks.
		return new Music[] {Assets.bgm3, Assets.bgm4, Assets.bgm5, Assets.pay1};
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
		y += 44;
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		int state = Settings.state;
		// Draw order matters: base, reels and features first, then counters and buttons, and the
		// overlays last so they sit on top.
		g.drawPixmap(Assets.base, 0, 0, 0, 0, 321, 481);
		Settings.reels.draw(g);
		for (int i = 0; i < 3; i++) {
			doors[i].draw(g, i);
			cards[i].draw(g, i);
		}
		doubleselect.draw(g);
		ctselect.draw(g);
		catmove.draw(g);
		fairy.draw(g);

		Settings.credithelpup.drawNumber(g, "" + Settings.credit, 10, 380);
		Settings.credithelpup.drawNumber(g, "" + Settings.bet, 130, 380);
		// Shows what is still owed, so it counts down while payOut runs.
		Settings.credithelpup.drawNumber(g, "" + (Settings.win - Settings.paid), 200, 380);
		if (Settings.ctFreeGame > 0)
			Settings.credithelpup.drawNumber(g, "" + Settings.ctFreeGame, 270, 380);

		for (int i = 0; i < 6; i++)
			drawButton(g, 53 * i, 0, i == 5 ? 55 : 53, 40, TOP_BUTTONS[i],
					state <= 1 && (i < 5 || Settings.soundEnabled));
		drawButton(g, 0, 436, 80, 44, "BET", state == 0);
		drawButton(g, 80, 436, 80, 44, "DOUBLE", state == 1);
		drawButton(g, 160, 436, 80, 44, "TAKE", state == 1);
		drawButton(g, 240, 436, 80, 44, "START", state == 0);

		dispwin.draw(g);
		bigwin.draw(g);
		for (DispCoin coin : coins)
			coin.draw(g);
		girldouble.draw(g);
		Settings.info.draw(g);
		Settings.credithelpup.draw(g);
		Settings.splash.draw(g);
	}

	/**
	 * A button that does nothing now gets CtGameDoor's half-black overlay.
	 */
	private void drawButton(Graphics g, int x, int y, int width, int height, String label, boolean active) {
		g.drawPixmap(Assets.reelcover, x, y, 0, 600, width, height);
		g.drawText(label, x + 4, y + height / 2 + 4, Color.WHITE);
		if (!active)
			g.drawRect(x, y, width, height, Color.argb(128, 0, 0, 0));
	}

	@Override
	public void pause() {
		stopMusic();
	}

	/**
	 * SelectScreen and GirlScreen replace base and girl, so both are loaded again here; the
	 * pictures that only this screen loads are loaded once. States 0 and 1 are what a new
	 * GameScreen finds; in any other state the activity was paused mid-play, and play goes on.
	 */
	@Override
	public void resume() {
		Graphics g = game.getGraphics();
		Settings.splash.set();
		if (Assets.base != null)
			Assets.base.dispose();
		if (Assets.girl != null)
			Assets.girl.dispose();
		Assets.base = g.newPixmap("base.png", PixmapFormat.RGB565);
		Assets.girl = g.newPixmap(GIRLS[Settings.selectGirl], PixmapFormat.RGB565);
		if (Assets.baseDouble == null) {
			Assets.baseDouble = g.newPixmap("base_double.png", PixmapFormat.RGB565);
			Assets.wakudai = g.newPixmap("wakudai.png", PixmapFormat.RGB565);
			Assets.catmove = g.newPixmap("catmove.png", PixmapFormat.RGB565);
			Assets.fairy = g.newPixmap("fairy.png", PixmapFormat.RGB565);
			Assets.fairyeffect = g.newPixmap("fairyeffect.png", PixmapFormat.RGB565);
		}
		// Settling again redraws WIN when a win is pending, saves, and restarts the music.
		if (Settings.state <= 1)
			settle();
		else
			music();
	}

	@Override
	public void dispose() {
		stopMusic();
	}

	private static int rand(int max) {
		// >>> 1 clears the sign bit, so the remainder is never negative: rand(10) gives 0 to 9.
		return (rand.nextInt() >>> 1) % max;
	}
}
