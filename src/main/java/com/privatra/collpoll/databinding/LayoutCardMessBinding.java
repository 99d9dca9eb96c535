/*
 * Gives typed access to the mess card: a CardView root and twelve required children, which are
 * text views for meal, mess, food, veg, non-veg, availed and code entries plus three image views.
 * inflate builds the tree from its layout resource and passes it to bind. bind fetches each child,
 * throws on the first absent one and stores them in an immutable holder. The root card is
 * reachable both through getRoot and the cardView field, which hold the same object.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class LayoutCardMessBinding implements ViewBinding {

    /**
     * Holds the same CardView as cardView; getRoot returns this one.
     */
    @NonNull
    private final CardView root;

    @NonNull
    public final TextView availedTextView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayout codeContainer;

    @NonNull
    public final TextView codeTextView;

    @NonNull
    public final TextView foodTextView;

    @NonNull
    public final TextView mealTime;

    @NonNull
    public final TextView mealType;

    @NonNull
    public final TextView messName;

    @NonNull
    public final ImageView nonVegFoodImageView;

    @NonNull
    public final TextView nonVegFoodTextView;

    @NonNull
    public final ImageView qrCodeImageView;

    @NonNull
    public final ImageView vegFoodImageView;

    @NonNull
    public final TextView vegFoodTextView;

    private LayoutCardMessBinding(
            @NonNull CardView root,
            @NonNull TextView availedTextView,
            @NonNull CardView cardView,
            @NonNull LinearLayout codeContainer,
            @NonNull TextView codeTextView,
            @NonNull TextView foodTextView,
            @NonNull TextView mealTime,
            @NonNull TextView mealType,
            @NonNull TextView messName,
            @NonNull ImageView nonVegFoodImageView,
            @NonNull TextView nonVegFoodTextView,
            @NonNull ImageView qrCodeImageView,
            @NonNull ImageView vegFoodImageView,
            @NonNull TextView vegFoodTextView) {
        this.root = root;
        this.availedTextView = availedTextView;
        this.cardView = cardView;
        this.codeContainer = codeContainer;
        this.codeTextView = codeTextView;
        this.foodTextView = foodTextView;
        this.mealTime = mealTime;
        this.mealType = mealType;
        this.messName = messName;
        this.nonVegFoodImageView = nonVegFoodImageView;
        this.nonVegFoodTextView = nonVegFoodTextView;
        this.qrCodeImageView = qrCodeImageView;
        this.vegFoodImageView = vegFoodImageView;
        this.vegFoodTextView = vegFoodTextView;
    }

    @NonNull
    public static LayoutCardMessBinding bind(@NonNull View view) {
        // availedTextView is fetched before the root cast. A layout missing it reports the missing
        // id even when the root is not a CardView.
        TextView availedTextView = ViewBindings.findChildViewById(view, R.id.availedTextView);
        if (availedTextView == null) {
            throw missingId(view, R.id.availedTextView);
        }
        // The root must be a CardView. It is cast here, between the first and second lookups, so a
        // wrong root type only surfaces if availedTextView was found.
        CardView cardView = (CardView) view;
        LinearLayout codeContainer = ViewBindings.findChildViewById(view, R.id.codeContainer);
        if (codeContainer == null) {
            throw missingId(view, R.id.codeContainer);
        }
        TextView codeTextView = ViewBindings.findChildViewById(view, R.id.codeTextView);
        if (codeTextView == null) {
            throw missingId(view, R.id.codeTextView);
        }
        TextView foodTextView = ViewBindings.findChildViewById(view, R.id.foodTextView);
        if (foodTextView == null) {
            throw missingId(view, R.id.foodTextView);
        }
        TextView mealTime = ViewBindings.findChildViewById(view, R.id.mealTime);
        if (mealTime == null) {
            throw missingId(view, R.id.mealTime);
        }
        TextView mealType = ViewBindings.findChildViewById(view, R.id.mealType);
        if (mealType == null) {
            throw missingId(view, R.id.mealType);
        }
        TextView messName = ViewBindings.findChildViewById(view, R.id.messName);
        if (messName == null) {
            throw missingId(view, R.id.messName);
        }
        // The veg and non-veg icon and text views are four separate required ids; removing any one
        // of them from the layout makes bind throw.
        ImageView nonVegFoodImageView = ViewBindings.findChildViewById(view, R.id.nonVegFoodImageView);
        if (nonVegFoodImageView == null) {
            throw missingId(view, R.id.nonVegFoodImageView);
        }
        TextView nonVegFoodTextView = ViewBindings.findChildViewById(view, R.id.nonVegFoodTextView);
        if (nonVegFoodTextView == null) {
            throw missingId(view, R.id.nonVegFoodTextView);
        }
        // findChildViewById returns whatever type the caller asks for. An id placed on a different
        // widget type fails with ClassCastException rather than at the null check.
        ImageView qrCodeImageView = ViewBindings.findChildViewById(view, R.id.qrCodeImageView);
        if (qrCodeImageView == null) {
            throw missingId(view, R.id.qrCodeImageView);
        }
        ImageView vegFoodImageView = ViewBindings.findChildViewById(view, R.id.vegFoodImageView);
        if (vegFoodImageView == null) {
            throw missingId(view, R.id.vegFoodImageView);
        }
        TextView vegFoodTextView = ViewBindings.findChildViewById(view, R.id.vegFoodTextView);
        if (vegFoodTextView == null) {
            throw missingId(view, R.id.vegFoodTextView);
        }
        // cardView fills both the root slot and the cardView slot, so getRoot() and cardView are
        // the same instance for every binding built by bind.
        return new LayoutCardMessBinding(
                cardView,
                availedTextView,
                cardView,
                codeContainer,
                codeTextView,
                foodTextView,
                mealTime,
                mealType,
                messName,
                nonVegFoodImageView,
                nonVegFoodTextView,
                qrCodeImageView,
                vegFoodImageView,
                vegFoodTextView);
    }

    @NonNull
    public static LayoutCardMessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCardMessBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation keeps the returned view as the layout root while parent supplies
        // layout params. addView then attaches it, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_card_mess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }

    /**
     * Turns an id into the exception bind throws, naming the id by its full resource name so the
     * message points at the exact layout entry.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        return new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }
}
