/*
 * Runs the screen for writing a question with an optional poll, choosing the booths it is shared
 * to, an optional audience filter and who may see the answers, then sending it and returning the
 * created stories. onCreate binds the layout and calls setUpScreen, which builds the empty Poll,
 * starts the user-roles request and wires the booth and visibility controls. Network replies come
 * back through the ResponseListener callbacks and are routed by request tag. The poll-options
 * fragments report edits through onOptionSetChanged and onTemplateSelected. submitQuestion copies
 * the screen state into the Poll, validates it and sends it, and isPosting guards against a second
 * send until a reply arrives.
 */
package com.privatra.collpoll.postmanagement.share.question;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.LogEvents;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.FilterType;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.databinding.ActivityAskQuestionBinding;
import com.privatra.collpoll.feedmanagement.dto.Story;
import com.privatra.collpoll.postmanagement.PostManagementApiService;
import com.privatra.collpoll.postmanagement.dto.Poll;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;
import com.privatra.collpoll.postmanagement.dto.SharingBoothFilters;
import com.privatra.collpoll.postmanagement.dto.UserRole;
import com.privatra.collpoll.postmanagement.share.post.BoothSelectionActivity;
import com.privatra.collpoll.postmanagement.share.question.fragments.InitialPollOptionsFragment;
import com.privatra.collpoll.postmanagement.share.question.fragments.TemplatePollOptionFragment;
import com.privatra.collpoll.postmanagement.share.questions.AskMoreQuestionsActivity;
import com.privatra.collpoll.service.parser.CreatePostResponseParser;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own network requests and for both poll-option fragments, so all
 * replies and option edits land in this one object's fields.
 */
