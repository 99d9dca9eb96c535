package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollMathView;

/**
 * This class holds all the view objects of @{@link R.layout#layout_multiple_question_option}
 * @see LayoutMultipleQuestionOptionBinding#bind(android.view.View)
 * @see LayoutMultipleQuestionOptionBinding#inflate(android.view.LayoutInflater)
 * @see LayoutMultipleQuestionOptionBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 */
@SuppressWarnings("ALL")
public final class LayoutMultipleQuestionOptionBinding implements ViewBinding {

    /**
     * Holds the root layout of
     * @{@link R.layout#layout_multiple_question_option}
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Holds the expandIconImageView object of
     * @{@link R.layout#layout_multiple_question_option}
     */
    @NonNull
    public final ImageView expandIconImageView;

    /**
     * Holds the imageContainer object of
     * @{@link R.layout#layout_multiple_question_option}
     */
    @NonNull
    public final FrameLayout imageContainer;

    /**
     * Holds the optionContainer object of
     * @{@link R.layout#layout_multiple_question_option}
     */
    @NonNull
    public final LinearLayout optionContainer;

    /**
     * Holds the optionContentEditText object of
     * @{@link R.layout#layout_multiple_question_option}
     */
    @NonNull
    public final EditText optionContentEditText;

    /**
     * Holds the optionContentTextView object of
     * @{@link R.layout#layout_multiple_question_option}
     */
    @NonNull
    public final CollPollMathView optionContentTextView;

    /**
     * Holds the optionIconImageView object of
     * @{@link R.layout#layout_multiple_question_option}
     */
    @NonNull
    public final ImageView optionIconImageView;

    /**
     * Creates a new instance of bindings for @{@link R.layout#layout_multiple_question_option}
     * @param rootLayout root layout of the binding
     * @param expandIconImageView expandIconImageView of the binding
     * @param imageContainer imageContainer of the binding
     * @param optionContainer optionContainer of the binding
     * @param optionContentEditText optionContentEditText of the binding
     * @param optionContentTextView optionContentTextView of the binding
     * @param optionIconImageView optionIconImageView of the binding
     */
    private LayoutMultipleQuestionOptionBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView expandIconImageView, @NonNull FrameLayout imageContainer,
            @NonNull LinearLayout optionContainer, @NonNull EditText optionContentEditText,
            @NonNull CollPollMathView optionContentTextView, @NonNull ImageView optionIconImageView) {
        this.rootLayout = rootLayout;
        this.expandIconImageView = expandIconImageView;
        this.imageContainer = imageContainer;
        this.optionContainer = optionContainer;
        this.optionContentEditText = optionContentEditText;
        this.optionContentTextView = optionContentTextView;
        this.optionIconImageView = optionIconImageView;
    }

    /**
     * Returns the root view of @{@link R.layout#layout_multiple_question_option}
     * @return root view of the view tree
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates this binding from @{@link R.layout#layout_multiple_question_option} along with given layout information.
     * <p>
     * The resource will automatically be inflated as a view hierarchy
     * and will be added to parent if {@code attachToParent} is true.
     *
     * Use the returned object to fetch all view from within the view hierarchy.
     *
     * @param inflater {@link LayoutInflater} object to inflate the view from
     * @param parent Optional parent to be used for the generated hierarchy, if {@code attachToParent}
     *               is true.
     * @param attachToParent Whether the binding hierarchy should be attached to the parent.
     * @return A new LayoutMultipleQuestionOptionBinding containing a root layout and reference
     * to all view object from @{@link R.layout#layout_multiple_question_option}
     */
    @NonNull
    public static LayoutMultipleQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the item root, not the parent, is returned and bound; the parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.layout_multiple_question_option, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates this binding from @{@link R.layout#layout_multiple_question_option}.
     * <p>
     * The resource will automatically be inflated as a view hierarchy
     * without attaching it to a parent.
     *
     * Use the returned object to fetch all view from within the view hierarchy.
     *
     * @param inflater {@link LayoutInflater} object to inflate the view from
     * @return A new LayoutMultipleQuestionOptionBinding containing a root layout and reference
     * to all view object from @{@link R.layout#layout_multiple_question_option}
     */
    @NonNull
    public static LayoutMultipleQuestionOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are dropped until something adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Binds to an existing view hierarchy.
     * @param rootView layout hierarchy of @{@link R.layout#layout_multiple_question_option}
     * @return LayoutMultipleQuestionOptionBinding containing all view objects from rootView
     * @throws NullPointerException if any child view from @{@link R.layout#layout_multiple_question_option}
     * not found in rootView
     */
    @NonNull
    public static LayoutMultipleQuestionOptionBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so a failure reports that exact view.
        int id;
        // A missing view breaks out here, so the constructor never receives null.
        missingId: {
            // Lookups follow alphabetical id order; if several views are missing, only the first
            // in this order is named.
            id = R.id.expandIconImageView;
            ImageView expandIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (expandIconImageView == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.optionContainer;
            LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionContainer == null) {
                break missingId;
            }

            id = R.id.optionContentEditText;
            // Both the edit text and the math text view must exist in the layout; either one
            // missing makes the bind fail.
            EditText optionContentEditText = ViewBindings.findChildViewById(rootView, id);
            if (optionContentEditText == null) {
                break missingId;
            }

            id = R.id.optionContentTextView;
            // A view with this id that is not a CollPollMathView throws ClassCastException on
            // assignment rather than reporting a missing id.
            CollPollMathView optionContentTextView = ViewBindings.findChildViewById(rootView, id);
            if (optionContentTextView == null) {
                break missingId;
            }

            id = R.id.optionIconImageView;
            ImageView optionIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (optionIconImageView == null) {
                break missingId;
            }

            // This layout's root is a LinearLayout; a root of any other type fails this cast.
            return new LayoutMultipleQuestionOptionBinding((LinearLayout) rootView, expandIconImageView,
                    imageContainer, optionContainer, optionContentEditText, optionContentTextView,
                    optionIconImageView);
        }
        // Looks up the resource name of the missing id so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
