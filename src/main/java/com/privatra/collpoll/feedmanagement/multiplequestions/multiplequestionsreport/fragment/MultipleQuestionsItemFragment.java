/*
 * Shows one question of a multiple-question report as a page: its title, then either the
 * question's options or its paged subjective answers in a list. The page reads its question and
 * position from the arguments set by newInstance, and it shares the activity-scoped report view
 * model with the other pages. Subjective answers arrive through the view model's shared answer
 * map, keyed by a tag built from the position; the page picks out its own list, copies it and
 * rebinds the adapter. Scrolling to the last answer asks the view model for the next page, and the
 * fetching flag shows or hides a bottom progress bar.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.MultipleQuestionsReportActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.adapter.ObjectiveQuestionRecyclerAdapter;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.dto.MultipleQuestionAnswer;
import com.privatra.collpoll.feedmanagement.multiplequestions.multiplequestionsreport.viewmodel.MultipleQuestionsReportViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class MultipleQuestionsItemFragment extends AbstractFragment {
    private MultipleQuestionsReportViewModel reportViewModel;
    private TextView emptyView;
    private ObjectiveQuestionRecyclerAdapter adapter;
    private RecyclerView answersView;
    private ProgressBar loadingMoreProgressBar;
    /**
     * The first visible row from the previous scroll event, used to tell downward scrolls from
     * upward ones; the starting -1 lets the first event pass.
     */
    private int lastFirstVisiblePosition = -1;

    private ObjectiveQuestion question;
    private int position;
    /**
     * Local copy of this page's subjective answers, refilled from the shared map on each change.
     */
    private ArrayList<MultipleQuestionAnswer> answers;
    /**
     * Must match the tag the view model builds in getSubjectiveResponse, or this page never finds
     * its answers in the map.
     */
    private String subjectiveRequestTag;
    private boolean isSubjective=false;

    /**
     * Method to construct the fragment with data
     * @param question ObjectiveQuestion object for content.
     * @param position Position integer.
     * @return Constructed fragment.
     */
    public static MultipleQuestionsItemFragment newInstance(ObjectiveQuestion question, int position) {
        // Question and position go in the arguments bundle so onCreateView can read them back,
        // including when the fragment is recreated.
        MultipleQuestionsItemFragment fragment = new MultipleQuestionsItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_multiple_question_report, container, false);
        TextView titleView = view.findViewById(R.id.titleTextView);
        answersView = view.findViewById(R.id.answersRecyclerView);
        emptyView = view.findViewById(R.id.emptyView);
        loadingMoreProgressBar = view.findViewById(R.id.loadingMoreContentProgressBar);

        // Scoped to the activity, so every page and the activity share one view model instance and
        // one answer map.
        reportViewModel = ViewModelProviders.of((MultipleQuestionsReportActivity) activity)
                .get(MultipleQuestionsReportViewModel.class);

        if (getArguments() != null) {
            question = (ObjectiveQuestion) getArguments().getSerializable("question");
            position = getArguments().getInt("position");
        }

        answers = new ArrayList<>();

        // For position 2 this gives "subjectiveResponseRequestTag_2".
        this.subjectiveRequestTag = MultipleQuestionsReportViewModel.SUBJECTIVE_RESPONSE_TAG + "_" + position;

        if (question != null) {
            titleView.setText(Utils.sanitizeHtmlStringOrReturn(question.getTitle()));
            isSubjective = question.isSubjective();
            // Objective options are already inside the question, so they render at once;
            // subjective answers need their first page fetched and render when the map observer
            // fires.
            if (!isSubjective) {
                refreshAnswerList();
            } else {
                reportViewModel.getSubjectiveResponse(question.getId(), position);
            }
        }

        // Observers are bound to the view, so a recreated page view does not add more; the same
        // answer map reaches every page, filtered by tag below.
        reportViewModel.getAnswerListMap().observe(getViewLifecycleOwner(), this::onAnswerMapChanged);


        reportViewModel.getIsFetching().observe(getViewLifecycleOwner(), this::setLoadingVisible);


        answersView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();

                // Asks for more only when the last answer is on screen and the first visible row
                // has not moved up. For example, with 5 answers, last visible row 4, and first
                // visible row 2 after 1, a request goes out; the view model drops it while a page
                // is loading or after a short page.
                if (firstVisibleItemPosition >=lastFirstVisiblePosition && lastItemPosition==answers.size()-1) {
                    reportViewModel.getSubjectiveResponse(question.getId(), position);
                }

                lastFirstVisiblePosition =firstVisibleItemPosition;

            }
        });


        return view;
    }

    private void toggleErrorVisibility(boolean isError) {
        emptyView.setVisibility(isError ? View.VISIBLE : View.GONE);
        answersView.setVisibility(isError ? View.GONE : View.VISIBLE);
    }

    /**
     * Rebinds the answers or options of the question to the adapter.
     */
    private void refreshAnswerList() {
        // Builds a fresh list on every call, so the adapter always gets the whole current set of
        // options or answers.
        ArrayList<Object> items = new ArrayList<>();
        if (isSubjective) {
            if (answers!=null && answers.size() > 0)
                items.addAll(answers);
        } else {
            if (question.getOptions() != null && question.getOptions().size() > 0)
                items.addAll(question.getOptions());
        }

        if (items.size() > 0) {
            toggleErrorVisibility(false);
            // The adapter and layout manager are set once; later calls hand the new items and
            // responder count to the same adapter.
            if (adapter == null) {
                adapter = new ObjectiveQuestionRecyclerAdapter(items, question.getRespondersCount());
                answersView.setAdapter(adapter);
                answersView.setLayoutManager(new LinearLayoutManager(activity));
            } else {
                adapter.updateAnswerList(items, question.getRespondersCount());
            }
        } else {
            // With no options or answers, the list is hidden and the empty view is shown.
            toggleErrorVisibility(true);
        }
    }

    /**
     * @param answerMap Map of answer lists, with tags as the keys.
     */
    private void onAnswerMapChanged(HashMap<String, ArrayList<MultipleQuestionAnswer>> answerMap) {
        // Every page receives each map publish; a page whose tag is not yet in the map ignores it.
        if (answerMap != null && answerMap.containsKey(subjectiveRequestTag)) {
            // Clearing and refilling keeps answers a separate list from the one stored in the map,
            // which mergeAnswers appends to in place.
            answers.clear();
            answers.addAll(answerMap.get(subjectiveRequestTag));
            refreshAnswerList();
        }
    }


    /**
     * @param isLoading Flag for whether API request to fetch from back end is in progress.
     */
    private void setLoadingVisible(Boolean isLoading) {
        // A null value, as before any fetch, counts as not loading.
        if (isLoading != null && isLoading) {
            loadingMoreProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadingMoreProgressBar.setVisibility(View.GONE);
        }
    }
}
