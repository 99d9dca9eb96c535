/*
 * Connects the user-details activity's layout to its fields and routes taps on six edit icons to
 * the activity's single onEditClick handler. The constructor looks up every view by id under a
 * root view and stores it on the activity. The edit icons are also kept in this object's own
 * fields, so that unbind can detach their listeners. After construction, unbind may be called
 * once: it clears the activity's fields and the listeners, and a second call throws.
 */
package com.privatra.collpoll.usermanagement;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private UserDetailsActivity target;

  /**
   * Each edit icon is kept here rather than on the activity, because unbind needs it to remove the
   * click listener set in the constructor.
   */
  private View editContactImageView;

  private View editShortBioImageView;

  private View editLookingForImageView;

  private View editInterestsImageView;

  private View editLanguagesImageView;

  private View editSocialMediaImageView;

  @UiThread
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found; the layout must already be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.footerLinearLayout = Utils.findRequiredViewAsType(source, R.id.footerLinearLayout, "field 'footerLinearLayout'", LinearLayout.class);
    target.userEmailTextView = Utils.findRequiredViewAsType(source, R.id.emailContentTextView, "field 'userEmailTextView'", TextView.class);
    target.userPhoneNoTextView = Utils.findRequiredViewAsType(source, R.id.phoneNoContentTextView, "field 'userPhoneNoTextView'", TextView.class);
    target.userShortBioTextView = Utils.findRequiredViewAsType(source, R.id.shortBioContentTextView, "field 'userShortBioTextView'", TextView.class);
    target.userLookingForTextView = Utils.findRequiredViewAsType(source, R.id.lookingForContentTextView, "field 'userLookingForTextView'", TextView.class);
    target.userFacebookLinkTextView = Utils.findRequiredViewAsType(source, R.id.facebookLinkTexView, "field 'userFacebookLinkTextView'", TextView.class);
    target.userTwitterLinkTextView = Utils.findRequiredViewAsType(source, R.id.twitterLinkTexView, "field 'userTwitterLinkTextView'", TextView.class);
    target.userLinkedInLinkTextView = Utils.findRequiredViewAsType(source, R.id.linkedInLinkTexView, "field 'userLinkedInLinkTextView'", TextView.class);
    target.userInterestsLinearLayout = Utils.findRequiredViewAsType(source, R.id.interestsContentLinearLayout, "field 'userInterestsLinearLayout'", LinearLayout.class);
    target.userLanguagesLinearLayout = Utils.findRequiredViewAsType(source, R.id.languagesContentLinearLayout, "field 'userLanguagesLinearLayout'", LinearLayout.class);
    target.userCancelDetailsButton = Utils.findRequiredViewAsType(source, R.id.cancelDetailsButton, "field 'userCancelDetailsButton'", Button.class);
    target.userSaveDetailsButton = Utils.findRequiredViewAsType(source, R.id.saveDetailsButton, "field 'userSaveDetailsButton'", Button.class);
    // The one local view is reused for each icon; onEditClick receives the clicked view itself, so
    // one handler serves all six sections and tells them apart by that view.
    view = Utils.findRequiredView(source, R.id.editContactImageView, "method 'onEditClick'");
    editContactImageView = view;
    // The debouncing listener drops a repeat tap that arrives while an earlier one is still being
    // handled, so one edit action is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.editShortBioImageView, "method 'onEditClick'");
    editShortBioImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.editLookingForImageView, "method 'onEditClick'");
    editLookingForImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.editInterestsImageView, "method 'onEditClick'");
    editInterestsImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.editLanguagesImageView, "method 'onEditClick'");
    editLanguagesImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.editSocialMediaImageView, "method 'onEditClick'");
    editSocialMediaImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared at once and the guard below will catch any
    // later call.
    UserDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind fails at the check above instead of writing
    // nulls again.
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the released view tree reachable
    // through them.
    target.footerLinearLayout = null;
    target.userEmailTextView = null;
    target.userPhoneNoTextView = null;
    target.userShortBioTextView = null;
    target.userLookingForTextView = null;
    target.userFacebookLinkTextView = null;
    target.userTwitterLinkTextView = null;
    target.userLinkedInLinkTextView = null;
    target.userInterestsLinearLayout = null;
    target.userLanguagesLinearLayout = null;
    target.userCancelDetailsButton = null;
    target.userSaveDetailsButton = null;

    // Each anonymous listener holds the activity, so removing it keeps the icons from holding the
    // activity alive; the icon fields are then cleared too.
    editContactImageView.setOnClickListener(null);
    editContactImageView = null;
    editShortBioImageView.setOnClickListener(null);
    editShortBioImageView = null;
    editLookingForImageView.setOnClickListener(null);
    editLookingForImageView = null;
    editInterestsImageView.setOnClickListener(null);
    editInterestsImageView = null;
    editLanguagesImageView.setOnClickListener(null);
    editLanguagesImageView = null;
    editSocialMediaImageView.setOnClickListener(null);
    editSocialMediaImageView = null;
  }
}
