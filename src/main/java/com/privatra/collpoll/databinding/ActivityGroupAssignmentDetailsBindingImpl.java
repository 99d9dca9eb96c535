/*
 * Drives the assignment-details binding: it maps the inflated view tree into its parent's fields,
 * then keeps thirteen included sub-bindings in step with itself. One long bitmask, mDirtyFlags,
 * records which sub-binding reported a full change, using bits 0x1 to 0x1000, one per local field
 * id 0 to 12, plus an invalidate-all bit 0x2000. invalidateAll and the onXxxChanged handlers set
 * bits, hasPendingBindings reads them together with each child's state, and executeBindings clears
 * them and forwards execution to every child. The binding has no variables or expressions of its
 * own, so a rebind consists only of rebinding the children.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privatra.collpoll.BR;
import com.privatra.collpoll.R;

public class ActivityGroupAssignmentDetailsBindingImpl extends ActivityGroupAssignmentDetailsBinding {
  /**
   * Describes the thirteen includes under the view at binding index 1, the details container. The
   * 19 given to the constructor is the total number of binding slots, indices 0 through 18.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // The three arrays are parallel: position k gives the include's layout name, its slot index
    // and its layout resource. For example, position 8 gives layout_assignment_group at slot 10,
    // which the private constructor casts to btLevelLayout. Reordering one array without the
    // others would cast a view to the wrong binding type.
    sIncludes.setIncludes(1, 
        new String[] {"layout_assignment_header", "layout_assignment_group", "layout_assignment_single_entry", "layout_assignment_single_entry", "layout_assignment_equation", "layout_assignment_related_class", "layout_assignment_single_entry", "layout_assignment_group", "layout_assignment_group", "layout_assignment_group", "layout_assignment_resources", "layout_assignment_resources", "layout_assignment_single_entry"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
        new int[] {R.layout.layout_assignment_header, R.layout.layout_assignment_group, R.layout.layout_assignment_single_entry, R.layout.layout_assignment_single_entry, R.layout.layout_assignment_equation, R.layout.layout_assignment_related_class, R.layout.layout_assignment_single_entry, R.layout.layout_assignment_group, R.layout.layout_assignment_group, R.layout.layout_assignment_group, R.layout.layout_assignment_resources, R.layout.layout_assignment_resources, R.layout.layout_assignment_single_entry});
    // Maps resource ids to slot indices for the views found by id, slots 15 to 18. Slot 0 holds
    // the root, and slots 1 to 14 hold the container and its includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingImageView, 15);
    sViewsWithIds.put(R.id.contentRelativeLayout, 16);
    sViewsWithIds.put(R.id.footerLayout, 17);
    sViewsWithIds.put(R.id.submitAssignmentTextView, 18);
  }

  /**
   * Starts with every bit set (-1L), so hasPendingBindings reports true even before the
   * constructor's invalidateAll narrows the mask to 0x2000.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root and returns a 19-entry array indexed as sIncludes and sViewsWithIds
   * describe; that array feeds the private constructor.
   */
  public ActivityGroupAssignmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityGroupAssignmentDetailsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 13 is the local field count, matching the thirteen cases in onFieldChange. Index 0 is the
    // SwipeRefreshLayout root and index 1 the LinearLayout holding all includes; the other casts
    // follow the slot numbers in the static block.
    super(bindingComponent, root, 13
        , (android.widget.LinearLayout) bindings[1]
        , (com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding) bindings[10]
        , (com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding) bindings[9]
        , (android.widget.RelativeLayout) bindings[16]
        , (com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) bindings[5]
        , (com.privatra.collpoll.databinding.LayoutAssignmentEquationBinding) bindings[6]
        , (android.widget.RelativeLayout) bindings[17]
        , (com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) bindings[8]
        , (com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding) bindings[3]
        , (com.privatra.collpoll.databinding.LayoutAssignmentHeaderBinding) bindings[2]
        , (android.widget.ImageView) bindings[15]
        , (com.privatra.collpoll.databinding.LayoutAssignmentRelatedClassBinding) bindings[7]
        , (com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) bindings[14]
        , (com.privatra.collpoll.databinding.LayoutAssignmentResourcesBinding) bindings[12]
        , (com.privatra.collpoll.databinding.LayoutAssignmentResourcesBinding) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) bindings[4]
        , (com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding) bindings[11]
        );
    // Clears the tag that located this view during mapping, now that the view is held in a field.
    this.assignmentDetailsContainer.setTag(null);
    // Registers each included binding with this one as its container, so requests to rebind a
    // child are routed through this binding; only the thirteen includes are registered, not the
    // plain views.
    setContainedBinding(this.btLevelLayout);
    setContainedBinding(this.coLayout);
    setContainedBinding(this.descriptionLayout);
    setContainedBinding(this.descriptionWebLayout);
    setContainedBinding(this.gradeLayout);
    setContainedBinding(this.groupLayout);
    setContainedBinding(this.headerLayout);
    setContainedBinding(this.relatedClassLayout);
    setContainedBinding(this.remarkLayout);
    setContainedBinding(this.resourcesLayout);
    setContainedBinding(this.submissionsLayout);
    this.swipeRefreshLayout.setTag(null);
    setContainedBinding(this.titleLayout);
    setContainedBinding(this.tloLayout);
    // Associates this binding with root, which is how DataBindingUtil.getBinding can find it
    // later.
    setRootTag(root);
    // Starts the first bind pass; without it nothing would be pushed to the children until some
    // other change arrived.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: individual child bits are dropped because the invalidate-all
        // bit already covers every child.
        mDirtyFlags = 0x2000L;
    }
    // Each child is also marked fully dirty, so the pass that follows rebinds every one of them.
    headerLayout.invalidateAll();
    groupLayout.invalidateAll();
    titleLayout.invalidateAll();
    descriptionLayout.invalidateAll();
    descriptionWebLayout.invalidateAll();
    relatedClassLayout.invalidateAll();
    gradeLayout.invalidateAll();
    coLayout.invalidateAll();
    btLevelLayout.invalidateAll();
    tloLayout.invalidateAll();
    resourcesLayout.invalidateAll();
    submissionsLayout.invalidateAll();
    remarkLayout.invalidateAll();
    // Schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  /**
   * Checked in two stages: this binding's own flags under the lock, then each child without it.
   * The first true result ends the search.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the 0x2000 invalidate-all bit, means a rebind is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Children are checked in the same order in which they are invalidated and executed.
    if (headerLayout.hasPendingBindings()) {
        return true;
    }
    if (groupLayout.hasPendingBindings()) {
        return true;
    }
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    if (descriptionLayout.hasPendingBindings()) {
        return true;
    }
    if (descriptionWebLayout.hasPendingBindings()) {
        return true;
    }
    if (relatedClassLayout.hasPendingBindings()) {
        return true;
    }
    if (gradeLayout.hasPendingBindings()) {
        return true;
    }
    if (coLayout.hasPendingBindings()) {
        return true;
    }
    if (btLevelLayout.hasPendingBindings()) {
        return true;
    }
    if (tloLayout.hasPendingBindings()) {
        return true;
    }
    if (resourcesLayout.hasPendingBindings()) {
        return true;
    }
    if (submissionsLayout.hasPendingBindings()) {
        return true;
    }
    if (remarkLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Ignores both arguments and always returns true; this binding has no variable fields, so any id
   * is accepted and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  /**
   * Forwards the owner to every included binding after the base class stores it, so all children
   * observe with the same owner as the parent.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerLayout.setLifecycleOwner(lifecycleOwner);
    groupLayout.setLifecycleOwner(lifecycleOwner);
    titleLayout.setLifecycleOwner(lifecycleOwner);
    descriptionLayout.setLifecycleOwner(lifecycleOwner);
    descriptionWebLayout.setLifecycleOwner(lifecycleOwner);
    relatedClassLayout.setLifecycleOwner(lifecycleOwner);
    gradeLayout.setLifecycleOwner(lifecycleOwner);
    coLayout.setLifecycleOwner(lifecycleOwner);
    btLevelLayout.setLifecycleOwner(lifecycleOwner);
    tloLayout.setLifecycleOwner(lifecycleOwner);
    resourcesLayout.setLifecycleOwner(lifecycleOwner);
    submissionsLayout.setLifecycleOwner(lifecycleOwner);
    remarkLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Routes each local field id from 0 to 12 to one handler. The ids follow a different order from
   * the include slots: for example, id 0 is descriptionWebLayout, which sits in slot 6.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onDescriptionWebLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentEquationBinding) object, fieldId);
      case 1 :
        return onDescriptionLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) object, fieldId);
      case 2 :
        return onTitleLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) object, fieldId);
      case 3 :
        return onCoLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding) object, fieldId);
      case 4 :
        return onGroupLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding) object, fieldId);
      case 5 :
        return onSubmissionsLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentResourcesBinding) object, fieldId);
      case 6 :
        return onRelatedClassLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentRelatedClassBinding) object, fieldId);
      case 7 :
        return onBtLevelLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding) object, fieldId);
      case 8 :
        return onGradeLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) object, fieldId);
      case 9 :
        return onHeaderLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentHeaderBinding) object, fieldId);
      case 10 :
        return onResourcesLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentResourcesBinding) object, fieldId);
      case 11 :
        return onRemarkLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentSingleEntryBinding) object, fieldId);
      case 12 :
        return onTloLayoutChanged((com.privatra.collpoll.databinding.LayoutAssignmentGroupBinding) object, fieldId);
    }
    // Unknown ids report no change, so no rebind is requested for them.
    return false;
  }
  /**
   * Each handler from here on follows one pattern. Only a BR._all notification, meaning the whole
   * child changed, sets that child's bit and returns true; a notification about a single property
   * returns false and leaves the flags alone. The bit is 1 shifted left by the local field id: id
   * 12 (tloLayout) gives 0x1000, and id 0 gives 0x1.
   */
  private boolean onDescriptionWebLayoutChanged(LayoutAssignmentEquationBinding DescriptionWebLayout, int fieldId) {
    if (fieldId == BR._all) {
      // Locks on the same object as invalidateAll, hasPendingBindings and executeBindings, so this
      // read-modify-write of the mask does not interleave with their updates.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onDescriptionLayoutChanged(LayoutAssignmentSingleEntryBinding DescriptionLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleLayoutChanged(LayoutAssignmentSingleEntryBinding TitleLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onCoLayoutChanged(LayoutAssignmentGroupBinding CoLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onGroupLayoutChanged(LayoutAssignmentGroupBinding GroupLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubmissionsLayoutChanged(LayoutAssignmentResourcesBinding SubmissionsLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onRelatedClassLayoutChanged(LayoutAssignmentRelatedClassBinding RelatedClassLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onBtLevelLayoutChanged(LayoutAssignmentGroupBinding BtLevelLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onGradeLayoutChanged(LayoutAssignmentSingleEntryBinding GradeLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onHeaderLayoutChanged(LayoutAssignmentHeaderBinding HeaderLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onResourcesLayoutChanged(LayoutAssignmentResourcesBinding ResourcesLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onRemarkLayoutChanged(LayoutAssignmentSingleEntryBinding RemarkLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onTloLayoutChanged(LayoutAssignmentGroupBinding TloLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Clears all flags before rebinding the children, so a change reported while they run sets a
   * fresh bit that is not erased.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Every child is rebound whichever bits were set; the cleared mask is not consulted, because
    // this binding has no expressions of its own to skip.
    executeBindingsOn(headerLayout);
    executeBindingsOn(groupLayout);
    executeBindingsOn(titleLayout);
    executeBindingsOn(descriptionLayout);
    executeBindingsOn(descriptionWebLayout);
    executeBindingsOn(relatedClassLayout);
    executeBindingsOn(gradeLayout);
    executeBindingsOn(coLayout);
    executeBindingsOn(btLevelLayout);
    executeBindingsOn(tloLayout);
    executeBindingsOn(resourcesLayout);
    executeBindingsOn(submissionsLayout);
    executeBindingsOn(remarkLayout);
  }
}
