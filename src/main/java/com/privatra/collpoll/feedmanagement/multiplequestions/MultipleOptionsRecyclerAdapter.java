/*
 * Shows the options of one poll question as selectable rows, or a single free-text field when the
 * question has no options, and records the user's input in a shared MultipleQuestionBody. Tapping
 * an option row copies that option into the body, reports it to the listener and rebinds every row
 * so the highlight moves. Typing in the free-text field stores the trimmed answer and reports it
 * the same way. Rows carry their data as view tags set during binding: the QuestionOption on the
 * container and the adapter position on the expand icon, which the click handlers read back.
 * Tapping the expand icon opens FeedImagePreviewActivity over all option images.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody;
import com.privatra.collpoll.feedmanagement.dto.QuestionOption;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.fragments.PollMultipleQuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class MultipleOptionsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null or empty; in both cases the adapter switches to free-text mode with one row.
     */
    private List<QuestionOption> options;
    private Context context;
    private OnPollOptionSelectionListener listener;
    /**
     * Shared with the listener: every selection and every text change writes into this same
     * instance, and binding reads its optionId and answer back to draw the current state.
     */
    private MultipleQuestionBody questionBody;

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they hold only while the list is not reordered; the single
        // free-text row gets id 0.
        return (options != null && options.size() > 0) ? position : 0;
    }

    /**
     * The fragment is stored as the selection listener, so it has to implement
     * OnPollOptionSelectionListener.
     */
    public MultipleOptionsRecyclerAdapter(Context context, PollMultipleQuestionFragment listener,
                                          List<QuestionOption> options, MultipleQuestionBody multipleQuestionBody) {
        this.context = context;
        this.options = options;
        this.listener = listener;
        this.questionBody = multipleQuestionBody;
    }

    private void selectOption(View view){
        // Reads the QuestionOption that onBindViewHolder put on the container; a view with no tag
        // does nothing.
        QuestionOption questionOption = (QuestionOption) view.getTag();
        if(questionOption != null){
            questionBody.setOptionId(questionOption.getId());
            questionBody.setOptionName(questionOption.getName());
            questionBody.setOptionMediaLocation(questionOption.getOptionMediaLocation());
            listener.onOptionSelected(questionBody);
            // Rebinds all rows because the previously selected row must lose its highlight, and
            // selection is only worked out at bind time by comparing ids with questionBody.
            notifyDataSetChanged();
        }
    }

    private void openMediaPreview(View view){
        // The tag is the adapter position, set on the expand icon during binding.
        int position = (Integer) view.getTag();
        ArrayList<String> images = new ArrayList<>();
        int newPosition = -1;
        // Collects only the options that have media and turns the tapped adapter position into an
        // index in that shorter list. Example: options 0 and 2 have images and option 1 has none;
        // tapping row 2 gives an images list of size 2 and newPosition 1. If the tapped row has no
        // media, newPosition stays -1.
        for (int i = 0; i < options.size(); i++) {
            QuestionOption question = options.get(i);
            if(question.getOptionMediaLocation() != null && !question.getOptionMediaLocation().isEmpty()){
                if(i == position)
                    newPosition = images.size();
                images.add(question.getOptionMediaLocation());
            }
        }
        Intent galleryIntent = new Intent(context, FeedImagePreviewActivity.class);
        galleryIntent.putStringArrayListExtra("mediaList", images);
        galleryIntent.putExtra("position", newPosition);
        context.startActivity(galleryIntent);
    }

    @Override
    public int getItemCount() {
        // With no options there is still one row, which binds as the free-text answer field.
        return options == null || options.size() == 0? 1 : options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
        // Holders are recycled, so the watcher from the previous bind is detached first; otherwise
        // the setText call below would fire it, write that text into questionBody and notify the
        // listener.
        if(optionViewHolder.textWatcher != null)
            optionViewHolder.getEditText().removeTextChangedListener(optionViewHolder.textWatcher);
        if(options != null && options.size() > 0){
            optionViewHolder.getEditText().setVisibility(View.GONE);
            optionViewHolder.getContainer().setVisibility(View.VISIBLE);
            QuestionOption questionOption = options.get(position);
            if(questionOption != null) {
                optionViewHolder.getContainer().setTag(questionOption);
                optionViewHolder.getExpandIcon().setTag(position);
                // Selection is derived rather than stored per row: a row is selected when its id
                // equals the id in questionBody, which needs getId() to be non-null.
                optionViewHolder.getTextView().setSelected(questionOption.getId().equals(questionBody.getOptionId()));
                optionViewHolder.getContainer().setSelected(questionOption.getId().equals(questionBody.getOptionId()));
                optionViewHolder.getTextView().setTextColor(questionOption.getId().equals(questionBody.getOptionId()) ? Color.WHITE : context.getResources().getColor(R.color.gray_2));
                if (questionOption.getName() != null && !questionOption.getName().isEmpty()) {
                    optionViewHolder.getTextView().setVisibility(View.VISIBLE);
                    optionViewHolder.getTextView().setText(Utils.sanitizeHtmlStringOrReturn(questionOption.getName()));
                } else {
                    optionViewHolder.getTextView().setVisibility(View.GONE);
                }
                optionViewHolder.getContainer().setOnClickListener(this::selectOption);
                if(questionOption.getOptionMediaLocation() != null && !questionOption.getOptionMediaLocation().isEmpty()) {
                    optionViewHolder.getImageContainer().setVisibility(View.VISIBLE);
                    // This local RequestOptions shadows the options field inside this block;
                    // images are center-cropped and then given 16-pixel rounded corners.
                    RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));
                    Glide.with(context).load(Utils.sanitizeUrl(questionOption.getOptionMediaLocation())).placeholder(R.mipmap.indicator_image_loading).error(R.mipmap.indicator_image_unavailable).apply(options).into(optionViewHolder.getIconView());
                }else{
                    // Hiding the container here means a recycled row that showed an image does not
                    // keep showing it.
                    optionViewHolder.getImageContainer().setVisibility(View.GONE);
                }
                optionViewHolder.getExpandIcon().setOnClickListener(this::openMediaPreview);
            }
        } else {
            optionViewHolder.getEditText().setVisibility(View.VISIBLE);
            optionViewHolder.getContainer().setVisibility(View.GONE);
            // Prefills the field from the stored answer while no watcher is attached, so binding
            // does not report a change.
            optionViewHolder.getEditText().setText(Utils.sanitizeHtmlStringOrReturn(questionBody.getAnswer()));
        }
        // This runs on every bind, replacing the watcher removed at the start of the bind. Option rows
        // also get one, though their field is hidden.
        optionViewHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input clears the answer to null instead of storing an empty
                // string. The listener is told on every edit, clears included.
                if(!editable.toString().trim().equals(""))
                    questionBody.setAnswer(editable.toString().trim());
                else
                    questionBody.setAnswer(null);
                listener.onOptionSelected(questionBody);
            }
        };
        optionViewHolder.getEditText().addTextChangedListener(optionViewHolder.textWatcher);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // One layout serves both kinds of row; the view type is ignored and onBindViewHolder
        // toggles which parts are visible.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_poll_question_option, viewGroup, false);
        return new OptionViewHolder(view);
    }

    private static class OptionViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        EditText editText;
        ImageView iconView;
        LinearLayout container;
        FrameLayout imageContainer;
        ImageView expandIcon;
        /**
         * The watcher currently attached to editText, kept so that the next bind can remove it.
         */
        TextWatcher textWatcher;

        private OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.optionContentTextView);
            editText = itemView.findViewById(R.id.optionContentEditText);
            iconView = itemView.findViewById(R.id.optionIconImageView);
            container = itemView.findViewById(R.id.optionContainer);
            imageContainer = itemView.findViewById(R.id.imageContainer);
            expandIcon = itemView.findViewById(R.id.expandIconImageView);
        }

        public ImageView getExpandIcon() {
            return expandIcon;
        }

        public FrameLayout getImageContainer() {
            return imageContainer;
        }

        public LinearLayout getContainer() {
            return container;
        }

        public EditText getEditText() {
            return editText;
        }

        public TextView getTextView() {
            return textView;
        }

        public ImageView getIconView() {
            return iconView;
        }
    }

    /**
     * Receives the shared questionBody after each option tap or answer edit.
     */
    public interface OnPollOptionSelectionListener{
        void onOptionSelected(MultipleQuestionBody questionBody);
    }
}
