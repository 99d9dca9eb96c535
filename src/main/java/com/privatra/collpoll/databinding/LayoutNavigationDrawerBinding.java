/*
 * Holds a typed reference to each view of the navigation drawer layout resource and offers static
 * factories that either inflate that layout or bind to a view already inflated from it. The class
 * is abstract, and the library's inflate and bind paths return a concrete subclass that passes all
 * the views to the protected constructor. The overloads that take no component fetch the default
 * component from DataBindingUtil and delegate to the overloads that take one. Those overloads hand
 * the fixed layout id to ViewDataBinding, so every factory path ends at the same resource.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollNetworkImageView;
import com.privatra.collpoll.util.NonScrollableListView;

/**
 * Because this class is abstract, a concrete subclass must call the protected constructor. Every
 * public field is final and assigned once there, so a binding instance keeps the same view objects
 * for its whole life, and a caller can cache a field without it going stale.
 */
public abstract class LayoutNavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout academicsContainer;

  @NonNull
  public final TextView academicsContentTextView;

  @NonNull
  public final LinearLayout academicsLinearLayout;

  @NonNull
  public final TextView administrationContentTextView;

  @NonNull
  public final LinearLayout administrationLinearLayout;

  @NonNull
  public final TextView assetManagementContentTextView;

  /**
   * Only some entries have an ImageView field alongside their LinearLayout and content TextView.
   * Asset management, clubs and chapters, drive, gate pass, hostel, mess console and venue booking
   * do; academics, calendar, payments and others do not. Code that sets an icon can only reach
   * entries that have such a field.
   */
  @NonNull
  public final ImageView assetManagementIconImageView;

  @NonNull
  public final LinearLayout assetManagementLinearLayout;

  @NonNull
  public final TextView boothsTextView;

  @NonNull
  public final TextView calendarContentTextView;

  @NonNull
  public final LinearLayout calendarLinearLayout;

  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final TextView categoriesTextView;

  @NonNull
  public final TextView classAttendanceContentTextView;

  @NonNull
  public final LinearLayout classAttendanceLinearLayout;

  @NonNull
  public final TextView clubsAndChaptersContentTextView;

  @NonNull
  public final ImageView clubsAndChaptersIconImageView;

  @NonNull
  public final LinearLayout clubsAndChaptersLinearLayout;

  /**
   * The name ends in "Button", yet the type is LinearLayout. Callers can attach listeners and
   * change visibility, but Button-specific methods are unavailable without a cast. The same holds
   * for myPostsButton, savedPostButton, settingsButton, signOutButton and
   * termsAndConditionsButton.
   */
  @NonNull
  public final LinearLayout collpollSupportButton;

  @NonNull
  public final LinearLayout communicationContainer;

  @NonNull
  public final TextView dashboardContentTextView;

  @NonNull
  public final TextView daywiseAttendanceContentTextView;

  @NonNull
  public final LinearLayout daywiseAttendanceLinearLayout;

  @NonNull
  public final TextView driveContentTextView;

  @NonNull
  public final ImageView driveIconImageView;

  @NonNull
  public final LinearLayout driveLinearLayout;

  @NonNull
  public final LinearLayout engagementContainer;

  @NonNull
  public final LinearLayout examinationLinearLayout;

  @NonNull
  public final LinearLayout externalLinkContainerLinearLayout;

  /**
   * The field is declared with the project's own list view type rather than a framework ListView.
   * Callers can therefore use that type's members without casting.
   */
  @NonNull
  public final NonScrollableListView externalLinkListView;

  @NonNull
  public final TextView feedbackContentTextView;

  @NonNull
  public final LinearLayout feedbackLinearLayout;

  @NonNull
  public final LinearLayout gatePassConsoleLinearLayout;

  @NonNull
  public final TextView gatePassContentTextView;

  @NonNull
  public final ImageView gatePassIconImageView;

  @NonNull
  public final LinearLayout hostelConsoleLinearLayout;

  @NonNull
  public final TextView hostelContentTextView;

  @NonNull
  public final ImageView hostelIconImageView;

  @NonNull
  public final LinearLayout joinBoothLinearLayout;

  /**
   * The field is typed as plain View, so only View methods such as setVisibility apply to it.
   * userHeadlineDivider is declared the same way.
   */
  @NonNull
  public final View joinBoothLinearLayoutBottomBorder;

  /**
   * Unlike the other fields, this is a nested binding object, not a View. The views inside the
   * student card are reached through this object's own fields, and its root view comes from its
   * getRoot method.
   */
  @NonNull
  public final LayoutStudentCardBinding layoutStudentCard;

  @NonNull
  public final TextView linkContentTextView;

  /**
   * The prefix here is "linked", while the matching text field uses "link". A search for one name
   * alone will not find both fields.
   */
  @NonNull
  public final ImageView linkedIconImageView;

  @NonNull
  public final TextView marketplaceContentTextView;

  @NonNull
  public final LinearLayout marketplaceDashboardLinearLayout;

  @NonNull
  public final LinearLayout marketplaceLinearLayout;

  @NonNull
  public final TextView messConsoleContentTextView;

  @NonNull
  public final ImageView messConsoleIconImageView;

  @NonNull
  public final LinearLayout messConsoleLinearLayout;

  @NonNull
  public final TextView myAttendanceContentTextView;

  @NonNull
  public final LinearLayout myAttendanceLinearLayout;

  @NonNull
  public final LinearLayout myBoothsContainer;

  @NonNull
  public final LinearLayout myPostsButton;

  @NonNull
  public final TextView paymentsContentTextView;

  @NonNull
  public final LinearLayout paymentsLinearLayout;

  @NonNull
  public final TextView placementsContentTextView;

  @NonNull
  public final LinearLayout placementsLinearLayout;

  @NonNull
  public final TextView requestApprovalContentTextView;

  @NonNull
  public final LinearLayout requestApprovalLinearLayout;

  @NonNull
  public final LinearLayout savedPostButton;

  @NonNull
  public final TextView serviceAdministrationContentTextView;

  @NonNull
  public final LinearLayout serviceAdministrationLinearLayout;

  @NonNull
  public final LinearLayout settingsButton;

  @NonNull
  public final LinearLayout signOutButton;

  @NonNull
  public final TextView staffAttendanceContentTextView;

  @NonNull
  public final LinearLayout staffAttendanceLinearLayout;

  @NonNull
  public final TextView studentFormContentTextView;

  @NonNull
  public final LinearLayout studentFormLinearLayout;

  @NonNull
  public final LinearLayout termsAndConditionsButton;

  /**
   * The field is typed as the project's network image view, so callers can use that class's
   * members on it directly without a cast.
   */
  @NonNull
  public final CollPollNetworkImageView userDPRoundedCornerNetworkImageView;

  /**
   * The four userDetail fields are ordered alphabetically: Four, One, Three, Two. The constructor
   * parameters follow the same order, so the position of an argument does not match the number in
   * its name.
   */
  @NonNull
  public final TextView userDetailFourTextView;

  @NonNull
  public final TextView userDetailOneTextView;

  @NonNull
  public final TextView userDetailThreeTextView;

  @NonNull
  public final TextView userDetailTwoTextView;

  @NonNull
  public final LinearLayout userDetailsContainer;

  @NonNull
  public final View userHeadlineDivider;

  @NonNull
  public final TextView userHeadlineTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final TextView userRegIdTextView;

  @NonNull
  public final ImageView vaccinationStatusImageView;

  @NonNull
  public final TextView venueBookingAdministrationContentTextView;

  /**
   * This image field lacks the "Icon" part that venueBookingIconImageView and the other entry
   * icons carry. Code that builds field names from a pattern must treat it separately.
   */
  @NonNull
  public final ImageView venueBookingAdministrationImageView;

  @NonNull
  public final LinearLayout venueBookingAdministrationLinearLayout;

  @NonNull
  public final TextView venueBookingContentTextView;

  @NonNull
  public final ImageView venueBookingIconImageView;

  @NonNull
  public final LinearLayout venueBookingLinearLayout;

  @NonNull
  public final TextView visionContentTextView;

  @NonNull
  public final LinearLayout visionLinearLayout;

  @NonNull
  public final TextView walletContentTextView;

  @NonNull
  public final LinearLayout walletLinearLayout;

  /**
   * Arguments are matched by position, and many neighbouring parameters share a type (LinearLayout
   * or TextView). Swapping two of them would still compile while silently wiring each field to the
   * wrong view. Any change to the parameter list must therefore keep the exact order used by the
   * calling subclass.
   */
  protected LayoutNavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout academicsContainer, TextView academicsContentTextView,
      LinearLayout academicsLinearLayout, TextView administrationContentTextView,
      LinearLayout administrationLinearLayout, TextView assetManagementContentTextView,
      ImageView assetManagementIconImageView, LinearLayout assetManagementLinearLayout,
      TextView boothsTextView, TextView calendarContentTextView,
      LinearLayout calendarLinearLayout, LinearLayout categoriesContainer,
      TextView categoriesTextView, TextView classAttendanceContentTextView,
      LinearLayout classAttendanceLinearLayout, TextView clubsAndChaptersContentTextView,
      ImageView clubsAndChaptersIconImageView, LinearLayout clubsAndChaptersLinearLayout,
      LinearLayout collpollSupportButton, LinearLayout communicationContainer,
      TextView dashboardContentTextView, TextView daywiseAttendanceContentTextView,
      LinearLayout daywiseAttendanceLinearLayout, TextView driveContentTextView,
      ImageView driveIconImageView, LinearLayout driveLinearLayout,
      LinearLayout engagementContainer, LinearLayout examinationLinearLayout,
      LinearLayout externalLinkContainerLinearLayout, NonScrollableListView externalLinkListView,
      TextView feedbackContentTextView, LinearLayout feedbackLinearLayout,
      LinearLayout gatePassConsoleLinearLayout, TextView gatePassContentTextView,
      ImageView gatePassIconImageView, LinearLayout hostelConsoleLinearLayout,
      TextView hostelContentTextView, ImageView hostelIconImageView,
      LinearLayout joinBoothLinearLayout, View joinBoothLinearLayoutBottomBorder,
      LayoutStudentCardBinding layoutStudentCard, TextView linkContentTextView,
      ImageView linkedIconImageView, TextView marketplaceContentTextView,
      LinearLayout marketplaceDashboardLinearLayout, LinearLayout marketplaceLinearLayout,
      TextView messConsoleContentTextView, ImageView messConsoleIconImageView,
      LinearLayout messConsoleLinearLayout, TextView myAttendanceContentTextView,
      LinearLayout myAttendanceLinearLayout, LinearLayout myBoothsContainer,
      LinearLayout myPostsButton, TextView paymentsContentTextView,
      LinearLayout paymentsLinearLayout, TextView placementsContentTextView,
      LinearLayout placementsLinearLayout, TextView requestApprovalContentTextView,
      LinearLayout requestApprovalLinearLayout, LinearLayout savedPostButton,
      TextView serviceAdministrationContentTextView,
      LinearLayout serviceAdministrationLinearLayout, LinearLayout settingsButton,
      LinearLayout signOutButton, TextView staffAttendanceContentTextView,
      LinearLayout staffAttendanceLinearLayout, TextView studentFormContentTextView,
      LinearLayout studentFormLinearLayout, LinearLayout termsAndConditionsButton,
      CollPollNetworkImageView userDPRoundedCornerNetworkImageView,
      TextView userDetailFourTextView, TextView userDetailOneTextView,
      TextView userDetailThreeTextView, TextView userDetailTwoTextView,
      LinearLayout userDetailsContainer, View userHeadlineDivider,
      TextView userHeadlineTextView, TextView userNameTextView, TextView userRegIdTextView,
      ImageView vaccinationStatusImageView, TextView venueBookingAdministrationContentTextView,
      ImageView venueBookingAdministrationImageView,
      LinearLayout venueBookingAdministrationLinearLayout,
      TextView venueBookingContentTextView, ImageView venueBookingIconImageView,
      LinearLayout venueBookingLinearLayout, TextView visionContentTextView,
      LinearLayout visionLinearLayout, TextView walletContentTextView,
      LinearLayout walletLinearLayout) {
    // Java requires the super call to come first. It passes the binding component, the root view
    // and the count of local observable fields up to ViewDataBinding, which owns the root that
    // getRoot later returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into the field of the same name. Dropping a
    // line would not compile, because a final field must be assigned before the constructor
    // returns.
    this.academicsContainer = academicsContainer;
    this.academicsContentTextView = academicsContentTextView;
    this.academicsLinearLayout = academicsLinearLayout;
    this.administrationContentTextView = administrationContentTextView;
    this.administrationLinearLayout = administrationLinearLayout;
    this.assetManagementContentTextView = assetManagementContentTextView;
    this.assetManagementIconImageView = assetManagementIconImageView;
    this.assetManagementLinearLayout = assetManagementLinearLayout;
    this.boothsTextView = boothsTextView;
    this.calendarContentTextView = calendarContentTextView;
    this.calendarLinearLayout = calendarLinearLayout;
    this.categoriesContainer = categoriesContainer;
    this.categoriesTextView = categoriesTextView;
    this.classAttendanceContentTextView = classAttendanceContentTextView;
    this.classAttendanceLinearLayout = classAttendanceLinearLayout;
    this.clubsAndChaptersContentTextView = clubsAndChaptersContentTextView;
    this.clubsAndChaptersIconImageView = clubsAndChaptersIconImageView;
    this.clubsAndChaptersLinearLayout = clubsAndChaptersLinearLayout;
    this.collpollSupportButton = collpollSupportButton;
    this.communicationContainer = communicationContainer;
    this.dashboardContentTextView = dashboardContentTextView;
    this.daywiseAttendanceContentTextView = daywiseAttendanceContentTextView;
    this.daywiseAttendanceLinearLayout = daywiseAttendanceLinearLayout;
    this.driveContentTextView = driveContentTextView;
    this.driveIconImageView = driveIconImageView;
    this.driveLinearLayout = driveLinearLayout;
    this.engagementContainer = engagementContainer;
    this.examinationLinearLayout = examinationLinearLayout;
    this.externalLinkContainerLinearLayout = externalLinkContainerLinearLayout;
    this.externalLinkListView = externalLinkListView;
    this.feedbackContentTextView = feedbackContentTextView;
    this.feedbackLinearLayout = feedbackLinearLayout;
    this.gatePassConsoleLinearLayout = gatePassConsoleLinearLayout;
    this.gatePassContentTextView = gatePassContentTextView;
    this.gatePassIconImageView = gatePassIconImageView;
    this.hostelConsoleLinearLayout = hostelConsoleLinearLayout;
    this.hostelContentTextView = hostelContentTextView;
    this.hostelIconImageView = hostelIconImageView;
    this.joinBoothLinearLayout = joinBoothLinearLayout;
    this.joinBoothLinearLayoutBottomBorder = joinBoothLinearLayoutBottomBorder;
    this.layoutStudentCard = layoutStudentCard;
    this.linkContentTextView = linkContentTextView;
    this.linkedIconImageView = linkedIconImageView;
    this.marketplaceContentTextView = marketplaceContentTextView;
    this.marketplaceDashboardLinearLayout = marketplaceDashboardLinearLayout;
    this.marketplaceLinearLayout = marketplaceLinearLayout;
    this.messConsoleContentTextView = messConsoleContentTextView;
    this.messConsoleIconImageView = messConsoleIconImageView;
    this.messConsoleLinearLayout = messConsoleLinearLayout;
    this.myAttendanceContentTextView = myAttendanceContentTextView;
    this.myAttendanceLinearLayout = myAttendanceLinearLayout;
    this.myBoothsContainer = myBoothsContainer;
    this.myPostsButton = myPostsButton;
    this.paymentsContentTextView = paymentsContentTextView;
    this.paymentsLinearLayout = paymentsLinearLayout;
    this.placementsContentTextView = placementsContentTextView;
    this.placementsLinearLayout = placementsLinearLayout;
    this.requestApprovalContentTextView = requestApprovalContentTextView;
    this.requestApprovalLinearLayout = requestApprovalLinearLayout;
    this.savedPostButton = savedPostButton;
    this.serviceAdministrationContentTextView = serviceAdministrationContentTextView;
    this.serviceAdministrationLinearLayout = serviceAdministrationLinearLayout;
    this.settingsButton = settingsButton;
    this.signOutButton = signOutButton;
    this.staffAttendanceContentTextView = staffAttendanceContentTextView;
    this.staffAttendanceLinearLayout = staffAttendanceLinearLayout;
    this.studentFormContentTextView = studentFormContentTextView;
    this.studentFormLinearLayout = studentFormLinearLayout;
    this.termsAndConditionsButton = termsAndConditionsButton;
    this.userDPRoundedCornerNetworkImageView = userDPRoundedCornerNetworkImageView;
    this.userDetailFourTextView = userDetailFourTextView;
    this.userDetailOneTextView = userDetailOneTextView;
    this.userDetailThreeTextView = userDetailThreeTextView;
    this.userDetailTwoTextView = userDetailTwoTextView;
    this.userDetailsContainer = userDetailsContainer;
    this.userHeadlineDivider = userHeadlineDivider;
    this.userHeadlineTextView = userHeadlineTextView;
    this.userNameTextView = userNameTextView;
    this.userRegIdTextView = userRegIdTextView;
    this.vaccinationStatusImageView = vaccinationStatusImageView;
    this.venueBookingAdministrationContentTextView = venueBookingAdministrationContentTextView;
    this.venueBookingAdministrationImageView = venueBookingAdministrationImageView;
    this.venueBookingAdministrationLinearLayout = venueBookingAdministrationLinearLayout;
    this.venueBookingContentTextView = venueBookingContentTextView;
    this.venueBookingIconImageView = venueBookingIconImageView;
    this.venueBookingLinearLayout = venueBookingLinearLayout;
    this.visionContentTextView = visionContentTextView;
    this.visionLinearLayout = visionLinearLayout;
    this.walletContentTextView = walletContentTextView;
    this.walletLinearLayout = walletLinearLayout;
  }

  /**
   * Uses the default component and delegates to the four-argument overload. When attachToRoot is
   * true and root is non-null, the inflated layout is added to root. When attachToRoot is false,
   * root only supplies layout parameters for the new view.
   */
  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot through the two-argument overload. The
   * returned binding's root view is therefore left detached, and the caller must add it to a view
   * hierarchy itself.
   */
  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the two-argument inflate overloads still route through these component
   * overloads. Removing them would break those callers. A null component is allowed here.
   */
  @Deprecated
  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to layout_navigation_drawer. Every binding made by this class
    // therefore describes that one resource, whatever parent or component is passed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_navigation_drawer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument fixes the generic return of inflateInternal to this class. The
    // fixed null parent and false attach flag match what the one-argument inflate overload
    // promises its callers.
    return ViewDataBinding.<LayoutNavigationDrawerBinding>inflateInternal(inflater, R.layout.layout_navigation_drawer, null, false, component);
  }

  /**
   * Expects a view that was already inflated from layout_navigation_drawer, such as a drawer
   * header included elsewhere. This overload supplies the default component and delegates to the
   * two-argument bind.
   */
  public static LayoutNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected ViewDataBinding bind helper with the fixed layout id and casts the
    // result to this type. The cast succeeds only when the returned object is an instance of this
    // class.
    return (LayoutNavigationDrawerBinding)bind(component, view, R.layout.layout_navigation_drawer);
  }
}
