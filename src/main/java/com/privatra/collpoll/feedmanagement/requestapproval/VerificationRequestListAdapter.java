/*
 * Adapts the activity's list of verification requests to ListView rows that show a name, a
 * registration id and a photo. Each row has approve and deny actions, and tapping the photo opens
 * a preview. Approve and deny send a status change for the row's user, together with a tag string.
 * onSuccessResponse uses that tag to pick its case, and on a "SUCCESS" reply it calls the activity
 * back through VerificationRequestActionListener, which reloads the list. The activity hands in
 * each fresh list through updateVerificationList.
 */
package com.privatra.collpoll.feedmanagement.requestapproval;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedManagementApiService;
import com.privatra.collpoll.feedmanagement.dto.VerificationRequest;
import com.privatra.collpoll.feedmanagement.imagepreview.FeedImagePreviewActivity;
import com.privatra.collpoll.util.AlertUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The row views are adapter fields rebound on each getView, so they always point at the row drawn
 * last. Click handlers must therefore get the row position from the clicked view's tag.
 */
public class VerificationRequestListAdapter extends BaseAdapter implements ResponseListener {

    @BindView(R.id.approvalImagePreviewImageView)
    @Nullable
    ImageView previewImageView;

    @BindView(R.id.approvalNameTextView)
    @Nullable
    TextView nameTextView;

    @BindView(R.id.approvalRegistrationIDTextView)
    @Nullable
    TextView registrationIDTextView;

    @BindView(R.id.approvalDenyTextView)
    @Nullable
    TextView denyTextView;

    @BindView(R.id.approvalVerifyTextView)
    @Nullable
    TextView approveTextView;

    private List<VerificationRequest> requests;
    private Activity activity;
    /**
     * The same activity as above, cast in the constructor; it must implement
     * VerificationRequestActionListener or construction throws ClassCastException.
     */
    private VerificationRequestActionListener actionListener;
    private LayoutInflater inflater;

    public VerificationRequestListAdapter(Activity activity, List<VerificationRequest> requests) {
        this.requests = requests;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.actionListener = (VerificationRequestActionListener) activity;
    }

    private void declineRequest(int requestPosition) {
     // The tag string must match a case in onSuccessResponse, or the reply is ignored; the request
     // is looked up by the position stored on the clicked view.
     FeedManagementApiService.changeUserVerificationStatus("declineVerificationStatusRequestTag", Utils.getToken(activity), requests.get(requestPosition).getUkid(), VerificationRequestStatus.REJECTED, this, activity);
    }

    private void approveRequest(int requestPosition) {
       FeedManagementApiService.changeUserVerificationStatus("acceptVerificationStatusRequestTag", Utils.getToken(activity), requests.get(requestPosition).getUkid(), VerificationRequestStatus.APPROVED, this, activity);
    }

    @Override
    public int getCount() {
        return requests.size();
    }

    @Override
    public Object getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a request across reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_verification_request_list_item, parent, false);
        }

        // Binding on every call also attaches the @OnClick handlers to this row's views, pointing
        // them at this adapter.
        ButterKnife.bind(this, convertView);
        VerificationRequest request = requests.get(position);

        if (approveTextView != null) {
            // The view tag holds the row position, so the handlers can read it back.
            // The views keep their layout ids, so recycled rows still bind.
            approveTextView.setTag(position);
        }

        if (denyTextView != null) {
            denyTextView.setTag(position);
        }

        if (nameTextView != null) {
            nameTextView.setText(request.getName());
        }

        if (registrationIDTextView != null) {
            registrationIDTextView.setText(request.getRegistrationId());
        }

        if (previewImageView != null) {
            previewImageView.setTag(position);

            // Glide shows the loading image while fetching and the default profile icon if loading
            // fails; using the application context ties the load to the app rather than the
            // activity.
            Glide.with(activity.getApplicationContext()).load(Utils.sanitizeUrl(request.getPhoto())).placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.ic_indicator_profile_pic).into(previewImageView);
        }

        return convertView;
    }

    @Override
    public void onErrorResponse(VolleyError error, String fromApi) {
        // Shown for approve and decline failures alike; fromApi is not used.
        AlertUtil.getAlertDialog(activity, null, activity.getString(R.string.server_error), activity.getString(android.R.string.ok)).show();
    }

    @Override
    public void onNoNetworkConnection(String fromApi) {
        AlertUtil.getAlertDialog(activity, null, activity.getString(R.string.network_not_available_error), activity.getString(android.R.string.ok)).show();
    }

    @Optional
    @OnClick(R.id.approvalImagePreviewImageView)
    void onPreviewClick(View view) {
        Intent intent = new Intent(this.activity, FeedImagePreviewActivity.class);
        // The view tag holds the row position, set in getView.
        VerificationRequest request = requests.get((Integer) view.getTag());
        // The unsanitized photo URL is passed on, and the preview screen also receives a fixed PNG
        // type and this activity's simple class name.
        intent.putExtra("imageUrl", request.getPhoto());
        intent.putExtra("imageType", "image/png");
        intent.putExtra("callingActivity", activity.getClass().getSimpleName());
        this.activity.startActivity(intent);
    }

    @Override
    public void onSuccessResponse(String response, String fromApi) {

        // Both cases behave the same. Only the exact text "SUCCESS" in "res" counts; a missing,
        // null or other value, or a body that cannot be parsed, shows the server error. Unknown
        // tags do nothing.
        switch (fromApi) {
            case "acceptVerificationStatusRequestTag":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.isNull("res") && jsonObject.getString("res").equals("SUCCESS")) {
                        actionListener.onActionSuccess();

                    } else {
                        AlertUtil.getAlertDialog(activity, null, activity.getString(R.string.server_error), activity.getString(android.R.string.ok)).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertUtil.getAlertDialog(activity, null, activity.getString(R.string.server_error), activity.getString(android.R.string.ok)).show();
                }
                break;
            case "declineVerificationStatusRequestTag":
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.isNull("res") && jsonObject.getString("res").equals("SUCCESS")) {
                        actionListener.onActionSuccess();

                    } else {
                        AlertUtil.getAlertDialog(activity, null, activity.getString(R.string.server_error), activity.getString(android.R.string.ok)).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    AlertUtil.getAlertDialog(activity, null, activity.getString(R.string.server_error), activity.getString(android.R.string.ok)).show();
                }
                break;

        }

    }

    @Optional
    @OnClick(R.id.approvalDenyTextView)
    void onDenied(View view) {
        // The tag is the row position set in getView, so this declines the request drawn in that
        // row.
        declineRequest((Integer) view.getTag());
    }

    @Optional
    @OnClick(R.id.approvalVerifyTextView)
    void onVerified(View view) {
        approveRequest((Integer) view.getTag());
    }

    public void updateVerificationList(List<VerificationRequest> requests) {
        // Only the reference is replaced; the caller must call notifyDataSetChanged for the rows
        // to redraw, as the activity does.
        this.requests = requests;
    }

    public interface VerificationRequestActionListener {

        /**
         * Called after the server confirms an approve or a decline.
         */
        void onActionSuccess();
    }
}
