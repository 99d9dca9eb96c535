/*
 * Guides the user through creating a service request in steps: pick a department, then a template,
 * then an issue when the template has any, and finally compose the request. Department data comes
 * from two sources at once: a background task reads the SQLite cache while a network request
 * fetches fresh data, and whichever returns a non-empty list first fills the first screen. Fetched
 * data is always written back to the cache. Each fragment reports its choice through a listener
 * callback, which records an index, extends a breadcrumb header and swaps in the next fragment.
 * Back navigation walks the same steps in reverse using currentScreen and the stored indices, and
 * a confirmation dialog intercepts it while the compose fragment reports posting or unsaved edits.
 */
package com.privatra.collpoll.servicerequest.createservicerequest;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.RequestHelper;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.offlinemode.sqlitehelpers.ServiceRequestDbHandler;
import com.privatra.collpoll.servicerequest.ServiceRequestApiService;
import com.privatra.collpoll.servicerequest.createservicerequest.fragment.ComposeIssueFragment;
import com.privatra.collpoll.servicerequest.createservicerequest.fragment.DepartmentSelectionFragment;
import com.privatra.collpoll.servicerequest.createservicerequest.fragment.IssueSelectionFragment;
import com.privatra.collpoll.servicerequest.createservicerequest.fragment.TemplateSelectionFragment;
import com.privatra.collpoll.servicerequest.dto.HostelData;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestDepartment;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestIssue;
import com.privatra.collpoll.servicerequest.dto.ServiceRequestTemplate;
import com.privatra.collpoll.servicerequest.requesthistory.RequestHistoryActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The activity is the listener for all four fragments and for both network responses, so every
 * selection and response arrives in the methods below and shares the fields that follow.
 */
public class CreateServiceRequestActivity extends AbstractActivity implements DepartmentSelectionFragment.IssueSelectionListener, TemplateSelectionFragment.IssueSelectionListener, IssueSelectionFragment.IssueSelectionListener, ComposeIssueFragment.PostingResponseListener, ResponseListener {
    @BindView(R.id.createRequestErrorTextView)
    TextView createRequestErrorTextView;
    @BindView(R.id.createRequestFrameLayout)
    FrameLayout createRequestFrameLayout;
    @BindView(R.id.headerHorizontalScrollView)
    HorizontalScrollView headerHorizontalScrollView;
    @BindView(R.id.headerLinearLayout)
    LinearLayout headerLinearLayout;
    private FragmentManager fragmentManager;
    private Gson gson;
    private User user;
    /**
     * Departments with their nested templates and issues. The selected indices below point into
     * this list, so it must not change shape while a selection path is open.
     */
    private ArrayList<ServiceRequestDepartment> departments;
    private ServiceRequestDbHandler dbHandler;
    /**
     * Tag of the visible step, null until the first fragment is shown. It decides the back step
     * and which header crumb is added or removed, and it is passed to each fragment.
     */
    private String currentScreen;
    /**
     * Kept so that menu visibility can be applied later; it stays null until onCreateOptionsMenu
     * runs.
     */
    private Menu optionsMenu;

    /**
     * These four tags can serve as switch case labels only because each is a final field set from
     * a string literal. They are also stored as the tags of header items.
     */
    private final String departmentScreenTag = "serviceRequestDepartmentScreen";
    private final String templateScreenTag = "serviceRequestTemplateScreen";
    private final String issueScreenTag = "serviceRequestIssueScreen";
    private final String composeScreenTag = "composeIssueScreen";

    // Indices of the selected stuff. These are also used to restore the screen when a back
    // navigation is requested.
    private int selectedDepartmentIndex = -1;
    /**
     * A value of -1 means nothing is chosen at that level, and choosing at one level resets every
     * deeper level to -1.
     */
    private int selectedTemplateIndex = -1;
    private int selectedIssueIndex = -1;

    /**
     * True only for the duration of a back step, so the show methods pick the slide-in-left
     * animation and updateHeader removes crumbs instead of adding one.
     */
    private boolean isBackNavigation = false;
    private boolean isMenuVisible = false;
    /**
     * Filled by the hostel data response and handed to the compose fragment when that fragment
     * opens; it is still null if the response has not arrived yet.
     */
    private HostelData hostelData;
    /**
     * Both flags are reported by the compose fragment and make the back action ask for
     * confirmation before leaving.
     */
    private boolean isPostingContent = false;
    private boolean isPostEditing = false;

