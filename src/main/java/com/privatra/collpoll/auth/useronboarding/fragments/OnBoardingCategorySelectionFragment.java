/*
 * Onboarding screen of five category checkboxes that reports each check change to the host
 * activity as a category key and the new state. onCreateView tags each box with its key string,
 * and onCategorySelected reads that tag back. The host must implement OnCategorySelectionListener,
 * or attaching throws.
 */
package com.privatra.collpoll.auth.useronboarding.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;

public class OnBoardingCategorySelectionFragment extends AbstractFragment {

    @BindView(R.id.academicsCategoryCheckBox)
    CheckBox academicCheckBox;
    @BindView(R.id.generalCategoryCheckBox)
    CheckBox generalCheckBox;
    @BindView(R.id.newsCategoryCheckBox)
    CheckBox newsCheckBox;
    @BindView(R.id.eventsCategoryCheckBox)
    CheckBox eventsCheckBox;
    @BindView(R.id.pollsCategoryCheckBox)
    CheckBox pollsCheckBox;

    private Activity activity;
    private OnCategorySelectionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast if the host activity cannot receive category selections.
        if(context instanceof OnCategorySelectionListener) {
            listener = (OnCategorySelectionListener) context;
        } else throw new RuntimeException(context.toString()+" must implement OnCategorySelectionListener");
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_onboarding_category_selection, container, false);
        ButterKnife.bind(this, view);

        // Each tag is the category key sent to the host. A box without a tag would make
        // getTag().toString() throw in onCategorySelected.
        academicCheckBox.setTag("academic");
        generalCheckBox.setTag("general");
        newsCheckBox.setTag("news");
        eventsCheckBox.setTag("events");
        pollsCheckBox.setTag("polls");

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * One handler serves all five boxes; the tag tells them apart. It fires on every change, both
     * checking and unchecking.
     */
    @OnCheckedChanged({R.id.academicsCategoryCheckBox, R.id.generalCategoryCheckBox, R.id.newsCategoryCheckBox, R.id.eventsCategoryCheckBox, R.id.pollsCategoryCheckBox})
    public void onCategorySelected(CompoundButton view, boolean isChecked) {
        listener.onSelectedCategory(view.getTag().toString(), isChecked);
    }

    /**
     * Only calls the superclass; no state is created here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * flag is a boxed Boolean carrying the box's new checked state for the named category.
     */
    public interface OnCategorySelectionListener {
        void onSelectedCategory(String category, Boolean flag);
    }
}
