/*
 * Backs a RecyclerView that edits a questionnaire made of MultipleQuestions header entries and
 * Question entries, drawn as header rows or question template rows. The adapter owns the item list
 * and keeps booth and role lists that it hands to each header row on bind. Question rows call back
 * for copy and delete, which insert or remove items and then report an affected position through
 * onFormUpdated. That listener must be set before any add, insert or remove.
 */
package com.privatra.collpoll.postmanagement.share.questions.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.postmanagement.dto.MultipleQuestions;
import com.privatra.collpoll.postmanagement.dto.Question;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;
import com.privatra.collpoll.postmanagement.dto.UserRole;
import com.privatra.collpoll.postmanagement.share.questions.viewholder.QuestionHeaderViewHolder;
import com.privatra.collpoll.postmanagement.share.questions.viewholder.QuestionTemplateViewHolder;

import java.util.ArrayList;

public class QuestionTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements QuestionTemplateViewHolder.OnQuestionEventsClickListener {
    /**
     * View type codes returned by getItemViewType and read in onCreateViewHolder; any item that is
     * not a Question gets the header type.
     */
    private final int headerViewType = 0;
    private final int templateViewType = 1;
    private LayoutInflater inflater;
    private ArrayList<Object> formItems;
    private Activity activity;
    private onFormUpdated onFormUpdatedListener;
    private ArrayList<SharingBooth> sharingBoothList;
    /**
     * The booth and role lists start empty, and the same list objects are handed to each header
     * holder on bind.
     */
    private ArrayList<SharingBooth> selectedBooths = new ArrayList<>();
    private ArrayList<String> selectedBoothNames = new ArrayList<>();
    private ArrayList<UserRole> userRoles = new ArrayList<>();

    public QuestionTemplateAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Inserts just after the given position: copying the item at 2 places the copy at 3, and when
     * that index equals the size the object is appended. The listener receives the new item's
     * index.
     */
    private void insertFormItem(int position, Object object) {
        if (null == formItems)
            formItems = new ArrayList<>();
        position++;
        if (position == formItems.size())
            formItems.add(object);
        else
            formItems.add(position, object);
        notifyDataSetChanged();
        onFormUpdatedListener.onFormItemUpdated(position);
    }

    /**
     * Removes the item at position and reports position - 1, the item that came before it;
     * removing index 4 reports 3.
     */
    private void removeFormItem(int position) {
        if (null == formItems)
            formItems = new ArrayList<>();
        formItems.remove(position);
        notifyDataSetChanged();
        onFormUpdatedListener.onFormItemUpdated(position - 1);
    }

    /**
     * Appends at the end and reports the last index, so adding to a four-item list reports 4.
     */
    public void addFormItem(Object item) {
        if (formItems == null)
            formItems = new ArrayList<>();
        formItems.add(item);
        notifyDataSetChanged();
        int position = formItems.size() - 1;
        onFormUpdatedListener.onFormItemUpdated(position);
    }

