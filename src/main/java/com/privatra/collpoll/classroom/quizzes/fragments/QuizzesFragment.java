/*
 * Loads a class's quizzes from the server and shows them in a swipe-to-refresh list, or shows a
 * "no quizzes" text when there are none. onCreateView reads the user and the class id, then starts
 * loadQuizzes, which sends the request with this fragment as the listener. The answer comes back
 * through onSuccessResponse, onErrorResponse or onNoNetworkConnection, each told apart by the
 * request tag. All three first stop the refresh spinner. Swipe-to-refresh, refreshFragment and a
 * returning quiz screen that reports an update all go back through loadQuizzes.
 */
package com.privatra.collpoll.classroom.quizzes.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractFragment;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.classroom.ClassroomQuizApiService;
import com.privatra.collpoll.classroom.quizzes.adapters.QuizListAdapter;
import com.privatra.collpoll.classroom.quizzes.dto.QuizCard;
import com.privatra.collpoll.classroom.quizzes.dto.QuizListsDTO;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.dto.ApiError;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONObject;

public class QuizzesFragment extends AbstractFragment implements ResponseListener {

    /**
     * Tag sent with the quiz request and matched in onSuccessResponse to pick how the response is
     * parsed.
     */
    private static final String GET_CLASS_QUIZZES_TAG = "getClassQuizzesTag";
    private static final int QUIZ_START_REQUEST_CODE = 87;

    /**
     * View fields stay null until onCreateView runs, so the callbacks check refreshLayout before
     * touching it.
     */
    private RecyclerView quizzesRecyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView noQuizzesTextView;
    private Bundle arguments;
    private User currentUser;
    private Integer classId;
    /**
     * Three lists created empty in onCreate; the error and no-network handlers show the empty
     * state only when all three are empty.
     */
    private ArrayList<QuizCard> ongoingQuizzes;
    private ArrayList<QuizCard> draftQuizzes;
    private ArrayList<QuizCard> closedQuizzes;

    public static QuizzesFragment newInstance(){
        return new QuizzesFragment();
    }

    /**
     * Does nothing unless both a class id and a user are present, so no request goes out before
     * onCreateView has set them.
     */
    private void loadQuizzes(Integer classId) {
        if (classId == null || currentUser == null){
            return;
        }

        // A swipe gesture has already turned the spinner on, so it is switched on here only for
        // loads started in code.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(true);
        }

        // The result comes back to this fragment's ResponseListener methods with
        // GET_CLASS_QUIZZES_TAG.
        ClassroomQuizApiService.getQuizzesForClass(GET_CLASS_QUIZZES_TAG, classId, this, activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.draftQuizzes = new ArrayList<>();
        this.ongoingQuizzes = new ArrayList<>();
        this.closedQuizzes = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classroom_quizzes, container, false);

        quizzesRecyclerView = view.findViewById(R.id.recyclerView);
        this.refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        this.noQuizzesTextView = view.findViewById(R.id.noQuizzesFoundTextView);

        // currentUser must be set before loadQuizzes below, or the guard there skips the request.
        this.currentUser = Utils.getUserDetails(activity);

        this.arguments = getArguments();

        if (this.arguments != null) {
            // Bundle.getInt returns 0 when the key is missing, so with any arguments present
            // classId is never null, only possibly 0.
            this.classId = this.arguments.getInt("classId");
        }

        this.loadQuizzes(this.classId);

