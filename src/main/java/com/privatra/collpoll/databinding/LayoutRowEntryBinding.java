/*
 * Exposes the four placement text views of the row entry layout through the data binding library's
 * ViewDataBinding. Static inflate and bind helpers target the layout_row_entry resource. Overloads
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * deprecated overloads that take a component. Those overloads pass the layout id to the library,
 * which resolves the concrete subclass that assigns the fields.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRowEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView placementAvailedTextView;

  @NonNull
  public final TextView placementDepositTextView;

  @NonNull
  public final TextView placementStatusTextView;

  @NonNull
  public final TextView placementTypeTextView;

  /**
   * Protected; the four TextView references are stored exactly as given, so whichever subclass is
   * created must supply every one of them.
   */
  protected LayoutRowEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView placementAvailedTextView, TextView placementDepositTextView,
      TextView placementStatusTextView, TextView placementTypeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placementAvailedTextView = placementAvailedTextView;
    this.placementDepositTextView = placementDepositTextView;
    this.placementStatusTextView = placementStatusTextView;
    this.placementTypeTextView = placementTypeTextView;
  }

  @NonNull
  public static LayoutRowEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRowEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRowEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only shapes
    // the LayoutParams.
    return ViewDataBinding.<LayoutRowEntryBinding>inflateInternal(inflater, R.layout.layout_row_entry, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRowEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned root is detached and the caller must place it in a
    // view tree.
    return ViewDataBinding.<LayoutRowEntryBinding>inflateInternal(inflater, R.layout.layout_row_entry, null, false, component);
  }

  public static LayoutRowEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRowEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from layout_row_entry, the layout id handed to
    // the library here.
    return (LayoutRowEntryBinding)bind(component, view, R.layout.layout_row_entry);
  }
}
