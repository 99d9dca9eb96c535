/*
 * Shows the total payment for a payment item: the currency symbol, a space, and the amount
 * multiplied by the count.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.dto.PaymentItem;
import com.privatra.collpoll.common.Utils;

import java.util.Locale;

public class DynamicPaymentViewHolder extends RecyclerView.ViewHolder {
    private TextView amountContentTextView;

    public DynamicPaymentViewHolder(View itemView) {
        super(itemView);
        amountContentTextView = itemView.findViewById(R.id.amountContentTextView);
    }

    public void setAmountContent(PaymentItem paymentItem) {
        String currencyUnicode = Utils.getUnicodeFromStandardWithReturn(paymentItem.getCurrencyUnicode(),
                paymentItem.getCurrency());
        // A missing count means one unit. For example, an amount of 250 with a count of 3 gives
        // 750, which removeTrailingZero then formats.
        Integer count = paymentItem.getCount() != null ? paymentItem.getCount() : 1;
        String paymentText = String.format(Locale.getDefault(), "%s %s", currencyUnicode,
                Utils.removeTrailingZero(paymentItem.getAmount() * count));
        amountContentTextView.setText(paymentText);
    }
}
