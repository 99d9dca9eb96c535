/*
 * Shows a mixed list of wallet transactions and header rows in a RecyclerView. getItemViewType
 * picks a row kind from each element's runtime class, onCreateViewHolder inflates the layout for
 * that kind, and onBindViewHolder fills it. WalletTransaction elements become transaction rows.
 * Any other element becomes a header, which always shows the same string resource whatever the
 * element holds. The adapter keeps its own list, which only updateTransactionList refills before
 * it triggers a full redraw.
 */
package com.privatra.collpoll.feedmanagement.wallet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.TransactionType;
import com.privatra.collpoll.feedmanagement.dto.WalletTransaction;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.Locale;

public class WalletTransactionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Holds WalletTransaction objects mixed with header markers of any other type; the position in
     * this list is the adapter position.
     */
    private ArrayList<Object> transactions;
    /**
     * These constants serve as switch labels in onCreateViewHolder, so they must stay compile-time
     * constants with distinct values.
     */
    private final int headerViewType = 101;
    private final int itemViewType = 102;

    public WalletTransactionRecyclerAdapter(Activity activity, ArrayList<Object> transactionList) {
        this.activity = activity;
        // Copying the list means later changes to the caller's list do not reach the adapter until
        // updateTransactionList is called.
        this.transactions = new ArrayList<>(transactionList);
    }

    @Override
    public int getItemViewType(int position) {
        // Only an in-range WalletTransaction counts as an item; any other element, and any
        // out-of-range position, falls back to the header type.
        if (position != RecyclerView.NO_POSITION && position < transactions.size()
                && transactions.get(position) instanceof WalletTransaction) {
            return itemViewType;
        }
        return headerViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any view type other than the item type is treated as a header, which matches the default
        // branch in onCreateViewHolder.
        if (holder.getItemViewType() != itemViewType) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            bindHeader(headerViewHolder, activity.getString(R.string.wallet_header_transactions));
        } else {
            bindTransactionItem((TransactionViewHolder) holder, position);
        }
    }

    private void bindTransactionItem(TransactionViewHolder holder, int position) {
        // Guards the position again, because a stale position from the view system could fall
        // outside the current list.
        if (position != RecyclerView.NO_POSITION && transactions != null && position < transactions.size()) {
            WalletTransaction transaction = (WalletTransaction) transactions.get(position);
            if (transaction != null) {
                String currency = Utils.getUnicodeFromStandardWithReturn(transaction.getCurrencyUnicode(),
                        transaction.getCurrency());
                if (transaction.getType() != null) {
                    holder.getImageView().setVisibility(View.VISIBLE);
                    // Only debit gets the minus sign and the debit drawable; every other non-null
                    // type is shown as a credit with a plus sign. Because the format uses %d,
                    // getAmount must return an integral number. For example, a debit of 250 with
                    // currency symbol S renders as "- S 250".
                    if (transaction.getType().equals(TransactionType.debit)) {
                        holder.getImageView().setImageDrawable(activity.getResources().
                                getDrawable(R.drawable.ic_shape_debit));
                        if (transaction.getAmount() != null) {
                            holder.getAmountTextView().setVisibility(View.VISIBLE);
                            holder.getAmountTextView().setText(String.format(Locale.getDefault(),
                                    "- %s %d", currency, transaction.getAmount()));
                        } else {
                            // Hiding the amount when it is null stops a recycled row from showing
                            // the amount of a previous transaction.
                            holder.getAmountTextView().setVisibility(View.GONE);
                        }
                    } else {
                        holder.getImageView().setImageDrawable(activity.getResources().
                                getDrawable(R.drawable.ic_shape_credit));
                        if (transaction.getAmount() != null) {
                            holder.getAmountTextView().setVisibility(View.VISIBLE);
                            holder.getAmountTextView().setText(String.format(Locale.getDefault(),
                                    "+ %s %d", currency, transaction.getAmount()));
                        } else {
                            holder.getAmountTextView().setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no type, the row shows neither the debit nor the credit icon.
                    holder.getImageView().setVisibility(View.GONE);
                }
                if (transaction.getTitle() != null) {
                    // A null title leaves the name view unchanged.
                    holder.getNameTextView().setText(transaction.getTitle());
                }
                if (transaction.getDatetime() != null) {
                    holder.getTimeTextView().setVisibility(View.VISIBLE);
                    String readableTimeStamp = transaction.getDatetime();
                    // Drop a trailing ".0" fraction before formatting
                    if (readableTimeStamp.endsWith(".0")) {
                        // Since the string ends in ".0", lastIndexOf finds that final dot. For
                        // example, "…:45.0" becomes "…:45" before it is handed to
                        // Utils.getReadableTimeStamp.
                        int index = readableTimeStamp.lastIndexOf(".");
                        readableTimeStamp = readableTimeStamp.substring(0, index);
                    }
                    readableTimeStamp = Utils.getReadableTimeStamp(readableTimeStamp);
                    holder.getTimeTextView().setText(readableTimeStamp);
                } else {
                    // Each optional field sets VISIBLE when present and GONE when absent, because
                    // recycled holders keep their last visibility.
                    holder.getTimeTextView().setVisibility(View.GONE);
                }
                if (transaction.getTransactionId() != null) {
                    holder.getIdTextView().setVisibility(View.VISIBLE);
                    // The ID is shown with a fixed "TXN ID - " prefix.
                    holder.getIdTextView().setText(String.format(Locale.getDefault(),
                            "TXN ID - %s", transaction.getTransactionId()));
                } else {
                    holder.getIdTextView().setVisibility(View.GONE);
                }
                // An empty status string is hidden just like a null one.
                if (transaction.getStatus() != null && !transaction.getStatus().isEmpty()) {
                    holder.getStatusTextView().setVisibility(View.VISIBLE);
                    holder.getStatusTextView().setText(transaction.getStatus());
                } else {
                    holder.getStatusTextView().setVisibility(View.GONE);
                }
            }
        }
    }

    private void bindHeader(HeaderViewHolder holder, String headerText) {
        holder.getHeaderTextView().setText(headerText);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than throwing.
        if (transactions != null) {
            return transactions.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case itemViewType:
                View transactionItemView = inflater.inflate(R.layout.transaction_list_item, parent, false);
                return new TransactionViewHolder(transactionItemView);
            default:
                View headerView = inflater.inflate(R.layout.transaction_list_header, parent, false);
                return new HeaderViewHolder(headerView);
        }
    }

    public void updateTransactionList(ArrayList<Object> transactionList) {
        // The list is refilled in place rather than replaced, and the argument must not be null
        // because addAll would throw on it.
        this.transactions.clear();
        this.transactions.addAll(transactionList);
        // notifyDataSetChanged rebinds every visible row, since the list gives no finer detail on
        // what changed.
        notifyDataSetChanged();
    }

    /**
     * The holder looks up the header's text view once at creation, so binding does not search the
     * view tree again.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView headerText;

        private HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.transactionHeaderTextView);
        }

        public TextView getHeaderTextView() {
            return headerText;
        }
    }

    /**
     * The holder looks up each row child view once; bindTransactionItem reaches them only through
     * these getters.
     */
    private class TransactionViewHolder extends RecyclerView.ViewHolder {
        private CircularImageView imageView;
        private TextView nameText;
        private TextView timeText;
        private TextView idText;
        private TextView amountText;
        private TextView statusText;

        private TransactionViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.transactionImageCircularImageView);
            nameText = itemView.findViewById(R.id.transactionNameTextView);
            timeText = itemView.findViewById(R.id.transactionTimeTextView);
            idText = itemView.findViewById(R.id.transactionIdTextView);
            amountText = itemView.findViewById(R.id.transactionAmountTextView);
            statusText = itemView.findViewById(R.id.transactionStatusTextView);
        }

        public TextView getAmountTextView() {
            return amountText;
        }

        public TextView getIdTextView() {
            return idText;
        }

        public CircularImageView getImageView() {
            return imageView;
        }

        public TextView getNameTextView() {
            return nameText;
        }

        public TextView getStatusTextView() {
            return statusText;
        }

        public TextView getTimeTextView() {
            return timeText;
        }
    }
}
