/*
 * Implements the quiz-attempt binding and drives one binding expression: the visibility of the
 * included progress layout, taken from isLoading. It maps the inflated tree into 17 slots and
 * fills the typed fields from them. Setters and child-change callbacks set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes and clears those bits and does
 * only the work they select. Invalidation, pending checks, the lifecycle owner and execution are
 * all forwarded to the included progressLayout binding.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class ActivityQuizAttemptV2BindingImpl extends ActivityQuizAttemptV2Binding  {

    /**
     * Declares that slot 1 (contentFrame) includes layout_quiz_status, whose binding goes to slot
     * 2; 17 is the total slot count, matching the array mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"layout_quiz_status"},
            new int[] {2},
            new int[] {R.layout.layout_quiz_status});
        // Maps view ids to slots 3 through 16; slots 0, 1 and 2 are the root, contentFrame and the
        // include, which have no id entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parentContainer, 3);
        sViewsWithIds.put(R.id.contentRelativeLayout, 4);
        sViewsWithIds.put(R.id.attemptContainer, 5);
        sViewsWithIds.put(R.id.attemptedCountTextView, 6);
        sViewsWithIds.put(R.id.timerRelativeLayout, 7);
        sViewsWithIds.put(R.id.timerTextView, 8);
        sViewsWithIds.put(R.id.submitContainer, 9);
        sViewsWithIds.put(R.id.questionsTabLayout, 10);
        sViewsWithIds.put(R.id.loadingMoreProgressBar, 11);
        sViewsWithIds.put(R.id.multipleQuestionsRelativeLayout, 12);
        sViewsWithIds.put(R.id.timedQuizViewPager, 13);
        sViewsWithIds.put(R.id.footerNavigationCardView, 14);
        sViewsWithIds.put(R.id.previousTextView, 15);
        sViewsWithIds.put(R.id.nextTextView, 16);
    }

    public ActivityQuizAttemptV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and returns the slot array, indexed as set up in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityQuizAttemptV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, whose one observable is progressLayout at local field id
        // 0. Each cast picks the slot for one field; for example, bindings[0] is the
        // SwipeRefreshLayout root.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (com.privatra.collpoll.databinding.LayoutQuizStatusBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.privatra.collpoll.components.views.NonSwipableViewPager) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that identified these two views during mapping, so they carry no
        // leftover tag.
        this.contentFrame.setTag(null);
        this.parentSwipeRefreshLayout.setTag(null);
        // Makes this binding the container of progressLayout, so rebind requests from the child
        // are routed through this one.
        setContainedBinding(this.progressLayout);
        setRootTag(root);
        // Construction ends with everything dirty, so the first pass applies the initial
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any bits already set are replaced by 0x8,
                // which executeBindings treats like an isLoading change because its mask 0xc
                // includes it.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so both bindings refresh in the same pass.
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
        // Pending work in the included binding also counts as pending here.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 57 goes to setShowActionButton and 32 to setIsLoading. Any other
        // id returns false, telling the caller this layout has no such variable. A non-Boolean
        // value makes the cast throw ClassCastException.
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

    @Override
    public void setShowActionButton(@Nullable Boolean ShowActionButton) {
        // Only stores the value; no dirty bit, notification or rebind follows.
        this.mShowActionButton = ShowActionButton;
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            // Bit 0x4 marks isLoading as changed. Setting it under the lock keeps it from being
            // lost while executeBindings is taking and clearing the flags.
            mDirtyFlags |= 0x4L;
        }
        // 32 is the same id that setVariable routes to this setter, so observers of that property
        // are told of the change.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware data it observes
        // follows this screen.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is progressLayout, the only tracked observable; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((com.privatra.collpoll.databinding.LayoutQuizStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(LayoutQuizStatusBinding ProgressLayout, int fieldId) {
        // fieldId 0 means the child binding itself changed: bit 0x1 is set, and returning true
        // asks for a rebind. Other fieldIds are ignored.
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
        // Snapshot and clear under the lock, so bits set during this pass wait for the next one
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = mIsLoading;
        int progressLayoutRootViewVisibility = 0;

        // 0xc covers an isLoading change (0x4) or full invalidation (0x8). For example,
        // setIsLoading(true) leaves 0x4, so this runs and visibility becomes VISIBLE; null or
        // false unboxes to false and yields GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean safeUnboxIsLoading = ViewDataBinding.safeUnbox(isLoading);
            if ((dirtyFlags & 0xcL) != 0) {
                // 0x20 and 0x10 record which branch of the isLoading condition was taken, in the
                // local copy only.
                if (safeUnboxIsLoading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read isLoading ? View.VISIBLE : View.GONE
            progressLayoutRootViewVisibility = ((safeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The view is touched only when one of those bits was set, so a pass triggered by bit 0x1
        // alone leaves visibility as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressLayout.getRoot().setVisibility(progressLayoutRootViewVisibility);
        }
        // Runs the child's own pending bindings on every pass, after this binding's.
        executeBindingsOn(progressLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
