/*
 * Turns a game event, given as a (value, action, label) triple, into Answers analytics calls. A
 * "game_event" becomes a level start or level end with success or failure. A "store" event becomes
 * a coin purchase event priced from the label. Any other value becomes a custom event named after
 * the value. Matching on value and action ignores case, but matching on the label is
 * case-sensitive.
 */
package org.cocos2dx.cpp;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LevelEndEvent;
import com.crashlytics.android.answers.LevelStartEvent;
import com.crashlytics.android.answers.PurchaseEvent;

import java.math.BigDecimal;
import java.util.Currency;

public class FabricUtils {
    /**
     * value must be non-null, since it is always read. action and label are read on most paths.
     */
    public static void logEvent(String value, String action, String label) {
        if (value.compareToIgnoreCase("game_event") == 0) {
            // A game_event whose action is none of these three logs nothing.
            if (action.compareToIgnoreCase("game success") == 0) {
                Answers.getInstance().logLevelEnd(new LevelEndEvent()
                        .putLevelName(label)
                        .putSuccess(true));
            } else if (action.compareToIgnoreCase("game fail") == 0) {
                Answers.getInstance().logLevelEnd(new LevelEndEvent()
                        .putLevelName(label)
                        .putSuccess(false));
            } else if (action.compareToIgnoreCase("game begin") == 0) {
                Answers.getInstance().logLevelStart(new LevelStartEvent()
                        .putLevelName(label));
            }
        } else if (value.compareToIgnoreCase("store") == 0) {
            BigDecimal price;

            // The label must match exactly, case included. Any other label, such as "COINS_1" or
            // "coins_4", is priced at 84.99.
            if (label.compareTo("coins_1") == 0) {
                price = BigDecimal.valueOf(1.49);
            } else if (label.compareTo("coins_2") == 0) {
                price = BigDecimal.valueOf(2.99);
            } else if (label.compareTo("coins_3") == 0) {
                price = BigDecimal.valueOf(16.99);
            } else {
                price = BigDecimal.valueOf(84.99);
            }

            // "fail" and "cancel" both log an unsuccessful purchase. An action matching none of
            // the three, such as "refund", logs nothing, even though a price was chosen.
            if (action.compareToIgnoreCase("fail") == 0) {
                Answers.getInstance().logPurchase(new PurchaseEvent()
                        .putSuccess(false)
                        .putItemType("coin")
                        .putItemName(label)
                        .putItemPrice(price)
                        .putCurrency(Currency.getInstance("USD")));
            } else if (action.compareToIgnoreCase("cancel") == 0) {
                Answers.getInstance().logPurchase(new PurchaseEvent()
                        .putSuccess(false)
                        .putItemType("coin")
                        .putItemName(label)
                        .putItemPrice(price)
                        .putCurrency(Currency.getInstance("USD")));
            } else if (action.compareToIgnoreCase("purchase") == 0) {
                Answers.getInstance().logPurchase(new PurchaseEvent()
                        .putSuccess(true)
                        .putItemType("coin")
                        .putItemName(label)
                        .putItemPrice(price)
                        .putCurrency(Currency.getInstance("USD")));
            }
        } else {
            // An empty label is recorded as "none", so the attribute never holds an empty value.
            Answers.getInstance().logCustom(new CustomEvent(value)
                    .putCustomAttribute("event", action)
                    .putCustomAttribute("label", label.length() == 0 ? "none" : label));
        }
    }
}
