/*
 * Exposes the views of the activity_group_assignment_details layout as typed fields. These are
 * plain widgets, such as the swipe-refresh root, the loading image and the submit text view, plus
 * thirteen nested bindings for reused assignment sections. Callers get an instance only through
 * the static bind and inflate methods. Each method passes
 * R.layout.activity_group_assignment_details and a binding component to the ViewDataBinding
 * helpers, using DataBindingUtil's default component when none is given. The constructor only
 * stores references; dirty tracking and rebinding live in
 * ActivityGroupAssignmentDetailsBindingImpl.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privatra.collpoll.R;

/**
 * Every field is final and set once in the constructor, so a binding instance refers to the same
 * view tree for its whole lifetime.
 */
public abstract class ActivityGroupAssignmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout assignmentDetailsContainer;

  /**
   * btLevelLayout, coLayout, groupLayout and tloLayout all share the LayoutAssignmentGroupBinding
   * type, so they are told apart only by which included view each was bound from.
   */
  @NonNull
  public final LayoutAssignmentGroupBinding btLevelLayout;

  @NonNull
  public final LayoutAssignmentGroupBinding coLayout;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  /**
   * Both description fields are always present and non-null, each backed by a different included
   * layout type.
   */
  @NonNull
  public final LayoutAssignmentSingleEntryBinding descriptionLayout;

  @NonNull
  public final LayoutAssignmentEquationBinding descriptionWebLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LayoutAssignmentSingleEntryBinding gradeLayout;

  @NonNull
  public final LayoutAssignmentGroupBinding groupLayout;

  @NonNull
  public final LayoutAssignmentHeaderBinding headerLayout;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final LayoutAssignmentRelatedClassBinding relatedClassLayout;

  @NonNull
  public final LayoutAssignmentSingleEntryBinding remarkLayout;

  /**
   * resourcesLayout and submissionsLayout share the LayoutAssignmentResourcesBinding type but are
   * distinct instances over separate views.
   */
  @NonNull
  public final LayoutAssignmentResourcesBinding resourcesLayout;

  @NonNull
  public final LayoutAssignmentResourcesBinding submissionsLayout;

  @NonNull
  public final TextView submitAssignmentTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LayoutAssignmentSingleEntryBinding titleLayout;

  @NonNull
  public final LayoutAssignmentGroupBinding tloLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields; the
   * Impl subclass passes 13, one per nested binding.
   */
  protected ActivityGroupAssignmentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout assignmentDetailsContainer,
      LayoutAssignmentGroupBinding btLevelLayout, LayoutAssignmentGroupBinding coLayout,
      RelativeLayout contentRelativeLayout, LayoutAssignmentSingleEntryBinding descriptionLayout,
      LayoutAssignmentEquationBinding descriptionWebLayout, RelativeLayout footerLayout,
      LayoutAssignmentSingleEntryBinding gradeLayout, LayoutAssignmentGroupBinding groupLayout,
      LayoutAssignmentHeaderBinding headerLayout, ImageView loadingImageView,
      LayoutAssignmentRelatedClassBinding relatedClassLayout,
      LayoutAssignmentSingleEntryBinding remarkLayout,
      LayoutAssignmentResourcesBinding resourcesLayout,
      LayoutAssignmentResourcesBinding submissionsLayout, TextView submitAssignmentTextView,
      SwipeRefreshLayout swipeRefreshLayout, LayoutAssignmentSingleEntryBinding titleLayout,
      LayoutAssignmentGroupBinding tloLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentDetailsContainer = assignmentDetailsContainer;
    this.btLevelLayout = btLevelLayout;
    this.coLayout = coLayout;
    this.contentRelativeLayout = contentRelativeLayout;
    this.descriptionLayout = descriptionLayout;
    this.descriptionWebLayout = descriptionWebLayout;
    this.footerLayout = footerLayout;
    this.gradeLayout = gradeLayout;
    this.groupLayout = groupLayout;
    this.headerLayout = headerLayout;
    this.loadingImageView = loadingImageView;
    this.relatedClassLayout = relatedClassLayout;
    this.remarkLayout = remarkLayout;
    this.resourcesLayout = resourcesLayout;
    this.submissionsLayout = submissionsLayout;
    this.submitAssignmentTextView = submitAssignmentTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleLayout = titleLayout;
    this.tloLayout = tloLayout;
  }

  /**
   * Binds an already-inflated view of this layout using the default component from
   * DataBindingUtil.
   */
  public static ActivityGroupAssignmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates using root for layout params; when attachToRoot is true the new tree is also added to
   * root.
   */
  @NonNull
  public static ActivityGroupAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupAssignmentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGroupAssignmentDetailsBinding)bind(component, view, R.layout.activity_group_assignment_details);
  }

  @Deprecated
  @NonNull
  public static ActivityGroupAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGroupAssignmentDetailsBinding)inflateInternal(inflater, R.layout.activity_group_assignment_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityGroupAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false explicitly, matching the parentless inflate above.
   */
  @Deprecated
  @NonNull
  public static ActivityGroupAssignmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGroupAssignmentDetailsBinding)inflateInternal(inflater, R.layout.activity_group_assignment_details, null, false, component);
  }
}