public class AskQuestionActivity extends AbstractActivity implements ResponseListener,
        TemplatePollOptionFragment.OnTemplateSelectionListener,
        InitialPollOptionsFragment.OnOptionChangeListener {
    /**
     * Also used as the item name of the screen-view analytics event logged in onResume.
     */
    private static final String TAG = AskQuestionActivity.class.getSimpleName();
    /**
     * The two request tags are passed with each API call and matched in the success, error and
     * no-network callbacks to tell the role list apart from the poll creation;
     * createPollRequestTag is also what cancelRequest uses to drop an in-flight post.
     */
    private static final String createPollRequestTag = "createPollRequestTag";
    private static final String userRolesRequestTag = "userRolesRequestTag";
    /**
     * sharingBooths stays null until BoothSelectionActivity returns a list; selectedBooths and
     * selectedBoothNames start empty and are replaced wholesale by that result.
     */
    private ArrayList<SharingBooth> sharingBooths, selectedBooths;
    private ArrayList<String> selectedBoothNames;
    private ProgressDialog progressDialog;
    private Poll poll;
    private FragmentManager fragmentManager;
    private String[] templateOptions;
    /**
     * Holds "pollOptionsFragment", "templateOptionsFragment" or null; null means the poll section
     * is closed, and onIncludePollClick uses that to decide whether to load the first fragment.
     */
    private String currentOptionsFragment;
    /**
     * Decides whether the options container gets an add (first load, no animation) or a replace
     * with a slide animation.
     */
    private boolean isFirstOptionsLoad = true;
    /**
     * Holds the latest option list delivered by onOptionSetChanged; submitQuestion reads it only
     * while the poll section is open.
     */
    private List<String> pollOptions;
    /**
     * True while the poll section is closed; submitQuestion then neither attaches options nor
     * checks their count.
     */
    private boolean pollHidden = true;
    private ActivityAskQuestionBinding binding;
    private List<FilterType> filterTypes;
    private ArrayList<UserRole> userRoles;
    private ArrayList<String> postAsNames;
    private User user;
    /**
     * Starts false and is only changed by the connectivity callbacks, so sending and booth
     * selection are refused until onConnectedToInternet has run.
     */
    private boolean isConnected = false;
    /**
     * Set when a poll request is sent and cleared on failure or when the user leaves; while true
     * the send action does nothing and the back dialog warns that posting is under way.
     */
    private boolean isPosting;
    /**
     * Records whether the user's own name sits at spinner position 0, which shifts every role
     * position by one in onRoleSelected.
     */
    private boolean userInPostAs = false;
    @BindView(R.id.askQuestionScrollView)
    ScrollView askQuestionScrollView;
    @BindView(R.id.advancedOptionsSheet)
    View advancedOptionsSheet;
    @BindView(R.id.advancedOptionsTextView)
    TextView advancedOptionsTextView;
    @BindView(R.id.advancedSettingsPinToTopTillLayout)
    LinearLayout pinToTopTillLayout;
    @BindView(R.id.advancedSettingsDisableCommentsCheckBox)
    CheckBox disableCommentsCheckBox;
    @BindView(R.id.advancedSettingsSendNotificationCheckBox)
    CheckBox sendNotificationCheckBox;
    @BindView(R.id.advancedSettingsSendEmailCheckBox)
    CheckBox sendEmailCheckBox;
    @BindView(R.id.advancedSettingsAcknowledgementRequiredCheckBox)
    CheckBox acknowledgementRequiredCheckBox;
    @BindView(R.id.advancedSettingsSendNotificationEditText)
    EditText sendNotificationEditText;
    @BindView(R.id.advancedSettingsSendNotificationLayout)
    LinearLayout sendNotificationLayout;
    /**
     * The advanced options sheet: collapsed to its header, expanded by tapping it.
     */
    private BottomSheetBehavior<View> advancedOptionsBehavior;

    /**
     * Builds the post-as list as the user's name (when known) followed by the role labels. The row
     * is only shown when there is at least one role, so a user with no roles never sees a spinner
     * holding just their own name. Example: name present and two roles gives three entries, with
     * roles at positions 1 and 2.
     */
    private void populatePostAsOptions(List<String> roleNames) {
        postAsNames = new ArrayList<>();
        userInPostAs = false;
        if (user != null && user.getName() != null && !user.getName().isEmpty()) {
            postAsNames.add(user.getName());
            userInPostAs = true;
        }
        if (roleNames != null && roleNames.size() > 0) {
            binding.postAsLinearLayout.setVisibility(View.VISIBLE);
            postAsNames.addAll(roleNames);
            ArrayAdapter<String> postAsOptionsAdapter = new ArrayAdapter<String>
                    (this, R.layout.share_booth_list_item, postAsNames);
            binding.postAsListSpinner.setAdapter(postAsOptionsAdapter);
        } else {
            binding.postAsLinearLayout.setVisibility(View.GONE);
        }
    }

    private void hideKeyboard() {
        // Hiding needs a window token, so it only works when some view holds focus; with no
        // focused view nothing happens.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.
                    HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Must run after the binding is created in onCreate, since it attaches listeners to binding
     * views. It also sends the roles request at once, so the progress dialog opened in
     * fetchUserRoles shows while the screen finishes setting up.
     */
    private void setUpScreen() {
        poll = new Poll();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.title_ask));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);
        filterTypes = new ArrayList<>();
        selectedBooths = new ArrayList<>();
        selectedBoothNames = new ArrayList<>();
        userRoles = new ArrayList<>();
        postAsNames = new ArrayList<>();
        user = Utils.getUserDetails(this);
        fragmentManager = getSupportFragmentManager();
        fetchUserRoles();
        // Matches the dialog's default checked item 0, which setVisibilityForOption maps to the
        // asker, so a question sent without opening the dialog carries that setting.
        poll.setResponseVisibleToAsker(1);
        // Only the "option" text of each map is used here; its list order defines the choice index
        // handed to setVisibilityForOption.
        List<HashMap<String, Object>> visibilityOptionsList = buildVisibilityOptions();

        List<String> visibilityOptionsStringList = new ArrayList<>();
        for (HashMap<String, Object> visibilityOption : visibilityOptionsList) {
            visibilityOptionsStringList.add((String) visibilityOption.get("option"));
        }
        CharSequence[] visibilityOptions = visibilityOptionsStringList.
                toArray(new CharSequence[visibilityOptionsStringList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Make answer visible to");
        // The dialog is built once and reused, so the checked radio item persists between
        // openings. Choosing an item updates the Poll flag, then the label and its drop-down
        // arrow, then closes the dialog.
        builder.setSingleChoiceItems(visibilityOptions, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int choice) {
                setVisibilityForOption(choice);
                TextView selectedTextView = findViewById(R.id.answerVisibilityTextView);
                selectedTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, AppCompatResources.getDrawable(
                                AskQuestionActivity.this, R.drawable.ic_arrow_drop_down), null);
                selectedTextView.setText(visibilityOptionsStringList.get(choice));
                dialogInterface.dismiss();
            }
        });
        AlertDialog visibilityOptionsDialog = builder.create();
        binding.answerViewerButton.setOnClickListener(view -> visibilityOptionsDialog.show());
        // Opening booth selection needs the network; offline it only shows a snackbar. The current
        // lists are passed along so the picker can start from the existing selection.
        binding.boothListTextView.setOnClickListener(view -> {
            if (isConnected) {
                Intent intent = new Intent(AskQuestionActivity.this, BoothSelectionActivity.class);
                intent.putExtra("boothList", sharingBooths);
                intent.putExtra("selectedBooths", selectedBooths);
                intent.putExtra("selectedBoothNames", selectedBoothNames);
                // Request code 79 is the value onActivityResult checks before reading the returned
                // booth lists.
                startActivityForResult(intent, Constants.REQUEST_CODE_BOOTH_SELECTION_ACTIVITY);
            } else {
                Snackbar.make(findViewById(android.R.id.content),
                        R.string.network_not_available_error, Snackbar.LENGTH_LONG).show();
            }
        });
        // The advanced options sheet stays collapsed to its 56dp header. A question has no
        // acknowledgement or pin-to-top, so those options are hidden; the notification text is
        // asked for only while a notification is to be sent.
        advancedOptionsBehavior = BottomSheetBehavior.from(advancedOptionsSheet);
        advancedOptionsBehavior.setPeekHeight(Utils.dpToPx(this, 56));
        advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        acknowledgementRequiredCheckBox.setVisibility(View.GONE);
        pinToTopTillLayout.setVisibility(View.GONE);
        sendNotificationEditText.setVisibility(View.GONE);
        sendNotificationCheckBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                sendNotificationEditText.setVisibility(isChecked ? View.VISIBLE : View.GONE));
        isPosting = false;
    }

    @OnClick(R.id.advancedOptionsTextView)
    void onAdvancedOptionsClick() {
        if (advancedOptionsBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            hideKeyboard();
        } else {
            advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Tapping the question collapses the advanced options so they do not cover it.
     */
    @OnClick(R.id.questionEditText)
    void onClickQuestionEditText() {
        if (advancedOptionsBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            advancedOptionsBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Carries the booths and the typed question over to AskMoreQuestionsActivity and then finishes
     * this screen, so any poll options and visibility choices here are not carried over.
     */
    private void openAskMoreQuestions() {
        Intent intent = new Intent(AskQuestionActivity.this, AskMoreQuestionsActivity.class);
        intent.putExtra("sharingBooths", sharingBooths);
        intent.putExtra("selectedBooths", selectedBooths);
        intent.putExtra("selectedBoothNames", selectedBoothNames);
        intent.putExtra("question_entered", binding.questionEditText.getText().toString());
        startActivity(intent);
        finish();
    }

    /**
     * Sends one analytics event per selected booth, so a poll shared to three booths logs three
     * events. A JSON error leaves the remaining properties unset but the event is still logged
     * with what was filled.
     */
    private void logPollBoothsToAmplitude() {
        if (selectedBoothNames != null && selectedBoothNames.size() > 0) {
            for (int i = 0; i < selectedBoothNames.size(); ++i) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("category", "Poll");
                    properties.put("booth", selectedBoothNames.get(i));
                    // Reads the poster's name from the application's user object instead of the
                    // user loaded in setUpScreen.
                    properties.put("sharedBy", CollPollApplication.getInstance().
                            getUser().getName());
                    properties.put("isAttachment", false);
                    properties.put("time", Utils.getCurrentIST());
                    properties.put("actionDateFrom", "");
                    properties.put("actionDateTo", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Utils.logAmplitudeEvents(LogEvents.QUESTIONS_INCLUDE_POLL.toString(), properties);
            }
        }
    }

    /**
     * Mirrors the per-booth events through Utils.logEvents under the name "Post", with the same
     * fields as the other analytics call.
     */
    private void logPollBoothsToFirebase() {
        if (selectedBoothNames != null && selectedBoothNames.size() > 0) {
            for (int i = 0; i < selectedBoothNames.size(); ++i) {
                Bundle bundle = new Bundle();
                bundle.putString("category", "Poll");
                bundle.putString("booth", selectedBoothNames.get(i));
                bundle.putString("sharedBy", CollPollApplication.getInstance().
                        getUser().getName());
                bundle.putBoolean("isAttachment", false);
                bundle.putString("time", Utils.getCurrentIST());
                bundle.putString("actionDateFrom", "");
                bundle.putString("actionDateTo", "");
                Utils.logEvents("Post", bundle);
            }
        }
    }

    /**
     * Loads the option editor, seeded with templateOptions, which is null until a template has
     * been picked. The first load adds the fragment because the container is empty; later loads
     * replace the current fragment and slide in from the left. The tab styling below changes even
     * when there is no fragment manager.
     */
    private void showPollOptionsFragment() {
        if (fragmentManager != null) {
            currentOptionsFragment = "pollOptionsFragment";
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (isFirstOptionsLoad) {
                isFirstOptionsLoad = false;
                transaction.add(R.id.pollOptionsContainer,
                        InitialPollOptionsFragment.newInstance(templateOptions)).commit();
            } else {
                transaction.setCustomAnimations(R.anim.slide_in_left, 0);
                transaction.replace(R.id.pollOptionsContainer,
                        InitialPollOptionsFragment.newInstance(templateOptions)).commit();
            }
        }
        binding.pollChoicesTextView.setBackground(getResources().getDrawable(R.drawable.border_poll_tab_selected));
        binding.pollChoicesTextView.setTextColor(getResources().getColor(R.color.primary_color));
        binding.templateChoicesTextView.setBackground(null);
        binding.templateChoicesTextView.setTextColor(getResources().getColor(R.color.gray_5));
    }

    /**
     * Swaps in the template list, sliding in from the right, and highlights the template tab. The
     * keyboard is hidden because the template list needs no typing.
     */
    private void showTemplateOptionsFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, 0);
        if (fragmentManager != null) {
            currentOptionsFragment = "templateOptionsFragment";
            transaction.replace(R.id.pollOptionsContainer,
                    TemplatePollOptionFragment.newInstance()).commit();
        }
        binding.pollChoicesTextView.setBackground(null);
        binding.pollChoicesTextView.setTextColor(getResources().getColor(R.color.gray_5));
        binding.templateChoicesTextView.setBackground(getResources().getDrawable(R.drawable.border_poll_tab_selected));
        binding.templateChoicesTextView.setTextColor(getResources().getColor(R.color.primary_color));
        hideKeyboard();
    }

    /**
     * Colours the text of the spinner's first child view blue, which is the view showing the
     * current selection.
     */
    @OnItemSelected(value = R.id.filtersListSpinner, callback = OnItemSelected.Callback.ITEM_SELECTED)
    public void OnFilterSelected(AdapterView<?> adapterView) {
        TextView textViewSelected = (TextView) adapterView.getChildAt(0);
        textViewSelected.setTextColor(getResources().getColor(R.color.blue));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == Constants.REQUEST_CODE_BOOTH_SELECTION_ACTIVITY && data != null) {
            if (data.hasExtra("sharingBooths")) {
                sharingBooths = (ArrayList<SharingBooth>) data.getSerializableExtra("sharingBooths");
            }
            if (data.hasExtra("selectedBooths")) {
                selectedBooths = (ArrayList<SharingBooth>) data.getSerializableExtra("selectedBooths");
            }
            if (data.hasExtra("selectedBoothNames")) {
                selectedBoothNames = (ArrayList<String>) data.getSerializableExtra("selectedBoothNames");
            }
            filterTypes.clear();
            // The size checks together mean exactly one booth is selected; filters are offered
            // only then, and any other selection hides the filter row.
            if (sharingBooths != null && sharingBooths.size() > 0 && selectedBooths != null
                    && selectedBooths.size() != 0 && selectedBooths.size() <= 1) {
                SharingBooth selectedSharingBooth = null;
                // Looks up the full booth record by id because the selected-booth entry may lack
                // its filter data; when no id matches, showFilterOptions receives null and leaves
                // the row as it was.
                for (SharingBooth sharingBooth : sharingBooths) {
                    if (sharingBooth.getBoothId().equals(selectedBooths.get(0).getBoothId())) {
                        selectedSharingBooth = sharingBooth;
                        break;
                    }
                }
                showFilterOptions(selectedSharingBooth);
            } else {
                binding.filterSelectLinearLayout.setVisibility(View.GONE);
                binding.filtersListDivider.setVisibility(View.GONE);
            }
            updateBoothListText();
        }
    }

    /**
     * Asks before leaving only when a question has been typed. Leaving also clears isPosting and
     * cancels any in-flight poll request, so no reply reaches this screen once it has finished.
     */
    @OnClick(R.id.addMoreButton)
    void onAddMoreClick() {
        if (!binding.questionEditText.getText().toString().equalsIgnoreCase("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.post_add_more_questions_redirect_warning_title);
            builder.setMessage(R.string.post_add_more_questions_redirect_warning);
            builder.setNegativeButton(R.string.stay, (dialogInterface, i) ->
                    dialogInterface.dismiss());
            builder.setPositiveButton(R.string.leave, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                isPosting = false;
                RequestHelper.cancelRequest(createPollRequestTag);
                openAskMoreQuestions();
            });
            builder.show();
        } else {
            openAskMoreQuestions();
        }
    }

    @Override
    public void onBackPressed() {
        if (!binding.questionEditText.getText().toString().equalsIgnoreCase("")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            if (isPosting) {
                builder.setMessage(R.string.posting_question_exit_warning);
                builder.setPositiveButton(R.string.stay, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.leave, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        binding.questionEditText.setText("");
                        isPosting = false;
                        // Cancels the in-flight poll request so no reply is handled after the
                        // screen has closed.
                        RequestHelper.cancelRequest(createPollRequestTag);
                        AskQuestionActivity.this.onBackPressed();
                    }
                });
            } else {
                builder.setMessage(R.string.post_question_exit_warning);
                builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        binding.questionEditText.setText("");
                        isPosting = false;
                        AskQuestionActivity.this.onBackPressed();
                    }
                });
            }
            builder.show();
        } else {
            // Normal back navigation, used only when the question box is empty.
            super.onBackPressed();
        }
    }

    @Override
    public void onConnectedToInternet() {
        super.onConnectedToInternet();
        isConnected = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_question);
        // ButterKnife must bind after setContentView, since the @OnClick and @OnItemSelected
        // handlers attach to views from the inflated layout.
        ButterKnife.bind(this);
        setUpScreen();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ask_question_activity, menu);
        return true;
    }

    @Override
    public void onDisconnectedFromInternet() {
        super.onDisconnectedFromInternet();
        isConnected = false;
    }

    @Override
    public void onErrorResponse(VolleyError error, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (requestTag) {
            case userRolesRequestTag:
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(this,
                            null,
                            getString(R.string.server_error),
                            getString(android.R.string.ok)).show();
                binding.postAsLinearLayout.setVisibility(View.GONE);
                break;
            case createPollRequestTag:
                Snackbar.make(findViewById(android.R.id.content),
                        R.string.post_question_failed, Snackbar.LENGTH_LONG).show();
                isPosting = false;
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.pollChoicesTextView)
    void onPollChoiceClick() {
        if (!currentOptionsFragment.equals("pollOptionsFragment")) {
            isFirstOptionsLoad = false;
            showPollOptionsFragment();
        }
        Utils.logEvents(AnalyticsTypes.Feed_clickaskquestion_clickpollchoices, new Bundle());
    }

    @OnClick(R.id.includePollTextView)
    void onIncludePollClick() {
        binding.pollOptionsContainer.setVisibility(View.VISIBLE);
        binding.answerViewerButton.setVisibility(View.VISIBLE);
        // The view switcher flips from the "include poll" prompt to the poll header;
        // onPollDismissClick flips it back with showPrevious, so the two calls must stay paired.
        binding.pollOptionsViewSwitcher.showNext();
        if (currentOptionsFragment == null) {
            showPollOptionsFragment();
            binding.pollOptionsDivider.setVisibility(View.VISIBLE);
        }
        pollHidden = false;
        hideKeyboard();
        Utils.logEvents(AnalyticsTypes.Feed_clickaskquestion_clickincludepolls, new Bundle());
    }

    // Removes the poll section and discards the entered options
    @OnClick(2131362180)
    void onPollDismissClick() {
        binding.pollOptionsContainer.setVisibility(View.GONE);
        binding.answerViewerButton.setVisibility(View.GONE);
        binding.pollOptionsDivider.setVisibility(View.GONE);
        binding.pollOptionsViewSwitcher.showPrevious();
        // Resetting to null makes the next onIncludePollClick load a fresh options fragment.
        currentOptionsFragment = null;
        pollOptions.clear();
        pollHidden = true;
    }

    @Override
    public void onNoNetworkConnection(String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        switch (requestTag) {
            case userRolesRequestTag:
                if (isActivityAlive)
                    AlertUtil.getAlertDialog(this,
                            null,
                            getString(R.string.network_not_available_error),
                            getString(android.R.string.ok))
                            .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }).show();
                binding.postAsLinearLayout.setVisibility(View.GONE);
                break;
            case createPollRequestTag:
                Snackbar.make(findViewById(android.R.id.content),
                        R.string.post_question_failed_connectivity, Snackbar.LENGTH_LONG).show();
                isPosting = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onOptionSetChanged(List<String> optionsSet) {
        pollOptions = new ArrayList<>(optionsSet);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_send:
                if (!isPosting && isConnected) {
                    submitQuestion();
                    Utils.logEvents(AnalyticsTypes.Feed_clickaskquestion_clicksubmit, new Bundle());
                } else if (!isConnected) {
                    Snackbar.make(findViewById(android.R.id.content),
                            R.string.share_post_failed_connectivity, Snackbar.LENGTH_LONG).show();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.templateChoicesTextView)
    void onTemplateChoiceClick() {
        if (!currentOptionsFragment.equals("templateOptionsFragment")) {
            isFirstOptionsLoad = false;
            showTemplateOptionsFragment();
        }
        Utils.logEvents(AnalyticsTypes.Feed_clickaskquestion_clickcreateyourownoptions, new Bundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalytics mTracker = ((CollPollApplication) getApplication()).getDefaultTracker();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, TAG);
        mTracker.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @OnItemSelected(R.id.postAsListSpinner)
    void onRoleSelected(int position) {
        if (userInPostAs) {
            if (position > 0) {
                if (userRoles != null && (position - 1) < userRoles.size()) {
                    UserRole selectedRole = userRoles.get(position - 1);
                    int selectedRoleId = selectedRole.getCollegeRoleId();
                }
            }
        } else {
            if (position >= 0 && userRoles != null && position < userRoles.size()) {
                UserRole selectedRole = userRoles.get(position);
                int selectedRoleId = selectedRole.getCollegeRoleId();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessResponse(String response, String requestTag) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson gson = CollPollApplication.getInstance().getGson();
        switch (requestTag) {
            case userRolesRequestTag:
                // Parses the reply into the role list the spinner positions are resolved against.
                // A role whose role name or entity name is empty gets no label.
                userRoles = gson.fromJson(response,
                        new TypeToken<ArrayList<UserRole>>() {
                        }.getType());
                List<String> roleNames = new ArrayList<>();
                if (userRoles != null && userRoles.size() > 0) {
                    for (UserRole userRole : userRoles) {
                        if (userRole != null && !userRole.getCollegeRoleName().isEmpty()
                                && !userRole.getEntityName().isEmpty())
                            roleNames.add(String.format("%s, %s", userRole.getCollegeRoleName(),
                                    userRole.getEntityName()));
                    }
                }
                populatePostAsOptions(roleNames);
                break;
            case createPollRequestTag:
                Snackbar.make(findViewById(android.R.id.content),
                        "", 1).show();
                // The parsed stories go back to the caller, and the analytics events are logged
                // before returnUpdatedStories, which may finish the activity.
                List<Story> updatedStories = CreatePostResponseParser.parseJson(response);
                logPollBoothsToFirebase();
                logPollBoothsToAmplitude();
                isPosting = false;
                returnUpdatedStories(updatedStories);
                Toast.makeText(this, R.string.posted_question, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTemplateSelected(String[] options) {
        templateOptions = options;
        showPollOptionsFragment();
        hideKeyboard();
    }

    /**
     * Turns the string array into maps whose list index equals the choice index; only "option" is
     * read afterwards.
     */
    private List<HashMap<String, Object>> buildVisibilityOptions() {
        List<HashMap<String, Object>> optionsList = new ArrayList<>();
        String[] itemList = getResources().getStringArray(R.array.ask_question_visibility_options);
        for (int i = 0; i < itemList.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", i);
            map.put("option", itemList[i]);
            map.put("selected", false);
            optionsList.add(map);
        }
        return optionsList;
    }

    /**
     * Shows the blocking progress dialog, which is not cancelable, and starts the role request;
     * the dialog closes in whichever callback answers, or in onStop.
     */
    private void fetchUserRoles() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String authToken = Utils.getToken(this);
        PostManagementApiService.getUserRoles(userRolesRequestTag, authToken, this, this);
    }

    /**
     * Joins the names with ", ", adding the separator only once text exists; for example,
     * ["Sports", "Music"] becomes "Sports, Music". An empty or null list clears the label.
     */
    private void updateBoothListText() {
        String boothListText = "";
        if (selectedBoothNames != null && selectedBoothNames.size() > 0) {
            for (String boothName : selectedBoothNames) {
                boothListText = boothListText + (boothListText.equals("") ? "" : ", ") + boothName;
            }
        }
        binding.boothListTextView.setText(boothListText);
    }

    /**
     * Collects the booth's year, user-type, section and gender filters in that order, skipping
     * null groups. The spinner shows "All" at position 0 and then each filter, so spinner position
     * p refers to filterTypes.get(p - 1). A null booth leaves the row unchanged.
     */
    private void showFilterOptions(SharingBooth sharingBooth) {
        if (sharingBooth != null) {
            SharingBoothFilters possibleFilters = sharingBooth.getPossibleFilters();
            if (possibleFilters != null) {
                if (possibleFilters.getYear() != null) {
                    filterTypes.addAll(possibleFilters.getYear());
                }
                if (possibleFilters.getUserType() != null) {
                    filterTypes.addAll(possibleFilters.getUserType());
                }
                if (possibleFilters.getSection() != null) {
                    filterTypes.addAll(possibleFilters.getSection());
                }
                if (possibleFilters.getGender() != null) {
                    filterTypes.addAll(possibleFilters.getGender());
                }
            }
            if (filterTypes.size() > 0) {
                binding.filterSelectLinearLayout.setVisibility(View.VISIBLE);
                binding.filtersListDivider.setVisibility(View.VISIBLE);
                List<String> filterOptions = new ArrayList<>();
                filterOptions.add(getString(R.string.create_event_all));
                for (FilterType filterType : filterTypes) {
                    filterOptions.add(filterType.getDisplayName());
                }
                ArrayAdapter<String> filterOptionsAdapter = new ArrayAdapter<String>
                        (this, R.layout.share_booth_list_item, filterOptions);
                binding.filtersListSpinner.setAdapter(filterOptionsAdapter);
            } else {
                binding.filterSelectLinearLayout.setVisibility(View.GONE);
                binding.filtersListDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a dialog index to one Poll visibility flag set to 1; for example, choice 2 sets
     * responseVisibleToStudents. Any index outside 0 to 5 falls back to the asker flag. The
     * mapping depends on the order of the ask_question_visibility_options array.
     */
    private boolean setVisibilityForOption(int choice) {
        poll.setResponseVisibleToAsker(0);
        poll.setVisibleToAnswerer(0);
        poll.setResponseVisibleToStudents(0);
        poll.setResponseVisibleToFaculty(0);
        poll.setResponseVisibleToAdmin(0);
        poll.setResponseVisibleToBooth(0);
        switch (choice) {
            case 0:
                poll.setResponseVisibleToAsker(1);
                break;
            case 1:
                poll.setVisibleToAnswerer(1);
                break;
            case 2:
                poll.setResponseVisibleToStudents(1);
                break;
            case 3:
                poll.setResponseVisibleToFaculty(1);
                break;
            case 4:
                poll.setResponseVisibleToAdmin(1);
                break;
            case 5:
                poll.setResponseVisibleToBooth(1);
                break;
            default:
                poll.setResponseVisibleToAsker(1);
                break;
        }
        return true;
    }

    /**
     * Fills the Poll from the screen, then runs the checks in order and shows the first failing
     * message; the request is sent only when every check passes. Booth ids are set only when at
     * least one booth is selected.
     */
    private void submitQuestion() {
        String token = Utils.getToken(this);
        poll.setToken(token);
        poll.setPosted_time(Utils.getCurrentIST());
        poll.setContent(binding.questionEditText.getText().toString());
        poll.setCommentsDisabled(disableCommentsCheckBox.isChecked() ? 1 : 0);
        poll.setSendNotification(sendNotificationCheckBox.isChecked());
        poll.setSendEmail(sendEmailCheckBox.isChecked());
        poll.setNotificationContent(sendNotificationEditText.getText().toString());
        poll.setCategory("polls");
        if (selectedBooths != null && selectedBooths.size() > 0) {
            ArrayList<Integer> selectedBoothIds = new ArrayList<>();
            for (int i = 0; i < selectedBooths.size(); i++) {
                selectedBoothIds.add(selectedBooths.get(i).getBoothId());
            }
            poll.setBooths(selectedBoothIds);
        }
        if (!pollHidden) {
            // removeAll drops every null and empty entry, not only the first; for example, ["Yes",
            // "", "No", null] becomes ["Yes", "No"], which passes the two-option check.
            pollOptions.removeAll(Arrays.asList(null, ""));
            poll.setOptions(pollOptions);
        }
        if (poll.getCategory() == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.share_choose_category)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        } else if (poll.getBooths() == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.share_choose_booth)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        } else if (poll.getContent() == null || poll.getContent().trim().isEmpty()) {
            new AlertDialog.Builder(this)
                    .setMessage("Please add your question before posting.")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        } else if (!pollHidden && poll.getOptions().size() == 0) {
            new AlertDialog.Builder(this)
                    .setMessage("Please add options.")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        } else if (!pollHidden && poll.getOptions().size() == 1) {
            new AlertDialog.Builder(this)
                    .setMessage("You need to add at least 2 options.")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();
        } else {
            // Sends no filter when the row is hidden or "All" at position 0 is chosen; otherwise
            // the position is shifted by one to index filterTypes, so position 3 sends
            // filterTypes.get(2).getId().
            List<Integer> appliedFilterIds = new ArrayList<>();
            if (binding.filterSelectLinearLayout.getVisibility() == View.VISIBLE
                    && binding.filtersListSpinner.getSelectedItemPosition() != 0) {
                appliedFilterIds.add(filterTypes.get(binding.filtersListSpinner.getSelectedItemPosition() - 1).getId());
            }
            poll.setFilters(appliedFilterIds);
            PostManagementApiService.createPoll(createPollRequestTag,
                    token, poll, this, this);
            Snackbar.make(findViewById(android.R.id.content),
                    R.string.posting_question, Snackbar.LENGTH_INDEFINITE).show();
            // Set only after the request is queued; the success, error and no-network callbacks or
            // leaving the screen clear or end it.
            isPosting = true;
        }
    }

    /**
     * Returns the stories only when the activity was started for a result, as JSON under
     * "updatedStory", and then finishes. When nothing waits for a result the screen stays open
     * after posting.
     */
    private void returnUpdatedStories(List<Story> updatedStories) {
        if (getCallingActivity() != null) {
            Gson gson = CollPollApplication.getInstance().getGson();
            Intent returnIntent = new Intent(this, getCallingActivity().getClass());
            returnIntent.putExtra("updatedStory", gson.toJson(updatedStories));
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }
}
