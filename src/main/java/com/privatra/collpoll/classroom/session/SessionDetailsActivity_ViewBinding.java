/*
 * Binds the views of SessionDetailsActivity by resource id onto that activity's fields, and can
 * clear them again. The constructor looks up each view under a root view and assigns it to a field
 * on the target. unbind later sets every one of those fields back to null. The binding keeps the
 * target only until unbind, so it can be unbound once; a second call throws.
 */
package com.privatra.collpoll.classroom.session;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;
import com.google.android.flexbox.FlexboxLayout;

public class SessionDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; it is set to null by unbind so a second unbind
     * can be detected.
     */
    private SessionDetailsActivity target;

    @UiThread
    public SessionDetailsActivity_ViewBinding(SessionDetailsActivity target) {
        // Uses the window's decor view as the root, so every bound id must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SessionDetailsActivity_ViewBinding(SessionDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not the given class;
        // the quoted field name goes into that error message.
        target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.courseNameTextView, "field 'courseNameTextView'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.classDescriptionTextView, "field 'descriptionTextView'", TextView.class);
        target.classResourceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.classResourcesRelativeLayout, "field 'classResourceRelativeLayout'", RelativeLayout.class);
        target.resourcesContentLinearLayout = Utils.findRequiredViewAsType(source, R.id.resourceContentLinearLayout, "field 'resourcesContentLinearLayout'", LinearLayout.class);
        target.lessonDetailsContainer = Utils.findRequiredViewAsType(source, R.id.lessonDetailsContainer, "field 'lessonDetailsContainer'", LinearLayout.class);
        target.lessonDetailsSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.lessonDetailsSwipeRefreshLayout, "field 'lessonDetailsSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.noLessonsFoundTextView = Utils.findRequiredViewAsType(source, R.id.noLessonFoundTextView, "field 'noLessonsFoundTextView'", TextView.class);
        target.lessonStatusTextView = Utils.findRequiredViewAsType(source, R.id.lessonStatusTextView, "field 'lessonStatusTextView'", TextView.class);
        // This field is a FlexboxLayout from Google's flexbox library, so the layout must use that
        // class for this id.
        target.tloContentFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.tloContentFlexboxLayout, "field 'tloContentFlexboxLayout'", FlexboxLayout.class);
        target.topicLevelOutcomeContainer = Utils.findRequiredViewAsType(source, R.id.topicLevelOutcomeContainer, "field 'topicLevelOutcomeContainer'", LinearLayout.class);
        target.lessonCompletedCheckBox = Utils.findRequiredViewAsType(source, R.id.lessonCompletedCheckBox, "field 'lessonCompletedCheckBox'", CheckBox.class);
        target.onlineClassContainer = Utils.findRequiredViewAsType(source, R.id.onlineClassContainer, "field 'onlineClassContainer'", RelativeLayout.class);
        target.linkTypeTextView = Utils.findRequiredViewAsType(source, R.id.linkTypeTextView, "field 'linkTypeTextView'", TextView.class);
        target.insertLinkContentTextView = Utils.findRequiredViewAsType(source, R.id.insertLinkContentTextView, "field 'insertLinkContentTextView'", TextView.class);
        target.insertLinkIconTextView = Utils.findRequiredViewAsType(source, R.id.insertLinkIconTextView, "field 'insertLinkIconTextView'", TextView.class);
        target.otherDetailsContainer = Utils.findRequiredViewAsType(source, R.id.otherDetailsContainer, "field 'otherDetailsContainer'", LinearLayout.class);
        target.otherDetailsTextView = Utils.findRequiredViewAsType(source, R.id.otherDetailsTextView, "field 'otherDetailsTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SessionDetailsActivity target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, then clears the activity's fields through the
        // local copy.
        this.target = null;

        // Each bound field is set back to null so the activity no longer holds its views after
        // unbinding.
        target.courseNameTextView = null;
        target.titleTextView = null;
        target.dateTextView = null;
        target.descriptionTextView = null;
        target.classResourceRelativeLayout = null;
        target.resourcesContentLinearLayout = null;
        target.lessonDetailsContainer = null;
        target.lessonDetailsSwipeRefreshLayout = null;
        target.noLessonsFoundTextView = null;
        target.lessonStatusTextView = null;
        target.tloContentFlexboxLayout = null;
        target.topicLevelOutcomeContainer = null;
        target.lessonCompletedCheckBox = null;
        target.onlineClassContainer = null;
        target.linkTypeTextView = null;
        target.insertLinkContentTextView = null;
        target.insertLinkIconTextView = null;
        target.otherDetailsContainer = null;
        target.otherDetailsTextView = null;
    }
}
