package com.fenrotor.store.shared.util;

import android.content.Context;

import com.fenrotor.store.shared.R;
import com.fenrotor.store.shared.models.api.order.CreditCard;
import com.fenrotor.store.shared.models.api.order.GiftCard;
import com.fenrotor.store.shared.models.api.order.SceneCard;

/**
 * The card numbers shown in the payment options: only the last four digits.
 */
public class MaskedCardNumberProvider {

    private static final int VISIBLE_DIGITS = 4;

    public String mask(CreditCard card, Context context) {
        return mask(card.getCardNumber(), context);
    }

    public String mask(GiftCard card, Context context) {
        return mask(card.getCardNumber(), context);
    }

    public String mask(SceneCard card, Context context) {
        return mask(card.getMaskedCardNumber(), context);
    }

    private String mask(String cardNumber, Context context) {
        String number = cardNumber == null ? "" : cardNumber;
        String lastDigits = number.length() > VISIBLE_DIGITS ? number.substring(number.length() - VISIBLE_DIGITS) : number;
        return context.getString(R.string.masked_card_number, lastDigits);
    }
}
