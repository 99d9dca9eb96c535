/*
 * Finds the views of layout_asset_form_document by id and carries no bound values, so its rebind
 * pass only clears a single dirty bit. The four named views are located through sViewsWithIds into
 * slots 1 to 4 of a five-slot array. The root, in slot 0, is kept privately as mboundView0. The
 * constructor calls invalidateAll to set that bit, so hasPendingBindings reports true until the
 * first executeBindings runs.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutAssetFormDocumentBindingImpl extends LayoutAssetFormDocumentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor: 1 for the header, 2 for
    // the title, 3 for the icon and 4 for the container.
    sViewsWithIds.put(R.id.cluster_header, 1);
    sViewsWithIds.put(R.id.title_text_view, 2);
    sViewsWithIds.put(R.id.cluster_icon_image_view, 3);
    sViewsWithIds.put(R.id.content_container, 4);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public LayoutAssetFormDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutAssetFormDocumentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's tag is cleared once the root has been captured.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment overwrites the all-ones starting value with the one flag this binding
        // has.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count passed to the superclass is 0,
    // so a field change never calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound; only clear the dirty flags
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
