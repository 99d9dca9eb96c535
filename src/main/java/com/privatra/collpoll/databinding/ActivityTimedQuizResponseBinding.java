/*
 * Holds typed references to the views of the timed quiz response screen, whose root is a
 * CoordinatorLayout. inflate creates the layout and passes its root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only if all of them are found. If a
 * lookup fails, bind throws a NullPointerException naming the first missing id, so a layout edit
 * that drops one of these ids fails as soon as the screen is bound.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTimedQuizResponseBinding implements ViewBinding {

    /**
     * The Root View of this layout
     */
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final RelativeLayout contentRelativeLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView multipleQuestionsErrorTextView;

    /**
     * Not found by a child lookup: bind fills this with the root view itself, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout multipleQuestionsLayout;

    @NonNull
    public final RelativeLayout multipleQuestionsRelativeLayout;

    @NonNull
    public final ViewPager multipleQuestionsViewPager;

    @NonNull
    public final TextView submitChipTextView;

    @NonNull
    public final TabLayout tabs;

    /**
     * Private, so every instance comes from bind, which has already checked each view for null.
     */
    private ActivityTimedQuizResponseBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout contentRelativeLayout,
            @NonNull LottieAnimationView lottieView, @NonNull TextView multipleQuestionsErrorTextView,
            @NonNull CoordinatorLayout multipleQuestionsLayout,
            @NonNull RelativeLayout multipleQuestionsRelativeLayout,
            @NonNull ViewPager multipleQuestionsViewPager, @NonNull TextView submitChipTextView,
            @NonNull TabLayout tabs) {
        this.root = rootView;
        this.contentRelativeLayout = contentRelativeLayout;
        this.lottieView = lottieView;
        this.multipleQuestionsErrorTextView = multipleQuestionsErrorTextView;
        this.multipleQuestionsLayout = multipleQuestionsLayout;
        this.multipleQuestionsRelativeLayout = multipleQuestionsRelativeLayout;
        this.multipleQuestionsViewPager = multipleQuestionsViewPager;
        this.submitChipTextView = submitChipTextView;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTimedQuizResponseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimedQuizResponseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand below. This way bind
        // receives the layout's own root rather than the parent it was attached to.
        View root = inflater.inflate(R.layout.activity_timed_quiz_response, parent, false);
        // Passing true together with a null parent throws a NullPointerException on the next line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimedQuizResponseBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path. The success path
        // leaves through the return at its end.
        missingId: {
            id = R.id.contentRelativeLayout;
            // A null result means no view with this id exists under rootView; a view of another
            // type would fail the assignment with ClassCastException instead.
            RelativeLayout contentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentRelativeLayout == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.multipleQuestionsErrorTextView;
            TextView multipleQuestionsErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (multipleQuestionsErrorTextView == null) {
                break missingId;
            }

            // The root serves as multipleQuestionsLayout, so it needs no lookup or null check. A
            // root of another type throws ClassCastException here.
            CoordinatorLayout multipleQuestionsLayout = (CoordinatorLayout) rootView;

            id = R.id.multipleQuestionsRelativeLayout;
            RelativeLayout multipleQuestionsRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (multipleQuestionsRelativeLayout == null) {
                break missingId;
            }

            id = R.id.multipleQuestionsViewPager;
            ViewPager multipleQuestionsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (multipleQuestionsViewPager == null) {
                break missingId;
            }

            id = R.id.submitChipTextView;
            TextView submitChipTextView = ViewBindings.findChildViewById(rootView, id);
            if (submitChipTextView == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // Reached only when all seven child lookups returned views.
            return new ActivityTimedQuizResponseBinding((CoordinatorLayout) rootView,
                    contentRelativeLayout, lottieView, multipleQuestionsErrorTextView,
                    multipleQuestionsLayout, multipleQuestionsRelativeLayout,
                    multipleQuestionsViewPager, submitChipTextView, tabs);
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, if only tabs is absent, the message names the tabs id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
