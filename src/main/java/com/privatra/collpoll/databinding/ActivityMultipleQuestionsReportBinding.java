/*
 * Binds the multiple-questions report layout, whose root is itself a SwipeRefreshLayout wrapping
 * an error TextView, a ViewPager and a TabLayout. The inflate methods inflate the layout and
 * delegate to bind. bind resolves the children by id and throws a NullPointerException naming the
 * first missing one. The root is exposed twice, through getRoot and through the public
 * swipeRefreshLayout field, and both refer to the same object.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMultipleQuestionsReportBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView multipleQuestionsErrorTextView;

  @NonNull
  public final ViewPager multipleQuestionsViewPager;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabs;

  private ActivityMultipleQuestionsReportBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView multipleQuestionsErrorTextView,
      @NonNull ViewPager multipleQuestionsViewPager,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.multipleQuestionsErrorTextView = multipleQuestionsErrorTextView;
    this.multipleQuestionsViewPager = multipleQuestionsViewPager;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultipleQuestionsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleQuestionsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is attached only through the
    // explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_multiple_questions_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleQuestionsReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a null result jumps past the return with id left at the
    // failing id.
    missingId: {
      id = R.id.multipleQuestionsErrorTextView;
      TextView multipleQuestionsErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (multipleQuestionsErrorTextView == null) {
        break missingId;
      }

      id = R.id.multipleQuestionsViewPager;
      ViewPager multipleQuestionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (multipleQuestionsViewPager == null) {
        break missingId;
      }

      // The refresh layout is the root view itself, and findChildViewById only searches beneath
      // the root. So it is cast rather than looked up, and it can never be reported as missing.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root and swipeRefreshLayout arguments are the same object.
      return new ActivityMultipleQuestionsReportBinding((SwipeRefreshLayout) rootView,
          multipleQuestionsErrorTextView, multipleQuestionsViewPager, swipeRefreshLayout, tabs);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
