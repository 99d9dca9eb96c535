/*
 * Holds typed references to the thirteen views of the exam option row layout,
 * R.layout.layout_recycler_exam_option. These are the question area and the resource area, each
 * behind a ViewSwitcher, along with image containers, icons and two media text views. Every static
 * factory resolves to a data binding library call with that layout id, and the library returns the
 * generated subclass cast to this type. The overloads without a component argument fill in the
 * default component and forward to the deprecated ones that take one. The final fields are set
 * once in the constructor.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.components.views.CollPollWebView;

public abstract class LayoutRecyclerExamOptionBinding extends ViewDataBinding {

	@NonNull
	public final ImageView actionIndicator;

	@NonNull
	public final ImageView expandIconImageView;

	@NonNull
	public final FrameLayout imageContainer;

	@NonNull
	public final ImageView imageIndicator;

	@NonNull
	public final TextView mediaNameTextView;

	@NonNull
	public final TextView mediaUrlTextView;

	@NonNull
	public final ImageView optionIconImageView;

	@NonNull
	public final LinearLayout parentContainer;

	@NonNull
	public final TextView questionTextView;

	/**
	 * Switches between its child views for the question. questionTextView and questionWebView are
	 * both exposed, so callers can reach either child directly.
	 */
	@NonNull
	public final ViewSwitcher questionViewSwitcher;

	/**
	 * The library resolves this custom view type from the layout like any other view.
	 */
	@NonNull
	public final CollPollWebView questionWebView;

	@NonNull
	public final RelativeLayout resourceContainer;

	/**
	 * Switches between its children in the resource area.
	 */
	@NonNull
	public final ViewSwitcher resourceViewSwitcher;

	/**
	 * Parameters come in field-name order, not in layout order. The generated subclass is
	 * responsible for passing each view into the matching slot, because several parameters share a
	 * type such as ImageView or TextView. Swapping two of them would compile without error.
	 */
	protected LayoutRecyclerExamOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionIndicator, ImageView expandIconImageView, FrameLayout imageContainer, ImageView imageIndicator, TextView mediaNameTextView, TextView mediaUrlTextView, ImageView optionIconImageView, LinearLayout parentContainer, TextView questionTextView, ViewSwitcher questionViewSwitcher, CollPollWebView questionWebView, RelativeLayout resourceContainer, ViewSwitcher resourceViewSwitcher) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionIndicator = actionIndicator;
		this.expandIconImageView = expandIconImageView;
		this.imageContainer = imageContainer;
		this.imageIndicator = imageIndicator;
		this.mediaNameTextView = mediaNameTextView;
		this.mediaUrlTextView = mediaUrlTextView;
		this.optionIconImageView = optionIconImageView;
		this.parentContainer = parentContainer;
		this.questionTextView = questionTextView;
		this.questionViewSwitcher = questionViewSwitcher;
		this.questionWebView = questionWebView;
		this.resourceContainer = resourceContainer;
		this.resourceViewSwitcher = resourceViewSwitcher;
	}

	/**
	 * Binds a view that is already inflated, using the app-wide default component.
	 */
	public static LayoutRecyclerExamOptionBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LayoutRecyclerExamOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutRecyclerExamOptionBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast is valid because the library builds the class registered for this layout id.
		return (LayoutRecyclerExamOptionBinding) ViewDataBinding.bind(component, view, R.layout.layout_recycler_exam_option);
	}

	/**
	 * root gives layout parameters whether or not attachToRoot adds the new tree to it.
	 */
	@Deprecated
	@NonNull
	public static LayoutRecyclerExamOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return (LayoutRecyclerExamOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycler_exam_option, root, attachToRoot, component);
	}

	/**
	 * Inflates detached, with no parent, so the caller must place the returned root.
	 */
	@NonNull
	public static LayoutRecyclerExamOptionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * The same as the four-argument inflate with a null root and attachToRoot false.
	 */
	@Deprecated
	@NonNull
	public static LayoutRecyclerExamOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return (LayoutRecyclerExamOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_recycler_exam_option, null, false, component);
	}

}
