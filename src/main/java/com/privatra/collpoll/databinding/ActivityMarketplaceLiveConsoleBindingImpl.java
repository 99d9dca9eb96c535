/*
 * Concrete binding for the live console layout that maps the inflated views into an array, passes
 * six of them to the base class and keeps the root itself privately. The layout declares no
 * variables or observable fields, so the dirty-flag cycle only records that a first bind is
 * pending. Construction calls invalidateAll, which sets the flag and requests a rebind. The
 * library later runs executeBindings, which clears the flag without touching any view.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityMarketplaceLiveConsoleBindingImpl extends ActivityMarketplaceLiveConsoleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // these run from 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 1);
        sViewsWithIds.put(R.id.live_console_categories_viewpager, 2);
        sViewsWithIds.put(R.id.footer_container, 3);
        sViewsWithIds.put(R.id.live_console_home_tabs, 4);
        sViewsWithIds.put(R.id.error_container, 5);
        sViewsWithIds.put(R.id.error_image_view, 6);
    }
    @NonNull
    private final RelativeLayout rootContainer;

    public ActivityMarketplaceLiveConsoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one root slot plus the six mapped ids; mapBindings fills each slot with
        // the matching view found under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMarketplaceLiveConsoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: errorContainer takes slot
        // 5 because error_container was mapped to 5, and parentContainer takes slot 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (ViewPager2) bindings[2]
            , (TabLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            );
        this.rootContainer = (RelativeLayout) bindings[0];
        // After mapping, the root's plain tag is cleared; setRootTag then records this binding on
        // the root so DataBindingUtil.getBinding can find it.
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so a first bind pass is scheduled before anything is
        // drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used here; any non-zero value means a bind is still
                // pending.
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
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a bind pass only resets the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
