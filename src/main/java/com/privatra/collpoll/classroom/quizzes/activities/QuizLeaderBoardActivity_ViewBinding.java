/*
 * Binds the quiz leaderboard activity's view fields to views in its layout, and clears them again.
 * The one-argument constructor uses the activity window's decor view as the search root and passes
 * it to the two-argument constructor. That constructor looks up each id under the root and assigns
 * the result to the matching field on the target. unbind nulls those same fields and drops the
 * target, so each binding can be cleared only once, and a second call throws.
 */
package com.privatra.collpoll.classroom.quizzes.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class QuizLeaderBoardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and held only until unbind; null afterwards marks the binding as
     * cleared.
     */
    private QuizLeaderBoardActivity target;

    @UiThread
    public QuizLeaderBoardActivity_ViewBinding(QuizLeaderBoardActivity target) {
        // The decor view is the root of the whole window, so any id inside the activity's content
        // view can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuizLeaderBoardActivity_ViewBinding(QuizLeaderBoardActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field in its message, if the id is absent
        // under the source or the view has another type. A layout that drops any of these ids
        // therefore fails as soon as binding runs.
        target.studentQuizSubmissionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.studentQuizSubmissionsRecyclerView, "field 'studentQuizSubmissionsRecyclerView'", RecyclerView.class);
        target.studentNameSearchView = Utils.findRequiredViewAsType(source, R.id.studentNameSearchView, "field 'studentNameSearchView'", SearchView.class);
        target.noParticipantsRelativeLayout = Utils.findRequiredViewAsType(source, R.id.noParticipantsRelativeLayout, "field 'noParticipantsRelativeLayout'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The progress view is bound as a plain View with no type check, into the field named
        // view.
        target.view = Utils.findRequiredView(source, R.id.progressView, "field 'view'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
        target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.emptyLinearLayout, "field 'emptyLinearLayout'", LinearLayout.class);
        target.noInternetLinearLayout = Utils.findRequiredViewAsType(source, R.id.noInternetLinearLayout, "field 'noInternetLinearLayout'", LinearLayout.class);
        target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.contentLinearLayout, "field 'contentLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuizLeaderBoardActivity target = this.target;
        // Guards against a second unbind, which would otherwise silently null the fields of a
        // target this binding no longer owns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.studentQuizSubmissionsRecyclerView = null;
        target.studentNameSearchView = null;
        target.noParticipantsRelativeLayout = null;
        target.swipeRefreshLayout = null;
        target.view = null;
        target.progressBar = null;
        target.errorLinearLayout = null;
        target.emptyLinearLayout = null;
        target.noInternetLinearLayout = null;
        target.contentLinearLayout = null;
    }
}
