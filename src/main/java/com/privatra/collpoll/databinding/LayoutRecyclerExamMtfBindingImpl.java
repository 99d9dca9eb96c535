/*
 * Concrete match-the-following binding that resolves its views once and keeps only a dirty flag,
 * because there are no variables or expressions. The constructor maps the views, passes them up,
 * clears the root tag, records itself on the root and marks itself dirty. executeBindings only
 * resets that flag.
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

public class LayoutRecyclerExamMtfBindingImpl extends LayoutRecyclerExamMtfBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	private static final SparseIntArray viewIdIndexMap;

	static {
		viewIdIndexMap = new SparseIntArray();
		// The root takes slot 0, so these ids start at 1.
		viewIdIndexMap.put(R.id.questionTextView, 1);
		viewIdIndexMap.put(R.id.optionTextView, 2);
	}

	/**
	 * Starting at -1 makes hasPendingBindings return true before the first executeBindings.
	 */
	private long dirtyFlags = -1L;

	public LayoutRecyclerExamMtfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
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
			// True from construction or invalidateAll until executeBindings has run.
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
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	private LayoutRecyclerExamMtfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the map: optionTextView is slot 2, questionTextView slot 1 and the root
		// container slot 0.
		super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
		this.parentContainer.setTag(null);
		setRootTag(root);
		// The flag is set to 1 and a rebind is requested, so the first frame runs executeBindings.
		invalidateAll();
	}

}
