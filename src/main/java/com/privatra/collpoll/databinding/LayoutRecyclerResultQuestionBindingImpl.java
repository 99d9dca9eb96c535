/*
 * Concrete binding for the result-question layout. It maps the inflated tree into a fifteen-slot
 * array, passes each slot to the matching typed field of the parent, and then tags the root so the
 * binding can be found from the view. The layout declares no variables and no observable fields,
 * so binding state is a single dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public class LayoutRecyclerResultQuestionBindingImpl extends LayoutRecyclerResultQuestionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, and the private constructor reads those
   * same slot numbers. Adding a view needs a new id here, a new slot and a larger count in
   * mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.marksContainer, 1);
    sViewsWithIds.put(R.id.markTextView, 2);
    sViewsWithIds.put(R.id.multipleChoiceTextView, 3);
    sViewsWithIds.put(R.id.revisitTextView, 4);
    sViewsWithIds.put(R.id.questionViewSwitcher, 5);
    sViewsWithIds.put(R.id.questionTextView, 6);
    sViewsWithIds.put(R.id.webViewContainer, 7);
    sViewsWithIds.put(R.id.questionWebView, 8);
    sViewsWithIds.put(R.id.previewImageView, 9);
    sViewsWithIds.put(R.id.resourceViewSwitcher, 10);
    sViewsWithIds.put(R.id.imageContainer, 11);
    sViewsWithIds.put(R.id.optionIconImageView, 12);
    sViewsWithIds.put(R.id.expandIconImageView, 13);
    sViewsWithIds.put(R.id.resourceContainer, 14);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces it with 1.
   */
  private long dirtyFlags = -1;

  public LayoutRecyclerResultQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fifteen slots: index 0 is the root, and 1 to 14 are the ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private LayoutRecyclerResultQuestionBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order, so each cast must name the
    // slot registered for that field. For example, expandIconImageView comes first but reads slot
    // 13. A wrong index hands a field the wrong view or throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[13]
        , (FrameLayout) bindings[11]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[12]
        , (ImageView) bindings[9]
        , (TextView) bindings[6]
        , (ViewSwitcher) bindings[5]
        , (CollPollWebView) bindings[8]
        , (LinearLayout) bindings[14]
        , (ViewSwitcher) bindings[10]
        , (TextView) bindings[4]
        , (FrameLayout) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag; setRootTag then records this binding on the view so later
    // lookups from that view return it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is only read or written under this binding's lock, which hasPendingBindings and
    // executeBindings also take.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables, so every id is reported as set and the value is dropped.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a rebind only marks the binding clean.
      this.dirtyFlags = 0;
    }
  }
}
