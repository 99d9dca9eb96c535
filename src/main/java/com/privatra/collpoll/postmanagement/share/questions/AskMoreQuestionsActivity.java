/*
 * Screen where a user builds a multi-question post: a header item for booths and title, followed
 * by paragraph and poll questions, all shown in one RecyclerView. onCreate reads booth lists and
 * an optional typed question from the launching intent and gets the QuestionsViewModel.
 * setUpScreen then hands the view model's form list to QuestionTemplateAdapter before adding the
 * header and two starter questions. A floating action button menu appends further questions.
 * Pressing send asks the view model to validate, and observers on its LiveData flags either show a
 * snackbar and scroll to the failing item, or start the post, broadcast the created story and
 * close the screen.
 */
package com.privatra.collpoll.postmanagement.share.questions;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.databinding.ActivityAskMoreQuestionsBinding;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.postmanagement.dto.MultipleQuestions;
import com.privatra.collpoll.postmanagement.dto.Question;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;
import com.privatra.collpoll.postmanagement.share.questions.adapter.QuestionTemplateAdapter;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AskMoreQuestionsActivity extends AbstractActivity implements QuestionTemplateAdapter.onFormUpdated {
    private ActivityAskMoreQuestionsBinding binding;
    private ArrayList<SharingBooth> sharingBooths;
    private ArrayList<SharingBooth> selectedBooths;
    private ArrayList<String> selectedBoothNames;
    private QuestionsViewModel viewModel;
    /**
     * Set in onCreate only when the intent carries a "question_entered" string; it then takes the
     * place of the blank paragraph question in setUpScreen.
     */
    private Question prefilledQuestion;
    private ProgressDialog progressDialog;
    /**
     * Captured the first time send is tapped and null before that, which is why most observers
     * check it before restoring its visibility.
     */
    private MenuItem sendMenuItem;
    private QuestionTemplateAdapter adapter;
    /**
     * True while the paragraph and poll shortcuts and the transparent overlay are visible; only
     * expandFabMenu and collapseFabMenu change it.
     */
    boolean fabMenuOpen=false;

    /**
     * The two selection lists start empty so the adapter receives non-null selections when the
     * intent has no such extras; sharingBooths has no default and stays null without its extra.
     */
    public AskMoreQuestionsActivity() {
        selectedBooths= new ArrayList<>();
        selectedBoothNames= new ArrayList<>();
    }

    /**
     * Must run after viewModel is assigned in onCreate. While the retained form list is still
     * empty, items are added in order: the header from
     * getMultipleQuestions, then the prefilled or blank paragraph, then a poll, giving the
     * header-plus-two-questions form the view model checks.
     */
    private void setUpScreen(){
        setUpActionBar(getResources().getString(R.string.title_ask));

        if(adapter==null) {
            adapter = new QuestionTemplateAdapter(this);
        }

        // This sets isLoading before observeViewModel registers, but LiveData delivers the latest
        // value to a newly active observer, so the progress dialog still appears.
        viewModel.loadUserRoles();
        adapter.setOnFormUpdated(this);
        adapter.setFormItem(viewModel.getFormItem().getValue());

        passBoothsToAdapter();

        if (adapter.getItemCount() == 0) {
            addMultipleQuestionsToAdapter();

            if(null!= prefilledQuestion)
                adapter.addFormItem(prefilledQuestion);
            else
                addParagraphQuestion();
            addPollQuestion();
        }
        binding.questionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.questionsRecyclerView.setAdapter(adapter);
        binding.addQuestionFab.setOnClickListener(view -> toggleFabMenu());
        binding.pollFabLayout.setOnClickListener(view -> addPollQuestion());
        binding.paragraphFabLayout.setOnClickListener(view -> addParagraphQuestion());
        // The overlay catches taps outside the shortcut menu and closes it when open.
        binding.transparentLinearLayout.setOnClickListener(view -> {
            if (fabMenuOpen) collapseFabMenu();
        });

        observeViewModel();
    }

    private void observeViewModel() {
        // Null is treated like true. Each true value builds and shows a new dialog, while false
        // dismisses only the most recently created one.
        viewModel.getIsLoading().observe(this,isLoading -> {
            if(null==isLoading || isLoading){
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }else{
                if(null == progressDialog) return;
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });

        // Every validation and network outcome shows the send item again, because a successful
        // validation hides it while the post is in flight.
        viewModel.getIsNoInternet().observe(this,isNoInternet -> {
            if (null != sendMenuItem) sendMenuItem.setVisible(true);
            if(null!=isNoInternet && isNoInternet) showSnackbar(getString(R.string.network_not_available_error));
        });

        viewModel.getIsError().observe(this,isError -> {
            if (null != sendMenuItem) sendMenuItem.setVisible(true);
            if(null!=isError && isError) showSnackbar(getString(R.string.server_error));
        });

        viewModel.getUserRoles().observe(this,userRoles -> {
            adapter.setUserRoles(userRoles);
            adapter.notifyDataSetChanged();
        });

        viewModel.getIsFormEmpty().observe(this,isFormEmpty -> {
            if (null != sendMenuItem) sendMenuItem.setVisible(true);
            if(null!=isFormEmpty && isFormEmpty) showSnackbar(getString(R.string.error_questionnaire_form_empty));
        });

        // setValue notifies observers even when the value is unchanged, so repeating a failed
        // validation shows the same snackbar again.
        viewModel.getIsBoothSelected().observe(this,isBoothSelected -> {
            if (null != sendMenuItem) sendMenuItem.setVisible(true);
            if(null!=isBoothSelected && !isBoothSelected) showSnackbar(getString(R.string.share_choose_booth));
        });

        viewModel.getIsTitleSet().observe(this,isTitleSet -> {
            if (null != sendMenuItem) sendMenuItem.setVisible(true);
            if(null!=isTitleSet && !isTitleSet) showSnackbar(getString(R.string.error_questionnaire_title_empty));
        });

        viewModel.getIsQuestionCountGreaterThanEqualTo2().observe(this,hasAtLeastTwoQuestions -> {
            if (null != sendMenuItem) sendMenuItem.setVisible(true);
            if(null!=hasAtLeastTwoQuestions && !hasAtLeastTwoQuestions) showSnackbar(getString(R.string.error_questionnaire_question_count_2));
        });

        viewModel.getIsQuestionEntered().observe(this,isQuestionEntered -> {
            if (null != sendMenuItem) sendMenuItem.setVisible(true);
            if(null!=isQuestionEntered && !isQuestionEntered) showSnackbar(getString(R.string.error_questionnaire_question_content_empty));
        });

        viewModel.getAreChoicesEntered().observe(this,areChoicesEntered -> {
            if (null != sendMenuItem) sendMenuItem.setVisible(true);
            if(null!=areChoicesEntered && !areChoicesEntered) showSnackbar(getString(R.string.error_questionnaire_question_choices_empty));
        });

        viewModel.getAreEmptyChoicesEntered().observe(this,areEmptyChoicesEntered -> {
            if (null != sendMenuItem) sendMenuItem.setVisible(true);
            if(null!=areEmptyChoicesEntered && areEmptyChoicesEntered) showSnackbar(getString(R.string.error_questionnaire_question_choices_empty));
        });

        // True only when validateForm accepted every item. Send is hidden during the upload, and
        // the indefinite snackbar stays until the screen closes or another snackbar replaces it.
        viewModel.getIsContentReadyToPost().observe(this,isContentReadyToPost -> {
            if(null!=isContentReadyToPost && isContentReadyToPost && null != sendMenuItem) {
                sendMenuItem.setVisible(false);
                viewModel.createPoll();
                showSnackbarWithDuration(getString(R.string.posting_question), Snackbar.LENGTH_INDEFINITE);
            }
        });

        // Fires once the create response is parsed. The story list is broadcast with the refresh
        // action, a toast confirms, and the activity finishes.
        viewModel.getCurrentStory().observe(this,currentStory -> {
            if (null != sendMenuItem) sendMenuItem.setVisible(true);
            broadcastStoryUpdate(currentStory);
            Toast.makeText(this,R.string.posted_question,Toast.LENGTH_LONG).show();
            finish();
        });

        // The view model sets this to the index of the first failing item, so the list scrolls to
        // it.
        viewModel.getErrorItemPosition().observe(this,position -> {
            if(null!= position)
            binding.questionsRecyclerView.scrollToPosition(position);
        });
    }

    /**
     * The adapter receives the activity's list references. Because onActivityResult reassigns
     * these fields to new lists, it must call this again or the adapter keeps the old ones.
     */
    private void passBoothsToAdapter(){
        adapter.setSharingBoothList(sharingBooths);
        adapter.setSelectedBooths(selectedBooths);
        adapter.setSelectedBoothNames(selectedBoothNames);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only successful results for request code 79 are handled. Each list is replaced only when
        // its extra is present, so a missing extra keeps the previous selection.
        if (Activity.RESULT_OK == resultCode && Constants.REQUEST_CODE_BOOTH_SELECTION_ACTIVITY == requestCode) {
            if (intent != null) {
                if (intent.hasExtra("sharingBooths")) {
                    sharingBooths=(ArrayList<SharingBooth>) intent.getSerializableExtra("sharingBooths");
                }

                if(intent.hasExtra("selectedBooths")) {
                    selectedBooths=(ArrayList<SharingBooth>) intent.getSerializableExtra("selectedBooths");
                }

                if(intent.hasExtra("selectedBoothNames")) {
                    selectedBoothNames=(ArrayList<String>) intent.getSerializableExtra("selectedBoothNames");
                }

                passBoothsToAdapter();

                // Redraws the rows so the header shows the new booth selection.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While a post is in flight, leaving needs confirmation and cancels the request by its
        // tag. Otherwise unsaved data prompts a discard warning, and an untouched form exits
        // directly. The positive button means stay in the first dialog but leave in the second.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        if (null!=viewModel.getIsContentReadyToPost().getValue()&&viewModel.getIsContentReadyToPost().getValue()) {
            builder.setMessage(R.string.posting_question_exit_warning);
            builder.setPositiveButton(R.string.stay, (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setNegativeButton(R.string.leave, (dialog, which) -> {
                dialog.dismiss();
                viewModel.cancelPollRequest();
                super.onBackPressed();
            });
            builder.show();
        }else if(viewModel.hasUnsavedData()) {
            builder.setMessage(R.string.post_question_exit_warning);
            builder.setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(R.string.yes, (dialog, which) -> super.onBackPressed());
            builder.show();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_more_questions);
        viewModel = ViewModelProviders.of(this).get(QuestionsViewModel.class);
        // Each extra is read only when present, so absent ones keep the constructor defaults.
        if (getIntent() != null && getIntent().getExtras() != null){
            if(null!=getIntent().getExtras().getSerializable("sharingBooths"))
            sharingBooths=(ArrayList<SharingBooth>) getIntent().getExtras().getSerializable("sharingBooths");

            if(getIntent().getExtras().getSerializable("selectedBooths")!=null){
                selectedBooths=(ArrayList<SharingBooth>)getIntent().getExtras().getSerializable("selectedBooths");
            }

            if(getIntent().getExtras().getSerializable("selectedBoothNames")!=null){
                selectedBoothNames = (ArrayList<String>) getIntent().getExtras().getSerializable("selectedBoothNames");
            }

            // A typed question arrives as a paragraph whose detail map holds the text under
            // "content", the key the view model's isContentEmpty checks.
            if(getIntent().getExtras().getString("question_entered")!= null){
                prefilledQuestion = new Question("paragraph");
                prefilledQuestion.getQuestionDetail().put("content",getIntent().getExtras().getString("question_entered"));
            }
        }
        // Runs last because it reads the booth fields and prefilledQuestion set above.
        setUpScreen();
    }

    @Override
    protected void onDestroy() {
        if (null != progressDialog && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ask_question_activity, menu);
        return true;
    }

    @Override
    public void onFormItemUpdated(int newItem) {
        binding.questionsRecyclerView.scrollToPosition(newItem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_send:
                // Kept so observers can show or hide the item after validation.
                sendMenuItem = item;
                // The result comes back only through the LiveData observers registered in
                // observeViewModel, not as a return value.
                viewModel.validateForm();
                Utils.hideKeyboard(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void expandFabMenu() {
        fabMenuOpen = true;
        binding.paragraphFabLayout.setVisibility(View.VISIBLE);
        binding.pollFabLayout.setVisibility(View.VISIBLE);
        // Rotating the add button marks the open state; collapseFabMenu resets it to 0.
        binding.addQuestionFab.setRotation(45);
        binding.transparentLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The list is serialized with the application's shared Gson into the "updatedStory" string
     * extra.
     */
    private void broadcastStoryUpdate(List<Story> currentStory) {
        Gson gson = CollPollApplication.getInstance().getGson();
        Intent refreshIntent = new Intent();
        refreshIntent.setAction("com.privatra.collpoll.ACTION_REFRESH");
        refreshIntent.putExtra("updatedStory", gson.toJson(currentStory));
        sendBroadcast(refreshIntent);
    }

    private void collapseFabMenu() {
        fabMenuOpen = false;
        binding.paragraphFabLayout.setVisibility(View.GONE);
        binding.pollFabLayout.setVisibility(View.GONE);
        binding.addQuestionFab.setRotation(0);
        binding.transparentLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Adds the view model's MultipleQuestions value as the first form item, which validateForm
     * expects at index 0.
     */
    private void addMultipleQuestionsToAdapter(){
        MultipleQuestions multipleQuestions = viewModel.getMultipleQuestions().getValue();
        adapter.addFormItem(multipleQuestions);
    }

    private void toggleFabMenu(){
        if (!fabMenuOpen) {
            expandFabMenu();
        } else {
            collapseFabMenu();
        }
    }

    /**
     * Each add also closes the shortcut menu and hides the keyboard, including the calls from
     * setUpScreen.
     */
    private void addPollQuestion(){
        Question question = new Question("poll");
        adapter.addFormItem(question);
        collapseFabMenu();
        Utils.hideKeyboard(this);
    }

    private void addParagraphQuestion(){
        Question question = new Question("paragraph");
        adapter.addFormItem(question);
        collapseFabMenu();
        Utils.hideKeyboard(this);
    }

    /**
     * Anchored to FABLayout so the snackbar appears within the button area's layout.
     */
    private void showSnackbar(String message){
        Snackbar.make(binding.FABLayout,message,Snackbar.LENGTH_LONG).show();
    }

    private void showSnackbarWithDuration(String message,int duration){
        Snackbar.make(binding.FABLayout,message,duration).show();
    }
}