        refreshLayout.setOnRefreshListener(this::reloadQuizzesOnRefresh);
        refreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_blue_light);

        this.refreshLayout.setOnRefreshListener(this::reloadQuizzesOnRefresh);

        return view;
    }

    @Override
    public void onSuccessResponse(String result, String tag) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Only the quiz-list tag is handled; any other tag just stops the spinner.
        switch (tag) {
            case GET_CLASS_QUIZZES_TAG:
                //List Adapter added
                QuizListsDTO quizListsDTO = CollPollApplication.getInstance().getGson().fromJson(result, new TypeToken<QuizListsDTO>() {}.getType());
                ongoingQuizzes.clear();
                ongoingQuizzes.addAll(quizListsDTO.getOngoing());
                draftQuizzes.clear();
                draftQuizzes.addAll(quizListsDTO.getDrafts());
                closedQuizzes.clear();
                closedQuizzes.addAll(quizListsDTO.getClosed());

                // The empty text is shown only when the closed, ongoing and draft lists are all
                // empty.
                if (quizListsDTO.getClosed().size() == 0 && quizListsDTO.getOngoing().size() == 0 && quizListsDTO.getDrafts().size() == 0) {
                    updateEmptyState(View.VISIBLE);
                } else {
                    updateEmptyState(View.GONE);
                    // A new adapter is built on every successful load and replaces the old one; it
                    // also receives the fragment arguments.
                    QuizListAdapter quizListAdapter = new QuizListAdapter(activity, this.arguments, quizListsDTO);
                    quizzesRecyclerView.setAdapter(quizListAdapter);
                    quizzesRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {

        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // The empty state is shown only when none of the three lists holds a quiz, whichever way
        // the nesting is ordered.
        if (ongoingQuizzes == null || ongoingQuizzes.size() == 0) {
            if (draftQuizzes == null || draftQuizzes.size() == 0) {
                if (closedQuizzes == null || closedQuizzes.size() == 0) {
                    updateEmptyState(View.VISIBLE);
                }

            }
        }

        // isFragmentAlive is true only between onResume and onPause, so no dialog opens for a
        // fragment that is not in front.
        if (isFragmentAlive) {
            String errorMessage;

            // Any failure, including a missing network response or a body that is not JSON, leaves
            // an empty message, which is replaced by the generic server error below.
            try {
                ApiError apiError = CollPollApplication.getInstance().getGson().fromJson(new JSONObject(new String(error.networkResponse.data)).toString(), new TypeToken<ApiError>() {
                }.getType());
                errorMessage = apiError.getMessage();
            } catch (Exception e) {
                errorMessage = "";
                e.printStackTrace();
            }

            errorMessage = (errorMessage != null && !errorMessage.isEmpty()) ? errorMessage : getString(R.string.server_error);

            AlertUtil.getAlertDialog(activity, null, errorMessage, getString(android.R.string.ok)).show();
        }

    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (draftQuizzes == null || draftQuizzes.size() == 0) {
            if (ongoingQuizzes == null || ongoingQuizzes.size() == 0) {
                if (closedQuizzes == null || closedQuizzes.size() == 0) {
                    updateEmptyState(View.VISIBLE);
                }
            }
        }

        if (isFragmentAlive) {
            AlertUtil.getAlertDialog(activity, null, getString(R.string.network_not_available_error), getString(android.R.string.ok)).show();
        }

    }

    private void reloadQuizzes() {
        this.loadQuizzes(this.classId);
    }

    /**
     * VISIBLE shows the text and hides the list; GONE does the reverse; any other value hides the
     * list.
     */
    private void updateEmptyState(int visibility) {
        this.noQuizzesTextView.setVisibility(visibility);
        this.quizzesRecyclerView.setVisibility(visibility == View.GONE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the finished screen used QUIZ_START_REQUEST_CODE and returned
        // "updateStatus" as true.
        if (requestCode == QUIZ_START_REQUEST_CODE) {
            if (data != null && data.getBooleanExtra("updateStatus", false)) {
                this.reloadQuizzes();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setFragmentAlive(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.setFragmentAlive(false);
    }

    private void reloadQuizzesOnRefresh(){
        this.reloadQuizzes();
    }

    /**
     * Public entry so code outside this fragment can ask for a fresh load, under the same class-id
     * and user guard.
     */
    public void refreshFragment(){
        this.loadQuizzes(this.classId);
    }

}
