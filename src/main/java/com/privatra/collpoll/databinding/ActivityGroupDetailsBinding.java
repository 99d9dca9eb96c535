/*
 * Exposes the views of the activity_group_details layout as typed fields: a container, a content
 * area, a loading image and six included section bindings. The sections are header, group, title,
 * plain and equation description, and resources. Instances come only from the static bind and
 * inflate methods. These pass R.layout.activity_group_details and either a caller-supplied
 * component or DataBindingUtil's default one to the ViewDataBinding helpers. The fields are a
 * subset of ActivityGroupAssignmentDetailsBinding's and reuse the same section binding types.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

/**
 * Every field is final and non-null and set once from the constructor, so the references stay
 * fixed for the life of the binding.
 */
public abstract class ActivityGroupDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout assignmentDetailsContainer;

  @NonNull
  public final RelativeLayout contentRelativeLayout;

  @NonNull
  public final LayoutAssignmentSingleEntryBinding descriptionLayout;

  @NonNull
  public final LayoutAssignmentEquationBinding descriptionWebLayout;

  @NonNull
  public final LayoutAssignmentGroupBinding groupLayout;

  @NonNull
  public final LayoutAssignmentHeaderBinding headerLayout;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final LayoutAssignmentResourcesBinding resourcesLayout;

  @NonNull
  public final LayoutAssignmentSingleEntryBinding titleLayout;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected ActivityGroupDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout assignmentDetailsContainer,
      RelativeLayout contentRelativeLayout, LayoutAssignmentSingleEntryBinding descriptionLayout,
      LayoutAssignmentEquationBinding descriptionWebLayout, LayoutAssignmentGroupBinding groupLayout,
      LayoutAssignmentHeaderBinding headerLayout, ImageView loadingImageView,
      LayoutAssignmentResourcesBinding resourcesLayout,
      LayoutAssignmentSingleEntryBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentDetailsContainer = assignmentDetailsContainer;
    this.contentRelativeLayout = contentRelativeLayout;
    this.descriptionLayout = descriptionLayout;
    this.descriptionWebLayout = descriptionWebLayout;
    this.groupLayout = groupLayout;
    this.headerLayout = headerLayout;
    this.loadingImageView = loadingImageView;
    this.resourcesLayout = resourcesLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * Binds an existing view of R.layout.activity_group_details using the default component.
   */
  public static ActivityGroupDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Both deprecated variants take the component as a plain Object and cast the base helper's
    // result to this type.
    return (ActivityGroupDetailsBinding)bind(component, view, R.layout.activity_group_details);
  }

  @Deprecated
  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGroupDetailsBinding)inflateInternal(inflater, R.layout.activity_group_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, passing a null root and attachToRoot false, so the layout root gets
   * no parent layout params and is not attached.
   */
  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGroupDetailsBinding)inflateInternal(inflater, R.layout.activity_group_details, null, false, component);
  }
}
