/*
 * Lists one question's results in a RecyclerView, where each item is either a QuestionOption,
 * drawn as a gray round progress bar of its responders against the total, or a
 * MultipleQuestionAnswer, drawn as text. getItemViewType picks the row kind from the item's class,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches to bindOption
 * or bindAnswer. Items live in a private copy that updateAnswerList clears and refills before
 * calling notifyDataSetChanged.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.RoundProgressBar;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.QuestionOption;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.dto.MultipleQuestionAnswer;

import java.util.ArrayList;

public class ObjectiveQuestionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Final fields with literal values are compile-time constants, which is what lets them serve
     * as case labels in onCreateViewHolder.
     */
    private final int viewTypeOption = 1, viewTypeAnswer = 2;
    private ArrayList<Object> items;
    private Integer totalResponses;

    public ObjectiveQuestionRecyclerAdapter(ArrayList<Object> items, Integer totalResponses) {
        this.items = new ArrayList<>(items);
        // A null total is stored as 0, the denominator given to every option's progress bar.
        this.totalResponses = totalResponses != null ? totalResponses : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a QuestionOption, including null, gets the answer row type.
        if (items != null && items.size() > 0) {
            if (items.get(position) instanceof QuestionOption) {
                return viewTypeOption;
            } else {
                return viewTypeAnswer;
            }
        }
        // Reached only with an empty list, when no row asks for a type.
        return viewTypeOption;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position != RecyclerView.NO_POSITION && position < items.size()) {
            // Items of any other class, or null, bind nothing and leave whatever the recycled
            // holder last showed.
            if (items.get(position) instanceof QuestionOption)
                bindOption((OptionViewHolder) holder, position);
            else if (items.get(position) instanceof MultipleQuestionAnswer)
                bindAnswer((AnswerViewHolder) holder, position);
        }
    }

    private void bindOption(OptionViewHolder holder, int position) {
        if (position != RecyclerView.NO_POSITION && items != null && position < items.size()) {
            QuestionOption option = (QuestionOption) items.get(position);
            if (option != null) {
                // A null responder count counts as 0; an option chosen 3 times out of 12 responses
                // passes 3 and 12 to the bar.
                int respondersCount = option.getRespondersCount() != null ? option.getRespondersCount() : 0;
                holder.setOptionData(option.getName(), respondersCount, totalResponses);
            }
        }
    }

    private void bindAnswer(AnswerViewHolder holder, int position) {
        if (position != RecyclerView.NO_POSITION && items != null && position < items.size()) {
            MultipleQuestionAnswer answer = (MultipleQuestionAnswer) items.get(position);
            if (answer != null) {
                holder.setContent(Utils.sanitizeHtmlStringOrReturn(answer.getContent()));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case viewTypeOption:
            // The default shares the option branch, so an unknown view type still gets an option
            // row.
            default:
                view = inflater.inflate(R.layout.layout_option_item, parent, false);
                viewHolder = new OptionViewHolder(view);
                break;

            case viewTypeAnswer:
                view = inflater.inflate(R.layout.layout_answer_item, parent, false);
                viewHolder = new AnswerViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * As in the constructor, a null totalResponses is stored as 0.
     */
    public void updateAnswerList(ArrayList<Object> items, Integer totalResponses) {
        // The copy is cleared and refilled in place, so the list instance made in the constructor
        // is kept.
        this.items.clear();
        this.items.addAll(items);
        this.totalResponses = totalResponses != null ? totalResponses : 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    private class OptionViewHolder extends RecyclerView.ViewHolder {

        private RoundProgressBar progressBar;

        OptionViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.roundProgressBar);
        }

        /**
         * totalResponses comes from the adapter field, already mapped from null to 0.
         */
        void setOptionData(String answer, int responses, int totalResponses) {
            progressBar.setProgressTitle(Utils.sanitizeHtmlStringOrReturn(answer));
            progressBar.setProgress(responses, totalResponses);
            progressBar.setColorScheme(RoundProgressBar.ColorScheme.GRAY);
        }
    }

    private class AnswerViewHolder extends RecyclerView.ViewHolder {

        private TextView contentTextView;

        AnswerViewHolder(View itemView) {
            super(itemView);
            contentTextView = itemView.findViewById(R.id.contentTextView);
        }

        void setContent(String content) {
            contentTextView.setText(Utils.sanitizeHtmlStringOrReturn(content));
        }
    }
}
