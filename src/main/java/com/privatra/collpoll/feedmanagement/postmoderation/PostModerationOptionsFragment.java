/*
 * Shows report options as radio buttons and reports the user's choice to the host activity through
 * OptionSelectionListener. newInstance packs the option list and a preselected option id into the
 * arguments. onCreateView reads them back and builds one button per option, and only after that
 * registers the check listener. Choosing the option whose text is "something else" reveals a
 * free-text box, and every edit in it is forwarded as message content. Any other choice hides the
 * box and the keyboard.
 */
package com.privatra.collpoll.feedmanagement.postmoderation;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.dto.ReportOption;

import java.util.ArrayList;

public class PostModerationOptionsFragment extends AbstractFragment {

    /**
     * The host activity, set in onAttach and cleared in onDetach; callbacks call it without a null
     * check, so they rely on the fragment being attached.
     */
    private OptionSelectionListener optionSelectionListener;

    @BindView(R.id.optionsRadioGroup)
    @Nullable
    RadioGroup optionsRadioGroup;

    @BindView(R.id.messageEditText)
    @Nullable
    EditText messageEditText;

    private ArrayList<ReportOption> reportOptions;
    /**
     * Option id to preselect, where -1 means none; it is overwritten from the arguments in
     * onCreateView and reset to -1 on any check.
     */
    private Integer selectedOptionId = -1;


    private void onOptionChecked(RadioGroup group, int checkedId) {
        selectedOptionId = -1;

        RadioButton radioButton = group.findViewById(checkedId);
        // The tag holds the option's server id and the view id holds its index in reportOptions,
        // both set in populateOptions; for example, the second button has id 1 and the tag
        // reportOptions.get(1).getId().
        int optionId = (Integer) radioButton.getTag();
        int position = radioButton.getId();
        String optionText = "";
        // An index outside the list leaves optionText empty and skips the message-box handling,
        // but the option id is still reported below.
        if (position != -1 && position < reportOptions.size()) {
            ReportOption selectedOption = reportOptions.get(position);
            optionText = selectedOption.getContent();

            if(messageEditText != null) {
                // Only this option, matched by text ignoring case, enables the free-text message;
                // clearing the box also fires afterTextChanged, which reports the empty text as
                // enabled again.
                if (selectedOption.getContent().equalsIgnoreCase("something else")) {
                    optionSelectionListener.setMessageContent("", true);
                    messageEditText.setVisibility(View.VISIBLE);
                    messageEditText.setText("");
                    messageEditText.requestFocus();
                } else {
                    optionSelectionListener.setMessageContent("", false);
                    messageEditText.setVisibility(View.GONE);
                    this.hideSoftKeyboard();
                }
            }
        }


        optionSelectionListener.onOptionSelected(optionId, optionText);
    }

    private void populateOptions(ArrayList<ReportOption> reportOptions) {

        if (optionsRadioGroup != null) {
            int defaultSelected = -1;
            for (int i = 0; i < reportOptions.size(); i++) {
                // Each button's view id is its list index and its tag is the option id, which
                // onOptionChecked uses to map a check back to its option.
                RadioButton rdbtn = new RadioButton(activity);
                ReportOption reportOption = reportOptions.get(i);
                rdbtn.setText(reportOption.getContent());
                rdbtn.setTextSize(16);
                rdbtn.setTag(reportOption.getId());
                rdbtn.setId(i);
                    // Example: options with ids 7, 9 and 12 and a selectedOptionId of 9 give
                    // defaultSelected 1; if ids repeat, the last match wins.
                    if(selectedOptionId != -1){
                    if(selectedOptionId.equals(reportOption.getId())) {
                        defaultSelected = i;
                    }
                }
                optionsRadioGroup.addView(rdbtn);
            }

            if (defaultSelected != -1) {
                // The check listener is registered only after this runs in onCreateView, so
                // check() does not reach onOptionChecked; the explicit call below reports the
                // preselection to the host instead.
                optionsRadioGroup.check(optionsRadioGroup.getChildAt(defaultSelected).getId());
                optionSelectionListener.onOptionSelected(reportOptions.get(defaultSelected).getId(), reportOptions.get(defaultSelected).getContent());
            }
        }
    }

    public PostModerationOptionsFragment() {
        // Required empty public constructor
    }

    /**
     * The selected value is unboxed by putInt; pass -1 for no preselection.
     */
    public static PostModerationOptionsFragment newInstance(ArrayList<ReportOption> reportOptions, Integer selected) {
        PostModerationOptionsFragment fragment = new PostModerationOptionsFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("optionsList", reportOptions);
        args.putInt("selectedOption",selected);
        fragment.setArguments(args);
        return fragment;
    }
    public void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null && messageEditText != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    messageEditText.getWindowToken(), 0);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OptionSelectionListener; any other context fails
        // attachment at once.
        if (context instanceof OptionSelectionListener) {
            optionSelectionListener = (OptionSelectionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reporting_options_screen, container, false);
        ButterKnife.bind(this, view);

        if(getArguments() !=null){
            reportOptions = getArguments().getParcelableArrayList("optionsList");
            // getInt returns 0 when the key is absent, and 0 is then matched as a real option id.
            selectedOptionId = getArguments().getInt("selectedOption");

        }
        if(reportOptions != null && reportOptions.size() >0){
            populateOptions(reportOptions);
        }

        if (optionsRadioGroup != null) {
            optionsRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
                    onOptionChecked(group, checkedId)
            );
        }
        if(messageEditText!= null){
            messageEditText.setMovementMethod(new ScrollingMovementMethod());
            messageEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit forwards the box's whole current text with the message enabled.
                    String content = s.toString();
                    optionSelectionListener.setMessageContent(content, true);
                }
            });
        }

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        optionSelectionListener = null;
    }

    public interface OptionSelectionListener {
        /**
         * optionId is the option's server id, and optionText is its content, or empty when the
         * checked index is out of range.
         */
        void onOptionSelected(Integer optionId, String optionText);

        void setMessageContent(String messageText, boolean isEnabled);
    }
}
