/*
 * Concrete binding for the exam option row. It looks up all thirteen views once in the constructor
 * and tracks only whether a rebind is pending. With no variables or observed fields,
 * executeBindings just clears the flag, setVariable reports true for every id, and onFieldChange
 * reports no change. The constructor order is fixed: map the views, pass them to the parent, clear
 * the root tag, record the binding on the root, then invalidate.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public class LayoutRecyclerExamOptionBindingImpl extends LayoutRecyclerExamOptionBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	private static final SparseIntArray viewIdIndexMap;

	static {
		viewIdIndexMap = new SparseIntArray();
		// Slot 0 belongs to the root container, so the numbering starts at 1.
		viewIdIndexMap.put(R.id.questionViewSwitcher, 1);
		viewIdIndexMap.put(R.id.questionTextView, 2);
		viewIdIndexMap.put(R.id.questionWebView, 3);
		viewIdIndexMap.put(R.id.resourceViewSwitcher, 4);
		viewIdIndexMap.put(R.id.imageContainer, 5);
		viewIdIndexMap.put(R.id.optionIconImageView, 6);
		viewIdIndexMap.put(R.id.expandIconImageView, 7);
		viewIdIndexMap.put(R.id.resourceContainer, 8);
		viewIdIndexMap.put(R.id.imageIndicator, 9);
		viewIdIndexMap.put(R.id.mediaNameTextView, 10);
		viewIdIndexMap.put(R.id.mediaUrlTextView, 11);
		// Twelve ids are mapped here, so the highest slot is 12.
		viewIdIndexMap.put(R.id.actionIndicator, 12);
	}

	/**
	 * -1 sets every bit, so the binding counts as pending until its first executeBindings.
	 */
	private long dirtyFlags = -1L;

	public LayoutRecyclerExamOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// The count of 13 is the root plus the twelve mapped ids. It must match the highest slot
		// plus one, or the casts below would read past the array.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includedLayouts, viewIdIndexMap));
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// There are no observable fields, and 0 is passed as the field count, so no change ever
		// needs a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Stores nothing and returns true for any variableId.
		return true;
	}

	private LayoutRecyclerExamOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast takes the slot from viewIdIndexMap. For example actionIndicator is slot 12,
		// questionViewSwitcher slot 1, and parentContainer slot 0, the root.
		super(bindingComponent, root, 0, (ImageView) bindings[12], (ImageView) bindings[7], (FrameLayout) bindings[5], (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (ImageView) bindings[6], (LinearLayout) bindings[0], (TextView) bindings[2], (ViewSwitcher) bindings[1], (CollPollWebView) bindings[3], (RelativeLayout) bindings[8], (ViewSwitcher) bindings[4]);
		this.parentContainer.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and requests a rebind. It runs last, after the fields and the
		// root tag are in place.
		invalidateAll();
	}

}
