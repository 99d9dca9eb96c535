/*
 * Wires floating action buttons to option menus for the posts feed, classroom and messaging
 * screens. Each setUp method moves the menu layout once after its first layout, tints the button
 * and makes its click toggle the menu. It also gives every option row a listener that starts an
 * activity for result and then calls performClick on the button, so the button's own listener
 * closes the open menu. Showing fades the menu in over 250 ms and turns the button +45 degrees.
 * Hiding fades it out and turns the button -45 degrees. The menu's GONE state is what the toggles
 * read to choose a direction.
 */
package com.privatra.collpoll.common.actions;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenterv2.ComposeServiceRequestActivity;
import com.privatra.collpoll.classroom.CreateClassroomAssignmentActivity;
import com.privatra.collpoll.classroom.CreateClassroomLessonActivity;
import com.privatra.collpoll.classroom.discussionforum.CreateDiscussionActivity;
import com.privatra.collpoll.classroom.quizzes.activities.QuizCreateActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.directmessaging.CreateConversationActivity;
import com.privatra.collpoll.postmanagement.share.event.CreateEventActivity;
import com.privatra.collpoll.postmanagement.share.notice.CreateNoticeActivity;
import com.privatra.collpoll.postmanagement.share.post.CreatePostActivity;
import com.privatra.collpoll.postmanagement.share.question.AskQuestionActivity;
import com.privatra.collpoll.util.ExoPlayerManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class FABActions {

    /**
     * When the menu is visible it is closed first, and that step casts v to FloatingActionButton,
     * so v must be the button in that case. Scale stays at 1; the view is shown by moving it back
     * to zero horizontal translation as the animation starts.
     */
    public static void showView(View v, LinearLayout linearLayout) {
        if (linearLayout != null && linearLayout.getVisibility() == View.VISIBLE)
            hideFABOptionsLayout((FloatingActionButton) v, linearLayout);
        v.animate().scaleX(1f).scaleY(1f).setDuration(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                v.setTranslationX(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Hides without scaling. After the 100 ms animation the view is shifted 10000 pixels along x,
     * and it keeps its visibility and its layout space.
     */
    public static void hideView(View v) {
        v.animate().scaleX(1f).scaleY(1f).setDuration(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                v.setTranslationX(10000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Undoes the offset set by hideView, without touching any menu.
     */
    public static void showView(View v) {
        v.animate().scaleX(1f).scaleY(1f).setDuration(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                v.setTranslationX(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The gray tint marks the button as unavailable. Its click now only shows the offline
     * snackbar, replacing the earlier listener until enablePostsFab sets a new one.
     */
    public static void disablePostsFab(Context context, View view, FloatingActionButton fab) {
        fab.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gray_a));
        fab.setOnClickListener((v) -> showOfflineMessage(view, fab, v));
    }

    public static void enablePostsFab(Context context, FloatingActionButton fab, LinearLayout linearLayout) {
        fab.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary_color));
        // The button's tag is read at click time, so changing the tag later changes what this
        // click does.
        fab.setOnClickListener(v -> handlePostsFabClick(context, linearLayout, fab, v));
    }

    /**
     * Rotation is relative, so each hide undoes one +45 turn from showFABOptionsLayout. Show and
     * hide must alternate for the button to return to its starting angle.
     */
    public static void hideFABOptionsLayout(FloatingActionButton fab, LinearLayout linearLayout) {
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(250);
        alphaAnimation.setFillEnabled(true);
        // Fill-after keeps the layout transparent until onAnimationEnd clears the animation.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                                public void onAnimationStart(Animation animation) {
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation arg0) {
                                                }

                                                public void onAnimationEnd(Animation arg0) {
                                                    linearLayout.clearAnimation();
                                                    // The toggles read GONE as "closed". GONE is
                                                    // already set when the fade starts, so a click
                                                    // during the fade counts as closed.
                                                    linearLayout.setVisibility(View.GONE);
                                                }
                                            }
        );
        fab.animate().rotationBy(-45).setDuration(100);
        linearLayout.startAnimation(alphaAnimation);
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * The classroom variant, whose toggle also shows or hides a transparent cover.
     */
    private static void enableClassroomFab(Context context, FloatingActionButton fab, LinearLayout linearLayout, View transparentCover) {
        fab.setBackgroundTintList(context.getResources().getColorStateList(R.color.primary_color));
        fab.setOnClickListener((v) -> toggleFabMenu(linearLayout, transparentCover, fab, v));
    }

    private static void enableMessagingFab(Context context, FloatingActionButton fab, LinearLayout linearLayout) {
        fab.setBackgroundTintList(context.getResources().getColorStateList(R.color.primary_color));
        fab.setOnClickListener(v -> toggleFabOptionsLayout(linearLayout, fab, v));
    }

    /**
     * The tag "tab_id4" selects the service-request text instead of the post text. The snackbar is
     * attached to the given view, not to the button.
     */
    private static void showOfflineMessage(View view, FloatingActionButton fab, View v) {
        final Snackbar snackBar;
        if (isChcTab(fab)) {
            snackBar = Snackbar.make(view, R.string.offline_mode_chc_disabled, Snackbar.LENGTH_LONG);
        } else {
            snackBar = Snackbar.make(view, R.string.offline_mode_post_disabled, Snackbar.LENGTH_LONG);
        }
        snackBar.show();
    }

    /**
     * The cover is shown together with the menu and hidden together with it, so a visible cover
     * means the menu is open.
     */
    private static void toggleFabMenu(LinearLayout linearLayout, View transparentCover, FloatingActionButton fab, View v) {
        if (linearLayout.getVisibility() == View.GONE) {
            transparentCover.setVisibility(View.VISIBLE);
            showFABOptionsLayout(fab, linearLayout);
        } else {
            transparentCover.setVisibility(View.GONE);
            hideFABOptionsLayout(fab, linearLayout);
        }
    }

    private static void toggleFabOptionsLayout(LinearLayout linearLayout, FloatingActionButton fab, View v) {
        if (linearLayout.getVisibility() == View.GONE) {
            showFABOptionsLayout(fab, linearLayout);
        } else {
            hideFABOptionsLayout(fab, linearLayout);
        }
    }

    /**
     * The button's tag selects the action. "tab_id4" in any letter case opens a new service
     * request and logs two events; "classroom_student_search" opens the lesson screen; any other
     * or missing tag toggles the menu. The tag must be a String or null, or the cast fails.
     */
    private static void handlePostsFabClick(Context context, LinearLayout linearLayout, FloatingActionButton fab, View v) {
        String fabTag = (String) v.getTag();
        if (fabTag != null && fabTag.equalsIgnoreCase("tab_id4")) {
            context.startActivity(new Intent(context, ComposeServiceRequestActivity.class));
            Utils.logEvents(AnalyticsTypes.CHC_raise, new Bundle());
            Utils.logEvents(AnalyticsTypes.chc_create_request_click, new Bundle());
        } else if (fabTag != null && fabTag.equalsIgnoreCase("classroom_student_search")) {
            context.startActivity(new Intent(context, CreateClassroomLessonActivity.class));
        } else {
            if (linearLayout.getVisibility() == View.GONE) {
                showFABOptionsLayout(fab, linearLayout);
            } else {
                hideFABOptionsLayout(fab, linearLayout);
            }
        }
    }

    /**
     * Each listed option launches its screen for result and then clicks the button to close the
     * menu; any other id does nothing. The create-class case writes mode "create" into the
     * caller's bundle, which this listener keeps across clicks, so later options sent with the
     * same bundle also carry that key. Quiz and discussion pass only classId, using 0 when the
     * bundle lacks it.
     */
    private static void onClassroomOptionClick(Activity activity, Bundle bundle, FloatingActionButton fab, View v) {
        switch (v.getId()) {
            case R.id.createClassLinearLayout:
                Intent createClassIntent = new Intent(activity, CreateClassroomLessonActivity.class);
                bundle.putString("mode", "create");
                createClassIntent.putExtra("dataSet", bundle);
                activity.startActivityForResult(createClassIntent, Constants.REQUEST_CODE_CREATE_CLASS_ACTIVITY);
                fab.performClick();
                Utils.logEvents(AnalyticsTypes.fa_create_cls, new Bundle());
                break;
            case R.id.createAssignmentLinearLayout:
                Intent createAssignmentIntent = new Intent(activity, CreateClassroomAssignmentActivity.class);
                createAssignmentIntent.putExtra("dataSet", bundle);
                activity.startActivityForResult(createAssignmentIntent, Constants.REQUEST_CODE_CREATE_ASSIGNMENT_ACTIVITY);
                fab.performClick();
                Utils.logEvents(AnalyticsTypes.fa_create_assign, new Bundle());
                break;
            case R.id.createQuizLinearLayout:
                Intent createQuizIntent = new Intent(activity, QuizCreateActivity.class);
                createQuizIntent.putExtra("classId", bundle.getInt("classId", 0));
                activity.startActivityForResult(createQuizIntent, Constants.REQUEST_CODE_CREATE_QUIZ_ACTIVITY);
                fab.performClick();
                break;
            case R.id.createDiscussionLinearLayout:
                Intent createDiscussionIntent = new Intent(activity, CreateDiscussionActivity.class);
                createDiscussionIntent.putExtra("classId", bundle.getInt("classId", 0));
                activity.startActivityForResult(createDiscussionIntent, Constants.REQUEST_CODE_CREATE_DISCUSSION_ACTIVITY);
                fab.performClick();
                break;
        }
    }

    /**
     * Tapping the cover hides it and then clicks the button, whose toggle sees the menu open and
     * closes it.
     */
    private static void hideClassroomFab(View view, FloatingActionButton fab, View v) {
        view.setVisibility(View.GONE);
        fab.performClick();
    }

    /**
     * Single and group chats open the same screen with the same request code and differ only in
     * the type extra.
     */
    private static void onMessagingOptionClick(Activity activity, FloatingActionButton fab, View v) {
        switch (v.getId()) {
            case R.id.createChatLinearLayout:
                Intent intent = new Intent(activity, CreateConversationActivity.class);
                intent.putExtra("type", "single");
                intent.putExtra("mode", "create");
                activity.startActivityForResult(intent, Constants.REQUEST_CODE_CREATE_CONVERSATION_ACTIVITY);
                fab.performClick();
                break;
            case R.id.createGroupLinearLayout:
                Intent groupIntent = new Intent(activity, CreateConversationActivity.class);
                groupIntent.putExtra("type", "group");
                groupIntent.putExtra("mode", "create");
                activity.startActivityForResult(groupIntent, Constants.REQUEST_CODE_CREATE_CONVERSATION_ACTIVITY);
                fab.performClick();
                break;
        }
    }

    /**
     * Video players are paused and released before the switch, so this happens even for an
     * unmatched id.
     */
    private static void onPostsOptionClick(Activity activity, FloatingActionButton fab, View v) {
        ExoPlayerManager.pauseAllPlayers();
        ExoPlayerManager.releaseVideoPlayers();
        switch (v.getId()) {
            // performClick reruns the posts button listener, which for a button without a special
            // tag hides the open menu.
            case R.id.askQuestionLinearLayout:
                activity.startActivityForResult(new Intent(activity, AskQuestionActivity.class), Constants.REQUEST_CODE_ASK_QUESTION_ACTIVITY);
                fab.performClick();
                Bundle askBundle = new Bundle();
                Utils.logEvents(AnalyticsTypes.Feed_clickaskquestion, askBundle);
                break;
            case R.id.createEventLinearLayout:
                activity.startActivityForResult(new Intent(activity, CreateEventActivity.class), Constants.REQUEST_CODE_CREATE_EVENT_ACTIVITY);
                fab.performClick();
                Bundle eventBundle = new Bundle();
                Utils.logEvents(AnalyticsTypes.Feed_clickcreatevent, eventBundle);
                break;

            case R.id.postNoticeLinearLayout:
                activity.startActivityForResult(new Intent(activity, CreateNoticeActivity.class), Constants.REQUEST_CODE_CREATE_NOTICE_ACTIVITY);
                fab.performClick();
                Bundle noticeBundle = new Bundle();
                Utils.logEvents(AnalyticsTypes.Feed_clickpostnotice, noticeBundle);
                break;
            case R.id.shareLinearLayout:
                activity.startActivityForResult(new Intent(activity, CreatePostActivity.class), Constants.REQUEST_CODE_SHARE_ACTIVITY);
                fab.performClick();
                Bundle shareBundle = new Bundle();
                Utils.logEvents(AnalyticsTypes.Feed_clickpostupdate, shareBundle);
                break;
        }
    }


    /**
     * The menu layout must be a child of a CoordinatorLayout, since its params are cast to that
     * type. The listener removes itself, so the margin is set only once, after the button's first
     * layout. The 68 dp value is multiplied by display density to get pixels, for example 136 at
     * density 2.0. The bundle captured here is reused for every option click.
     */
    public static void setUpClassroomFab(Activity activity, View transparentCover, Bundle bundle, LinearLayout linearLayout, FloatingActionButton fab, LinearLayout createClassroomLinearLayout, LinearLayout createAssignmentLinearLayout, LinearLayout createQuizLinearLayout, LinearLayout createDiscussionLinearLayout) {
        ViewTreeObserver vto = fab.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                fab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) linearLayout.getLayoutParams();
                int margin = (int) (68 * activity.getResources().getDisplayMetrics().density);
                params.bottomMargin = margin;
                linearLayout.setLayoutParams(params);
            }
        });
        enableClassroomFab(activity, fab, linearLayout, transparentCover);
        View.OnClickListener optionClickListener = optionView -> onClassroomOptionClick(activity, bundle, fab, optionView);
        transparentCover.setOnClickListener(planeView -> hideClassroomFab(transparentCover, fab, planeView));
        createClassroomLinearLayout.setOnClickListener(optionClickListener);
        createAssignmentLinearLayout.setOnClickListener(optionClickListener);
        createQuizLinearLayout.setOnClickListener(optionClickListener);
        createDiscussionLinearLayout.setOnClickListener(optionClickListener);
    }

    /**
     * Sets 40 dp bottom and right margins once after first layout, in the same way as the posts
     * setup. The group row is made visible only for a user whose admin roles include "DMG";
     * otherwise it keeps the visibility from its layout. It gets the click listener in every case.
     */
    public static void setUpMessagingFab(Activity activity, LinearLayout linearLayout, FloatingActionButton fab, LinearLayout createChatLinearLayout, LinearLayout createGroupLinearLayout) {
        ViewTreeObserver vto = fab.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                fab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) linearLayout.getLayoutParams();
                int bottomMargin = (int) (40 * activity.getResources().getDisplayMetrics().density);
                int rightMargin = (int) (40 * activity.getResources().getDisplayMetrics().density);
                params.bottomMargin = bottomMargin;
                params.rightMargin = rightMargin;
                linearLayout.setLayoutParams(params);
            }
        });
        // Any missing user or role list leaves the group row unchanged rather than failing.
        User user = CollPollApplication.getInstance().getUser();
        if (user != null && user.getAdminRoles() != null && user.getAdminRoles().contains("DMG")) {
            createGroupLinearLayout.setVisibility(View.VISIBLE);
        }
        enableMessagingFab(activity, fab, linearLayout);
        View.OnClickListener listener = optionView -> onMessagingOptionClick(activity, fab, optionView);
        createChatLinearLayout.setOnClickListener(listener);
        createGroupLinearLayout.setOnClickListener(listener);
    }

    /**
     * Exact, case-sensitive match on the tag.
     */
    private static boolean isChcTab(FloatingActionButton fab) {
        return fab.getTag() != null && fab.getTag().equals("tab_id4");
    }

    /**
     * VISIBLE is set only when the fade starts, so the toggles keep reading GONE until then.
     * Clearing the animation at the end drops the fill-after state of the finished fade.
     */
    private static void showFABOptionsLayout(FloatingActionButton fab, LinearLayout linearLayout) {
        final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(250);
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                                public void onAnimationStart(Animation animation) {
                                                    linearLayout.setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onAnimationRepeat(Animation arg0) {
                                                }

                                                public void onAnimationEnd(Animation arg0) {
                                                    linearLayout.clearAnimation();
                                                }
                                            }
        );
        fab.animate().rotationBy(45).setDuration(100);
        linearLayout.startAnimation(alphaAnimation);
    }

    /**
     * Uses the same margin step as messaging, but there is no cover. The click goes through
     * handlePostsFabClick, so the tag on the button decides between launching a screen and
     * toggling this menu.
     */
    public static void setUpPostsFab(Activity activity, LinearLayout linearLayout, FloatingActionButton fab, LinearLayout askQuestionLinearLayout, LinearLayout createEventLinearLayout, LinearLayout postNoticeLinearLayout, LinearLayout shareLinearLayout) {
        ViewTreeObserver vto = fab.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                fab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) linearLayout.getLayoutParams();
                int bottomMargin = (int) (40 * activity.getResources().getDisplayMetrics().density);
                int rightMargin = (int) (40 * activity.getResources().getDisplayMetrics().density);
                params.bottomMargin = bottomMargin;
                params.rightMargin = rightMargin;
                linearLayout.setLayoutParams(params);
            }
        });
        enablePostsFab(activity, fab, linearLayout);
        View.OnClickListener listener = optionView -> onPostsOptionClick(activity, fab, optionView);
        askQuestionLinearLayout.setOnClickListener(listener);
        createEventLinearLayout.setOnClickListener(listener);
        postNoticeLinearLayout.setOnClickListener(listener);
        shareLinearLayout.setOnClickListener(listener);
    }
}
