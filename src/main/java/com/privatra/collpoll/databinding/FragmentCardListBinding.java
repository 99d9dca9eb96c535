/*
 * Gives typed access to the views of the fragment_card_list layout, whose root is a
 * SwipeRefreshLayout. inflate builds the view tree from the layout and passes it to bind. bind
 * looks up nine required child views by id in a fixed order and either returns a binding holding
 * all of them or throws an exception naming the first id it could not find. The root is exposed
 * both through getRoot and as cardsSwipeRefreshLayout, and the two are the same object. Every
 * field is final and is set once by the private constructor, so a binding always points to the
 * same views.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class FragmentCardListBinding implements ViewBinding {

    /**
     * The layout root. getRoot returns it.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final TextView cardsErrorTextView;

    /**
     * Same object as rootView. bind casts the root to this type rather than searching for it.
     */
    @NonNull
    public final SwipeRefreshLayout cardsSwipeRefreshLayout;

    @NonNull
    public final LinearLayout examCardsContainer;

    @NonNull
    public final LinearLayout happeningLaterCardsContainer;

    @NonNull
    public final TextView happeningLaterTextView;

    @NonNull
    public final LinearLayout happeningTodayCardsContainer;

    @NonNull
    public final TextView happeningTodayTextView;

    @NonNull
    public final LinearLayout happeningTomorrowCardsContainer;

    @NonNull
    public final TextView happeningTomorrowTextView;

    @NonNull
    public final LinearLayout selectionCardsContainer;

    /**
     * Called only from bind, after every lookup has returned a non-null view.
     */
    private FragmentCardListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull TextView cardsErrorTextView, @NonNull SwipeRefreshLayout cardsSwipeRefreshLayout,
            @NonNull LinearLayout examCardsContainer, @NonNull LinearLayout happeningLaterCardsContainer,
            @NonNull TextView happeningLaterTextView, @NonNull LinearLayout happeningTodayCardsContainer,
            @NonNull TextView happeningTodayTextView, @NonNull LinearLayout happeningTomorrowCardsContainer,
            @NonNull TextView happeningTomorrowTextView, @NonNull LinearLayout selectionCardsContainer) {
        this.rootView = rootView;
        this.cardsErrorTextView = cardsErrorTextView;
        this.cardsSwipeRefreshLayout = cardsSwipeRefreshLayout;
        this.examCardsContainer = examCardsContainer;
        this.happeningLaterCardsContainer = happeningLaterCardsContainer;
        this.happeningLaterTextView = happeningLaterTextView;
        this.happeningTodayCardsContainer = happeningTodayCardsContainer;
        this.happeningTodayTextView = happeningTodayTextView;
        this.happeningTomorrowCardsContainer = happeningTomorrowCardsContainer;
        this.happeningTomorrowTextView = happeningTomorrowTextView;
        this.selectionCardsContainer = selectionCardsContainer;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root itself, not
        // parent, while parent still supplies layout params. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_card_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCardListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Each lookup stores its id first, so a break leaves the id of the view that was
            // missing.
            id = R.id.cardsErrorTextView;
            // findChildViewById searches below rootView, so each required view must be a
            // descendant of the root.
            TextView cardsErrorTextView = ViewBindings.findChildViewById(rootView, id);
            if (cardsErrorTextView == null) {
                break missingId;
            }

            // This is the root itself, with no null check. If the layout root is not a
            // SwipeRefreshLayout, this cast throws ClassCastException.
            SwipeRefreshLayout cardsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.examCardsContainer;
            LinearLayout examCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (examCardsContainer == null) {
                break missingId;
            }

            id = R.id.happeningLaterCardsContainer;
            LinearLayout happeningLaterCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (happeningLaterCardsContainer == null) {
                break missingId;
            }

            id = R.id.happeningLaterTextView;
            TextView happeningLaterTextView = ViewBindings.findChildViewById(rootView, id);
            if (happeningLaterTextView == null) {
                break missingId;
            }

            id = R.id.happeningTodayCardsContainer;
            LinearLayout happeningTodayCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (happeningTodayCardsContainer == null) {
                break missingId;
            }

            id = R.id.happeningTodayTextView;
            TextView happeningTodayTextView = ViewBindings.findChildViewById(rootView, id);
            if (happeningTodayTextView == null) {
                break missingId;
            }

            id = R.id.happeningTomorrowCardsContainer;
            LinearLayout happeningTomorrowCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (happeningTomorrowCardsContainer == null) {
                break missingId;
            }

            id = R.id.happeningTomorrowTextView;
            TextView happeningTomorrowTextView = ViewBindings.findChildViewById(rootView, id);
            if (happeningTomorrowTextView == null) {
                break missingId;
            }

            id = R.id.selectionCardsContainer;
            LinearLayout selectionCardsContainer = ViewBindings.findChildViewById(rootView, id);
            if (selectionCardsContainer == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded.
            return new FragmentCardListBinding((SwipeRefreshLayout) rootView, cardsErrorTextView,
                    cardsSwipeRefreshLayout, examCardsContainer, happeningLaterCardsContainer,
                    happeningLaterTextView, happeningTodayCardsContainer, happeningTodayTextView,
                    happeningTomorrowCardsContainer, happeningTomorrowTextView, selectionCardsContainer);
        }
        // Example: if happeningTodayTextView is absent, id still holds R.id.happeningTodayTextView
        // and the message reads "Missing required view with ID:
        // <package>:id/happeningTodayTextView". The lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though nothing was dereferenced. Callers that want
        // to handle a missing view must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
