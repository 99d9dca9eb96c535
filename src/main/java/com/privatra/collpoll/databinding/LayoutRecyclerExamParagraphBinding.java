/*
 * Gives typed access to the three views of the paragraph answer row layout,
 * R.layout.layout_recycler_exam_paragraph: an editable text field, its container and a word count
 * label. The static bind and inflate overloads all end in a data binding library call with this
 * layout id, and the generated subclass comes back cast to this type. The overloads without a
 * component argument supply DataBindingUtil's default component. The final fields are filled once
 * by the constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutRecyclerExamParagraphBinding extends ViewDataBinding {

	/**
	 * Unlike the other text fields here, this one is an EditText.
	 */
	@NonNull
	public final EditText optionEditText;

	@NonNull
	public final LinearLayout parentContainer;

	@NonNull
	public final TextView wordCountTextView;

	/**
	 * Subclasses pass the views already resolved. The first three arguments go to the base class
	 * before the fields are set.
	 */
	protected LayoutRecyclerExamParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText optionEditText, LinearLayout parentContainer, TextView wordCountTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.optionEditText = optionEditText;
		this.parentContainer = parentContainer;
		this.wordCountTextView = wordCountTextView;
	}

	/**
	 * Wraps an existing view tree of this layout, using the default component.
	 */
	public static LayoutRecyclerExamParagraphBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LayoutRecyclerExamParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The layout id lets the library build the matching generated class, and the cast relies on it
	 * being a subclass of this one.
	 */
	@Deprecated
	public static LayoutRecyclerExamParagraphBinding bind(@NonNull View view, @Nullable Object component) {
		return (LayoutRecyclerExamParagraphBinding) ViewDataBinding.bind(component, view, R.layout.layout_recycler_exam_paragraph);
	}

	@Deprecated
	@NonNull
	public static LayoutRecyclerExamParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (LayoutRecyclerExamParagraphBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycler_exam_paragraph, root, attachToRoot, component);
	}

	/**
	 * Inflates with no parent and without attaching, so the caller adds the root itself.
	 */
	@NonNull
	public static LayoutRecyclerExamParagraphBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The same as the four-argument inflate with root null and attachToRoot false.
	 */
	@Deprecated
	@NonNull
	public static LayoutRecyclerExamParagraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (LayoutRecyclerExamParagraphBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycler_exam_paragraph, null, false, component);
	}

}
