/*
 * Concrete binding for the quiz result layout. Besides finding views, it drives one expression:
 * the root of the included quiz error layout is shown only while isLoading is true. mapBindings
 * fills eight slots, and slot 2 holds the nested binding for the layout_quiz_error include inside
 * the view at slot 1. Changes flow through mDirtyFlags: setters and invalidateAll set bits under
 * the object lock, requestRebind schedules a pass, and executeBindings takes a snapshot of the
 * bits, clears them, applies only the work they call for and then runs the nested binding.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.privatra.collpoll.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityStudentQuizResultBindingImpl extends ActivityStudentQuizResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the slot count. setIncludes says the view at slot 1 holds one include,
        // layout_quiz_error, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_quiz_error"},
            new int[] {2},
            new int[] {R.layout.layout_quiz_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentContainer, 3);
        sViewsWithIds.put(R.id.questionsTabLayout, 4);
        sViewsWithIds.put(R.id.loadingMoreProgressBar, 5);
        sViewsWithIds.put(R.id.multipleQuestionsRelativeLayout, 6);
        sViewsWithIds.put(R.id.timedQuizViewPager, 7);
    }

    public ActivityStudentQuizResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStudentQuizResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 makes the nested progressLayout binding observable as local
        // field 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[1]
            , (ProgressBar) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            , (LayoutQuizErrorBinding) bindings[2]
            , (TabLayout) bindings[4]
            , (ViewPager) bindings[7]
            );
        this.contentFrame.setTag(null);
        // Registers the include as a child binding, so the outer binding's passes reach it.
        setContainedBinding(this.progressLayout);
        this.parentSwipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It overlaps the 0x6 mask in executeBindings, so a
                // full rebind also recomputes the visibility; the nested binding is invalidated as
                // well.
                mDirtyFlags = 0x4L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so callers see a pending state until
        // both levels have run.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id this class uses for isLoading, the same one passed to
        // notifyPropertyChanged; any other id is left unset and reported as false.
        if (32 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // 0x2 marks isLoading dirty, and the next pass recomputes the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the include, so its lifecycle-aware bindings follow the same
        // owner.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((LayoutQuizErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(LayoutQuizErrorBinding ProgressLayout, int fieldId) {
        // fieldId 0 means any property of the included binding changed; this sets 0x1 and returns
        // true so that a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears them under the lock, so a setter that runs during the
            // pass marks a fresh change instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int progressLayoutRootViewVisibility = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                    boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
                    // safeUnbox turns null into false; for example, setIsLoading(null) gives GONE,
                    // and setIsLoading(true) gives VISIBLE.
                    androidxDatabindingViewDataBindingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
                if((dirtyFlags & 0x6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading) ? View.VISIBLE : View.GONE
                    progressLayoutRootViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs only when isLoading changed (0x2) or on a full rebind (0x4); a change only in
            // the include (0x1) leaves the visibility alone.
            this.progressLayout.getRoot().setVisibility(progressLayoutRootViewVisibility);
        }
        // Always runs the nested binding's pending work, whichever bits were set.
        executeBindingsOn(progressLayout);
    }
    /**
     * All bits start set so the binding counts as pending at once; invalidateAll in the
     * constructor then replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
