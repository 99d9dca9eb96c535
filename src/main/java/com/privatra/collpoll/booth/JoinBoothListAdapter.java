/*
 * Shows booths as rows with a picture, a name, a category and a join footer, and handles joining
 * from that footer. getView binds each row from its booth and sets up two taps. A tap on the row
 * opens the booth's feed. A tap on the footer of a non-member booth shows a progress dialog and
 * calls the open-booth or closed-booth join API, with this adapter as the listener. The response
 * callbacks use the position and access saved at tap time, tell the owning fragment to refresh and
 * update the booth's status; an open booth also gets a broadcast and a joined dialog that closes
 * itself.
 */
package com.privatra.collpoll.booth;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.privatra.collpoll.AbstractActivity;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Booth;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FeedUtils;
import com.privatra.collpoll.util.AlertUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter itself receives API results, so only one join request's context, the fields saved at
 * tap time, is kept at any moment.
 */
public class JoinBoothListAdapter extends BaseAdapter implements ResponseListener {

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Row views looked up again on every getView call, so bindCategory and bindFooterText always
     * act on the row currently being bound.
     */
    private NetworkImageView boothPicImageView;
    private TextView nameTextView;
    private TextView categoryTextView;
    private TextView detailTextView;
    private TextView footerTextView;
    private List<Booth> boothList;
    /**
     * Booth of the row most recently bound or tapped; getView overwrites it for every row it
     * draws.
     */
    private Booth selectedBooth;
    private Gson gson;
    /**
     * Saved on footer tap and read back in onSuccessResponse; a second tap before the first
     * response arrives overwrites it.
     */
    private int selectedPosition;
    private String selectedBoothAccess;
    private ProgressDialog progressDialog;
    private JoinBoothResponseListener responseListener;
    private Dialog joinedDialog;
    /**
     * Copied out of selectedBooth when the confirm message is built, so the dialog link opens the
     * joined booth even if getView later moves selectedBooth to another row.
     */
    private int selectedBoothId;
    private String selectedBoothName;

    public JoinBoothListAdapter(Activity activity, Fragment fragment,  List<Booth> boothList) {
        this.activity = activity;
        this.boothList = boothList;
        gson = CollPollApplication.getInstance().getGson();
        inflater = LayoutInflater.from(activity);
        // One progress dialog, reused for every join request.
        progressDialog = new ProgressDialog(activity);
        // The fragment must implement JoinBoothResponseListener, or this cast throws
        // ClassCastException when the adapter is built.
        responseListener = (JoinBoothResponseListener) fragment;
    }

