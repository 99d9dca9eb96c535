/*
 * Shows one already answered multiple-choice question from its fragment arguments: the
 * HTML-sanitised title, its options and an optional picture. onCreateView unpacks the question,
 * the user's response and a summary flag, then picks one of two adapters. The summary adapter gets
 * the responder count, and the response adapter gets the user's own response. A scroll-to-bottom
 * arrow drives the enclosing ScrollView and hides itself once the options list reaches its end,
 * and the expand icon opens the picture full screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestion;
import com.privatra.collpoll.feedmanagement.dto.ObjectiveQuestionResponse;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleOptionsResponseRecyclerAdapter;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleOptionsSummaryResponseRecyclerAdapter;

public class MultipleQuestionResponseFragment extends AbstractFragment {

    private ObjectiveQuestion question;

    private ObjectiveQuestionResponse response;

    /**
     * True selects the summary adapter and false the user's response adapter; it stays false when
     * no arguments are set.
     */
    private boolean isSummary;

    /**
     * Starts the full-screen preview, handing it the question's media location under the imageUrl
     * extra.
     */
    private void openImagePreview(View view) {
        Intent intent = new Intent(activity, FeedImagePreviewActivity.class);
        intent.putExtra("imageUrl", question.getQuestionMediaLocation());
        startActivity(intent);
    }

    /**
     * Packs the arguments into a Bundle so Android restores them if it recreates the fragment; the
     * keys param1 to param3 must match the reads in onCreateView.
     */
    public static Fragment newInstance(ObjectiveQuestion question, ObjectiveQuestionResponse response, boolean isSummary) {
        Fragment fragment = new MultipleQuestionResponseFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", question);
        args.putSerializable("param2", response);
        args.putBoolean("param3", isSummary);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hides the keyboard only while some view holds focus, using that view's window token; the
     * null check skips the call when the service is unavailable.
     */
    public void hideSoftKeyboard() {
        if (activity.getWindow().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_poll_question_item, container, false);
        // With no arguments the fields stay null and false, so the else branch below shows the
        // fallback text.
        if (getArguments() != null) {
            question = (ObjectiveQuestion) getArguments().getSerializable("param1");
            response = (ObjectiveQuestionResponse) getArguments().getSerializable("param2");
            isSummary = getArguments().getBoolean("param3");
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
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down, so the
                // arrow is hidden at the bottom; nothing here shows it again.
                if (!recyclerView.canScrollVertically(1)) {
                    scrollOutlet.setVisibility(View.GONE);
                }
            }
        });

        // The arrow scrolls the outer ScrollView, not the RecyclerView, fully down.
        scrollOutlet.setOnClickListener(view -> scrollToBottom(scrollView, view));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The page needs a question with a title and at least one option; otherwise, for example
        // with an empty options list, only the fallback text is shown.
        if (question != null && question.getTitle() != null && question.getOptions().size() > 0) {
            textView.setText(Utils.sanitizeHtmlStringOrReturn(question.getTitle()));

            // Summary mode shows results across all responders, so it gets the responder count
            // instead of this user's response.
            if (isSummary) {
                recyclerView.setAdapter(
                    new MultipleOptionsSummaryResponseRecyclerAdapter(
                        activity,
                        question.getOptions(),
                        question.getRespondersCount()
                    ));
            } else {
                recyclerView.setAdapter(
                    new MultipleOptionsResponseRecyclerAdapter(
                        activity,
                        question.getOptions(),
                        response
                    ));
            }

            if (question.getQuestionMediaLocation() != null && !question.getQuestionMediaLocation().isEmpty()) {
                imageLayout.setVisibility(View.VISIBLE);
                // CenterCrop runs before RoundedCorners(16), so the 16-pixel corners are cut from
                // the already cropped bitmap that fills the view.
                RequestOptions requestOptions =
                    new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16));

                // The loading placeholder shows until the image arrives, and the unavailable icon
                // replaces it if the load fails.
                Glide.with(activity)
                    .load(Utils.sanitizeUrl(question.getQuestionMediaLocation()))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.indicator_image_unavailable)
                    .apply(requestOptions)
                    .into(imageView);
            } else {
                imageLayout.setVisibility(View.GONE);
            }
            expand.setOnClickListener(view -> openImagePreview(view));
        } else {
            textView.setText("No question to show");
        }
        return rootView;
    }

    private static void scrollToBottom(ScrollView scroller, View view) {
        scroller.fullScroll(View.FOCUS_DOWN);
    }
}
