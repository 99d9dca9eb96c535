/*
 * Declares the question-template card binding. It exposes the copy and delete buttons, their
 * button row, the card and its inner layout, plus nested bindings for the paragraph and poll
 * question layouts. Static inflate and bind methods build an instance from
 * layout_question_template or from an existing view, and the short overloads fill in the default
 * binding component.
 */
package com.privatra.collpoll.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privatra.collpoll.R;

public abstract class LayoutQuestionTemplateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView copyImageButton;
    @NonNull
    public final ImageView deleteImageButton;
    @NonNull
    public final LinearLayout optionButtonsTemplate;
    @NonNull
    public final CardView questionTemplateCardView;
    @NonNull
    public final ConstraintLayout questionTemplateConstraintLayout;
    /**
     * This is held as a binding, not a view, so callers reach the paragraph layout's own fields
     * through it.
     */
    @NonNull
    public final LayoutQuestionParagraphBinding questionsParagraphConstraintLayout;
    @NonNull
    public final LayoutQuestionPollBinding questionsPollConstraintLayout;

    protected LayoutQuestionTemplateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView copyImageButton, ImageView deleteImageButton,
        LinearLayout optionButtonsTemplate, CardView questionTemplateCardView,
        ConstraintLayout questionTemplateConstraintLayout,
        LayoutQuestionParagraphBinding questionsParagraphConstraintLayout,
        LayoutQuestionPollBinding questionsPollConstraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyImageButton = copyImageButton;
        this.deleteImageButton = deleteImageButton;
        this.optionButtonsTemplate = optionButtonsTemplate;
        this.questionTemplateCardView = questionTemplateCardView;
        this.questionTemplateConstraintLayout = questionTemplateConstraintLayout;
        this.questionsParagraphConstraintLayout = questionsParagraphConstraintLayout;
        // Links the included binding to this one as its containing binding, so a rebind the nested
        // layout requests is routed through this binding. The same is done for the poll binding
        // below.
        setContainedBinding(this.questionsParagraphConstraintLayout);
        this.questionsPollConstraintLayout = questionsPollConstraintLayout;
        setContainedBinding(this.questionsPollConstraintLayout);
    }

    @NonNull
    public static LayoutQuestionTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument form, which passes a null parent and attachToRoot false.
        // The caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutQuestionTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutQuestionTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here. The layout id decides which concrete binding the lookup
        // builds, and component may be null.
        return ViewDataBinding.<LayoutQuestionTemplateBinding>inflateInternal(inflater, R.layout.layout_question_template, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutQuestionTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutQuestionTemplateBinding>inflateInternal(inflater, R.layout.layout_question_template, null, false, component);
    }

    public static LayoutQuestionTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutQuestionTemplateBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Wraps a view that is already inflated instead of inflating a new one. It expects a view
        // that came from layout_question_template, because the result is cast to this type.
        return (LayoutQuestionTemplateBinding)bind(component, view, R.layout.layout_question_template);
    }
}
