/*
 * Wires HomeActivity's layout to the activity. The constructor looks up two LinearLayouts and
 * stores them in the activity's own fields. It then finds 35 clickable views, keeps each one in a
 * field of this class and attaches a debouncing click listener that calls back into the activity.
 * Thirty-four of these listeners forward to the activity's shared onClick, and the user details
 * container forwards to openUserProfile. unbind may run only once: it nulls the activity fields
 * and detaches every listener so the views no longer reach the activity.
 */
package com.privatra.collpoll.feedmanagement;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

/**
 * Implements Unbinder, whose single unbind method undoes everything the two-argument constructor
 * set up.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which uses null here
   * as its already-unbound marker so that a second call throws.
   */
  private HomeActivity target;

  /**
   * Each view field below keeps a view that received a click listener, only so that unbind can
   * reach it again to remove that listener; none of them is read anywhere else in this class.
   */
  private View viewMyPostsButton;

  private View viewSavedPostButton;

  private View viewPlacementsLinearLayout;

  private View viewJoinBoothLinearLayout;

  private View viewCollpollSupportButton;

  private View viewSettingsButton;

  private View viewMessConsoleLinearLayout;

  private View viewTermsAndConditionsButton;

  private View viewSignOutButton;

  private View viewAcademicsLinearLayout;

  private View viewAdministrationLinearLayout;

  private View viewCalendarLinearLayout;

  private View viewRequestApprovalLinearLayout;

  private View viewClassAttendanceLinearLayout;

  private View viewDaywiseAttendanceLinearLayout;

  private View viewDriveLinearLayout;

  private View viewVisionLinearLayout;

  private View viewWalletLinearLayout;

  private View viewServiceAdministrationLinearLayout;

  private View viewVenueBookingLinearLayout;

  private View viewClubsAndChaptersLinearLayout;

  private View viewVenueBookingAdministrationLinearLayout;

  private View viewStudentCardLayout;

  private View viewPaymentsLinearLayout;

  private View viewGatePassConsoleLinearLayout;

  private View viewHostelConsoleLinearLayout;

  private View viewMyAttendanceLinearLayout;

  private View viewStaffAttendanceLinearLayout;

  private View viewExaminationLinearLayout;

  private View viewStudentFormLinearLayout;

  private View viewMarketplaceLinearLayout;

  private View viewMarketplaceDashboardLinearLayout;

  private View viewFeedbackLinearLayout;

  private View viewAssetManagementLinearLayout;

  /**
   * Unlike the other 34 click views, this one is bound to openUserProfile rather than onClick.
   */
  private View viewUserDetailsContainer;

  /**
   * Convenience constructor for an activity. It searches the window's decor view, so the views are
   * found only after the activity's content view has been set; calling it earlier makes the first
   * required lookup throw.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the window's root, so every ID inside the content layout is reachable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so the same lookups work on any view tree that contains
   * these IDs. Lookups run in the order written, and the first missing ID stops the constructor
   * with an exception; later views stay unbound while earlier listeners are already attached.
   */
  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    // Stored first so that unbind can later null the activity fields, even though the anonymous
    // listeners use the final parameter instead of this field.
    this.target = target;

    // Reused scratch variable: each block assigns it, copies it into its own field, then attaches
    // the listener through it.
    View view;
    // findRequiredViewAsType requires the ID to exist and casts the view to LinearLayout. If the
    // view is missing or of another type, it fails with an exception whose message names field
    // postOptionsLinearLayout.
    target.postOptionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.postOptionsLinearLayout, "field 'postOptionsLinearLayout'", LinearLayout.class);
    target.dmOptionsLinearLayout = Utils.findRequiredViewAsType(source, R.id.dmOptionsLinearLayout, "field 'dmOptionsLinearLayout'", LinearLayout.class);
    // The quoted description only feeds the exception message when the ID is missing; it is not
    // used to find the method, which doClick calls directly.
    view = Utils.findRequiredView(source, R.id.myPostsButton, "method 'onClick'");
    viewMyPostsButton = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // processed, so a fast double tap does not run the activity's handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, so the activity's single onClick has to
        // tell all 34 views apart by this argument.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.savedPostButton, "method 'onClick'");
    viewSavedPostButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.placementsLinearLayout, "method 'onClick'");
    viewPlacementsLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.joinBoothLinearLayout, "method 'onClick'");
    viewJoinBoothLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collpollSupportButton, "method 'onClick'");
    viewCollpollSupportButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsButton, "method 'onClick'");
    viewSettingsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.messConsoleLinearLayout, "method 'onClick'");
    viewMessConsoleLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.termsAndConditionsButton, "method 'onClick'");
    viewTermsAndConditionsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.signOutButton, "method 'onClick'");
    viewSignOutButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.academicsLinearLayout, "method 'onClick'");
    viewAcademicsLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.administrationLinearLayout, "method 'onClick'");
    viewAdministrationLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendarLinearLayout, "method 'onClick'");
    viewCalendarLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.requestApprovalLinearLayout, "method 'onClick'");
    viewRequestApprovalLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.classAttendanceLinearLayout, "method 'onClick'");
    viewClassAttendanceLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.daywiseAttendanceLinearLayout, "method 'onClick'");
    viewDaywiseAttendanceLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.driveLinearLayout, "method 'onClick'");
    viewDriveLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.visionLinearLayout, "method 'onClick'");
    viewVisionLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.walletLinearLayout, "method 'onClick'");
    viewWalletLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceAdministrationLinearLayout, "method 'onClick'");
    viewServiceAdministrationLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.venueBookingLinearLayout, "method 'onClick'");
    viewVenueBookingLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clubsAndChaptersLinearLayout, "method 'onClick'");
    viewClubsAndChaptersLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.venueBookingAdministrationLinearLayout, "method 'onClick'");
    viewVenueBookingAdministrationLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The student card uses a snake_case ID, unlike its neighbours. Renaming it in the layout
    // means changing it here too, or the required lookup throws.
    view = Utils.findRequiredView(source, R.id.layout_student_card, "method 'onClick'");
    viewStudentCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.paymentsLinearLayout, "method 'onClick'");
    viewPaymentsLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gatePassConsoleLinearLayout, "method 'onClick'");
    viewGatePassConsoleLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hostelConsoleLinearLayout, "method 'onClick'");
    viewHostelConsoleLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAttendanceLinearLayout, "method 'onClick'");
    viewMyAttendanceLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.staffAttendanceLinearLayout, "method 'onClick'");
    viewStaffAttendanceLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.examinationLinearLayout, "method 'onClick'");
    viewExaminationLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.studentFormLinearLayout, "method 'onClick'");
    viewStudentFormLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.marketplaceLinearLayout, "method 'onClick'");
    viewMarketplaceLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.marketplaceDashboardLinearLayout, "method 'onClick'");
    viewMarketplaceDashboardLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackLinearLayout, "method 'onClick'");
    viewFeedbackLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.assetManagementLinearLayout, "method 'onClick'");
    viewAssetManagementLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same required lookup, but its description names openUserProfile, so a missing ID reports the
    // method that is actually bound.
    view = Utils.findRequiredView(source, R.id.userDetailsContainer, "method 'openUserProfile'");
    viewUserDetailsContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener ignores the clicked view and calls openUserProfile with no arguments.
        target.openUserProfile();
      }
    });
  }

  /**
   * Releases everything the constructor set up. Because of CallSuper, a subclass that overrides
   * this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first, so the check and the rest of the method keep working on
    // the activity after the field is cleared.
    HomeActivity target = this.target;
    // A second unbind finds the null set just below and throws instead of silently doing nothing,
    // so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so any later call reports that the bindings are already
    // cleared instead of running the release again.
    this.target = null;

    // Only these two views were written into the activity, so only these two activity fields are
    // nulled; the clicked views live solely in this class's fields.
    target.postOptionsLinearLayout = null;
    target.dmOptionsLinearLayout = null;

    // Removing each listener matters because the anonymous listeners capture the final target
    // parameter. Left in place, they would keep the activity reachable from its views after
    // unbind.
    viewMyPostsButton.setOnClickListener(null);
    // Nulling the field then drops this object's own reference to the view.
    viewMyPostsButton = null;
    viewSavedPostButton.setOnClickListener(null);
    viewSavedPostButton = null;
    viewPlacementsLinearLayout.setOnClickListener(null);
    viewPlacementsLinearLayout = null;
    viewJoinBoothLinearLayout.setOnClickListener(null);
    viewJoinBoothLinearLayout = null;
    viewCollpollSupportButton.setOnClickListener(null);
    viewCollpollSupportButton = null;
    viewSettingsButton.setOnClickListener(null);
    viewSettingsButton = null;
    viewMessConsoleLinearLayout.setOnClickListener(null);
    viewMessConsoleLinearLayout = null;
    viewTermsAndConditionsButton.setOnClickListener(null);
    viewTermsAndConditionsButton = null;
    viewSignOutButton.setOnClickListener(null);
    viewSignOutButton = null;
    viewAcademicsLinearLayout.setOnClickListener(null);
    viewAcademicsLinearLayout = null;
    viewAdministrationLinearLayout.setOnClickListener(null);
    viewAdministrationLinearLayout = null;
    viewCalendarLinearLayout.setOnClickListener(null);
    viewCalendarLinearLayout = null;
    viewRequestApprovalLinearLayout.setOnClickListener(null);
    viewRequestApprovalLinearLayout = null;
    viewClassAttendanceLinearLayout.setOnClickListener(null);
    viewClassAttendanceLinearLayout = null;
    viewDaywiseAttendanceLinearLayout.setOnClickListener(null);
    viewDaywiseAttendanceLinearLayout = null;
    viewDriveLinearLayout.setOnClickListener(null);
    viewDriveLinearLayout = null;
    viewVisionLinearLayout.setOnClickListener(null);
    viewVisionLinearLayout = null;
    viewWalletLinearLayout.setOnClickListener(null);
    viewWalletLinearLayout = null;
    viewServiceAdministrationLinearLayout.setOnClickListener(null);
    viewServiceAdministrationLinearLayout = null;
    viewVenueBookingLinearLayout.setOnClickListener(null);
    viewVenueBookingLinearLayout = null;
    viewClubsAndChaptersLinearLayout.setOnClickListener(null);
    viewClubsAndChaptersLinearLayout = null;
    viewVenueBookingAdministrationLinearLayout.setOnClickListener(null);
    viewVenueBookingAdministrationLinearLayout = null;
    viewStudentCardLayout.setOnClickListener(null);
    viewStudentCardLayout = null;
    viewPaymentsLinearLayout.setOnClickListener(null);
    viewPaymentsLinearLayout = null;
    viewGatePassConsoleLinearLayout.setOnClickListener(null);
    viewGatePassConsoleLinearLayout = null;
    viewHostelConsoleLinearLayout.setOnClickListener(null);
    viewHostelConsoleLinearLayout = null;
    viewMyAttendanceLinearLayout.setOnClickListener(null);
    viewMyAttendanceLinearLayout = null;
    viewStaffAttendanceLinearLayout.setOnClickListener(null);
    viewStaffAttendanceLinearLayout = null;
    viewExaminationLinearLayout.setOnClickListener(null);
    viewExaminationLinearLayout = null;
    viewStudentFormLinearLayout.setOnClickListener(null);
    viewStudentFormLinearLayout = null;
    viewMarketplaceLinearLayout.setOnClickListener(null);
    viewMarketplaceLinearLayout = null;
    viewMarketplaceDashboardLinearLayout.setOnClickListener(null);
    viewMarketplaceDashboardLinearLayout = null;
    viewFeedbackLinearLayout.setOnClickListener(null);
    viewFeedbackLinearLayout = null;
    viewAssetManagementLinearLayout.setOnClickListener(null);
    viewAssetManagementLinearLayout = null;
    // Last pair, for the openUserProfile binding. The order of these pairs has no effect, since
    // each one touches only its own view.
    viewUserDetailsContainer.setOnClickListener(null);
    viewUserDetailsContainer = null;
  }
}
