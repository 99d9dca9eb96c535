/*
 * Binds the feedback course child layout and pushes two strings into it: content goes to
 * titleTextView, and faculty goes to the facultyTextView kept privately as mboundView4. Each
 * string setter stores its value, ORs its own dirty bit, announces the change and asks for a
 * rebind. executeBindings then takes and clears the bits and writes only the texts whose own bit,
 * or the invalidate-all bit 0x4L, is set.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class LayoutFeedbackCourseChildBindingImpl extends LayoutFeedbackCourseChildBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentContainer, 1);
        sViewsWithIds.put(R.id.status_image_view, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
        // facultyTextView gets slot 4 but is not a base-class field, so the private constructor
        // keeps it as mboundView4 for executeBindings to write to.
        sViewsWithIds.put(R.id.facultyTextView, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public LayoutFeedbackCourseChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutFeedbackCourseChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView4 = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L marks everything as stale, and both masks in executeBindings include it, so
                // after this call both texts are rewritten.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Unknown ids fall through to the last branch and return false. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.faculty == variableId) {
            setFaculty((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.privatra.collpoll.feedback.viewmodel.FeedbackCoursesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            // The bits are ORed so that several setters called before one rebind all survive; for
            // example, setContent followed by setFaculty leaves 0x3L.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    public void setFaculty(@Nullable java.lang.String Faculty) {
        this.mFaculty = Faculty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.faculty);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.privatra.collpoll.feedback.viewmodel.FeedbackCoursesViewModel ViewModel) {
        // Stores the value only: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock means a setter that runs during the writes
            // below sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, if only setContent ran, dirtyFlags is 0x1L. Then 0x1L & 0x5L is nonzero, so
        // the title is set, while 0x1L & 0x6L is zero, so the faculty view is left as it is.
        java.lang.String content = mContent;
        java.lang.String faculty = mFaculty;

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, content);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, faculty);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): faculty
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
