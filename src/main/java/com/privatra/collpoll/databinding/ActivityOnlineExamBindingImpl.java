/*
 * Concrete binding for the online exam layout that keeps the included progress layout's visibility
 * in step with the isLoading variable. The constructor maps the view tree once into an indexed
 * array, hands the slots to the parent constructor, registers the included binding and schedules a
 * full rebind. Setters and change callbacks set bits in mDirtyFlags under the object lock.
 * executeBindings later takes and clears those bits and applies them to the views. The included
 * binding is invalidated, queried, given the lifecycle owner and executed together with this one.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOnlineExamBindingImpl extends ActivityOnlineExamBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root, 1 the CoordinatorLayout that holds the included layout, 2 that
        // included binding, and 3 to 12 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_quiz_error"},
            new int[] {2},
            new int[] {com.privatra.collpoll.R.layout.layout_quiz_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privatra.collpoll.R.id.parentContainer, 3);
        sViewsWithIds.put(com.privatra.collpoll.R.id.contentRelativeLayout, 4);
        sViewsWithIds.put(com.privatra.collpoll.R.id.attemptContainer, 5);
        sViewsWithIds.put(com.privatra.collpoll.R.id.attemptedCountTextView, 6);
        sViewsWithIds.put(com.privatra.collpoll.R.id.timerRelativeLayout, 7);
        sViewsWithIds.put(com.privatra.collpoll.R.id.timerTextView, 8);
        sViewsWithIds.put(com.privatra.collpoll.R.id.submitContainer, 9);
        sViewsWithIds.put(com.privatra.collpoll.R.id.questionsTabLayout, 10);
        sViewsWithIds.put(com.privatra.collpoll.R.id.multipleQuestionsRelativeLayout, 11);
        sViewsWithIds.put(com.privatra.collpoll.R.id.timedQuizViewPager, 12);
    }

    public ActivityOnlineExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array that the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, the included binding at local field id 0, whose
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.privatra.collpoll.databinding.LayoutQuizErrorBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags used to locate these two views during mapping; neither has an entry in
        // sViewsWithIds.
        this.contentFrame.setTag(null);
        this.parentSwipeRefreshLayout.setTag(null);
        // Registers progressLayout as a child binding of this one.
        setContainedBinding(this.progressLayout);
        setRootTag(root);
        // Forces the first bind, treating every variable as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit, which executeBindings tests together with the
                // isLoading bit through the mask 0xc.
                mDirtyFlags = 0x8L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has dirty bits or the included binding has pending work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (57 == variableId) {
            setShowActionButton((Boolean) variable);
        }
        else if (32 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value, without setting a dirty bit or requesting a rebind.
     */
    public void setShowActionButton(@Nullable Boolean ShowActionButton) {
        this.mShowActionButton = ShowActionButton;
    }
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        // Set under the lock because executeBindings reads and clears mDirtyFlags under the same
        // lock.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((com.privatra.collpoll.databinding.LayoutQuizErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(com.privatra.collpoll.databinding.LayoutQuizErrorBinding ProgressLayout, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and changes
        // nothing.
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
            // Snapshots and clears the bits in one locked step, so a setter running after this
            // point sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int isLoadingViewVisibleViewGone = 0;
        boolean unboxIsLoading = false;

        if ((dirtyFlags & 0xcL) != 0) {
            // safeUnbox maps null to false, so an unset isLoading hides the included layout. For
            // example setIsLoading(true) sets bit 0x4, 0x4 & 0xc is nonzero, and the view becomes
            // VISIBLE; setIsLoading(null) gives GONE.
            unboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0xcL) != 0) {
                if(unboxIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // the progress layout is shown only while loading
            isLoadingViewVisibleViewGone = ((unboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.progressLayout.getRoot().setVisibility(isLoadingViewVisibleViewGone);
        }
        // Runs the included binding's pending bindings on every pass, even when no bit of this
        // binding's mask was set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(progressLayout);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces that with the
     * single full-rebind bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
