/*
 * Gives typed access to the mess selection panel: a FrameLayout root with a main LinearLayout, a
 * radio group, submit and dismiss buttons, and two plain views. inflate builds the tree from its
 * layout resource and hands it to bind. bind finds all six children, throws at the first absent
 * one, and only then casts the root. getRoot is the single route to the FrameLayout.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCardMessSelectionBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    /**
     * Typed as a plain View, so any widget type in the layout satisfies the lookup for this id.
     */
    @NonNull
    public final View cardFadeView;

    @NonNull
    public final Button dismissMessesButton;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final RadioGroup messSelectionRadioGroup;

    @NonNull
    public final View overlayView;

    @NonNull
    public final Button submitMessesButton;

    private LayoutCardMessSelectionBinding(
            @NonNull FrameLayout root,
            @NonNull View cardFadeView,
            @NonNull Button dismissMessesButton,
            @NonNull LinearLayout mainContainer,
            @NonNull RadioGroup messSelectionRadioGroup,
            @NonNull View overlayView,
            @NonNull Button submitMessesButton) {
        this.root = root;
        this.cardFadeView = cardFadeView;
        this.dismissMessesButton = dismissMessesButton;
        this.mainContainer = mainContainer;
        this.messSelectionRadioGroup = messSelectionRadioGroup;
        this.overlayView = overlayView;
        this.submitMessesButton = submitMessesButton;
    }

    @NonNull
    public static LayoutCardMessSelectionBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first gap. A layout missing both
        // cardFadeView and overlayView reports only cardFadeView.
        View cardFadeView = ViewBindings.findChildViewById(view, R.id.cardFadeView);
        if (cardFadeView == null) {
            throw missingId(view, R.id.cardFadeView);
        }
        Button dismissMessesButton = ViewBindings.findChildViewById(view, R.id.dismissMessesButton);
        if (dismissMessesButton == null) {
            throw missingId(view, R.id.dismissMessesButton);
        }
        LinearLayout mainContainer = ViewBindings.findChildViewById(view, R.id.mainContainer);
        if (mainContainer == null) {
            throw missingId(view, R.id.mainContainer);
        }
        // Only the group itself is required. The radio buttons inside it are not looked up, so
        // their number and ids do not affect bind.
        RadioGroup messSelectionRadioGroup = ViewBindings.findChildViewById(view, R.id.messSelectionRadioGroup);
        if (messSelectionRadioGroup == null) {
            throw missingId(view, R.id.messSelectionRadioGroup);
        }
        View overlayView = ViewBindings.findChildViewById(view, R.id.overlayView);
        if (overlayView == null) {
            throw missingId(view, R.id.overlayView);
        }
        Button submitMessesButton = ViewBindings.findChildViewById(view, R.id.submitMessesButton);
        if (submitMessesButton == null) {
            throw missingId(view, R.id.submitMessesButton);
        }
        // The FrameLayout cast runs after all six lookups. A root of another type with every child
        // present fails here with ClassCastException.
        return new LayoutCardMessSelectionBinding(
                (FrameLayout) view,
                cardFadeView,
                dismissMessesButton,
                mainContainer,
                messSelectionRadioGroup,
                overlayView,
                submitMessesButton);
    }

    @NonNull
    public static LayoutCardMessSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardMessSelectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the layout root itself rather than parent, while parent
        // still supplies layout params. addView then attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_card_mess_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Creates the exception with the id's full resource name, so each check in bind can throw it
     * directly.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        return new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
