/*
 * Gives typed access to the four views of the fill-up result row layout, plus the static entry
 * points that create a binding for it or attach one. Callers either inflate the layout with an
 * inflate overload or wrap an already inflated view with bind. Each path goes through the data
 * binding library, which builds the concrete subclass for
 * R.layout.layout_recycler_exam_fill_up_result, and the result is cast to this type. The public
 * view fields are final and set once in the constructor, so they point at the same views for the
 * binding's whole life.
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

public abstract class LayoutRecyclerExamFillUpResultBinding extends ViewDataBinding {

	@NonNull
	public final TextView answerTextView;

	@NonNull
	public final TextView blankNumberTextView;

	@NonNull
	public final TextView optionEditText;

	@NonNull
	public final LinearLayout parentContainer;

	/**
	 * Only subclasses call this. The views arrive already looked up in the inflated tree, and
	 * _localFieldCount tells the base class how many observable fields it must track.
	 */
	protected LayoutRecyclerExamFillUpResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView answerTextView, TextView blankNumberTextView, TextView optionEditText, LinearLayout parentContainer) {
		super(_bindingComponent, _root, _localFieldCount);
		this.answerTextView = answerTextView;
		this.blankNumberTextView = blankNumberTextView;
		this.optionEditText = optionEditText;
		this.parentContainer = parentContainer;
	}

	/**
	 * Uses the app-wide default component. The view passed in is expected to be the root of this
	 * row layout.
	 */
	public static LayoutRecyclerExamFillUpResultBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LayoutRecyclerExamFillUpResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Passes the layout id to the library so it picks the matching generated class. The cast holds
	 * because that class extends this one.
	 */
	@Deprecated
	public static LayoutRecyclerExamFillUpResultBinding bind(@NonNull View view, @Nullable Object component) {
		return (LayoutRecyclerExamFillUpResultBinding) ViewDataBinding.bind(component, view, R.layout.layout_recycler_exam_fill_up_result);
	}

	@Deprecated
	@NonNull
	public static LayoutRecyclerExamFillUpResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (LayoutRecyclerExamFillUpResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycler_exam_fill_up_result, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent and without attaching, so the caller must add the returned root to a
	 * hierarchy itself.
	 */
	@NonNull
	public static LayoutRecyclerExamFillUpResultBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The same path as the three-argument overload with a null root and attachToRoot false, plus
	 * an explicit component.
	 */
	@Deprecated
	@NonNull
	public static LayoutRecyclerExamFillUpResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (LayoutRecyclerExamFillUpResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycler_exam_fill_up_result, null, false, component);
	}

}
