/*
 * Holds typed references to the nineteen child views of the timeline event details screen, which
 * sit under a RelativeLayout root. inflate creates the layout and hands its root to bind. bind
 * finds each required view by id in a fixed order and constructs the binding only after every
 * lookup has succeeded. The first id that is not found ends the search, and bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;

public final class ActivityTimelineEventDetailsBinding implements ViewBinding {

    /**
     * Not found by a lookup: bind casts the root view to RelativeLayout, and a root of another
     * type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView eventContentImageView;

    @NonNull
    public final TextView eventDescriptionTextView;

    @NonNull
    public final LinearLayout eventDetailsContainer;

    @NonNull
    public final TextView eventNameTextView;

    @NonNull
    public final RelativeLayout eventTimeContainer;

    @NonNull
    public final TextView eventTimeTextView;

    @NonNull
    public final TextView eventTitleTextView;

    /**
     * Typed only as View, so callers get just the base View API on it, such as background and
     * visibility.
     */
    @NonNull
    public final View eventTypeIndicator;

    @NonNull
    public final TextView eventTypeTextView;

    @NonNull
    public final RelativeLayout facultyContainer;

    /**
     * Typed as ImageView, and bind looks it up as one, so TextView methods are not available on
     * this field.
     */
    @NonNull
    public final ImageView facultyPrefixTextView;

    @NonNull
    public final TextView facultyTextView;

    @NonNull
    public final RelativeLayout headerContainer;

    /**
     * The only ProgressBar in the binding.
     */
    @NonNull
    public final ProgressBar loadingMoreProgressBar;

    @NonNull
    public final RelativeLayout parentDetailsContainer;

    /**
     * Typed as ImageView, like facultyPrefixTextView and venuePrefixTextView.
     */
    @NonNull
    public final ImageView startPrefixTextView;

    @NonNull
    public final RelativeLayout venueContainer;

    @NonNull
    public final ImageView venuePrefixTextView;

    @NonNull
    public final TextView venueTextView;

    /**
     * Private, so instances come only from bind. Many parameters share a type, so swapping two of
     * them would still compile and silently bind the wrong views; the argument order in bind must
     * match this order exactly.
     */
    private ActivityTimelineEventDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView eventContentImageView, @NonNull TextView eventDescriptionTextView,
            @NonNull LinearLayout eventDetailsContainer, @NonNull TextView eventNameTextView,
            @NonNull RelativeLayout eventTimeContainer, @NonNull TextView eventTimeTextView,
            @NonNull TextView eventTitleTextView, @NonNull View eventTypeIndicator,
            @NonNull TextView eventTypeTextView, @NonNull RelativeLayout facultyContainer,
            @NonNull ImageView facultyPrefixTextView, @NonNull TextView facultyTextView,
            @NonNull RelativeLayout headerContainer, @NonNull ProgressBar loadingMoreProgressBar,
            @NonNull RelativeLayout parentDetailsContainer,
            @NonNull ImageView startPrefixTextView, @NonNull RelativeLayout venueContainer,
            @NonNull ImageView venuePrefixTextView, @NonNull TextView venueTextView) {
        this.root = rootView;
        this.eventContentImageView = eventContentImageView;
        this.eventDescriptionTextView = eventDescriptionTextView;
        this.eventDetailsContainer = eventDetailsContainer;
        this.eventNameTextView = eventNameTextView;
        this.eventTimeContainer = eventTimeContainer;
        this.eventTimeTextView = eventTimeTextView;
        this.eventTitleTextView = eventTitleTextView;
        this.eventTypeIndicator = eventTypeIndicator;
        this.eventTypeTextView = eventTypeTextView;
        this.facultyContainer = facultyContainer;
        this.facultyPrefixTextView = facultyPrefixTextView;
        this.facultyTextView = facultyTextView;
        this.headerContainer = headerContainer;
        this.loadingMoreProgressBar = loadingMoreProgressBar;
        this.parentDetailsContainer = parentDetailsContainer;
        this.startPrefixTextView = startPrefixTextView;
        this.venueContainer = venueContainer;
        this.venuePrefixTextView = venuePrefixTextView;
        this.venueTextView = venueTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityTimelineEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimelineEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand below. This way bind
        // receives the layout's RelativeLayout root rather than the parent it was attached to.
        View root = inflater.inflate(R.layout.activity_timeline_event_details, parent, false);
        // Passing true together with a null parent throws a NullPointerException on the next line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTimelineEventDetailsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a lookup fails it still holds the id of the
        // view that was not found.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path after it. The
        // success path leaves through the return at the block's end.
        missingId: {
            // Lookups run in the order below, so when several views are missing only the first one
            // in this order is reported.
            id = R.id.eventContentImageView;
            // findChildViewById searches the views under rootView. Because the result is assigned
            // to a typed variable, a view of the wrong type fails with ClassCastException instead
            // of the missing-id error.
            ImageView eventContentImageView = ViewBindings.findChildViewById(rootView, id);
            if (eventContentImageView == null) {
                break missingId;
            }

            id = R.id.eventDescriptionTextView;
            TextView eventDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (eventDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.eventDetailsContainer;
            LinearLayout eventDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (eventDetailsContainer == null) {
                break missingId;
            }

            id = R.id.eventNameTextView;
            TextView eventNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (eventNameTextView == null) {
                break missingId;
            }

            id = R.id.eventTimeContainer;
            RelativeLayout eventTimeContainer = ViewBindings.findChildViewById(rootView, id);
            if (eventTimeContainer == null) {
                break missingId;
            }

            id = R.id.eventTimeTextView;
            TextView eventTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (eventTimeTextView == null) {
                break missingId;
            }

            id = R.id.eventTitleTextView;
            TextView eventTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (eventTitleTextView == null) {
                break missingId;
            }

            id = R.id.eventTypeIndicator;
            // Looked up as plain View, so a view of any type with this id passes.
            View eventTypeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeIndicator == null) {
                break missingId;
            }

            id = R.id.eventTypeTextView;
            TextView eventTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (eventTypeTextView == null) {
                break missingId;
            }

            id = R.id.facultyContainer;
            RelativeLayout facultyContainer = ViewBindings.findChildViewById(rootView, id);
            if (facultyContainer == null) {
                break missingId;
            }

            id = R.id.facultyPrefixTextView;
            // The result is assigned to an ImageView, so a view of another type with this id fails
            // here with ClassCastException.
            ImageView facultyPrefixTextView = ViewBindings.findChildViewById(rootView, id);
            if (facultyPrefixTextView == null) {
                break missingId;
            }

            id = R.id.facultyTextView;
            TextView facultyTextView = ViewBindings.findChildViewById(rootView, id);
            if (facultyTextView == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.loadingMoreProgressBar;
            // A view with this id that is not a ProgressBar fails the assignment with
            // ClassCastException.
            ProgressBar loadingMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingMoreProgressBar == null) {
                break missingId;
            }

            id = R.id.parentDetailsContainer;
            RelativeLayout parentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (parentDetailsContainer == null) {
                break missingId;
            }

            id = R.id.startPrefixTextView;
            ImageView startPrefixTextView = ViewBindings.findChildViewById(rootView, id);
            if (startPrefixTextView == null) {
                break missingId;
            }

            id = R.id.venueContainer;
            RelativeLayout venueContainer = ViewBindings.findChildViewById(rootView, id);
            if (venueContainer == null) {
                break missingId;
            }

            id = R.id.venuePrefixTextView;
            ImageView venuePrefixTextView = ViewBindings.findChildViewById(rootView, id);
            if (venuePrefixTextView == null) {
                break missingId;
            }

            id = R.id.venueTextView;
            TextView venueTextView = ViewBindings.findChildViewById(rootView, id);
            if (venueTextView == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups returned views. The arguments follow the
            // constructor's parameter order.
            return new ActivityTimelineEventDetailsBinding((RelativeLayout) rootView,
                    eventContentImageView, eventDescriptionTextView, eventDetailsContainer,
                    eventNameTextView, eventTimeContainer, eventTimeTextView, eventTitleTextView,
                    eventTypeIndicator, eventTypeTextView, facultyContainer, facultyPrefixTextView,
                    facultyTextView, headerContainer, loadingMoreProgressBar,
                    parentDetailsContainer, startPrefixTextView, venueContainer,
                    venuePrefixTextView, venueTextView);
        }
        // Example: if venueTextView is absent but every earlier view exists, id still holds
        // R.id.venueTextView, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
