/*
 * Exposes the three views of the match-the-following row layout,
 * R.layout.layout_recycler_exam_mtf, as typed fields on an abstract binding. The static bind and
 * inflate overloads all end in a library call with that layout id, and the library returns the
 * generated subclass. The overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. The final fields are assigned
 * once in the constructor and never change.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerExamMtfBinding extends ViewDataBinding {

	@NonNull
	public final TextView optionTextView;

	@NonNull
	public final LinearLayout parentContainer;

	@NonNull
	public final TextView questionTextView;

	/**
	 * Called by the generated subclass with views it has already resolved. The base class receives
	 * the component, the root and the observable-field count before the fields are stored.
	 */
	protected LayoutRecyclerExamMtfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView optionTextView, LinearLayout parentContainer, TextView questionTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.optionTextView = optionTextView;
		this.parentContainer = parentContainer;
		this.questionTextView = questionTextView;
	}

	/**
	 * Wraps an existing view tree of this layout, using the default component.
	 */
	public static LayoutRecyclerExamMtfBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LayoutRecyclerExamMtfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The library chooses the binding class from the layout id, and the cast relies on that class
	 * extending this one.
	 */
	@Deprecated
	public static LayoutRecyclerExamMtfBinding bind(@NonNull View view, @Nullable Object component) {
		return (LayoutRecyclerExamMtfBinding) ViewDataBinding.bind(component, view, R.layout.layout_recycler_exam_mtf);
	}

	/**
	 * When attachToRoot is true the inflated tree is added to root. Otherwise root only supplies
	 * layout parameters.
	 */
	@Deprecated
	@NonNull
	public static LayoutRecyclerExamMtfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (LayoutRecyclerExamMtfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycler_exam_mtf, root, attachToRoot, component);
	}

	/**
	 * Inflates without a parent, so the returned root is not attached anywhere yet.
	 */
	@NonNull
	public static LayoutRecyclerExamMtfBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutRecyclerExamMtfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (LayoutRecyclerExamMtfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycler_exam_mtf, null, false, component);
	}

}
