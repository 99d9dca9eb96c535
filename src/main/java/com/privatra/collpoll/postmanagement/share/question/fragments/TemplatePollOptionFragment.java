/*
 * Offers two preset answer sets for a poll and hands the chosen set to the host activity through
 * OnTemplateSelectionListener. The host is captured in onAttach and released in onDetach. The two
 * click handlers, wired by ButterKnife in onCreateView, do nothing but forward a fixed array.
 */
package com.privatra.collpoll.postmanagement.share.question.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;

public class TemplatePollOptionFragment extends AbstractFragment {

    @BindView(R.id.multipleOptionsTextView)
    @Nullable
    TextView multipleTextView;

    @BindView(R.id.yesNoOptionsTextView)
    @Nullable
    TextView yesNoTextView;
    private OnTemplateSelectionListener listener;
    private String[] yesNoChoices = new String[]{"Yes", "No"};
    /**
     * Each click passes the field's own array, not a copy, so a host that edits the array it
     * receives changes what later clicks send.
     */
    private String[] multipleChoices = new String[]{"Strongly agree", "Agree", "Neutral", "Disagree", "Strongly disagree"};

    @OnClick(R.id.multipleOptionsTextView)
    void OnMultipleClick() {
        listener.onTemplateSelected(multipleChoices);
    }

    @OnClick(R.id.yesNoOptionsTextView)
    void OnYesNoClick() {
        listener.onTemplateSelected(yesNoChoices);
    }

    public TemplatePollOptionFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, because both answer sets are fixed in the fields.
     */
    public static TemplatePollOptionFragment newInstance() {
        TemplatePollOptionFragment fragment = new TemplatePollOptionFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener throws, which lets the click
        // handlers call listener without a null check while the fragment is attached.
        if (context instanceof OnTemplateSelectionListener) {
            listener = (OnTemplateSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_template_poll_options, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    public interface OnTemplateSelectionListener {
        void onTemplateSelected(String[] choices);
    }
}
