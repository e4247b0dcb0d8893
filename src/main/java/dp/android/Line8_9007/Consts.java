/*
 * Holds constants for the credit shop: five credit amounts, the product ids for the five purchase
 * panels passed to onBuyButtonClicked, a purchase request code and a debug flag.
 */
package dp.android.Line8_9007;

public class Consts {
	public static final boolean DEBUG = false; 

    /**
     * Each ITEM amount matches the SKU with the same number; for example, SKU_3 names 800 credits.
     */
    public static final int ITEM_1 = 200;
    public static final int ITEM_2 = 400;
    public static final int ITEM_3 = 800;
    public static final int ITEM_4 = 2000;
    public static final int ITEM_5 = 5000;

    public static final String SKU_1 = "line8_9007_200credits";
    public static final String SKU_2 = "line8_9007_400credits";
    public static final String SKU_3 = "line8_9007_800credits";
    public static final String SKU_4 = "line8_9007_2000credits";
    public static final String SKU_5 = "line8_9007_5000credits";

    // 購入の応答を受け取るリクエストコード
    public static final int RC_REQUEST = 10001;
    public static final String payload = "";
}
