/*
 * Holds direct references to the views of the create-event layout, whose root is a
 * CoordinatorLayout, and finds them by id lookup rather than through variables. inflate inflates
 * fragment_create_event without attaching it, optionally adds the result to the parent, and hands
 * the root to bind. bind looks up each required view in a fixed order and constructs the binding
 * only once all 31 are found. The first lookup that returns null aborts with a
 * NullPointerException naming that view's resource.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatra.collpoll.R;
import com.privatra.collpoll.custom.widget.ExtensibleSpinner;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateEventBinding implements ViewBinding {
  /**
   * The root view passed to bind. It is kept private and exposed only through getRoot as a
   * CoordinatorLayout, and it is not among the views looked up by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView advancedOptionsSheet;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final View boothListDivider;

  @NonNull
  public final TextView boothListTextView;

  @NonNull
  public final LinearLayout boothSelectLinearLayout;

  @NonNull
  public final ScrollView createEventScrollView;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionEditTextInputLayout;

  @NonNull
  public final ScrollView descriptionScrollView;

  @NonNull
  public final View endDateDivider;

  @NonNull
  public final LinearLayout endDateLinearLayout;

  @NonNull
  public final TextView endDateTextView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final RelativeLayout eventInfoRelativeLayout;

  @NonNull
  public final LinearLayout filtersLinearLayout;

  @NonNull
  public final View filtersListDivider;

  /**
   * Custom spinner type; unlike postAsListSpinner it is not declared as a plain Spinner, and bind
   * requires the view found under its id to match this type.
   */
  @NonNull
  public final ExtensibleSpinner filtersListSpinner;

  @NonNull
  public final LinearLayout postAsLinearLayout;

  @NonNull
  public final Spinner postAsListSpinner;

  @NonNull
  public final RelativeLayout speakerContainerLayout;

  @NonNull
  public final View speakerDivider;

  @NonNull
  public final EditText speakerEditText;

  @NonNull
  public final ImageView speakerImageView;

  @NonNull
  public final LinearLayout startDateLinearLayout;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final TextInputLayout titleEditTextInputLayout;

  @NonNull
  public final RelativeLayout venueContainerLayout;

  @NonNull
  public final EditText venueEditText;

  @NonNull
  public final ImageView venueImageView;

  private FragmentCreateEventBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView advancedOptionsSheet,
      @NonNull LinearLayout attachmentsContainer, @NonNull View boothListDivider,
      @NonNull TextView boothListTextView, @NonNull LinearLayout boothSelectLinearLayout,
      @NonNull ScrollView createEventScrollView, @NonNull EditText descriptionEditText,
      @NonNull TextInputLayout descriptionEditTextInputLayout,
      @NonNull ScrollView descriptionScrollView, @NonNull View endDateDivider,
      @NonNull LinearLayout endDateLinearLayout, @NonNull TextView endDateTextView,
      @NonNull TextView endTimeTextView, @NonNull RelativeLayout eventInfoRelativeLayout,
      @NonNull LinearLayout filtersLinearLayout, @NonNull View filtersListDivider,
      @NonNull ExtensibleSpinner filtersListSpinner, @NonNull LinearLayout postAsLinearLayout,
      @NonNull Spinner postAsListSpinner, @NonNull RelativeLayout speakerContainerLayout,
      @NonNull View speakerDivider, @NonNull EditText speakerEditText,
      @NonNull ImageView speakerImageView, @NonNull LinearLayout startDateLinearLayout,
      @NonNull TextView startDateTextView, @NonNull TextView startTimeTextView,
      @NonNull EditText titleEditText, @NonNull TextInputLayout titleEditTextInputLayout,
      @NonNull RelativeLayout venueContainerLayout, @NonNull EditText venueEditText,
      @NonNull ImageView venueImageView) {
    this.rootView = rootView;
    this.advancedOptionsSheet = advancedOptionsSheet;
    this.attachmentsContainer = attachmentsContainer;
    this.boothListDivider = boothListDivider;
    this.boothListTextView = boothListTextView;
    this.boothSelectLinearLayout = boothSelectLinearLayout;
    this.createEventScrollView = createEventScrollView;
    this.descriptionEditText = descriptionEditText;
    this.descriptionEditTextInputLayout = descriptionEditTextInputLayout;
    this.descriptionScrollView = descriptionScrollView;
    this.endDateDivider = endDateDivider;
    this.endDateLinearLayout = endDateLinearLayout;
    this.endDateTextView = endDateTextView;
    this.endTimeTextView = endTimeTextView;
    this.eventInfoRelativeLayout = eventInfoRelativeLayout;
    this.filtersLinearLayout = filtersLinearLayout;
    this.filtersListDivider = filtersListDivider;
    this.filtersListSpinner = filtersListSpinner;
    this.postAsLinearLayout = postAsLinearLayout;
    this.postAsListSpinner = postAsListSpinner;
    this.speakerContainerLayout = speakerContainerLayout;
    this.speakerDivider = speakerDivider;
    this.speakerEditText = speakerEditText;
    this.speakerImageView = speakerImageView;
    this.startDateLinearLayout = startDateLinearLayout;
    this.startDateTextView = startDateTextView;
    this.startTimeTextView = startTimeTextView;
    this.titleEditText = titleEditText;
    this.titleEditTextInputLayout = titleEditTextInputLayout;
    this.venueContainerLayout = venueContainerLayout;
    this.venueEditText = venueEditText;
    this.venueImageView = venueImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind was given, the view under which every other field
    // was found.
    return rootView;
  }

  @NonNull
  public static FragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root from the parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_create_event, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; when it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose children hold the listed ids, not only on a freshly inflated root. The
   * root itself must be a CoordinatorLayout because of the cast at the end.
   */
  @NonNull
  public static FragmentCreateEventBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block rather than a loop: break jumps straight past the return to the error code
    // after the block. The block cannot be left any other way, because its last statement returns.
    missingId: {
      // Lookups run in the same order as the fields, so when several views are absent the error
      // reports this one first.
      id = R.id.advancedOptionsSheet;
      // findChildViewById is generic, so its result is cast to the declared variable type on
      // assignment. A view with this id but of another class throws ClassCastException instead of
      // taking the null path.
      NestedScrollView advancedOptionsSheet = ViewBindings.findChildViewById(rootView, id);
      if (advancedOptionsSheet == null) {
        break missingId;
      }

      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      id = R.id.boothListDivider;
      View boothListDivider = ViewBindings.findChildViewById(rootView, id);
      if (boothListDivider == null) {
        break missingId;
      }

      id = R.id.boothListTextView;
      TextView boothListTextView = ViewBindings.findChildViewById(rootView, id);
      if (boothListTextView == null) {
        break missingId;
      }

      id = R.id.boothSelectLinearLayout;
      LinearLayout boothSelectLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (boothSelectLinearLayout == null) {
        break missingId;
      }

      id = R.id.createEventScrollView;
      ScrollView createEventScrollView = ViewBindings.findChildViewById(rootView, id);
      if (createEventScrollView == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      // The TextInputLayout and its EditText are looked up separately by their own ids; nothing
      // here checks that one contains the other.
      id = R.id.descriptionEditTextInputLayout;
      TextInputLayout descriptionEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.descriptionScrollView;
      ScrollView descriptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionScrollView == null) {
        break missingId;
      }

      id = R.id.endDateDivider;
      View endDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDateDivider == null) {
        break missingId;
      }

      id = R.id.endDateLinearLayout;
      LinearLayout endDateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLinearLayout == null) {
        break missingId;
      }

      id = R.id.endDateTextView;
      TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.endTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.eventInfoRelativeLayout;
      RelativeLayout eventInfoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventInfoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.filtersLinearLayout;
      LinearLayout filtersLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLinearLayout == null) {
        break missingId;
      }

      id = R.id.filtersListDivider;
      View filtersListDivider = ViewBindings.findChildViewById(rootView, id);
      if (filtersListDivider == null) {
        break missingId;
      }

      id = R.id.filtersListSpinner;
      // The same cast rule applies to the custom ExtensibleSpinner: the view under this id must be
      // that class or a subclass.
      ExtensibleSpinner filtersListSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filtersListSpinner == null) {
        break missingId;
      }

      id = R.id.postAsLinearLayout;
      LinearLayout postAsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (postAsLinearLayout == null) {
        break missingId;
      }

      // postAsListSpinner is looked up as a plain Spinner, so any Spinner subclass under this id
      // is accepted.
      id = R.id.postAsListSpinner;
      Spinner postAsListSpinner = ViewBindings.findChildViewById(rootView, id);
      if (postAsListSpinner == null) {
        break missingId;
      }

      // Speaker and venue each have a container, a text field and an icon, looked up as three
      // separate ids, and each one is required.
      id = R.id.speakerContainerLayout;
      RelativeLayout speakerContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerContainerLayout == null) {
        break missingId;
      }

      id = R.id.speakerDivider;
      View speakerDivider = ViewBindings.findChildViewById(rootView, id);
      if (speakerDivider == null) {
        break missingId;
      }

      id = R.id.speakerEditText;
      EditText speakerEditText = ViewBindings.findChildViewById(rootView, id);
      if (speakerEditText == null) {
        break missingId;
      }

      id = R.id.speakerImageView;
      ImageView speakerImageView = ViewBindings.findChildViewById(rootView, id);
      if (speakerImageView == null) {
        break missingId;
      }

      id = R.id.startDateLinearLayout;
      LinearLayout startDateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLinearLayout == null) {
        break missingId;
      }

      id = R.id.startDateTextView;
      TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleEditTextInputLayout;
      TextInputLayout titleEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.venueContainerLayout;
      RelativeLayout venueContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (venueContainerLayout == null) {
        break missingId;
      }

      id = R.id.venueEditText;
      EditText venueEditText = ViewBindings.findChildViewById(rootView, id);
      if (venueEditText == null) {
        break missingId;
      }

      // This is the last required view, so reaching the return below means all 31 lookups returned
      // non-null.
      id = R.id.venueImageView;
      ImageView venueImageView = ViewBindings.findChildViewById(rootView, id);
      if (venueImageView == null) {
        break missingId;
      }

      // The cast assumes rootView is a CoordinatorLayout; any other root class throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentCreateEventBinding((CoordinatorLayout) rootView, advancedOptionsSheet,
          attachmentsContainer, boothListDivider, boothListTextView, boothSelectLinearLayout,
          createEventScrollView, descriptionEditText, descriptionEditTextInputLayout,
          descriptionScrollView, endDateDivider, endDateLinearLayout, endDateTextView,
          endTimeTextView, eventInfoRelativeLayout, filtersLinearLayout, filtersListDivider,
          filtersListSpinner, postAsLinearLayout, postAsListSpinner, speakerContainerLayout,
          speakerDivider, speakerEditText, speakerImageView, startDateLinearLayout,
          startDateTextView, startTimeTextView, titleEditText, titleEditTextInputLayout,
          venueContainerLayout, venueEditText, venueImageView);
    }
    // Converts the numeric id into its full resource name so the message identifies the missing
    // view. Example: a layout without venueImageView passes all earlier checks, breaks at the last
    // one, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers of bind and inflate never
    // receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
