/*
 * Connects the category fragment's five checkbox fields to views in its layout and sends each
 * box's check changes to onCategorySelected. Each box is looked up as a plain view, cast to
 * CheckBox for the field, and kept in its own private field so unbind can later remove the
 * listener it added. A missing or wrongly typed view fails with a message naming the field and
 * method. unbind nulls the fields, detaches all five listeners, and throws if called again.
 */
package com.privatra.collpoll.auth.useronboarding.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privatra.collpoll.R;

public class OnBoardingCategorySelectionFragment_ViewBinding implements Unbinder {
  private OnBoardingCategorySelectionFragment target;

  /**
   * Each of these five fields keeps the view whose listener must be removed in unbind.
   */
  private View academicView;

  private View generalView;

  private View newsView;

  private View eventsView;

  private View pollsView;

  @UiThread
  public OnBoardingCategorySelectionFragment_ViewBinding(
      final OnBoardingCategorySelectionFragment target, View source) {
    this.target = target;

    // view is reused for each box in turn, so its value is saved to a dedicated field before being
    // overwritten.
    View view;
    // Looked up as a plain View first because the box serves as both a field and a listener
    // target.
    view = Utils.findRequiredView(source, R.id.academicsCategoryCheckBox, "field 'academicCheckBox' and method 'onCategorySelected'");
    target.academicCheckBox = Utils.castView(view, R.id.academicsCategoryCheckBox, "field 'academicCheckBox'", CheckBox.class);
    // The listener passes the changed button and its new state straight to the fragment's single
    // handler.
    academicView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCategorySelected(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.generalCategoryCheckBox, "field 'generalCheckBox' and method 'onCategorySelected'");
    target.generalCheckBox = Utils.castView(view, R.id.generalCategoryCheckBox, "field 'generalCheckBox'", CheckBox.class);
    generalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCategorySelected(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.newsCategoryCheckBox, "field 'newsCheckBox' and method 'onCategorySelected'");
    target.newsCheckBox = Utils.castView(view, R.id.newsCategoryCheckBox, "field 'newsCheckBox'", CheckBox.class);
    newsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCategorySelected(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.eventsCategoryCheckBox, "field 'eventsCheckBox' and method 'onCategorySelected'");
    target.eventsCheckBox = Utils.castView(view, R.id.eventsCategoryCheckBox, "field 'eventsCheckBox'", CheckBox.class);
    eventsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCategorySelected(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pollsCategoryCheckBox, "field 'pollsCheckBox' and method 'onCategorySelected'");
    target.pollsCheckBox = Utils.castView(view, R.id.pollsCategoryCheckBox, "field 'pollsCheckBox'", CheckBox.class);
    pollsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCategorySelected(button, isChecked);
      }
    });
  }

  /**
   * Clears the fragment's fields first and then the listeners. Order does not matter here, since
   * the saved views are held separately.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnBoardingCategorySelectionFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.academicCheckBox = null;
    target.generalCheckBox = null;
    target.newsCheckBox = null;
    target.eventsCheckBox = null;
    target.pollsCheckBox = null;

    ((CompoundButton) academicView).setOnCheckedChangeListener(null);
    // After the listener is removed, the saved view reference is dropped so this binding no longer
    // holds the view.
    academicView = null;
    ((CompoundButton) generalView).setOnCheckedChangeListener(null);
    generalView = null;
    ((CompoundButton) newsView).setOnCheckedChangeListener(null);
    newsView = null;
    ((CompoundButton) eventsView).setOnCheckedChangeListener(null);
    eventsView = null;
    ((CompoundButton) pollsView).setOnCheckedChangeListener(null);
    pollsView = null;
  }
}
