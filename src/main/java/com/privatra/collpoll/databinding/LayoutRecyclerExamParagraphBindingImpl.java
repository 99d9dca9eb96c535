/*
 * Concrete paragraph-row binding. It resolves the EditText, the container and the word count label
 * once, and otherwise keeps only a dirty flag. The constructor maps the views into an array,
 * passes them to the parent, clears the root tag, records itself on the root and invalidates.
 * executeBindings later resets the flag and does nothing else, because no expressions are bound.
 */
package com.privatra.collpoll.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public class LayoutRecyclerExamParagraphBindingImpl extends LayoutRecyclerExamParagraphBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	private static final SparseIntArray viewIdIndexMap;

	static {
		viewIdIndexMap = new SparseIntArray();
		// Slot 0 is taken by the root container, so the mapped ids start at 1.
		viewIdIndexMap.put(R.id.optionEditText, 1);
		viewIdIndexMap.put(R.id.wordCountTextView, 2);
	}

	/**
	 * -1 marks every bit dirty, so a rebind counts as pending until executeBindings first runs.
	 */
	private long dirtyFlags = -1L;

	public LayoutRecyclerExamParagraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// The count of 3 is the root plus the two mapped ids.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIdIndexMap));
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
		// No observable fields are registered, since the count passed up is 0, so this never asks
		// for a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Takes no variables and reports true for any id.
		return true;
	}

	private LayoutRecyclerExamParagraphBindingImpl(DataBindingComponent bindingComponent, View root,
	                                               Object[] bindings) {
		// The slots follow viewIdIndexMap: optionEditText is 1, wordCountTextView is 2 and the
		// root LinearLayout is 0.
		super(bindingComponent, root, 0, (EditText) bindings[1], (LinearLayout) bindings[0],
				(TextView) bindings[2]);
		this.parentContainer.setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and requests a rebind, after the fields and tags are in place.
		invalidateAll();
	}

}
