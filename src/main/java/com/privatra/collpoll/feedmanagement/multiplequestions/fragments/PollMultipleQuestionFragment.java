/*
 * Shows one question of a multi-question poll and records the user's choice in a
 * MultipleQuestionViewModel scoped to the host activity. Every question page therefore shares one
 * array of answers indexed by page position. onCreateView restores any earlier answer for this
 * position from that array and stamps it with the question's title, image URL and id. It then
 * hands the answer to MultipleOptionsRecyclerAdapter to mark the current selection. The adapter
 * calls back onOptionSelected, which writes the answer into the array, republishes it through
 * LiveData and raises the auto-swipe flag on a first answer.
 */
package com.privatra.collpoll.feedmanagement.multiplequestions.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.MultipleQuestionBody;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleOptionsRecyclerAdapter;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleQuestionViewModel;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class PollMultipleQuestionFragment extends AbstractFragment implements
    MultipleOptionsRecyclerAdapter.OnPollOptionSelectionListener {

    private ObjectiveQuestion question;

    /**
     * Index of this question's slot in the view model's answer array.
     */
    private int position;

    private MultipleQuestionViewModel viewModel;

    /**
     * Answer for this question; it starts as the stored answer or a new body and is replaced by
     * each selection.
     */
    private MultipleQuestionBody selectedOption;

    private void openImagePreview(View view) {
        Intent intent = new Intent(activity, FeedImagePreviewActivity.class);
        intent.putExtra("imageUrl", question.getObjectiveQuestionMediaLocation());
        startActivity(intent);
    }

    /**
     * Position must be a valid index into the view model's answer array, because onCreateView
     * reads that slot directly.
     */
    public static Fragment newInstance(ObjectiveQuestion question, int position, int questionCount) {
        Fragment fragment = new PollMultipleQuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", question);
        args.putInt("param2", position);
        args.putInt("param3", questionCount);
        fragment.setArguments(args);
        return fragment;
    }

    public void hideSoftKeyboard() {
        if (activity.getWindow().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager);
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_poll_question_item, container, false);
        // Scoping to the activity rather than the fragment gives every page the same view model
        // instance and answer array; getActivity() must be non-null here.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()))
            .get(MultipleQuestionViewModel.class);
        if (getArguments() != null) {
            question = (ObjectiveQuestion) getArguments().getSerializable("param1");
            position = getArguments().getInt("param2");
            // The options LiveData must already hold an array longer than position, or
            // requireNonNull or the array index throws.
            selectedOption = Objects.requireNonNull(viewModel.getOptionsList().getValue())[position];
            if (question != null && question.getId() != null) {
                // A new body stays local: the array slot remains null until onOptionSelected
                // stores a selection, and the auto-swipe check relies on that.
                if (selectedOption == null) {
                    selectedOption = new MultipleQuestionBody();
                }
                // The title, image URL and id are copied each time the view is created, so a
                // restored answer also carries them.
                selectedOption.setTitle(question.getTitle());
                selectedOption.setImageURL(question.getImageURL());
                selectedOption.setQuestionId(question.getId());
            }
        }
        TextView textView = rootView.findViewById(R.id.questionTextView);
        ImageView imageView = rootView.findViewById(R.id.questionImageView);
        FrameLayout imageLayout = rootView.findViewById(R.id.imageContainer);
        RecyclerView recyclerView = rootView.findViewById(R.id.optionsRecyclerView);
        ScrollView scrollView = rootView.findViewById(R.id.interactiveScrollView);
        ImageView scrollOutlet = rootView.findViewById(R.id.scrollToBottomImageView);
        ImageView expand = rootView.findViewById(R.id.expandIconImageView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the list cannot scroll further down the arrow is hidden; nothing here shows
                // it again.
                if (!recyclerView.canScrollVertically(1)) {
                    scrollOutlet.setVisibility(View.GONE);
                }
            }
        });

        scrollOutlet.setOnClickListener(view -> scrollToBottom(scrollView, view));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Without a titled question the text is cleared and no adapter is set, so the options list
        // stays empty.
        if (question != null && question.getTitle() != null) {
            textView.setText(Utils.sanitizeHtmlStringOrReturn(question.getTitle()));
            recyclerView.setAdapter(
                new MultipleOptionsRecyclerAdapter(
                    activity, this, question.getOptions(), selectedOption));
            if (question.getObjectiveQuestionMediaLocation() != null &&
                !question.getObjectiveQuestionMediaLocation().isEmpty()) {
                imageLayout.setVisibility(View.VISIBLE);
                // CenterCrop runs first, so the 16-pixel rounded corners are cut from the cropped
                // bitmap.
                RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(16));

                Glide.with(activity)
                    .load(Utils.sanitizeUrl(question.getObjectiveQuestionMediaLocation()))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable)
                    .apply(requestOptions)
                    .into(imageView);
            } else {
                imageLayout.setVisibility(View.GONE);
            }
            expand.setOnClickListener(view -> openImagePreview(view));
        } else {
            textView.setText("");
        }
        return rootView;
    }

    @Override
    public void onOptionSelected(MultipleQuestionBody selectedOption) {
        this.selectedOption = selectedOption;
        MultipleQuestionBody[] viewModelOptions = viewModel.getOptionsList().getValue();
        // With no array published yet, the selection is kept only in this fragment's field.
        if (viewModelOptions != null) {
            // The first answer to this question moves on to the next one
            if (viewModelOptions[position] == null && selectedOption.getOptionId() != null) {
                viewModel.getAutoSwipe().setValue(true);
            }
            // Storing must follow the check above, because after this the slot is no longer null
            // and later selections do not trigger auto-swipe again.
            viewModelOptions[position] = selectedOption;
            // setValue republishes the same array so that observers hear of the change, because
            // LiveData dispatches even when the reference is unchanged; it must run on the main
            // thread.
            viewModel.getOptionsList().setValue(viewModelOptions);
        }
    }

    /**
     * Scrolls the outer ScrollView, not the options list, fully down.
     */
    private static void scrollToBottom(ScrollView scroller, View view) {
        scroller.fullScroll(View.FOCUS_DOWN);
    }
}
