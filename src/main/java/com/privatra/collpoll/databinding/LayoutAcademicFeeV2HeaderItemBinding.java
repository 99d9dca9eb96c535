/*
 * Abstract binding for the V2 fee header layout. It exposes a LinearLayout container and two text
 * views, and stores a content string and an AcademicFeeV2ViewModel as bindable inputs. All bind
 * and inflate entry points call ViewDataBinding with layout_academic_fee_v2_header_item and cast
 * to this type. The abstract setters are left to a subclass. The getters return only the stored
 * values.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;
import com.privatra.collpoll.paymentsv2.viewmodel.AcademicFeeV2ViewModel;

public abstract class LayoutAcademicFeeV2HeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final TextView headerContentTextView;
    @NonNull
    public final TextView headerTitleTextView;
    /**
     * mContent and mViewModel are the only bindable inputs of this header. How they turn into view
     * text is decided by the subclass.
     */
    @Bindable
    protected String mContent;
    @Bindable
    protected AcademicFeeV2ViewModel mViewModel;

    /**
     * The view arguments are final once set here, so a subclass must resolve them before calling
     * this constructor.
     */
    protected LayoutAcademicFeeV2HeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerContainer,
            TextView headerContentTextView, TextView headerTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.headerContentTextView = headerContentTextView;
        this.headerTitleTextView = headerTitleTextView;
    }

    public static LayoutAcademicFeeV2HeaderItemBinding bind(@NonNull View view) {
        // The default component is fetched from DataBindingUtil at each call.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutAcademicFeeV2HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAcademicFeeV2HeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from the V2 header layout.
        return (LayoutAcademicFeeV2HeaderItemBinding) bind(component, view, R.layout.layout_academic_fee_v2_header_item);
    }

    @Deprecated
    @NonNull
    public static LayoutAcademicFeeV2HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only contributes layout params.
        return (LayoutAcademicFeeV2HeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_academic_fee_v2_header_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutAcademicFeeV2HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutAcademicFeeV2HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is not attached anywhere.
        return (LayoutAcademicFeeV2HeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_academic_fee_v2_header_item, null, false, component);
    }

    public abstract void setContent(@Nullable String content);

    public abstract void setViewModel(@Nullable AcademicFeeV2ViewModel viewModel);

    /**
     * Returns the last stored content, or null if setContent was never called.
     */
    @Nullable
    public String getContent() {
        return this.mContent;
    }

    @Nullable
    public AcademicFeeV2ViewModel getViewModel() {
        return this.mViewModel;
    }
}
