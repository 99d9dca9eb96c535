/*
 * Implements the pre-recorded session binding on top of ViewDataBinding's dirty-flag cycle.
 * mapBindings collects ten views into an array; slot 9 already holds the included video-cluster
 * binding, and slots 2 to 8 hold plain views that the constructor wraps with each section's own
 * bind. Only the video cluster takes part in rebinding. Its changes set a dirty bit, and
 * invalidation, pending checks, lifecycle and execution are all passed on to it after this
 * binding's own flags are handled under the instance lock.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutSessionPreRecordedBindingImpl extends LayoutSessionPreRecordedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: 0 the root, 1 the content container, 2 to 8 the id-mapped views, 9 the
        // include, which is registered under slot 1 because it sits inside that container.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_session_video_cluster"},
            new int[] {9},
            new int[] {com.privatra.collpoll.R.layout.layout_session_video_cluster});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.module_container, 2);
        sViewsWithIds.put(R.id.session_order_container, 3);
        sViewsWithIds.put(R.id.divider_title, 4);
        sViewsWithIds.put(R.id.title_container, 5);
        sViewsWithIds.put(R.id.description_container, 6);
        sViewsWithIds.put(R.id.resources_container, 7);
        sViewsWithIds.put(R.id.tlo_container, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    private final android.widget.LinearLayout contentContainer;

    /**
     * Bit 0 marks the video cluster as changed and bit 1 marks a full rebind; starting at -1L sets
     * every bit until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutSessionPreRecordedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSessionPreRecordedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed field, the video cluster at local id 0; a
        // section whose slot stayed null gets a null binding instead of a bind call.
        super(bindingComponent, root, 1
            , bindings[6] != null ? LayoutSessionMultiEditableBinding.bind((View) bindings[6]) : null
            , bindings[4] != null ? LayoutSessionDividerBinding.bind((View) bindings[4]) : null
            , bindings[2] != null ? LayoutSessionSingleFieldBinding.bind((View) bindings[2]) : null
            , (com.privatra.collpoll.databinding.LayoutSessionVideoClusterBinding) bindings[9]
            , bindings[7] != null ? LayoutSessionSingleClusterBinding.bind((View) bindings[7]) : null
            , bindings[3] != null ? LayoutSessionMultipleFieldsBinding.bind((View) bindings[3]) : null
            , bindings[5] != null ? LayoutSessionSingleEditableBinding.bind((View) bindings[5]) : null
            , bindings[8] != null ? LayoutSessionChipClusterBinding.bind((View) bindings[8]) : null
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentContainer = (android.widget.LinearLayout) bindings[1];
        this.contentContainer.setTag(null);
        setContainedBinding(this.preRecordedContainer);
        setRootTag(root);
        // Run last so every field is set before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending bit 0 is dropped because the full rebind
                // covers it.
                mDirtyFlags = 0x2L;
        }
        preRecordedContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the video cluster counts as pending here, even when this binding's own
        // flags are 0.
        if (preRecordedContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        preRecordedContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the video cluster, is observed; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onPreRecordedContainerChanged((com.privatra.collpoll.databinding.LayoutSessionVideoClusterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPreRecordedContainerChanged(com.privatra.collpoll.databinding.LayoutSessionVideoClusterBinding PreRecordedContainer, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true tells ViewDataBinding a rebind is needed; other field ids return false and
            // leave the flags unchanged.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change arriving during the pass sets
            // its bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(preRecordedContainer);
    }
    /* flag mapping
        flag 0 (0x1L): preRecordedContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
