/*
 * Builds a popup menu anchored to a view. Entries are collected with addItem and removeItem into
 * one list. Each show() inflates a new PopupWindow whose RecyclerView gets a new adapter over that
 * same list, with dividers under the rows, and opens it as a dropdown. dismiss() closes the window
 * from the latest show() and does nothing before the first one.
 */
package com.privatra.collpoll.vimeoplayer.view.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;

import java.util.ArrayList;
import java.util.List;

public class ViemoPlayerMenu {

    private final Context context;
    private final List<ViemoMenuItem> items;
    @Nullable
    private PopupWindow popupWindow;

    public ViemoPlayerMenu(@NonNull Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @NonNull
    private PopupWindow createPopupWindow() {
        // The inflater comes from the system service, and a null result throws instead of going on
        // with no view.
        LayoutInflater  layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) {
            throw new RuntimeException("can't access LAYOUT_INFLATER_SERVICE");
        }

        View view;
        // The view is inflated with no parent because the popup window hosts it.
        view = layoutInflater.inflate(R.layout.player_menu, null);

        setupRecyclerView((RecyclerView) view.findViewById(R.id.recycler_view));

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable means the popup takes key and touch focus while it is open.
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);

        return popupWindow;
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ViemoMenuAdapter viemoMenuAdapter = new ViemoMenuAdapter(context, items);
        recyclerView.addItemDecoration(new VimeoDividerItemDecoration(context));
        recyclerView.setAdapter(viemoMenuAdapter);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void show(View anchorView) {
        // Each call builds a fresh window and overwrites the field, so dismiss() acts only on the
        // most recent one.
        popupWindow = createPopupWindow();
        // The y offset is negative, which pulls the popup up over the anchor. If the dimension
        // resolves to 24 px, the offset is -96 px.
        popupWindow.showAsDropDown(
                anchorView,
                0,
                -context.getResources().getDimensionPixelSize(R.dimen._8dp) * 4
        );

    }

    public void addItem(ViemoMenuItem item) {
        items.add(item);
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Removal is by index, and List.remove throws for an index out of range. An adapter already
     * showing the list is not notified.
     */
    public void removeItem(int position) {
        items.remove(position);
    }
}