    /**
     * Opens the request history in "my_request" mode. FLAG_ACTIVITY_CLEAR_TOP clears anything
     * stacked above an existing history screen, and finish removes this flow so back does not
     * return to it.
     */
    @Override
    public void moveToRequesterScreen() {
        Intent intent = new Intent(this, RequestHistoryActivity.class);
        intent.putExtra("mode", "my_request");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Back either asks for confirmation or steps one screen back. When the previous step has no
     * selection (index -1), currentScreen moves one step further and the method calls itself, so a
     * compose screen opened straight from a template returns to the template list.
     */
    @Override
    public void onBackPressed() {

        if (isPostingContent || isPostEditing) {

            // This check keeps the dialog from being shown while the activity is paused; onPause
            // and onResume update that state through setActivityAlive.
            if (!isActivityAlive) {
                return;
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            if (isPostingContent) {
                alertDialogBuilder.setMessage(R.string.posting_request_exit_warning);
                // Stay leaves the request running, while Leave cancels it and then navigates back.
                alertDialogBuilder.setPositiveButton(R.string.stay, CreateServiceRequestActivity::onStayOnPosting);
                alertDialogBuilder.setNegativeButton(R.string.leave, this::onLeaveWhilePosting);
            } else if (isPostEditing) {
                alertDialogBuilder.setMessage(R.string.post_service_request_exit_warning);
                // In this dialog the negative button stays and the positive button discards, which
                // is the reverse of the posting dialog's button roles.
                alertDialogBuilder.setNegativeButton(android.R.string.no, CreateServiceRequestActivity::onStayOnEdit);
                alertDialogBuilder.setPositiveButton(R.string.yes, this::onDiscardEditConfirmed);
            }
            alertDialogBuilder.show();
        } else {
            if (currentScreen != null) {
                switch (currentScreen) {
                    case departmentScreenTag: {
                        // The department list is the first step, so back leaves the activity.
                        super.onBackPressed();
                    }
                    break;
                    case templateScreenTag: {
                        if (selectedDepartmentIndex != -1) {
                            // Trace: from the template list with a department chosen,
                            // showDepartmentScreen sets currentScreen to the department tag.
                            // updateHeader then removes the crumb carrying that tag, which is the
                            // department name added on the way in. updateHeader must therefore run
                            // after the show call.
                            isBackNavigation = true;
                            showDepartmentScreen();
                            updateHeader();
                            isBackNavigation = false;
                        } else {
                            // No department is chosen, so the back step is retried as if the user
                            // were already on the department screen.
                            currentScreen = departmentScreenTag;
                            onBackPressed();
                        }
                    }
                    break;

                    case issueScreenTag: {
                        if (selectedTemplateIndex != -1) {
                            isBackNavigation = true;
                            showTemplateScreen();
                            updateHeader();
                            isBackNavigation = false;
                        } else {
                            currentScreen = templateScreenTag;
                            onBackPressed();
                        }

                    }
                    break;

                    case composeScreenTag: {
                        // The issue index is -1 when the template had no issues and compose opened
                        // directly. The fallback then reaches the template list through the issue
                        // case.
                        if (selectedIssueIndex != -1) {
                            isBackNavigation = true;
                            showIssueOrComposeScreen();
                            updateHeader();
                            isBackNavigation = false;
                        } else {
                            currentScreen = issueScreenTag;
                            onBackPressed();
                        }
                    }
                }
            } else {
                // No screen has been shown yet, for example while data is still loading, so back
                // closes the activity.
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_service_request);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        user = CollPollApplication.getInstance().getUser();
        gson = CollPollApplication.getInstance().getGson();
        departments = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        dbHandler = new ServiceRequestDbHandler(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.title_service_request);
        }
        new LoadServiceEntriesTask(this, dbHandler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        fetchRequestData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_service_request_activity, menu);
        updateMenuVisibility();
        return true;
    }

    @Override
    public void onDepartmentSelected(int index) {
        selectedDepartmentIndex = index;
        selectedTemplateIndex = -1;
        selectedIssueIndex = -1;
        if (departments.get(index).getTemplateList() != null && departments.get(index).getTemplateList().size() > 0) {
            updateHeader();
        }
        showTemplateScreen();
        Utils.logEvents(AnalyticsTypes.CHC_New_MainServiceCategory, new Bundle());
    }

    @Override
    public void onErrorResponse(VolleyError error, String tag) {
        if (departments == null || departments.size() == 0 || "getTemplateRequestTag".equals(tag)) {
            Snackbar.make(findViewById(R.id.createServiceRequestLayout), getResources().getString(R.string.server_error), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onIssueSelected(int index) {
        selectedIssueIndex = index;
        if (index != -1) {
            ServiceRequestIssue selectedIssue = departments.get(selectedDepartmentIndex).getTemplateList().get(selectedTemplateIndex).getIssueList().get(selectedIssueIndex);
            if (selectedIssue != null && selectedIssue.getCode() != null && selectedIssue.getId() != null) {
                updateHeader();
                showComposeScreen(selectedIssue.getCode(), selectedIssue.getId(), selectedIssue.getIsComplaint());
            }
        }
        Utils.logEvents(AnalyticsTypes.CHC_New_MainServiceCategory_Sub_Category_Service, new Bundle());
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        if (departments == null || departments.size() == 0 || "getTemplateRequestTag".equals(tag)) {
            Snackbar.make(findViewById(R.id.createServiceRequestLayout), getResources().getString(R.string.network_not_available_error), Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The up arrow follows the same stepwise back path, including the confirmation
                // dialogs.
                onBackPressed();
            }
            break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        setActivityAlive(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActivityAlive(true);
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Responses are routed by the tags passed in fetchRequestData, so the tag strings there
        // and here must match.
        switch (tag) {
            case "getTemplateRequestTag": {
                // Gson needs the TypeToken to keep the generic element type; without it the
                // elements would not be built as department objects.
                Type templatesType = new TypeToken<ArrayList<ServiceRequestDepartment>>() {
                }.getType();
                ArrayList<ServiceRequestDepartment> departments = gson.fromJson(response, templatesType);
                if (departments != null && departments.size() > 0) {
                    // Fresh data replaces the screen only when nothing is shown yet. If the cache
                    // already filled it, the displayed list is kept and the new list only goes to
                    // the cache below.
                    if (this.departments == null || this.departments.size() == 0) {
                        Snackbar.make(findViewById(R.id.createServiceRequestLayout), getString(R.string.service_request_updating_templates_success), Snackbar.LENGTH_SHORT).show();
                        setDepartments(departments);
                        showDepartmentScreen();
                    } else {
                        Snackbar.make(findViewById(R.id.createServiceRequestLayout), getString(R.string.service_request_already_up_to_date), Snackbar.LENGTH_SHORT).show();
                    }
                    // Every non-empty response is written to the cache off the main thread,
                    // whether or not it was displayed.
                    new SaveServiceEntriesTask(dbHandler, departments).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    // An empty or null result counts as a server error only when nothing else is
                    // on screen.
                    if (this.departments == null || this.departments.size() == 0) {
                        Snackbar.make(findViewById(R.id.createServiceRequestLayout), getResources().getString(R.string.server_error), Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            case "getUserHostelDataRequestTag": {
                // Stored for the compose screen only; this does not change the visible step.
                hostelData = gson.fromJson(response, HostelData.class);
            }
            break;
        }
    }

    @Override
    public void onTemplateSelected(int index) {
        // Choosing a template resets the issue choice. updateHeader runs first so the template
        // crumb gets the template tag.
        selectedTemplateIndex = index;
        selectedIssueIndex = -1;
        updateHeader();
        showIssueOrComposeScreen();
        Utils.logEvents(AnalyticsTypes.CHC_New_MainServiceCategory_Sub_Category, new Bundle());
    }

    // Stay on the screen and dismiss the dialog.
    private static void onStayOnPosting(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Stay on the screen and dismiss the dialog.
    private static void onStayOnEdit(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Scrolls the Header to the end every time it is updated.
    private void scrollHeaderToEnd() {
        headerHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
    }

    /**
     * Shows the issue list when the selected template has issues. Otherwise it skips that step and
     * opens compose with the template's own code and id and 1 as the complaint value.
     */
    private void showIssueOrComposeScreen() {
        isMenuVisible = false;
        updateMenuVisibility();
        // Needs the department and template indices to be set already, because both are used to
        // find the template.
        if ((fragmentManager != null) & (selectedTemplateIndex != -1)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // Since we can't really determine whether the next screen will be issues or compose
            // screens, depending upon the lists, untill the template has been selected, the currentScreen
            // is not set during compose screen. It is directly set afterwards.
            ServiceRequestTemplate selectedTemplate = departments.get(selectedDepartmentIndex).getTemplateList().get(selectedTemplateIndex);
            if (selectedTemplate.getIssueList() != null && selectedTemplate.getIssueList().size() > 0) {
                // currentScreen has been set here.
                currentScreen = issueScreenTag;
                if (!isBackNavigation) {
                    transaction.setCustomAnimations(R.anim.slide_in_right, 0);
                } else {
                    transaction.setCustomAnimations(R.anim.slide_in_left, 0);
                }
                // commitAllowingStateLoss lets the swap go through even after state has been
                // saved, where a plain commit would throw. The cost is that this change can be
                // lost if the activity is recreated.
                transaction.replace(R.id.createRequestFrameLayout, IssueSelectionFragment.newInstance(selectedTemplate.getIssueList(), currentScreen)).commitAllowingStateLoss();
            } else {
                if (selectedTemplate.getCode() != null && selectedTemplate.getId() != null) {
                    showComposeScreen(selectedTemplate.getCode(), selectedTemplate.getId(), 1);
                }
            }

        }
    }

    /**
     * Shows the chosen department's templates. If that department has no templates, nothing
     * changes and currentScreen keeps its old value.
     */
    private void showTemplateScreen() {
        isMenuVisible = false;
        updateMenuVisibility();
        if (fragmentManager != null && selectedDepartmentIndex != -1) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ServiceRequestDepartment selectedDepartment = departments.get(selectedDepartmentIndex);
            if (selectedDepartment.getTemplateList() != null && selectedDepartment.getTemplateList().size() > 0) {
                currentScreen = templateScreenTag;
                if (!isBackNavigation) {
                    transaction.setCustomAnimations(R.anim.slide_in_right, 0);
                } else {
                    transaction.setCustomAnimations(R.anim.slide_in_left, 0);
                }
                transaction.replace(R.id.createRequestFrameLayout, TemplateSelectionFragment.newInstance(selectedDepartment.getTemplateList(), currentScreen)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Keeps the breadcrumb row in step with navigation. Moving forward, it appends one crumb for
     * the selection just made on the current screen; moving back, it removes crumbs whose tag
     * equals the screen just returned to. Example: choosing a department, a template and an issue
     * gives three crumbs tagged department, template and issue, and going back to the issue list
     * removes the issue crumb.
     */
    private void updateHeader() {
        if (currentScreen != null) {
            headerHorizontalScrollView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, not dp.
            layoutParams.setMargins(4, 8, 4, 8);
            if (!isBackNavigation) {
                switch (currentScreen) {
                    case departmentScreenTag: {
                        if (selectedDepartmentIndex != -1) {
                            headerLinearLayout.addView(createHeaderItem(departments.get(selectedDepartmentIndex).getDepartmentName()), layoutParams);
                        }
                    }
                    break;

                    case templateScreenTag: {
                        if (selectedDepartmentIndex != -1 && selectedTemplateIndex != -1) {
                            headerLinearLayout.addView(createHeaderItem(departments.get(selectedDepartmentIndex).getTemplateList().get(selectedTemplateIndex).getDescription()), layoutParams);
                        }
                    }
                    break;

                    case issueScreenTag: {
                        // When no issue is chosen the template description is used, and when an
                        // issue is chosen without a template the department name is used.
                        if (selectedDepartmentIndex != -1) {
                            if (selectedIssueIndex != -1 && selectedTemplateIndex != -1) {
                                headerLinearLayout.addView(createHeaderItem(departments.get(selectedDepartmentIndex).getTemplateList().get(selectedTemplateIndex).getIssueList().get(selectedIssueIndex).getDescription()), layoutParams);
                            } else if (selectedIssueIndex == -1) {
                                headerLinearLayout.addView(createHeaderItem(departments.get(selectedDepartmentIndex).getTemplateList().get(selectedTemplateIndex).getDescription()), layoutParams);
                            } else {
                                headerLinearLayout.addView(createHeaderItem(departments.get(selectedDepartmentIndex).getDepartmentName()), layoutParams);
                            }
                        }
                    }
                    break;
                }
            } else {
                // If during backward navigation we find that the button that is clicked to navigate
                // a particular screen, is same as that of any button in the header, then that header
                // button will be removed.
                for (int i = headerLinearLayout.getChildCount() - 1; i >= 0; i--) {
                    if (headerLinearLayout.getChildAt(i).getTag().equals(currentScreen)) {
                        headerLinearLayout.removeViewAt(i);
                    }
                }
            }
            // An empty row is hidden. With more than one crumb, the newest is highlighted and the
            // row scrolls to its end; the scroll is posted so it runs after the new crumb has been
            // laid out.
            if (headerLinearLayout.getChildCount() == 0) {
                headerHorizontalScrollView.setVisibility(View.GONE);
            } else {
                if (headerLinearLayout.getChildCount() > 1) {
                    tintHeaderItems();
                    headerHorizontalScrollView.post(this::scrollHeaderToEnd);
                }
            }
        }
    }

    /**
     * Highlights only the newest crumb in the primary color and greys the rest. This relies on
     * every child being a TextView, as createHeaderItem builds them.
     */
    private void tintHeaderItems() {
        TextView childItem;
        for (int i = 0; i < headerLinearLayout.getChildCount(); i++) {
            childItem = (TextView) headerLinearLayout.getChildAt(i);
            if (i == headerLinearLayout.getChildCount() - 1) {
                childItem.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
            } else {
                childItem.setTextColor(ContextCompat.getColor(this, R.color.gray_7));
            }

        }
    }

    /**
     * Both callers pass a non-empty list, so arriving data always hides the error text.
     */
    private void setDepartments(ArrayList<ServiceRequestDepartment> departments) {
        this.departments = departments;

        if (departments.size() > 0) {
            createRequestErrorTextView.setVisibility(View.GONE);
        } else {
            createRequestErrorTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses add for the first fragment while the container is empty, and replace with a slide
     * animation once a fragment view is present. It is called from the cache load, the network
     * response and back navigation.
     */
    private void showDepartmentScreen() {
        isMenuVisible = false;
        updateMenuVisibility();
        if (fragmentManager != null) {

            currentScreen = departmentScreenTag;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (createRequestFrameLayout.getChildCount() > 0) {
                if (!isBackNavigation) {
                    transaction.setCustomAnimations(R.anim.slide_in_right, 0);
                } else {
                    transaction.setCustomAnimations(R.anim.slide_in_left, 0);
                }
                transaction.replace(R.id.createRequestFrameLayout, DepartmentSelectionFragment.newInstance(departments, currentScreen)).commitAllowingStateLoss();
            } else {
                transaction.add(R.id.createRequestFrameLayout, DepartmentSelectionFragment.newInstance(departments, currentScreen)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * This is the only step that shows the menu group. actionCode and actionId come from the
     * issue, or from the template itself when it has no issues. hostelData is passed as it stands
     * at this moment.
     */
    private void showComposeScreen(String actionCode, Integer actionId, Integer isComplaint) {
        isMenuVisible = true;
        updateMenuVisibility();
        if (fragmentManager != null) {
            currentScreen = composeScreenTag;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!isBackNavigation) {
                transaction.setCustomAnimations(R.anim.slide_in_right, 0);
            } else {
                transaction.setCustomAnimations(R.anim.slide_in_left, 0);
            }
            transaction.replace(R.id.createRequestFrameLayout, ComposeIssueFragment.newInstance(actionCode, actionId, currentScreen, isComplaint, hostelData)).commitAllowingStateLoss();
        }
    }

    @SuppressLint("RestrictedApi")
    private TextView createHeaderItem(String itemName) {
        TextView headerItem = new TextView(this);
        headerItem.setTag(currentScreen);
        headerItem.setText(itemName);
        headerItem.setTextSize(14.f);
        headerItem.setTextColor(ContextCompat.getColor(this, R.color.gray_7));
        headerItem.setTypeface(Typeface.create("sans-serif-normal", Typeface.NORMAL));
        headerItem.setGravity(Gravity.CENTER);

        if (headerLinearLayout.getChildCount() == 0) {
            headerItem.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_chevron_right_dummy_24dp), null);
        } else {
            headerItem.setCompoundDrawablePadding(8);
            headerItem.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_chevron_right_black_24dp), null, null, null);
        }
        // This gravity call replaces the CENTER value set above; the padding is in pixels.
        headerItem.setGravity(Gravity.CENTER_VERTICAL);
        headerItem.setPadding(8, 8, 8, 8);
        return headerItem;
    }

    /**
     * The wait snackbar is indefinite and stays until another snackbar replaces it. On the
     * onCreate path, departments is always still empty here, because the cache task delivers its
     * result on the main thread only after onCreate returns.
     */
    private void fetchRequestData() {
        if (departments == null || departments.size() == 0) {
            Snackbar.make(findViewById(R.id.createServiceRequestLayout), getResources().getString(R.string.please_wait), Snackbar.LENGTH_INDEFINITE).show();
        }
        // Both request tags must match the cases in onSuccessResponse; this activity serves as
        // both the listener and the context.
        ServiceRequestApiService.getTemplateFromDepartmentId("getTemplateRequestTag", Utils.getToken(this), 50, this, this);
        ServiceRequestApiService.getUserHostelData("getUserHostelDataRequestTag", Utils.getToken(this), user.getUkid(), this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both flags are cleared before onBackPressed is called again, otherwise the dialog would
     * reopen instead of navigating. The pending post is cancelled by its request tag.
     */
    private void onLeaveWhilePosting(DialogInterface dialog, int which) {
        dialog.dismiss();
        isPostingContent = false;
        isPostEditing = false;
        RequestHelper.cancelRequest("postRequestTag");
        onBackPressed();
    }

    /**
     * Works like leaving while posting but cancels nothing, since posting was not reported as
     * running when this dialog was built.
     */
    private void onDiscardEditConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        isPostingContent = false;
        isPostEditing = false;
        onBackPressed();
    }

    @Override
    public void postEditStatus(boolean isEdited) {
        isPostEditing = isEdited;
    }

    @Override
    public void postingContentStatus(boolean isPosting) {
        isPostingContent = isPosting;
    }

    /**
     * Does nothing until the menu exists; onCreateOptionsMenu reapplies the flag at that point.
     */
    private void updateMenuVisibility() {
        if (optionsMenu != null) {
            optionsMenu.setGroupVisible(R.id.service_request_menu_group, isMenuVisible);
        }
    }

    /**
     * Reads the cached departments on a worker thread. It holds only a weak reference to the
     * activity, so a pending read does not keep a closed activity in memory, and the result is
     * dropped if the activity is gone.
     */
    private static class LoadServiceEntriesTask extends AsyncTask<Void, Void, ArrayList<ServiceRequestDepartment>> {
        private ServiceRequestDbHandler dbHandler;
        private WeakReference<CreateServiceRequestActivity> activityWeakReference;


        LoadServiceEntriesTask(CreateServiceRequestActivity context, ServiceRequestDbHandler dbHandler) {
            this.dbHandler = dbHandler;
            activityWeakReference = new WeakReference<>(context);
        }

        @Override
        protected final ArrayList<ServiceRequestDepartment> doInBackground(Void... params) {
            // The list starts empty, so an exception yields an empty result, which onPostExecute
            // ignores.
            ArrayList<ServiceRequestDepartment> departments = new ArrayList<>();
            try {
                SQLiteDatabase database = dbHandler.getWritableDatabase();
                database.beginTransaction();
                try {
                departments = dbHandler.getAllServiceEntries(database);
                database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return departments;
        }

        @Override
        protected void onPostExecute(ArrayList<ServiceRequestDepartment> departments) {
            CreateServiceRequestActivity activity = activityWeakReference.get();
            if (activity != null && departments != null && departments.size() > 0
                    && (activity.departments == null || activity.departments.size() == 0)) {
                activity.setDepartments(departments);
                activity.showDepartmentScreen();
            }

        }
    }

    /**
     * Writes a fetched department list to the cache on a worker thread. It holds no activity
     * reference, so it can finish after the activity is gone.
     */
    private static class SaveServiceEntriesTask extends AsyncTask<Void, Void, Void> {
        private ServiceRequestDbHandler dbHandler;
        private ArrayList<ServiceRequestDepartment> departments;

        SaveServiceEntriesTask(ServiceRequestDbHandler dbHandler, ArrayList<ServiceRequestDepartment> departments) {
            this.dbHandler = dbHandler;
            this.departments = departments;
        }

        @Override
        protected final Void doInBackground(Void... params) {
            if (departments != null) {
                try {
                    SQLiteDatabase database = dbHandler.getWritableDatabase();
                    database.beginTransaction();
                    try {
                    dbHandler.insertServiceEntry(database, departments);
                    database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return null;
        }
    }
}
