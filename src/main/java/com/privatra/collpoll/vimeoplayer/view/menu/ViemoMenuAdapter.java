/*
 * Binds a list of ViemoMenuItem entries to RecyclerView rows inflated from menu_item. Each row
 * shows the item's text with its icon drawn to the left of the text, and a click on the row runs
 * the item's listener. The adapter keeps the list reference it was given rather than a copy.
 */
package com.privatra.collpoll.vimeoplayer.view.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

import java.util.List;

class ViemoMenuAdapter extends RecyclerView.Adapter<ViemoMenuAdapter.ViemoMenuViewHolder> {

    @NonNull
    private final Context context;
    @NonNull
    private final List<ViemoMenuItem> items;

    ViemoMenuAdapter(@NonNull Context context, @NonNull List<ViemoMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViemoMenuViewHolder holder, int position) {
        // The listener may be null, and setting null replaces any listener left on this recycled
        // row by the item it showed before.
        holder.rootView.setOnClickListener(items.get(position).getOnClickListener());
        holder.textView.setText(items.get(position).getText());
        // The icon is a drawable resource id loaded through the adapter's context and placed in
        // the left compound slot. The other three slots are passed as null, so nothing else is
        // drawn around the text.
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, items.get(position).getIcon()),
                null,
                null,
                null
        );
    }

    @NonNull
    @Override
    public ViemoMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new ViemoMenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * rootView is the whole row and serves as the click target; textView carries both the label
     * and the icon.
     */
    static class ViemoMenuViewHolder extends RecyclerView.ViewHolder {

        final View rootView;
        final TextView textView;

        ViemoMenuViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            textView = itemView.findViewById(R.id.menuTextView);
        }
    }
}
