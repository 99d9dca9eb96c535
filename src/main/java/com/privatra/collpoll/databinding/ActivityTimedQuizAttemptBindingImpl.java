/*
 * Concrete binding for the timed quiz attempt layout. The constructor maps the layout into a
 * 13-slot array: slot 0 is the SwipeRefreshLayout root, slot 1 is contentFrame, slot 2 is the
 * included progress binding, and slots 3 to 12 are the views listed by id. Setters and include
 * changes set bits in mDirtyFlags under a lock. executeBindings takes and clears those bits, then
 * shows or hides the progress layout's root from isLoading. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the included binding, so it follows this binding's lifecycle and
 * rebind state.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ActivityTimedQuizAttemptBindingImpl extends ActivityTimedQuizAttemptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 13 slots. The view in slot 1, contentFrame, holds the layout_quiz_error
        // include, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_quiz_error"},
            new int[] {2},
            new int[] {R.layout.layout_quiz_error});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is parentContainer.
        sViewsWithIds.put(R.id.parentContainer, 3);
        sViewsWithIds.put(R.id.contentRelativeLayout, 4);
        sViewsWithIds.put(R.id.attemptContainer, 5);
        sViewsWithIds.put(R.id.attemptedCountTextView, 6);
        sViewsWithIds.put(R.id.timerRelativeLayout, 7);
        sViewsWithIds.put(R.id.timerTextView, 8);
        sViewsWithIds.put(R.id.submitContainer, 9);
        sViewsWithIds.put(R.id.questionsTabLayout, 10);
        sViewsWithIds.put(R.id.multipleQuestionsRelativeLayout, 11);
        sViewsWithIds.put(R.id.timedQuizViewPager, 12);
    }

    public ActivityTimedQuizAttemptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, contentFrame, the include, and the ten views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTimedQuizAttemptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the include is field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[6]
            , (CoordinatorLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            , (LayoutQuizErrorBinding) bindings[2]
            , (TabLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            , (ViewPager) bindings[12]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]
            );
        // contentFrame and the root are the two views not mapped by id, so their tags are cleared
        // here.
        this.contentFrame.setTag(null);
        this.parentSwipeRefreshLayout.setTag(null);
        // Links progressLayout to this binding as its containing binding.
        setContainedBinding(this.progressLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag. The include is invalidated too, so both are
                // rebound.
                mDirtyFlags = 0x8L;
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
        // Pending work in the include also counts as pending here.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 57 goes to setShowActionButton and 32 to setIsLoading. Any other id is
        // rejected with false, and a value of the wrong type fails the Boolean cast.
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
        this.mShowActionButton = ShowActionButton;
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // The field is written before the flag, so the next executeBindings reads the new value.
        // 0x4 is isLoading's dirty bit, and 32 is the same id that setVariable maps here.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the include observes with the same owner.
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
    private boolean onChangeProgressLayout(LayoutQuizErrorBinding progressLayout, int fieldId) {
        // Only fieldId 0 from the include marks flag 0x1 and reports the change as handled; other
        // field ids return false.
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
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets bits for the next pass and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int isLoadingViewVISIBLEViewGONE = 0;

        // 0xc is 0x4 or 0x8, so this runs when isLoading changed or after invalidateAll. For
        // example, setIsLoading(true) gives flags 0x4, 0x4 & 0xc is nonzero, and VISIBLE is
        // chosen. setIsLoading(null) unboxes to false and gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read isLoading ? View.VISIBLE : View.GONE
                boolean safeUnboxIsLoading = safeUnbox(isLoading);
                if ((dirtyFlags & 0xcL) != 0) {
                    dirtyFlags |= safeUnboxIsLoading ? 0x20L : 0x10L;
                }
                isLoadingViewVISIBLEViewGONE = safeUnboxIsLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only the include's root visibility changes; the views inside it are left as they
            // are.
            this.progressLayout.getRoot().setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        // Runs the include's own pending bindings after this binding's, within the same pass.
        executeBindingsOn(progressLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): showActionButton
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
        flag 4 (0x10L): isLoading ? View.VISIBLE : View.GONE
        flag 5 (0x20L): isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
