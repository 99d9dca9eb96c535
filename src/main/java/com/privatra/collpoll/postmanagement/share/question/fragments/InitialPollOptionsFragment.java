/*
 * Lets the user edit a list of poll choices, one EditText per choice, added in code to
 * optionsContainer. The list starts from the "choices" argument or from two empty rows, the
 * more-options button adds rows up to five, and tapping a row's right-edge clear icon either
 * removes the row or empties it. After every structural change, refreshOptionTags renumbers the
 * rows through their tags and rebuilds choiceTexts. Each edit writes into choiceTexts at
 * selectedIndex. Both paths send the whole array to the host through OnOptionChangeListener.
 */
package com.privatra.collpoll.postmanagement.share.question.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;

import java.util.Arrays;
import java.util.List;

public class InitialPollOptionsFragment extends AbstractFragment {

    @BindView(R.id.optionsContainer)
    @Nullable
    LinearLayout optionsContainer;

    @BindView(R.id.moreOptionsTextView)
    @Nullable
    TextView moreOptionsTextView;
    /**
     * Position of the row that was last touched or focused, or -1 before that. The shared text
     * watcher uses it to decide which slot of choiceTexts an edit belongs to.
     */
    private int selectedIndex = -1;
    private LayoutInflater layoutInflater;
    /**
     * Always holds five slots, one per possible row. Slots past the current row count stay null
     * and are still included in the list sent to the host.
     */
    private String[] choiceTexts;
    private String[] choices;
    private OnOptionChangeListener optionChangeListener;

    private Drawable clearDrawable;

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean isFocused) {
            EditText editText = (EditText) view;
            // A row's tag is its current position, as set by refreshOptionTags, so moving focus to
            // a row points the text watcher at that row's slot.
            selectedIndex = (int) editText.getTag();
        }
    };


    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            final EditText editText = (EditText) v;
            // Rows are created non-focusable, so a touch is what makes a row focusable and
            // editable.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {

                selectedIndex = (int) v.getTag();
                // Touch landed on the clear drawable at the right edge
                if (event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                    // The first two rows, positions 0 and 1, are only emptied and never removed.
                    // Any later row is taken out of the container.
                    if (selectedIndex > 1) {
                        if (optionsContainer != null) {
                            optionsContainer.removeViewAt(selectedIndex);
                            // Removal shifts the later rows up, so tags and hints must be
                            // renumbered. Removing row 2 out of four makes the old row 3 the new
                            // row 2, with hint "Choice 3".
                            refreshOptionTags();
                        }
                    } else {
                        if (!editText.getText().toString().equals("")) {
                            editText.setText("");
                        }
                    }

                }
            }
            // Returning false lets the EditText handle the touch as usual, so it still takes focus
            // and places the cursor.
            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The edited row is found through selectedIndex rather than through the Editable,
            // because one watcher instance is shared by every row.
            choiceTexts[selectedIndex] = String.valueOf(editable);
            optionChangeListener.onOptionSetChanged(Arrays.asList(choiceTexts));
        }
    };

    private void populateOptions() {
        if (optionsContainer != null && layoutInflater != null) {
            optionsContainer.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(8, 8, 8, 8);
            // Without arguments two empty rows are built. With a choices array there is one
            // prefilled row per entry, so an array of three gives three rows.
            int count = 2;
            if (choices != null) {
                count = choices.length;
            }
            for (int i = 0; i < count; i++) {
                EditText editText = new EditText(getActivity());
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
                editText.setFocusable(false);
                // The text is set before the watcher is attached below, so prefilling a row does
                // not run afterTextChanged. refreshOptionTags then reports all prefilled texts at
                // once.
                if (choices != null && i < choices.length) {
                    editText.setText(choices[i]);
                }
                editText.setTextColor(getResources().getColor(R.color.gray_5));
                editText.setOnTouchListener(touchListener);
                editText.setOnFocusChangeListener(focusChangeListener);
                editText.addTextChangedListener(textWatcher);
                optionsContainer.addView(editText, layoutParams);
            }
            refreshOptionTags();
        }
    }

    private void addOptionView() {
        // The child-count check caps the rows at five, which matches the size of choiceTexts.
        if (layoutInflater != null && optionsContainer != null
                && optionsContainer.getChildCount() < 5) {

            LinearLayout.LayoutParams paramsLinearlayoutName = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsLinearlayoutName.setMargins(8, 8, 8, 8);
            EditText editText = new EditText(getActivity());
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
            editText.setTextColor(getResources().getColor(R.color.gray_5));
            editText.setOnTouchListener(touchListener);
            editText.setOnFocusChangeListener(focusChangeListener);
            editText.addTextChangedListener(textWatcher);
            editText.setFocusable(false);
            optionsContainer.addView(editText, paramsLinearlayoutName);
            refreshOptionTags();
        }
    }

    private void refreshOptionTags() {
        choiceTexts = new String[5];
        if (optionsContainer != null && optionsContainer.getChildCount() > 0) {
            for (int i = 0; i < optionsContainer.getChildCount(); i++) {
                EditText optionEditText = (EditText) optionsContainer.getChildAt(i);
                optionEditText.setTag(i);
                int choiceNumber = i + 1;
                optionEditText.setHint("Choice " + choiceNumber);
                choiceTexts[i] = optionEditText.getText().toString();
            }
            if (moreOptionsTextView != null) {
                // The add button is hidden once a fifth row exists and shown again after a row is
                // removed.
                moreOptionsTextView.setVisibility(optionsContainer.getChildCount() == 5 ? View.GONE : View.VISIBLE);
            }
        }
        // Reports even when the container is missing or empty, in which case it sends five nulls.
        // It depends on optionChangeListener, which onAttach sets before the view is created.
        optionChangeListener.onOptionSetChanged(Arrays.asList(choiceTexts));
    }

    @OnClick(R.id.moreOptionsTextView)
    void onAddMoreClick() {
        addOptionView();
        Utils.logEvents(AnalyticsTypes.Feed_clickaskquestion_AddMoreQuestion, new Bundle());
    }

    public InitialPollOptionsFragment() {
        // Required empty public constructor
    }

    public static InitialPollOptionsFragment newInstance(String[] choices) {
        InitialPollOptionsFragment fragment = new InitialPollOptionsFragment();
        Bundle args = new Bundle();
        args.putStringArray("choices", choices);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnOptionChangeListener) {
            optionChangeListener = (OnOptionChangeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        optionChangeListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_initial_poll_options, container, false);
        // Binding has to come before populateOptions, which reads the bound container.
        // layoutInflater is only ever checked for non-null, as a sign that the view has been
        // created.
        ButterKnife.bind(this, view);
        layoutInflater = inflater;
        choiceTexts = new String[5];

        Drawable moreOptionDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_indicator_more_options);
        clearDrawable = AppCompatResources.getDrawable(activity, R.drawable.ic_indicator_clear_poll_gray);

        if (moreOptionsTextView != null) {
            moreOptionsTextView.setCompoundDrawablesWithIntrinsicBounds(moreOptionDrawable, null, null, null);
        }

        if (getArguments() != null) {
            choices = getArguments().getStringArray("choices");
        }
        populateOptions();

        return view;
    }

    public interface OnOptionChangeListener {
        void onOptionSetChanged(List<String> choices);
    }
}