    /**
     * Builds the confirm text followed by the booth name, with only the name made a gray,
     * non-underlined link to the booth's feed.
     */
    private SpannableStringBuilder buildConfirmMessage(){

        String confirmMessage = String.format("%s %s",activity.getString(R.string.join_booth_confirm),selectedBooth.getName());

        selectedBoothId = selectedBooth.getId();

        selectedBoothName = selectedBooth.getName();

        // The span runs from where the appended name starts to the end of the text. For example, a
        // 10-character prefix plus a space gives a span start of 11.
        int firstIndexOfBoothName = confirmMessage.length() - selectedBooth.getName().length();

        int lastIndexOfBoothName = confirmMessage.length();

        SpannableStringBuilder builder = new SpannableStringBuilder(confirmMessage);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FeedUtils.startFiltersActivity(activity, 2, selectedBoothId, selectedBoothName);
                // joinedDialog is assigned in showJoinedDialog before this message is built, so
                // the tap closes the dialog that holds the link.
                joinedDialog.dismiss();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.GRAY);
            }
        };

        builder.setSpan(clickableSpan,firstIndexOfBoothName,lastIndexOfBoothName,0);

        return builder;
    }

    /**
     * Maps a category to its label and placeholder icon; society, club and chapter share one icon,
     * and any other value falls to the others label and icon. The category must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    private void bindCategory(String category) {

        int drawable;

        switch (category) {
            case "society":
                categoryTextView.setText(R.string.join_booth_category_society);
                drawable = R.mipmap.ic_indicator_booth_clubs_chapters_societies;
                break;
            case "course":
                categoryTextView.setText(R.string.join_booth_category_course);
                drawable = R.mipmap.ic_indicator_booth_course;
                break;
            case "club":
                categoryTextView.setText(R.string.join_booth_category_club);
                drawable = R.mipmap.ic_indicator_booth_clubs_chapters_societies;
                break;
            case "chapter":
                categoryTextView.setText(R.string.join_booth_category_chapter);
                drawable = R.mipmap.ic_indicator_booth_clubs_chapters_societies;
                break;
            default:
                categoryTextView.setText(R.string.search_category_others);
                drawable = R.mipmap.ic_indicator_booth_others;
        }

        // Both the default and error images are set, so the category icon shows while the photo
        // loads and stays if loading fails.
        boothPicImageView.setDefaultImageResId(drawable);
        boothPicImageView.setErrorImageResId(drawable);
    }

    /**
     * Sets footer text only for open/non_member, closed/non_member and closed/request_sent; any
     * other status, such as member, leaves the text getView cleared it to.
     */
    private void bindFooterText() {


        if (selectedBooth.getAccess().equals("open")) {

            switch (selectedBooth.getStatus()) {

                case "non_member":
                    footerTextView.setText(R.string.booth_request_join);
                    break;

            }
        } else if (selectedBooth.getAccess().equals("closed")) {

            switch (selectedBooth.getStatus()) {

                case "non_member":
                    footerTextView.setText(R.string.booth_request_to_join);
                    break;

                case "request_sent":
                    footerTextView.setText(R.string.join_booth_request_pending);
                    break;

            }

        }

    }

    private void showJoinedDialog(){

        joinedDialog = new Dialog(activity);
        joinedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rootView = inflater.inflate(R.layout.dialog_booth_joined, null);

        joinedDialog.setContentView(rootView);

        TextView infoTextView = rootView.findViewById(R.id.joinBoothInfoTextView);

        // Without LinkMovementMethod the ClickableSpan in the message would receive no taps.
        infoTextView.setMovementMethod(LinkMovementMethod.getInstance());

        infoTextView.setText(buildConfirmMessage(), TextView.BufferType.SPANNABLE);

        joinedDialog.show();

        // Closes the dialog after 5000 ms unless the link tap already closed it or the activity
        // has been destroyed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isDestroyed() && joinedDialog.isShowing()) {
                    joinedDialog.dismiss();
                }
            }
        },5*1000);
    }

    /**
     * Sends ACTION_REFRESH with action "add" and the booth serialized by Gson, so receivers get
     * the booth with its current fields.
     */
    private void broadcastBoothUpdate() {
        Intent refreshBoothListIntent = new Intent();
        refreshBoothListIntent.setAction("com.privatra.collpoll.ACTION_REFRESH");
        refreshBoothListIntent.putExtra("action", "add");
        refreshBoothListIntent.putExtra("modifiedBooth", gson.toJson(selectedBooth));
        activity.sendBroadcast(refreshBoothListIntent);
    }

    @Override
    public int getCount() {
        return boothList.size();
    }

    @Override
    public Object getItem(int position) {
        return boothList.get(position);
    }

    /**
     * Uses the position itself as the item id.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }


    @Override
    public View getView(final int position, View v, ViewGroup parent) {

        // A recycled view is reused; a new row is inflated only when none is passed in.
        if (v == null) {
            v = inflater.inflate(R.layout.join_booth_list_item, parent, false);
        }

        View rootView = v;

        User user = CollPollApplication.getInstance().getUser();

        final ImageLoader imageLoader = CollPollApplication.getInstance().getImageLoader();

        // The listeners below capture the final position and look the booth up again, because by
        // tap time this field holds whichever row was bound last.
        selectedBooth = boothList.get(position);

        boothPicImageView = rootView.findViewById(R.id.boothPicNetworkImageView);

        nameTextView = rootView.findViewById(R.id.boothNameTextView);

        categoryTextView = rootView.findViewById(R.id.boothCategoryTextView);

        detailTextView = rootView.findViewById(R.id.boothDetailTextView);

        footerTextView = rootView.findViewById(R.id.boothFooterTextView);

        boothPicImageView.setImageUrl(Utils.sanitizeUrl(selectedBooth.getPhoto()),imageLoader);

        nameTextView.setText(selectedBooth.getName());

        if (selectedBooth.getSubCategory() != null) {
            bindCategory(selectedBooth.getSubCategory());
        } else {
            bindCategory(selectedBooth.getCategory());
        }

        // Cleared first because a recycled row keeps its old text and bindFooterText sets text
        // only for some statuses.
        footerTextView.setText("");
        if (selectedBooth.getStatus() != null) {
            bindFooterText();
        }

        footerTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saved here so onSuccessResponse knows which row and which access type the
                // request was for.
                selectedPosition = position;

                selectedBooth = (Booth) getItem(selectedPosition);

                selectedBoothAccess = selectedBooth.getAccess();

                // Only non-members send a request; a tap on a pending or member row just logs the
                // event below.
                if ("non_member".equals(selectedBooth.getStatus())) {

                    progressDialog.setMessage(activity.getString(R.string.please_wait));
                    progressDialog.show();

                    switch (selectedBoothAccess) {
                        case "open":
                            BoothApiService.addUserToOpenBooth("addUserToOpenBoothTag",selectedBooth.getId(),user.getUkid(),
                                    Utils.getToken(activity),JoinBoothListAdapter.this,activity);
                            break;
                        case "closed":
                            BoothApiService.addUserToClosedBooth("addUserToClosedBoothTag",selectedBooth.getId(),
                                    Utils.getToken(activity),JoinBoothListAdapter.this,activity);
                            break;
                    }
                }

                // Logged on every footer tap, whether or not a request was sent.
                Bundle events = new Bundle();
                Utils.logEvents(AnalyticsTypes.booth_requesttojoin,events);

            }
        });

        // A tap anywhere else on the row opens the booth's feed through FeedUtils.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedPosition = position;

                selectedBooth = (Booth) getItem(selectedPosition);

                FeedUtils.startFiltersActivity(activity, 2, selectedBooth.getId(), selectedBooth.getName());

                Bundle events = new Bundle();
                Utils.logEvents(AnalyticsTypes.click_boothname,events);
            }
        });

        return rootView;
    }

    /**
     * On a failed request only the progress dialog is closed; no message is shown.
     */
    @Override
    public void onErrorResponse(VolleyError error, String tag) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // The activity must be an AbstractActivity; the alert appears only while it is still
        // alive.
        if (((AbstractActivity) activity).isActivityAlive()) {
            AlertUtil.getAlertDialog(activity, null, activity.getString(R.string.network_not_available_error),activity.getString(R.string.action_ok))
                    .setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
                // The try-again button only closes the alert and does not resend the request.
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).show();
        }

    }

    /**
     * The tag picks which join call answered, and the "res" field picks the outcome; results other
     * than SUCCESS, FAILURE and UNAUTHORIZED do nothing.
     */
    @Override
    public void onSuccessResponse(String response, String tag) {

        // The progress dialog is closed before parsing, so it closes even when the response is not
        // valid JSON.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        try {
            JSONObject jsonResponse = new JSONObject(response);

            String result = jsonResponse.getString("res");

            switch (tag) {

                case "addUserToOpenBoothTag":
                    switch (result) {
                        case "SUCCESS":
                            // Read again from the saved position because getView may have moved
                            // selectedBooth to another row while the request was in flight.
                            selectedBooth = (Booth) getItem(selectedPosition);
                            responseListener.refreshBoothList(selectedPosition,selectedBoothAccess);
                            // Status is set before the broadcast so the serialized booth already
                            // says member.
                            selectedBooth.setStatus("member");
                            broadcastBoothUpdate();
                            // The dialog reads the name and id from selectedBooth, which now holds
                            // the joined booth.
                            showJoinedDialog();
                            break;
                        case "FAILURE":
                            Snackbar.make(activity.findViewById(R.id.main_content), R.string.server_false_response, Snackbar.LENGTH_SHORT).show();
                            break;
                        case "UNAUTHORIZED":
                            Snackbar.make(activity.findViewById(R.id.main_content), R.string.user_unauthorized, Snackbar.LENGTH_SHORT).show();
                            break;
                    }
                    break;


                case "addUserToClosedBoothTag":
                    switch (result) {
                        case "SUCCESS":
                            selectedBooth = (Booth) getItem(selectedPosition);
                            responseListener.refreshBoothList(selectedPosition,selectedBoothAccess);
                            // The tapped booth is marked pending and the rows are redrawn from
                            // their own booths.
                            selectedBooth.setStatus("request_sent");
                            notifyDataSetChanged();
                            Snackbar.make(activity.findViewById(R.id.main_content), R.string.user_request_sent, Snackbar.LENGTH_SHORT).show();
                            break;
                        case "FAILURE":
                            Snackbar.make(activity.findViewById(R.id.main_content), R.string.server_false_response, Snackbar.LENGTH_SHORT).show();
                            break;
                        case "UNAUTHORIZED":
                            Snackbar.make(activity.findViewById(R.id.main_content), R.string.user_unauthorized, Snackbar.LENGTH_SHORT).show();
                            break;
                    }
                    break;

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged for rows to redraw.
     */
    public void setBoothList(List<Booth> boothList) {
        this.boothList = boothList;
    }

    /**
     * Implemented by the fragment given to the constructor; after a successful join it is called
     * with the tapped position and that booth's access value.
     */
    public interface JoinBoothResponseListener {
        void refreshBoothList(int position,String access);
    }

}
