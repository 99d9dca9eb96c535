package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollMathView;

/**
 * This class holds all the view objects of @{@link R.layout#layout_multiple_question_item}
 * @see LayoutMultipleQuestionItemBinding#bind(android.view.View)
 * @see LayoutMultipleQuestionItemBinding#inflate(android.view.LayoutInflater)
 * @see LayoutMultipleQuestionItemBinding#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
 */
@SuppressWarnings("ALL")
public final class LayoutMultipleQuestionItemBinding implements ViewBinding {

    /**
     * Holds the root layout of
     * @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Holds the expandIconImageView object of
     * @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    public final ImageView expandIconImageView;

    /**
     * Holds the imageContainer object of
     * @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    public final FrameLayout imageContainer;

    /**
     * Holds the interactiveScrollView object of
     * @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    public final ScrollView interactiveScrollView;

    /**
     * Holds the optionsRecyclerView object of
     * @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    public final RecyclerView optionsRecyclerView;

    /**
     * Holds the questionImageView object of
     * @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    public final ImageView questionImageView;

    /**
     * Holds the questionTextView object of
     * @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    public final CollPollMathView questionTextView;

    /**
     * Holds the scrollContentLinearLayout object of
     * @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    public final LinearLayout scrollContentLinearLayout;

    /**
     * Holds the scrollToBottomImageView object of
     * @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    public final ImageView scrollToBottomImageView;

    /**
     * Creates a new instance of bindings for @{@link R.layout#layout_multiple_question_item}
     * @param rootLayout root layout of the binding
     * @param expandIconImageView expandIconImageView of the binding
     * @param imageContainer imageContainer of the binding
     * @param interactiveScrollView interactiveScrollView of the binding
     * @param optionsRecyclerView optionsRecyclerView of the binding
     * @param questionImageView questionImageView of the binding
     * @param questionTextView questionTextView of the binding
     * @param scrollContentLinearLayout scrollContentLinearLayout of the binding
     * @param scrollToBottomImageView scrollToBottomImageView of the binding
     */
    private LayoutMultipleQuestionItemBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView expandIconImageView, @NonNull FrameLayout imageContainer,
            @NonNull ScrollView interactiveScrollView, @NonNull RecyclerView optionsRecyclerView,
            @NonNull ImageView questionImageView, @NonNull CollPollMathView questionTextView,
            @NonNull LinearLayout scrollContentLinearLayout, @NonNull ImageView scrollToBottomImageView) {
        this.rootLayout = rootLayout;
        this.expandIconImageView = expandIconImageView;
        this.imageContainer = imageContainer;
        this.interactiveScrollView = interactiveScrollView;
        this.optionsRecyclerView = optionsRecyclerView;
        this.questionImageView = questionImageView;
        this.questionTextView = questionTextView;
        this.scrollContentLinearLayout = scrollContentLinearLayout;
        this.scrollToBottomImageView = scrollToBottomImageView;
    }

    /**
     * Returns the root view of @{@link R.layout#layout_multiple_question_item}
     * @return root view of the view tree
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates this binding from @{@link R.layout#layout_multiple_question_item} along with given layout information.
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
     * @return A new LayoutMultipleQuestionItemBinding containing a root layout and reference
     * to all view object from @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    public static LayoutMultipleQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the returned view is the item root; the parent, if any,
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.layout_multiple_question_item, parent, false);
        // Needs a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates this binding from @{@link R.layout#layout_multiple_question_item}.
     * <p>
     * The resource will automatically be inflated as a view hierarchy
     * without attaching it to a parent.
     *
     * Use the returned object to fetch all view from within the view hierarchy.
     *
     * @param inflater {@link LayoutInflater} object to inflate the view from
     * @return A new LayoutMultipleQuestionItemBinding containing a root layout and reference
     * to all view object from @{@link R.layout#layout_multiple_question_item}
     */
    @NonNull
    public static LayoutMultipleQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout_ attributes on the root are ignored until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Binds to an existing view hierarchy.
     * @param rootView layout hierarchy of @{@link R.layout#layout_multiple_question_item}
     * @return LayoutMultipleQuestionItemBinding containing all view objects from rootView
     * @throws NullPointerException if any child view from @{@link R.layout#layout_multiple_question_item}
     * not found in rootView
     */
    @NonNull
    public static LayoutMultipleQuestionItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error below names the first view that is absent.
        int id;
        // Every lookup breaks here on failure; the constructor is reached only when all eight
        // views exist.
        missingId: {
            // Lookups run in alphabetical order of id, and only the first missing id in that order
            // is reported.
            id = R.id.expandIconImageView;
            // findChildViewById searches the descendants of rootView and returns null when nothing
            // has this id.
            ImageView expandIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (expandIconImageView == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.interactiveScrollView;
            ScrollView interactiveScrollView = ViewBindings.findChildViewById(rootView, id);
            if (interactiveScrollView == null) {
                break missingId;
            }

            id = R.id.optionsRecyclerView;
            RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (optionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.questionImageView;
            ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
            if (questionImageView == null) {
                break missingId;
            }

            id = R.id.questionTextView;
            // The found view is cast to the declared type on assignment; a view with this id but
            // another class throws ClassCastException instead of taking the missing-id path.
            CollPollMathView questionTextView = ViewBindings.findChildViewById(rootView, id);
            if (questionTextView == null) {
                break missingId;
            }

            id = R.id.scrollContentLinearLayout;
            LinearLayout scrollContentLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollContentLinearLayout == null) {
                break missingId;
            }

            id = R.id.scrollToBottomImageView;
            ImageView scrollToBottomImageView = ViewBindings.findChildViewById(rootView, id);
            if (scrollToBottomImageView == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; by this point all eight references are non-null.
            return new LayoutMultipleQuestionItemBinding((RelativeLayout) rootView, expandIconImageView,
                    imageContainer, interactiveScrollView, optionsRecyclerView, questionImageView,
                    questionTextView, scrollContentLinearLayout, scrollToBottomImageView);
        }
        // Converts the id to its resource name so the exception shows which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
