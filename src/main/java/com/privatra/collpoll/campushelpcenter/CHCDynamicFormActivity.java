/*
 * Shows a form for a campus help center request, loads its fields through DynamicFormViewModel and
 * shows them in a RecyclerView, then submits the entries or goes back to the request details
 * screen. onCreate reads the intent extras and passes the ids to the view model. It then observes
 * the view model's LiveData for the field list, title, flow completion, loading state, API errors
 * and missing network. Each observer drives the swipe-refresh indicator, switches between the list
 * and the error text, or shows a dialog. Row edits come back through onUpdate and picked files
 * through onActivityResult. The form mode decides which loader runs, whether the apply button
 * shows and whether leaving asks for confirmation.
 */
package com.privatra.collpoll.campushelpcenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.adapter.DynamicFormRecyclerAdapter;
import com.privatra.collpoll.campushelpcenter.customview.DocumentPreviewDialogFragment;
import com.privatra.collpoll.campushelpcenter.dto.FormItem;
import com.privatra.collpoll.campushelpcenter.dto.FormMode;
import com.privatra.collpoll.campushelpcenter.fragment.DynamicFormBottomSheetFragment;
import com.privatra.collpoll.campushelpcenter.viewmodel.DynamicFormViewModel;
import com.privatra.collpoll.classroom.videoplayer.VideoPlayerActivity;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.components.widgets.dto.ResourceEntry;
import com.privatra.collpoll.util.AlertUtil;
import com.privatra.collpoll.util.FilePickerActivity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CHCDynamicFormActivity extends AbstractActivity implements DynamicFormBottomSheetFragment.OnElementSelectionListener,
        DynamicFormRecyclerAdapter.OnAttachmentInteractionListener, DocumentPreviewDialogFragment.OnResourcePreviewInteractionListener {

    /**
     * These four views are null until ButterKnife.bind runs in onCreate, so no method touching
     * them may run before that call.
     */
    @BindView(R.id.dynamicFormSwipeRefreshLayout)
    SwipeRefreshLayout dynamicFormSwipeRefreshLayout;
    @BindView(R.id.dynamicFormRecyclerView)
    RecyclerView dynamicFormRecyclerView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.applyButton)
    TextView applyButton;

    private String actionTakenName;
    /**
     * When an extra is absent, the field keeps Java's default 0. The -1 default only applies when
     * the key exists but holds no int.
     */
    private int requestId, actionId, workCentreId;
    private String serviceName;
    /**
     * Set to the list each time the view model publishes one. onUpdate replaces entries in it by
     * position, and the error-view checks use its size to decide whether anything is left to show.
     */
    private ArrayList<Object> fieldList;
    private DynamicFormRecyclerAdapter adapter;
    private DynamicFormViewModel viewModel;
    /**
     * Stays edit when no "mode" extra is sent. Edit mode shows the apply button, loads with
     * getDynamicFormDetails and warns before leaving with changes; any other mode loads with
     * getActionFormDetails.
     */
    private FormMode formMode = FormMode.edit;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //If the URL for attachment is selected successfully
        if(resultCode == RESULT_OK && requestCode == FilePickerActivity.FILE_PICKER_RESULT_CODE) {

            String attachmentUri = data.getStringExtra("inputUri");
            Bundle args = data.getBundleExtra("argsBundle");
            // Stays -1 when the returned bundle has no "position" key, and the view model receives
            // that -1 unchanged.
            int uriPosition = -1;
            if(args != null && args.containsKey("position")) {
                uriPosition = args.getInt("position");
            }

            //Update the ViewModel of this containing activity with the received URI
            viewModel.setAttachmentUri(attachmentUri, uriPosition);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chcdynamic_form);
        ButterKnife.bind(this);

        //Obtain the intent data
        if(getIntent() != null) {
            if(getIntent().hasExtra("serviceName"))
                serviceName = getIntent().getStringExtra("serviceName");
            if(getIntent().hasExtra("actionId"))
                actionId = getIntent().getIntExtra("actionId", -1);
            if(getIntent().hasExtra("requestId"))
                requestId = getIntent().getIntExtra("requestId", -1);
            if(getIntent().hasExtra("workCentreId"))
                workCentreId = getIntent().getIntExtra("workCentreId", -1);
            if(getIntent().hasExtra("actionTakenName"))
                actionTakenName = getIntent().getStringExtra("actionTakenName");
            if(getIntent().hasExtra("mode"))
                formMode = (FormMode) getIntent().getSerializableExtra("mode");
        }

        // The action bar can be null under a theme without one, so every access is guarded.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        //Initialize the ViewModel
        viewModel = ViewModelProviders.of(this).get(DynamicFormViewModel.class);

        viewModel.setRequestId(requestId);
        viewModel.setActionId(actionId);
        viewModel.setWorkCentreId(workCentreId);
        viewModel.setActionTakenName(actionTakenName);

        // A view set to GONE takes no clicks, so onApplyButtonClick can only run in edit mode.
        applyButton.setVisibility(formMode.equals(FormMode.edit) ? View.VISIBLE : View.GONE);

        dynamicFormSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_light
        );

        // Posting defers the first load until the layout is attached, so the refreshing indicator
        // set in refreshForm is actually shown.
        dynamicFormSwipeRefreshLayout.post(this::refreshForm);


        // A swipe already shows the layout's own indicator, so the listener calls
        // fetchFormDetails, which loads without setting refreshing itself.
        dynamicFormSwipeRefreshLayout.setOnRefreshListener(this::fetchFormDetails);
        dynamicFormRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast holds because setupAdapter installs a LinearLayoutManager. A null
                // manager counts as being at the top, and position -1 (nothing fully visible)
                // disables refresh.
                int topRowVerticalPosition = (layoutManager == null) ? 0 : layoutManager.findFirstCompletelyVisibleItemPosition();
                int topView = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();

                // Pull-to-refresh is enabled only when row 0 is fully visible and not scrolled
                // above the top. Example: once row 3 is the first complete row, the swipe is
                // disabled, so dragging down scrolls the list instead.
                dynamicFormSwipeRefreshLayout.setEnabled(topRowVerticalPosition == 0 && topView >= 0);
            }
        });

        // The observers are tied to this activity's lifecycle and receive the current value again
        // when it becomes active, such as after a rotation.
        viewModel.getFieldList().observe(this, this::showFieldList);
        viewModel.getDynamicTitle().observe(this, this::updateTitle);
        viewModel.getIsFlowComplete().observe(this, this::onFlowComplete);
        viewModel.getIsLoading().observe(this, this::onLoadingChanged);
        viewModel.getIsError().observe(this, this::showApiError);
        viewModel.getIsNoInternet().observe(this, this::showNoInternetError);
    }


    private void fetchFormDetails() {

        if(formMode.equals(FormMode.edit))
            viewModel.getDynamicFormDetails();
        else
            viewModel.getActionFormDetails();
    }

    /**
     * The indicator is stopped whenever it is spinning, whether or not the value is true. The
     * reset is posted so it runs after any pending start posted by onLoadingChanged.
     */
    private void showNoInternetError(Boolean isNoInternet) {

        if(dynamicFormSwipeRefreshLayout != null && dynamicFormSwipeRefreshLayout.isRefreshing()) {
            dynamicFormSwipeRefreshLayout.post(this::resetRefreshingAfterNoInternet);
        }

        if(isNoInternet != null && isNoInternet) {

            AlertUtil.getAlertDialog(this, null,
                    getString(R.string.network_not_available_error),
                    getString(android.R.string.ok)).show();

            // Fields loaded earlier stay on screen behind the alert; the error text appears only
            // when there is nothing to show.
            if(fieldList != null && fieldList.size() != 0) {
                //Show the list of fields
                toggleErrorView(false);
            } else {
                //Show the error view as there are no fields
                toggleErrorView(true);
            }

        } else {
            toggleErrorView(false);
        }
    }

    /**
     * A null or empty list shows the error text and leaves any existing adapter untouched.
     */
    private void showFieldList(ArrayList objectList) {

        dynamicFormSwipeRefreshLayout.setRefreshing(false);
        fieldList = objectList;

        if(fieldList != null && fieldList.size() != 0) {
            //Show the list of fields
            setupAdapter();
            toggleErrorView(false);
        } else {
            //Show the error view as there are no fields
            toggleErrorView(true);
        }
    }

    /**
     * Only an explicit true starts the callback, so a null or false value from the view model does
     * nothing.
     */
    private void onFlowComplete(Boolean isFlowComplete) {

        if(isFlowComplete != null && isFlowComplete) {
            initiateCallback();
        }
    }

    private void onLoadingChanged(Boolean isLoading) {

        if(dynamicFormSwipeRefreshLayout != null) {

            // A null value is treated as loading and starts the indicator. Both branches post,
            // keeping their order with the other posted refresh changes.
            if (isLoading == null || isLoading)
                dynamicFormSwipeRefreshLayout.post(this::startRefreshing);
            else
                dynamicFormSwipeRefreshLayout.post(this::stopRefreshing);
        }
    }

    private void showApiError(Boolean apiError) {

        if(dynamicFormSwipeRefreshLayout != null && dynamicFormSwipeRefreshLayout.isRefreshing()) {
            dynamicFormSwipeRefreshLayout.post(this::resetRefreshingAfterError);
        }

        if(apiError != null && apiError) {

            // Uses the view model's error message when it has an error object, otherwise the
            // generic server error string.
            AlertUtil.getAlertDialog(this,
                    null,
                    viewModel.getApiError() != null ? viewModel.getApiError().getMessage() : getString(R.string.server_error),
                    getString(android.R.string.ok)).show();

            if(fieldList != null && fieldList.size() != 0) {
                //Show the list of fields
                toggleErrorView(false);
            } else {
                //Show the error view as there are no fields
                toggleErrorView(true);
            }
        } else {
            toggleErrorView(false);
        }
    }

    private void setupAdapter() {

        if(fieldList != null && fieldList.size() > 0) {

            // The adapter is created once and later lists go through updateRequestList. The layout
            // manager is therefore set only once, alongside the first adapter.
            if(adapter == null) {

                adapter = new DynamicFormRecyclerAdapter(this, fieldList, getSupportFragmentManager());
                dynamicFormRecyclerView.setAdapter(adapter);
                dynamicFormRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            } else {

                adapter.updateRequestList(fieldList);
            }
        }
    }

    /**
     * The error text and the list are always shown one at a time, never together.
     */
    private void toggleErrorView(boolean shouldShowError) {

        errorTextView.setVisibility(shouldShowError ? View.VISIBLE : View.GONE);
        dynamicFormRecyclerView.setVisibility(shouldShowError ? View.GONE : View.VISIBLE);
    }

    /**
     * Requests the details screen for this request, with the service name as the filter. With
     * CLEAR_TOP, if that screen is already in the task, the activities above it are removed
     * instead of a second copy being stacked. finish then removes this form as well.
     */
    private void initiateCallback() {

        Intent callbackIntent = new Intent(this, CHCRequestDetailsActivity.class);
        callbackIntent.putExtra("requestId", requestId);
        callbackIntent.putExtra("filterName", serviceName);
        callbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        callbackIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(callbackIntent);
        finish();
    }

    /**
     * Method to update the action bar title
     */
    private void updateTitle(String newTitle) {

        // A null or empty title keeps the one already shown.
        if(getSupportActionBar() != null && newTitle != null && !newTitle.isEmpty())
            getSupportActionBar().setTitle(newTitle);
    }

    @OnClick(R.id.applyButton)
    void onApplyButtonClick() {

        // When generateRequestBody returns false, the message depends on the ids. Example: if
        // "actionId" arrived as a non-int extra, it reads -1 and the internal error text is shown
        // instead of the mandatory-field warning.
        if(viewModel.generateRequestBody()) {

            viewModel.submitDynamicFormData();
        } else {

            String errorMessage;
            if (requestId != -1 && actionId != -1 && workCentreId != -1)
                errorMessage = getString(R.string.chc_warning_mandatory_field);
            else
                errorMessage = getString(R.string.chc_warning_internal_error);

            AlertUtil.getAlertDialog(this,
                    null, errorMessage, getString(android.R.string.ok)).show();
        }
    }

    /**
     * Unlike fetchFormDetails, this sets the indicator itself, because the first load is not
     * started by a swipe.
     */
    private void refreshForm() {

        //Do the network call to get the data
        dynamicFormSwipeRefreshLayout.setRefreshing(true);
        if(formMode.equals(FormMode.edit))
            viewModel.getDynamicFormDetails();
        else
            viewModel.getActionFormDetails();
    }

    /**
     * These four helpers exist so they can be posted as Runnables to the swipe layout's queue.
     */
    private void stopRefreshing() {
        dynamicFormSwipeRefreshLayout.setRefreshing(false);
    }

    private void startRefreshing() {
        dynamicFormSwipeRefreshLayout.setRefreshing(true);
    }

    private void resetRefreshingAfterError() {
        dynamicFormSwipeRefreshLayout.setRefreshing(false);
    }

    private void resetRefreshingAfterNoInternet() {
        dynamicFormSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns false even after handling home; the exit warning is left to onBackPressed.
        return false;
    }

    @Override
    public void onUpdate(@Nullable Integer position, @Nullable Integer itemPosition, @Nullable FormItem formItem) {

        // position indexes fieldList and itemPosition is not used here. notifyDataSetChanged
        // rebinds every row, not just the changed one.
        if(fieldList != null && position != null && formItem != null) {

            fieldList.set(position, formItem);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {

        // The warning appears only in edit mode when the view model reports changes. Otherwise
        // back leaves at once.
        if(formMode.equals(FormMode.edit) && viewModel.isRequestModified()) {

            AlertUtil.getAlertDialog(this, null,
                    getString(R.string.chc_form_exit_warning),
                    getString(R.string.stay))
                    .setPositiveButton(getString(R.string.stay), CHCDynamicFormActivity::dismissDialog)
                    .setNegativeButton(getString(R.string.leave), this::leaveForm)
                    .show();
        } else {

            super.onBackPressed();
        }
    }

    private static void dismissDialog(DialogInterface alertDialog, int item) {

        alertDialog.dismiss();
    }

    private void leaveForm(DialogInterface alertDialog, int item) {
        // Calls the superclass directly: calling this class's onBackPressed would run the modified
        // check again and reopen the same dialog.
        super.onBackPressed();
    }

    /**
     * Both download paths end in downloadAttachment, which is inherited rather than defined in
     * this class.
     */
    private void downloadFile(String attachmentPath, String mediaName, String mediaType) {
        downloadAttachment(attachmentPath, mediaName, mediaType);
    }

    @Override
    public void onDownload(@NotNull String attachmentPath, @Nullable String mediaName, @Nullable String mediaType) {
        downloadAttachment(attachmentPath, mediaName, mediaType);
    }

    @Override
    public void onPreview(@NotNull String attachmentPath, @Nullable String mediaName) {
        //Preview the file
        Utils.previewWithExternalApp(this, attachmentPath, mediaName);
    }

    @Override
    public void onFileDownloadSelected(ResourceEntry resourceEntry) {

        //If the attachment has a download link then download it
        if(resourceEntry != null && resourceEntry.getDownloadLink() != null) {
            downloadFile(resourceEntry.getDownloadLink(), resourceEntry.getMediaName(), resourceEntry.getMediaType());
        } else {
            //There was no attachment in this item
            Toast.makeText(this, "Invalid URI", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onVideoPlayerSelected(String videoUrl) {

        // A null URL shows the video-processing warning instead of opening the player. Any other
        // URL is passed through Utils.sanitizeUrl first.
        if(videoUrl != null){
            Intent videoPlayerIntent = new Intent(this, VideoPlayerActivity.class);
            videoPlayerIntent.putExtra("videoUrl", Utils.sanitizeUrl(videoUrl));
            startActivity(videoPlayerIntent);
        }else {
            Toast.makeText(this, getString(R.string.warning_video_processing), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onWebPreviewSelected(String documentUrl) {
        // Every exception is caught, including the ActivityNotFoundException startActivity throws
        // when no app handles ACTION_VIEW, and each one shows the same toast.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Utils.sanitizeUrl(documentUrl)));
            startActivity(intent);
        }catch (Exception ex){
            Toast.makeText(this, "Unable to find an application to perform this action", Toast.LENGTH_LONG).show();
        }
    }
}