    @Override
    public int getItemViewType(int position) {
        // A null list or an out-of-range position falls back to the header type instead of
        // throwing.
        if (null == formItems || position == -1 || position >= formItems.size())
            return headerViewType;
        Object object = formItems.get(position);
        if (object instanceof MultipleQuestions)
            return headerViewType;
        if (object instanceof Question)
            return templateViewType;
        return headerViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions bind nothing, but the holder is still marked non-recyclable
        // below.
        if (null == formItems || position == -1 || position >= formItems.size()) {
        } else if (formItems.get(position) instanceof MultipleQuestions) {
            // The lists go into the holder before the setup calls because setBoothSelectionView
            // and setPostAsUserRole read them. setMultipleQuestion must come before the setup
            // calls, which all read the model.
            QuestionHeaderViewHolder headerViewHolder = (QuestionHeaderViewHolder) holder;
            if (null != sharingBoothList)
                headerViewHolder.setSharingBoothList(sharingBoothList);
            if (null != selectedBooths)
                headerViewHolder.setSelectedBooths(selectedBooths);
            if (null != selectedBoothNames)
                headerViewHolder.setSelectedBoothNames(selectedBoothNames);
            if (null != userRoles)
                headerViewHolder.setUserRoles(userRoles);

            headerViewHolder.setMultipleQuestion((MultipleQuestions) formItems.get(position));
            headerViewHolder.setMandatoryFields();
            headerViewHolder.setPostAsUserRole();
            headerViewHolder.setBoothSelectionView();
            headerViewHolder.setAnswerVisibleTo();
        } else if (formItems.get(position) instanceof Question) {
            QuestionTemplateViewHolder templateViewHolder = (QuestionTemplateViewHolder) holder;
            Question question = (Question) formItems.get(position);
            // The question type is matched case-insensitively; a type other than poll or paragraph
            // leaves the template row unset.
            if (question.getQuestionType().equalsIgnoreCase("poll")) {
                templateViewHolder.setLayoutPolls(position, question);
            } else if (question.getQuestionType().equalsIgnoreCase("paragraph")) {
                templateViewHolder.setLayoutParagraph(position, question);
            }
        }
        // Each bound holder is kept out of the recycle pool, so it is not rebound to another
        // position after its listeners were attached for this one.
        holder.setIsRecyclable(false);
    }

    @Override
    public void onCopyClickListener(int position, Question question) {
        // The copy is placed right after the original, then the keyboard is hidden.
        Question copy = Question.copy(question);
        insertFormItem(position, copy);
        Utils.hideKeyboard(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The inflater is created once from the first parent's context and reused for every later
        // row.
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == templateViewType) {
            View templateView = inflater.inflate(R.layout.layout_question_template, parent, false);
            viewHolder = new QuestionTemplateViewHolder(templateView, activity, this);
        } else {
            View headerView = inflater.inflate(R.layout.layout_question_header, parent, false);
            viewHolder = new QuestionHeaderViewHolder(headerView, activity);
        }
        return viewHolder;
    }

    @Override
    public void onDeleteClickListener(int position) {
        // Deletion only happens while more than three items exist; with exactly three the tap is
        // ignored.
        if (formItems.size() > 3) {
            removeFormItem(position);
            Utils.hideKeyboard(activity);
        }
    }

    public ArrayList<Object> getFormItem() {
        return formItems;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (null == formItems || formItems.size() <= 0)
            return 0;
        else
            return formItems.size();
    }

    public onFormUpdated getOnFormUpdated() {
        return onFormUpdatedListener;
    }

    public ArrayList<String> getSelectedBoothNames() {
        return selectedBoothNames;
    }

    public ArrayList<SharingBooth> getSelectedBooths() {
        return selectedBooths;
    }

    public ArrayList<SharingBooth> getSharingBoothList() {
        return sharingBoothList;
    }

    public ArrayList<UserRole> getUserRoles() {
        return userRoles;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged.
     */
    public void setFormItem(ArrayList<Object> items) {
        formItems = items;
    }

    public void setOnFormUpdated(onFormUpdated onFormUpdatedListener) {
        this.onFormUpdatedListener = onFormUpdatedListener;
    }

    public void setSelectedBoothNames(ArrayList<String> selectedBoothNames) {
        this.selectedBoothNames = selectedBoothNames;
    }

    public void setSelectedBooths(ArrayList<SharingBooth> selectedBooths) {
        this.selectedBooths = selectedBooths;
    }

    public void setSharingBoothList(ArrayList<SharingBooth> sharingBoothList) {
        this.sharingBoothList = sharingBoothList;
    }

    public void setUserRoles(ArrayList<UserRole> userRoles) {
        this.userRoles = userRoles;
    }

    /**
     * Callback that receives the index of the item inserted or appended, or of the item just
     * before the one removed.
     */
    public interface onFormUpdated {
        void onFormItemUpdated(int position);
    }
}
