/*
 * Wraps an inflated user-item data binding as a RecyclerView row, using its root as the item view
 * and exposing the binding so that callers fill its views directly.
 */
package com.privatra.collpoll.directmessaging.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.databinding.LayoutUserItemBinding;

public class UserCardViewHolder extends RecyclerView.ViewHolder {
    public LayoutUserItemBinding binding;
    public UserCardViewHolder(@NonNull LayoutUserItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
