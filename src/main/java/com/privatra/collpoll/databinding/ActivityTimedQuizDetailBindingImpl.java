/*
 * Binds the timed quiz detail layout. A static table assigns its ten view slots, including one
 * nested quiz error layout, and the single variable isLoading controls whether that nested layout
 * is shown. Setters and change callbacks record what changed as bits in mDirtyFlags under the
 * object's lock, then request a rebind. executeBindings later takes and clears those bits, applies
 * only the affected updates and then runs the nested binding. The nested binding shares this
 * binding's lifecycle owner, invalidation and pending state, so both refresh and report together.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTimedQuizDetailBindingImpl extends ActivityTimedQuizDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in the bindings array: slot 1 holds the view that includes layout_quiz_error,
        // and that layout's own binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_quiz_error"},
            new int[] {2},
            new int[] {com.privatra.collpoll.R.layout.layout_quiz_error});
        // Views that have ids but no expressions get fixed slots 3 to 9. The private constructor
        // reads them back by index, so these numbers must stay in step with the casts there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.privatra.collpoll.R.id.contentRelativeLayout, 3);
        sViewsWithIds.put(com.privatra.collpoll.R.id.parentContainer, 4);
        sViewsWithIds.put(com.privatra.collpoll.R.id.titleTextView, 5);
        sViewsWithIds.put(com.privatra.collpoll.R.id.instructionsTextView, 6);
        sViewsWithIds.put(com.privatra.collpoll.R.id.actionViewSwitcher, 7);
        sViewsWithIds.put(com.privatra.collpoll.R.id.timeToStartTextView, 8);
        sViewsWithIds.put(com.privatra.collpoll.R.id.startQuizTextView, 9);
    }

    public ActivityTimedQuizDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the ten-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTimedQuizDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Local field 0 is the included progress
        // layout, matching the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ViewSwitcher) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.privatra.collpoll.databinding.LayoutQuizErrorBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that were used to locate bound views while mapping, before setRootTag
        // links this binding to the root.
        this.contentFrame.setTag(null);
        this.parentSwipeRefreshLayout.setTag(null);
        // Registers the included binding as a child so that its changes are routed back through
        // onFieldChange.
        setContainedBinding(this.progressLayout);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh. It falls inside the 0x6 mask tested in
                // executeBindings, so visibility is recomputed even if isLoading was never set.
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
        // Pending work in the nested layout counts as pending for this binding too.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the isLoading variable
        if (32 == variableId) {
            setIsLoading((java.lang.Boolean) variable);
        }
        else {
            // Any other id returns false, so a caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps observers in the included layout tied to the same lifecycle.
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
        // Only field id 0 sets bit 0x1; other ids are ignored. Bit 0x1 alone leaves visibility
        // untouched because executeBindings tests 0x6, but the pass still runs the nested binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIsLoading(@Nullable java.lang.Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        // Bit 0x2 marks isLoading as changed. notifyPropertyChanged informs observers of this
        // binding, and requestRebind schedules executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter called during this pass
        // sets fresh bits and starts another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLoading = mIsLoading;
        int dataBindingUtilGone0x6 = 0;

        // The 0x6 mask matches a new isLoading (0x2) or a full refresh (0x4). A change only in the
        // nested layout (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(IsLoading)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
                // safeUnbox turns a null isLoading into false, so null hides the layout.
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read safeUnbox(IsLoading) ? View.VISIBLE : View.GONE
                dataBindingUtilGone0x6 = ((androidxDatabindingViewDataBindingSafeUnboxIsLoading) ? (0) : (8));
        }
        // Example: with isLoading TRUE the progress layout's root gets 0 and becomes visible; with
        // FALSE or null it gets 8 and becomes gone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.progressLayout.getRoot().setVisibility(dataBindingUtilGone0x6);
        }
        // Runs any pending bindings of the included layout after the outer view has been updated.
        executeBindingsOn(progressLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
