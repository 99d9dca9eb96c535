/*
 * Concrete binding for the fill-up result row. It finds the views once when it is built and
 * otherwise keeps only a dirty flag, because it has no variables or expressions to evaluate.
 * Construction maps the view tree into an array, hands the views to the parent constructor and
 * then marks everything dirty. A later executeBindings just clears that flag.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutRecyclerExamFillUpResultBindingImpl extends LayoutRecyclerExamFillUpResultBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	private static final SparseIntArray viewIdIndexMap;

	static {
		viewIdIndexMap = new SparseIntArray();
		// Slot 0 is kept for the root view, so the mapped ids start at 1.
		viewIdIndexMap.put(R.id.blankNumberTextView, 1);
		viewIdIndexMap.put(R.id.optionEditText, 2);
		viewIdIndexMap.put(R.id.answerTextView, 3);
	}

	/**
	 * -1 sets every bit, so a new binding reports pending work until its first executeBindings.
	 */
	private long dirtyFlags = -1L;

	public LayoutRecyclerExamFillUpResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// The count of 4 is the root plus the three mapped ids.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, viewIdIndexMap));
	}

	@Override
	protected void executeBindings() {
		// There is nothing to write to the views, so a rebind only resets the flag under the
		// instance lock.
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
		// Schedules the rebind through the base class only after the flag is set.
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	private LayoutRecyclerExamFillUpResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Array slots follow viewIdIndexMap. For example answerTextView comes from slot 3, and the
		// root LinearLayout from slot 0.
		super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
		// Clears the tag the layout put on its root, then setRootTag records this binding on the
		// root view.
		this.parentContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

}
