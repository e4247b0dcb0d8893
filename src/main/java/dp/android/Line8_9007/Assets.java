/*
 * Holds the shared bitmaps, sound effects and music tracks in public static fields. BigSymbol,
 * BigWin, CTSelectObj and CatBox draw and play straight from these fields rather than receiving
 * references. Each field starts as null, so it must be assigned before the first object that reads
 * it draws or plays.
 */
package dp.android.Line8_9007;

import dp.android.framework.Music;
import dp.android.framework.Pixmap;
import dp.android.framework.Sound;

public class Assets
{
    /**
     * These sheets are cut into cells by source rectangles in the objects that draw them. Changing
     * an image's layout means changing those coordinates too.
     */
    public static Pixmap wakudai;
    public static Pixmap base;
    public static Pixmap baseDouble;
    public static Pixmap bigbell;
    public static Pixmap fontbell;
    public static Pixmap datasbase;
    public static Pixmap fairy;
    public static Pixmap fairyeffect;
    public static Pixmap reel;
    public static Pixmap belleffect;
    public static Pixmap catmove;
    public static Pixmap obj;
    public static Pixmap girl;
    public static Pixmap reelcover;
    public static Pixmap info;

    /**
     * Glyph sheets for BigWin text: asciibig has 43x46 cells, eleven to a row, and asciismall has
     * 30x32 cells, sixteen to a row.
     */
    public static Pixmap asciibig;
    public static Pixmap asciismall;
    public static Pixmap banner1;
    public static Pixmap banner2;
    public static Pixmap banner3;

    public static Sound se01;
    public static Sound se02;
    public static Sound se03;
    public static Sound se04;
    public static Sound se05;
    public static Sound se06;
    public static Sound reelround;
    public static Sound start01;
    public static Sound stop01;
    public static Sound fan1;
    public static Sound fan2;
    public static Sound fan3;
    public static Sound fan4;
    public static Sound fan5;
    public static Sound fan6;
    public static Sound fan7;
    public static Sound fan8;
    public static Sound fan9;
    public static Sound fan10;
    public static Sound yokoku1;
    public static Sound yokoku2;
    public static Sound yokoku3;
    public static Sound yokoku4;
    public static Sound yokoku5;
    public static Sound yokoku6;
    public static Sound hit1;
    public static Sound hit2;
    public static Sound hit3;
    public static Sound hit4;
    public static Sound pay;

    public static Music bgm1;
    public static Music bgm2;
    public static Music bgm3;
    public static Music bgm4;
    public static Music bgm5;
    public static Music bgm6;
    public static Music bgm7;
    public static Music pay1;
    public static Music pay2;
    public static Music pay3;
    public static Music pay4;

}
