/*
 * Turns one nullable ParentStudentDto into the student card: a profile image, three text lines
 * each hidden when their value is null, and a status icon shown only for an active student.
 * setStudent stores the object, raises dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears those bits under the lock and, if either
 * is set, reads the student's properties once, turns each null into a single space and GONE, then
 * pushes every result to the views. No fields inside the DTO are observed, so changes to them
 * appear only after setStudent or invalidateAll is called again.
 */
package com.privatra.collpoll.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privatra.collpoll.R;

public class LayoutStudentCardBindingImpl extends LayoutStudentCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 5 hold the root and the five views found by tag, so the two id-located views
        // take slots 6 and 7.
        sViewsWithIds.put(R.id.parentConstraintLayout, 6);
        sViewsWithIds.put(R.id.sectionDivider, 7);
    }

    public LayoutStudentCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutStudentCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // parentLinearLayout is the root at slot 0. The remaining arguments follow the base
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Tags are cleared on the six views located by tag; the two views from sViewsWithIds are
        // not touched.
        this.parentLinearLayout.setTag(null);
        this.studentIconImageView.setTag(null);
        this.studentNameTextView.setTag(null);
        this.studentProgrammeName.setTag(null);
        this.studentRegIdTextView.setTag(null);
        this.studentStatusImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with just bit 0x2, which still matches
                // the 0x3 mask used throughout executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 62 is accepted, and any other id returns false. A non-null value of another type
        // fails the cast.
        if (62 == variableId) {
            setStudent((com.privatra.collpoll.parent.dto.ParentStudentDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStudent(@Nullable com.privatra.collpoll.parent.dto.ParentStudentDto Student) {
        this.mStudent = Student;
        synchronized(this) {
            // The 0x1 bit alone is enough to recompute everything, because every step in
            // executeBindings is gated by the same 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setStudent that runs after this point re-raises bit
            // 0x1 for the next pass.
            mDirtyFlags = 0;
        }
        // These defaults apply only when neither bit is set, and then the final block that uses
        // them is skipped as well.
        boolean studentActiveGetJavaLangBooleanNullsafeFalse = false;
        java.lang.String studentStudentRegistrationIdGetJavaLangStringNullsafeSpace = null;
        java.lang.Boolean studentActiveGetJavaLangBoolean = null;
        int studentStatusImageViewVISIBLEStudentStatusImageViewGONE = 0;
        java.lang.String studentStudentRegistrationId = null;
        boolean studentStudentProgrammeNameGetJavaLangStringNullsafeMISSING = false;
        boolean studentStudentRegistrationIdGetJavaLangStringNullsafeMISSING = false;
        java.lang.String studentStudentProgrammeNameGetJavaLangStringNullsafeSpace = null;
        boolean studentStudentNameGetJavaLangStringNullsafeMISSING = false;
        java.lang.String studentStudentNameGetJavaLangStringNullsafeSpace = null;
        boolean studentStudentProfilePictureGetJavaLangStringNullsafeMISSING = false;
        java.lang.String studentStudentProfilePictureGetJavaLangStringNullsafeSpace = null;
        int studentStudentRegistrationIdGetJavaLangStringNullsafeMISSINGViewVISIBLEViewGONE = 0;
        // The student is read once into a local, so the whole pass works on one object even if
        // mStudent is replaced meanwhile.
        com.privatra.collpoll.parent.dto.ParentStudentDto student = mStudent;
        java.lang.String studentStudentProgrammeName = null;
        java.lang.String studentStudentName = null;
        int studentStudentNameGetJavaLangStringNullsafeMISSINGViewVISIBLEViewGONE = 0;
        java.lang.String studentStudentProfilePicture = null;
        int studentStudentProgrammeNameGetJavaLangStringNullsafeMISSINGViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the student is null, all five property locals stay null, and the card
                // renders exactly as if every property were missing.
                if (student != null) {
                    // read student.active
                    studentActiveGetJavaLangBoolean = student.getActive();
                    // read student.studentRegistrationId
                    studentStudentRegistrationId = student.getStudentRegistrationId();
                    // read student.studentProgrammeName
                    studentStudentProgrammeName = student.getStudentProgrammeName();
                    // read student.studentProfilePicture
                    studentStudentProfilePicture = student.getStudentProfilePicture();
                    // read student.studentName
                    studentStudentName = student.getStudentName();
                }


                // read student.active == null
                studentActiveGetJavaLangBooleanNullsafeFalse = (studentActiveGetJavaLangBoolean) == (null);
                // read student.studentRegistrationId == null
                studentStudentRegistrationIdGetJavaLangStringNullsafeMISSING = (studentStudentRegistrationId) == (null);
                // read student.studentProgrammeName == null
                studentStudentProgrammeNameGetJavaLangStringNullsafeMISSING = (studentStudentProgrammeName) == (null);
                // read student.studentProfilePicture == null
                studentStudentProfilePictureGetJavaLangStringNullsafeMISSING = (studentStudentProfilePicture) == (null);
                // read student.studentName == null
                studentStudentNameGetJavaLangStringNullsafeMISSING = (studentStudentName) == (null);
            // At this point the active flag still holds whether active is null. Bits 0x4000 and
            // 0x8000 record that branch in the local dirtyFlags copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(studentActiveGetJavaLangBooleanNullsafeFalse) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // A null registration id sets local bits 0x10 and 0x10000; a present one sets 0x20 and
            // 0x20000.
            if((dirtyFlags & 0x3L) != 0) {
                if(studentStudentRegistrationIdGetJavaLangStringNullsafeMISSING) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // The programme name uses bits 0x4 and 0x1000 when null, and 0x8 and 0x2000 when
            // present.
            if((dirtyFlags & 0x3L) != 0) {
                if(studentStudentProgrammeNameGetJavaLangStringNullsafeMISSING) {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // A null or present profile picture is recorded as 0x40000 or 0x80000.
            if((dirtyFlags & 0x3L) != 0) {
                if(studentStudentProfilePictureGetJavaLangStringNullsafeMISSING) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // The student name uses 0x100 and 0x400 when null, and 0x200 and 0x800 when present.
            // Just below, each null string is replaced by a single space, so the text adapters are
            // never given null.
            if((dirtyFlags & 0x3L) != 0) {
                if(studentStudentNameGetJavaLangStringNullsafeMISSING) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read student.active == null ? false : student.active
                studentActiveGetJavaLangBooleanNullsafeFalse = ((studentActiveGetJavaLangBoolean) == (null)) ? (false) : (studentActiveGetJavaLangBoolean);
                // read student.studentRegistrationId == null ? " " : student.studentRegistrationId
                studentStudentRegistrationIdGetJavaLangStringNullsafeSpace = (studentStudentRegistrationIdGetJavaLangStringNullsafeMISSING) ? " "  : studentStudentRegistrationId;
                // read student.studentProgrammeName == null ? " " : student.studentProgrammeName
                studentStudentProgrammeNameGetJavaLangStringNullsafeSpace = (studentStudentProgrammeNameGetJavaLangStringNullsafeMISSING) ? " "  : studentStudentProgrammeName;
                // read student.studentName == null ? " " : student.studentName
                studentStudentNameGetJavaLangStringNullsafeSpace = (studentStudentNameGetJavaLangStringNullsafeMISSING) ? " "  : studentStudentName;
                // read student.studentProfilePicture == null ? " " : student.studentProfilePicture
                studentStudentProfilePictureGetJavaLangStringNullsafeSpace = (studentStudentProfilePictureGetJavaLangStringNullsafeMISSING) ? " "  : studentStudentProfilePicture;
            // By now the active flag has been reassigned to active == null ? false : active, so
            // null and FALSE both give false. Unboxing happens only for a non-null value. For
            // example, active TRUE sets 0x80 and the icon is VISIBLE, while active null sets 0x40
            // and the icon is GONE. Below, each null string likewise maps to GONE: a registration
            // id of R17 gives text R17 and VISIBLE, and null gives " " and GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(studentActiveGetJavaLangBooleanNullsafeFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read (student.active == null ? false : student.active) ? View.VISIBLE : View.GONE
                studentStatusImageViewVISIBLEStudentStatusImageViewGONE = ((studentActiveGetJavaLangBooleanNullsafeFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read student.studentProgrammeName == null ? View.GONE : View.VISIBLE
                studentStudentProgrammeNameGetJavaLangStringNullsafeMISSINGViewVISIBLEViewGONE = (studentStudentProgrammeNameGetJavaLangStringNullsafeMISSING) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read student.studentRegistrationId == null ? View.GONE : View.VISIBLE
                studentStudentRegistrationIdGetJavaLangStringNullsafeMISSINGViewVISIBLEViewGONE = (studentStudentRegistrationIdGetJavaLangStringNullsafeMISSING) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read student.studentName == null ? View.GONE : View.VISIBLE
                studentStudentNameGetJavaLangStringNullsafeMISSINGViewVISIBLEViewGONE = (studentStudentNameGetJavaLangStringNullsafeMISSING) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // This uses the same mask as the computing block, so every local written here was set
        // during this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The profile picture is the only value whose null is not turned into a visibility
            // change; User.loadImage receives " " in that case.
            com.privatra.collpoll.common.dto.User.loadImage(this.studentIconImageView, studentStudentProfilePictureGetJavaLangStringNullsafeSpace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentNameTextView, studentStudentNameGetJavaLangStringNullsafeSpace);
            // Text and visibility come from the same null test, so a hidden name view still holds
            // " " rather than stale text.
            this.studentNameTextView.setVisibility(studentStudentNameGetJavaLangStringNullsafeMISSINGViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentProgrammeName, studentStudentProgrammeNameGetJavaLangStringNullsafeSpace);
            this.studentProgrammeName.setVisibility(studentStudentProgrammeNameGetJavaLangStringNullsafeMISSINGViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.studentRegIdTextView, studentStudentRegistrationIdGetJavaLangStringNullsafeSpace);
            this.studentRegIdTextView.setVisibility(studentStudentRegistrationIdGetJavaLangStringNullsafeMISSINGViewVISIBLEViewGONE);
            // The status icon gets only a visibility, so its image is whatever the layout
            // provides.
            this.studentStatusImageView.setVisibility(studentStatusImageViewVISIBLEStudentStatusImageViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): student
        flag 1 (0x2L): null
    flag mapping end*/
}
