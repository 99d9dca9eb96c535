/*
 * Binds one list item to a Question and shows either a paragraph editor or a poll editor with up
 * to five editable choices. setLayoutPolls or setLayoutParagraph starts each bind: it stores the
 * position, attaches the question, wires the listeners and, for polls, builds the choice EditTexts
 * through addOptionView, which ends in refreshOptionViews to renumber and fill them. Edits are
 * written back into the same Question: the question text goes into its detail map under "content",
 * and each choice goes through one shared TextWatcher that writes at selectedIndex. Touch, focus
 * and refresh keep selectedIndex pointing at the view being edited. A template tab swaps the
 * choices for a fixed Yes/No set or a five-step agreement set, and copy and delete taps go to the
 * host listener with the item's position.
 */
package com.privatra.collpoll.postmanagement.share.questions.viewholder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.databinding.LayoutQuestionTemplateBinding;
import com.privatra.collpoll.postmanagement.dto.Question;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Holds the views of a single question item, which is either a poll or a paragraph question.
 */
public class QuestionTemplateViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "QuestionTemplateViewHol";

    /**
     * Bound from the item view in the constructor; the poll and paragraph sub-layouts are both
     * reached through it and toggled by visibility.
     */
    public LayoutQuestionTemplateBinding binding;
    /**
     * Used to inflate EditTexts, resolve drawables, colors and strings, and hide the keyboard.
     */
    public Activity context;
    public OnQuestionEventsClickListener onQuestionEventsClickListener;

    /**
     * Adapter position set on each bind. It feeds the hint text and the copy and delete callbacks.
     */
    private int position;
    /**
     * Index of the choice whose text the option watcher writes to. It starts at -1 and is set from
     * a view's tag on touch, on focus change and in refreshOptionViews before text is set
     * programmatically.
     */
    private int selectedIndex = -1;

    /**
     * Choice views in the same order as the container's children and the question's options.
     * setLayoutPolls replaces the list with a new one on every poll bind; removal and
     * replaceOptions modify it in place.
     */
    private ArrayList<EditText> optionViews;
    private Question question;

    /**
     * Fixed choice set applied by the Yes/No template.
     */
    private String yesNoOptions[] = new String[]{"Yes", "No"};
    /**
     * Five-item agreement set, exactly the maximum number of choice views addOptionView allows.
     */
    private String multipleChoiceOptions[] = new String[]{"Strongly agree", "Agree", "Neutral", "Disagree", "Strongly disagree"};

    /**
     * Tracks which tab is showing, so each tab switch hides only the panel that was visible.
     */
    private boolean isPollMode = false;

    public QuestionTemplateViewHolder(View view, Activity context, OnQuestionEventsClickListener onQuestionEventsClickListener) {
        super(view);

        binding = DataBindingUtil.bind(view);
        this.context = context;
        this.onQuestionEventsClickListener = onQuestionEventsClickListener;
    }

    /**
     * Appends one clearable choice field, and does nothing once five exist or when the container
     * is absent.
     */
    private void addOptionView() {
        if (binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer == null) {
            return;
        }
        if (optionViews.size() < 5) {
            LinearLayout.LayoutParams optionViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins here are raw pixels, because setMargins takes pixel values.
            optionViewParams.setMargins(8, 8, 8, 8);

            optionViews.add(new EditText(context));
            final int childViewIndex = optionViews.size() - 1;
            // The question gains an empty option only when it holds exactly as many options as the
            // earlier views. On a fresh poll, the first call stores "" at 0 and the second at 1.
            // In replaceOptions the option is stored before the view, so nothing is added here.
            if (question.getOptions().size() == childViewIndex) {
                question.addOptions(childViewIndex, optionViews.get(childViewIndex).getText().toString());
            }

            // Pick the clear indicator from the resources
            Drawable clearIndicatorDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_indicator_clear_poll_gray);
            // Set the drawable to make the option clearable
            optionViews.get(childViewIndex).setCompoundDrawablesWithIntrinsicBounds(null, null, clearIndicatorDrawable, null);
            optionViews.get(childViewIndex).setTextColor(context.getResources().getColor(R.color.gray_5));
            optionViews.get(childViewIndex).setOnTouchListener(optionTouchListener);
            optionViews.get(childViewIndex).setOnFocusChangeListener(optionFocusListener);
            optionViews.get(childViewIndex).addTextChangedListener(optionTextWatcher);
            // New fields start non-focusable so they don't grab focus or the keyboard on creation.
            // The touch listener turns focus on when the user taps one.
            optionViews.get(childViewIndex).setFocusable(false);

            // Add the option view to the parent in order, using the pre-defined params
            binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer.addView(optionViews.get(childViewIndex), optionViewParams);

            // Renumbers every view's tag and fills text or a hint, so the new view gets its index
            // before any listener reads it.
            refreshOptionViews();
        }
    }

    /**
     * Runs on both gaining and losing focus and points selectedIndex at that view's tag each time.
     */
    private void onOptionFocusChanged(View v, boolean hasFocus) {
        EditText optionView = (EditText) v;
        selectedIndex = (int) optionView.getTag();
    }

    /**
     * Makes every view's tag equal its list index and shows either the stored option text or a
     * "Choice n" hint. It then hides the add-more control once the container holds five children.
     */
    private void refreshOptionViews() {
        if (binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer == null) {
            return;
        }
        if (optionViews.size() > 0) {
            // Fix the order of the options
            for (int i = 0; i < optionViews.size(); i++) {
                // Set the proper indexes to the views
                optionViews.get(i).setTag(i);

                if (question.getOptions().isEmpty() || question.getOptions().get(i).isEmpty()) {
                    optionViews.get(i).setHint("Choice " + (i + 1));
                } else {
                    // selectedIndex is set before setText because setText fires the option
                    // watcher, which writes to selectedIndex. Without this step the text would be
                    // stored at whatever index was last touched.
                    selectedIndex = (int) optionViews.get(i).getTag();
                    optionViews.get(i).setText(question.getOptions().get(i));
                }
            }

            // Show more options if there are less than 5 option views, otherwise hide it
            if (binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.moreOptionsTextView != null) {
                binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.moreOptionsTextView.setVisibility(binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer.getChildCount() == 5 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Enables focus on the tapped choice and, when a finger lifts over the clear icon, deletes
     * that choice or, when two or fewer remain, only empties it.
     */
    private View.OnTouchListener optionTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            EditText optionView = (EditText) v;

            optionView.setFocusable(true);
            optionView.setFocusableInTouchMode(true);

            binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer.setFocusable(true);
            binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer.setFocusableInTouchMode(true);

            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    // The tag is the view's current index after the last refresh, so removal
                    // targets the right entry in the container, the list and the question.
                    selectedIndex = (int) v.getTag();

                    // Index 2 of getCompoundDrawables() is the right-hand (end) drawable, the
                    // clear indicator set in addOptionView. A touch whose X within the view falls
                    // within that drawable's width from the view's right edge counts as a tap on
                    // the clear icon.
                    if (event.getX() >= (optionView.getWidth() - optionView.getCompoundDrawables()[2].getBounds().width())) {
                        // Whole choices are removed only while more than two exist. For example,
                        // with three choices, clearing index 1 removes it and the refresh retags
                        // the remaining views as 0 and 1.
                        if (optionViews.size() > 2) {
                            if (binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer != null) {
                                Utils.hideKeyboard(context);
                                binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer.removeViewAt(selectedIndex);
                                optionViews.remove(selectedIndex);
                                question.removeOptions(selectedIndex);
                                refreshOptionViews();
                            }
                        } else {
                            // Clear only the text
                            if (!optionView.getText().toString().equals("")) {
                                // Emptying the text fires the option watcher, which stores "" at
                                // selectedIndex, already set to this view above.
                                optionView.setText("");
                            }
                        }
                    }
            }
            // Returning false lets the EditText carry on with its own touch handling, such as
            // placing the cursor and taking focus.
            return false;
        }
    };

    private View.OnFocusChangeListener optionFocusListener = this::onOptionFocusChanged;

    /**
     * When the question field loses focus while empty, the numbered hint is restored.
     */
    private View.OnFocusChangeListener questionFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText questionView = (EditText) v;
            if (!hasFocus && questionView.getText().toString().isEmpty()) {
                questionView.setHint(getHintText(position));
            }
        }
    };

    /**
     * Swaps all choices for a fixed set. Each option is stored in the question before its view is
     * added, so refreshOptionViews shows it as text rather than as a hint. The poll tab is then
     * shown with the new choices.
     */
    private void replaceOptions(String[] options) {
        question.removeAllOptions();
        optionViews.clear();
        binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer.removeAllViews();
        for (int i = 0; i < options.length; i++) {
            question.addOptions(i, options[i]);
            addOptionView();
        }
        showPollTab();
    }

    /**
     * Highlights the poll tab, shows the editable choices panel, hides the template panel if it
     * was visible, and closes the keyboard.
     */
    private void showPollTab() {
        binding.questionsPollConstraintLayout.pollChoicesTextView.setBackground(context.getResources().getDrawable(R.drawable.border_poll_tab_selected));
        binding.questionsPollConstraintLayout.pollChoicesTextView.setTextColor(context.getResources().getColor(R.color.primary_color));

        binding.questionsPollConstraintLayout.templateChoicesTextView.setBackground(null);
        binding.questionsPollConstraintLayout.templateChoicesTextView.setTextColor(context.getResources().getColor(R.color.gray_5));

        if (!isPollMode) {
            binding.questionsPollConstraintLayout.templatePollOptionsLinearLayout.templatePollOptionsLinearLayout.setVisibility(View.GONE);
        }

        binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.initialPollOptionsLinearLayout.setVisibility(View.VISIBLE);

        isPollMode = true;
        Utils.hideKeyboard(context);
    }

    /**
     * One watcher is shared by all choice views. It writes the edited text into the question at
     * selectedIndex, so the result is only correct while that index names the view being edited.
     */
    private TextWatcher optionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            question.addOptions(selectedIndex, String.valueOf(s));
        }
    };

    /**
     * Stores the question text in the question's detail map under "content" on every change.
     */
    private TextWatcher questionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            question.getQuestionDetail().put("content", s.toString());
        }
    };

    private void setupClickListeners() {
        setPollTabClickListener();
        setTemplateClickListeners();
    }

    /**
     * Binding order matters: the question must be set before the text and click handlers that read
     * it are bound.
     */
    private void bindQuestion(Question question) {
        this.question = question;
        bindQuestionText();
        setCopyClickListener();
        setDeleteClickListener();
    }

    /**
     * Fills the question field of the layout that matches the question type, compared
     * case-insensitively. Any other type leaves both fields untouched. An empty or null content
     * shows a numbered hint, and the label above gets a red asterisk.
     */
    private void bindQuestionText() {
        if (question.getQuestionType().equalsIgnoreCase("poll")) {
            if (question.getQuestionContent() == null || question.getQuestionContent().isEmpty()) {
                binding.questionsPollConstraintLayout.questionTextEditText.setText("");
                binding.questionsPollConstraintLayout.questionTextEditText.setHint(getHintText(position));
            } else {
                binding.questionsPollConstraintLayout.questionTextEditText.setText(question.getQuestionContent());
            }
            binding.questionsPollConstraintLayout.questionTextInputLayout.setText(Html.fromHtml(formatRequiredLabel(getHintText(position))));
            // The watcher is removed before it is added, so a reused holder keeps a single
            // watcher. It writes to the current question field.
            binding.questionsPollConstraintLayout.questionTextEditText.removeTextChangedListener(questionTextWatcher);
            binding.questionsPollConstraintLayout.questionTextEditText.addTextChangedListener(questionTextWatcher);
            binding.questionsPollConstraintLayout.questionTextEditText.setOnFocusChangeListener(questionFocusListener);
        } else if (question.getQuestionType().equalsIgnoreCase("paragraph")) {
            if (question.getQuestionContent() == null || question.getQuestionContent().isEmpty()) {
                binding.questionsParagraphConstraintLayout.questionTextEditText.setText("");
                binding.questionsParagraphConstraintLayout.questionTextEditText.setHint(getHintText(position));
            } else {
                binding.questionsParagraphConstraintLayout.questionTextEditText.setText(question.getQuestionContent());
            }
            binding.questionsParagraphConstraintLayout.questionTextInputLayout.setText(Html.fromHtml(formatRequiredLabel(getHintText(position))));
            // Removing before adding keeps a single watcher on a reused holder, the same as in the
            // poll branch.
            binding.questionsParagraphConstraintLayout.questionTextEditText.removeTextChangedListener(questionTextWatcher);
            binding.questionsParagraphConstraintLayout.questionTextEditText.addTextChangedListener(questionTextWatcher);
            binding.questionsParagraphConstraintLayout.questionTextEditText.setOnFocusChangeListener(questionFocusListener);
        }
    }

    private void setTemplateClickListeners() {
        binding.questionsPollConstraintLayout.templateChoicesTextView.setOnClickListener(this::onTemplateTabClick);
        binding.questionsPollConstraintLayout.templatePollOptionsLinearLayout.yesNoOptionsTextView.setOnClickListener(this::onYesNoClick);
        binding.questionsPollConstraintLayout.templatePollOptionsLinearLayout.multipleOptionsTextView.setOnClickListener(this::onMultipleChoiceClick);
    }

    /**
     * Mirror of showPollTab: highlights the template tab, hides the choices panel if it was
     * visible, and shows the Yes/No and agreement template options.
     */
    private void showTemplateTab() {
        binding.questionsPollConstraintLayout.pollChoicesTextView.setBackground(null);
        binding.questionsPollConstraintLayout.pollChoicesTextView.setTextColor(context.getResources().getColor(R.color.gray_5));

        binding.questionsPollConstraintLayout.templateChoicesTextView.setBackground(context.getResources().getDrawable(R.drawable.border_poll_tab_selected));
        binding.questionsPollConstraintLayout.templateChoicesTextView.setTextColor(context.getResources().getColor(R.color.primary_color));

        if (isPollMode) {
            binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.initialPollOptionsLinearLayout.setVisibility(View.GONE);
        }

        binding.questionsPollConstraintLayout.templatePollOptionsLinearLayout.templatePollOptionsLinearLayout.setVisibility(View.VISIBLE);

        isPollMode = false;
        Utils.hideKeyboard(context);
    }

    /**
     * Binds a paragraph question and shows only the paragraph layout.
     */
    public void setLayoutParagraph(int position, Question question) {
        this.position = position;
        bindQuestion(question);

        binding.questionsParagraphConstraintLayout.layoutQuestionParagraph.setVisibility(View.VISIBLE);
        binding.questionsPollConstraintLayout.questionsPollConstraintLayout.setVisibility(View.GONE);
    }

    /**
     * Binds a poll question. It builds the choices on a fresh list and an empty container so views
     * from a previous bind of this holder don't remain.
     */
    public void setLayoutPolls(int position, Question question) {
        this.position = position;
        optionViews = new ArrayList<>();
        bindQuestion(question);

        binding.questionsPollConstraintLayout.questionsPollConstraintLayout.setVisibility(View.VISIBLE);
        binding.questionsParagraphConstraintLayout.layoutQuestionParagraph.setVisibility(View.GONE);

        binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer.removeAllViews();

        // Sets the add-more control's start icon to the more-options indicator.
        Drawable clearIndicatorDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_indicator_more_options);
        if (binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.moreOptionsTextView != null) {
            binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.moreOptionsTextView.setCompoundDrawablesWithIntrinsicBounds(clearIndicatorDrawable, null, null, null);
        }

        showPollTab();
        setupClickListeners();
        setActionAddOptions();
        // With no saved choices, two empty fields are created. Otherwise one field is created per
        // saved choice, up to five, with the text taken from the question's options during
        // refresh.
        if (question.getQuestionChoices() == null
                || question.getQuestionChoices().isEmpty()) {
            // add two option views by default
            addOptionView();
            addOptionView();
        } else {
            if (binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer != null && binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer.getChildCount() != 0) {
                binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.optionsContainer.removeAllViews();
            }
            for (int i = 0; i < question.getQuestionChoices().size(); i++) {
                addOptionView();
            }
        }
    }

    /**
     * Appends a red asterisk as an HTML font tag, for example "Q" becomes "Q <font
     * color='#FF554F'>*</font>", which Html.fromHtml renders as a colored marker.
     */
    private String formatRequiredLabel(String label) {
        return String.format(Locale.getDefault(),
                "%s <font color='#FF554F'>*</font>",
                label);
    }

    /**
     * Formats the question_hint string resource with the page number as a decimal string, using
     * the default locale.
     */
    private String getHintText(int pageNum) {
        return String.format(Locale.getDefault(),
                context.getString(R.string.question_hint),
                Integer.toString(pageNum));
    }

    /**
     * Passes the position and the bound question to the host so it can duplicate the item.
     */
    private void onCopyClick(View v) {
        onQuestionEventsClickListener.onCopyClickListener(position, question);
    }

    /**
     * Only the position is passed. Removing the item is left to the host.
     */
    private void onDeleteClick(View v) {
        onQuestionEventsClickListener.onDeleteClickListener(position);
    }

    private void onPollTabClick(View v) {
        showPollTab();
    }

    private void onTemplateTabClick(View v) {
        showTemplateTab();
    }

    private void onYesNoClick(View v) {
        replaceOptions(yesNoOptions);
    }

    private void onAddOptionClick(View v) {
        addOptionView();
    }

    private void onMultipleChoiceClick(View v) {
        replaceOptions(multipleChoiceOptions);
    }

    private void setCopyClickListener() {
        binding.copyImageButton.setOnClickListener(this::onCopyClick);
    }

    private void setDeleteClickListener() {
        binding.deleteImageButton.setOnClickListener(this::onDeleteClick);
    }

    private void setPollTabClickListener() {
        binding.questionsPollConstraintLayout.pollChoicesTextView.setOnClickListener(this::onPollTabClick);
    }

    /**
     * Routes taps on the add-more control to addOptionView, which stops adding at five choices.
     */
    public void setActionAddOptions() {
        binding.questionsPollConstraintLayout.initialPollOptionsLinearLayout.moreOptionsTextView.setOnClickListener(this::onAddOptionClick);
    }

    /**
     * Callbacks the host list supplies to act on copy and delete taps for an item at a given
     * position.
     */
    public interface OnQuestionEventsClickListener {
        void onCopyClickListener(int childIndex, Question question);

        void onDeleteClickListener(int childIndex);
    }
}
