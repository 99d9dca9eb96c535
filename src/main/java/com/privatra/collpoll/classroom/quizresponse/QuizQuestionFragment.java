/*
 * Shows one quiz question with its options and records the chosen option into an array shared
 * through an activity-scoped view model. Each page reads its question and index from its arguments
 * and takes the body already stored at that index. If that slot is empty it builds a new body
 * tagged with the question's id, title and image. That body goes to the options adapter as the
 * current selection. When the adapter reports a choice, the body is written back into the shared
 * array and published again, and the first answer for a question raises the auto-swipe flag. The
 * shared array must exist before any page creates its view.
 */
package com.privatra.collpoll.classroom.quizresponse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.components.views.CollPollMathView;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleQuestionViewModel;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class QuizQuestionFragment extends AbstractFragment implements QuizOptionsRecyclerAdapter.OnQuizOptionSelectionListener {

    private ObjectiveQuestion question;
    private MultipleQuestionBody selectedOption;



    private MultipleQuestionViewModel viewModel;
    /**
     * Index of this question in the shared options array, read from the "param2" argument.
     */
    private int position;



    /**
     * Opens the full-screen preview and passes it the question's media location as "imageUrl".
     */
    private void openImagePreview(View view) {
        Intent intent = new Intent(this.activity, FeedImagePreviewActivity.class);
        intent.putExtra("imageUrl", question.getObjectiveQuestionMediaLocation());
        startActivity(intent);
    }



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param question The question to show
     * @return A new instance of fragment QuizQuestionFragment.
     */
    public static Fragment newInstance(ObjectiveQuestion question, int index, int length) {
        // The question goes under "param1" and its index under "param2"; "param3" holds the
        // length, which onCreateView does not read.
        Fragment fragment = new QuizQuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", question);
        args.putInt("param2", index);
        args.putInt("param3", length);
        fragment.setArguments(args);
        return fragment;
    }

    public void hideSoftKeyboard() {

        // Acts only when some view holds focus, because the window token comes from that focused
        // view.
        if(this.activity.getWindow().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                Objects.requireNonNull((InputMethodManager) Objects.requireNonNull(
                    this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)));

            inputMethodManager.hideSoftInputFromWindow(
            Objects.requireNonNull(this.activity.getWindow().getCurrentFocus()).getWindowToken(), 0);


        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.layout_multiple_question_item, container,
            false);

        // Scoped to the host activity, so every question page and the activity itself share one
        // view model and one options array.
        viewModel = ViewModelProviders
            .of(Objects.requireNonNull(getActivity()))
            .get(MultipleQuestionViewModel.class);

        if (getArguments() != null) {
            question = (ObjectiveQuestion) getArguments().getSerializable("param1");
            position = getArguments().getInt("param2");



            // Throws if the activity has not stored the options array yet; a null slot means this
            // question has no answer so far.
            selectedOption = Objects.requireNonNull(viewModel.getOptionsList().getValue())[position];

            if (question != null && question.getId() != null) {
                // A body built here stays local to this page until onOptionSelected writes a
                // selection into the shared array.
                if (selectedOption == null) {
                    selectedOption = new MultipleQuestionBody();
                }
                selectedOption.setTitle(question.getTitle());
                selectedOption.setImageURL(question.getImageURL());
                selectedOption.setQuestionId(question.getId());
            }





        }

        final CollPollMathView questionTextView = rootView.findViewById(R.id.questionTextView);
        final ImageView imageView = rootView.findViewById(R.id.questionImageView);
        final FrameLayout imageFrame = rootView.findViewById(R.id.imageContainer);
        final RecyclerView optionsRecyclerView = rootView.findViewById(R.id.optionsRecyclerView);
        final ScrollView interactiveChildList = rootView.findViewById(R.id.interactiveScrollView);
        final ImageView scrollToBottom = rootView.findViewById(R.id.scrollToBottomImageView);
        final ImageView expandButton = rootView.findViewById(R.id.expandIconImageView);

        optionsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Hides the scroll-to-bottom hint once the options list cannot scroll any further
                // down.
                if(!recyclerView.canScrollVertically(1)) {
                    scrollToBottom.setVisibility(View.GONE);
                }
            }
        });

        scrollToBottom.setOnClickListener(
            (View view) -> scrollToBottom(interactiveChildList, view));

        optionsRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));

        if (question != null && question.getTitle() != null) {
            questionTextView.setText(Utils.sanitizeHtmlStringOrReturn(question.getTitle()));
            // The adapter gets the current selection so that a chosen option still shows as
            // selected when the page is rebuilt.
            final RecyclerView.Adapter interactiveChildrenAdapter =
                new QuizOptionsRecyclerAdapter(this.activity, this, question.getOptions(),
                    selectedOption);
            optionsRecyclerView.setAdapter(interactiveChildrenAdapter);

            if (question.getObjectiveQuestionMediaLocation() != null
                && !question.getObjectiveQuestionMediaLocation().isEmpty()) {
                imageFrame.setVisibility(View.VISIBLE);
                // Crops the image to fill the frame, then rounds the corners with a 16-pixel
                // radius.
                final RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(),
                        new RoundedCorners(16));

                Glide.with(this.activity)
                    .load(Utils.sanitizeUrl(question.getObjectiveQuestionMediaLocation()))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable)
                    .apply(requestOptions)
                    .into(imageView);
            } else {
                imageFrame.setVisibility(View.GONE);
            }
            // The expand button opens the preview whenever a title exists, even when the image
            // frame is hidden.
            expandButton.setOnClickListener((view) -> this.openImagePreview(view));
        } else {
            // Without a title the options list gets no adapter, so the page shows no options.
            questionTextView.setText("");
        }

        return rootView;
    }

    @Override
    public void onOptionSelected(@NotNull MultipleQuestionBody option) {

        selectedOption = option;
        MultipleQuestionBody[] mcList = viewModel.getOptionsList().getValue();
        if (mcList != null) {
            // Auto-swipe fires only on the first answer to this question, and only when the choice
            // has an option id; changing an existing answer leaves the pager where it is.
            if (mcList[position] == null && option.getOptionId() != null) {
                this.viewModel.getAutoSwipe().setValue(true);
            }
            mcList[position] = option;
            // The same array instance is set again so observers, such as the host's submit-button
            // check, run with the new contents.
            viewModel.getOptionsList().setValue(mcList);
        }


    }

    /**
     * Scrolls the outer scroll view to its bottom, not the options list.
     */
    private static void scrollToBottom(ScrollView scrollView, View v) {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
