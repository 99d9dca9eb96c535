/*
 * Binds the header of a help-center request details screen: the request id, status, the
 * created-by, created-for and assignee rows, action chips, a progress timeline, and slot, payment,
 * form, date-range and attachment sections, plus feedback, QR code and middleware links. The owner
 * should call the listener setters before the set* binding methods, because each binder copies
 * whatever listener its field holds at that moment onto the views it creates. Dynamic sections are
 * rebuilt on every call by clearing their container and inflating one child per data item, so a
 * recycled holder keeps no rows from an earlier request. Click targets carry their data as view
 * tags (Bundles, row indices, id strings) that the listeners or the private open* helpers read.
 */
package com.privatra.collpoll.campushelpcenter.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.campushelpcenter.CHCDynamicFormActivity;
import com.privatra.collpoll.campushelpcenter.CHCQRCodeActivity;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.campushelpcenter.customview.DocumentPreviewDialogFragment;
import com.privatra.collpoll.campushelpcenter.dto.AttachmentDetail;
import com.privatra.collpoll.campushelpcenter.dto.CHCMediaInfo;
import com.privatra.collpoll.campushelpcenter.dto.DateRangeInfo;
import com.privatra.collpoll.campushelpcenter.dto.ElementOption;
import com.privatra.collpoll.campushelpcenter.dto.FeedbackScore;
import com.privatra.collpoll.campushelpcenter.dto.FormDetail;
import com.privatra.collpoll.campushelpcenter.dto.FormMode;
import com.privatra.collpoll.campushelpcenter.dto.PaymentStatus;
import com.privatra.collpoll.campushelpcenter.dto.ProgressDetail;
import com.privatra.collpoll.campushelpcenter.dto.RequestAction;
import com.privatra.collpoll.campushelpcenter.dto.RequestDetail;
import com.privatra.collpoll.campushelpcenter.dto.SlotDetail;
import com.privatra.collpoll.campushelpcenter.dto.WorkCenterType;
import com.privatra.collpoll.campushelpcenterv2.dto.CHCMiddlewareDetails;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.components.widgets.dto.ResourceEntry;
import com.privatra.collpoll.databinding.ItemChoiceFlexboxBinding;
import com.privatra.collpoll.payments.PaymentFeeReceiptActivity;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Each holder fills a single header item and looks up all its views once in the constructor, so
 * the binding methods only change content and visibility.
 */
public class RequestDetailsHeaderViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private User user;
    /**
     * Loaded once per holder and reused: successIcon marks a successful payment, and editIcon
     * marks an assignee that can be edited.
     */
    private Drawable successIcon, editIcon;
    private LayoutInflater inflater;
    private TextView requestIdPrefixText, requestIdText;
    private TextView statusPrefixText, statusText;
    private TextView createdByPrefixText, createdByText;
    private ImageView createdByPreviewImage;
    private RelativeLayout createdByContainer;
    private TextView assignedToPrefixText;
    private ImageView assignedToPreviewImage;
    private TextView assignedToText;
    private RelativeLayout assignedToContainer;
    private TextView createdForPrefixText, createdForText;
    private ImageView createdForPreviewImage;
    private RelativeLayout createdForContainer;
    private FlexboxLayout actionsContainer;
    /**
     * Each of these containers is cleared and refilled by its own binder, so calling that binder
     * again replaces its content rather than adding to it.
     */
    private LinearLayout progressContainer, slotContainer, paymentContainer, formContainer, dateRangeContainer;
    private LinearLayout mediaContainer;
    private ConstraintLayout qrCodeLayout;
    private RelativeLayout feedbackContainer;
    private RatingBar feedbackRatingBar;
    private TextView feedbackContentText;
    private TextView middlewareDetailsText;

    /**
     * These start out null and are set only through the setters at the end of the class; a binder
     * that runs before its setter attaches null, which leaves the view with no handler.
     */
    private OnClickListener actionClickListener;
    private OnClickListener updatesClickListener;
    private OnClickListener feedbackClickListener;
    private OnTouchListener editAssigneeClickListener;
    private OnClickListener ivrActionClickListener;

    /**
     * The context is used to start activities and to load colours and drawables.
     * setDynamicAttachmentContent also casts it to CHCRequestDetailsActivity, so attachments can
     * only be bound when the holder lives in that activity.
     */
    public RequestDetailsHeaderViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        user = CollPollApplication.getInstance().getUser();
        successIcon = AppCompatResources.getDrawable(context, R.drawable.ic_check_green_24dp);
        editIcon = AppCompatResources.getDrawable(context, R.drawable.ic_edit_black_16dp);
        inflater = LayoutInflater.from(context);

        requestIdPrefixText = itemView.findViewById(R.id.requestIdPrefixTextView);
        requestIdText = itemView.findViewById(R.id.requestIdTextView);

        statusPrefixText = itemView.findViewById(R.id.statusPrefixTextView);
        statusText = itemView.findViewById(R.id.statusTextView);

        createdByPrefixText = itemView.findViewById(R.id.createdByPrefixTextView);
        createdByText = itemView.findViewById(R.id.createdByTextView);
        createdByPreviewImage = itemView.findViewById(R.id.createdByPreviewImageView);
        createdByContainer = itemView.findViewById(R.id.createdByContainer);

        assignedToPrefixText = itemView.findViewById(R.id.assignedToPrefixTextView);
        assignedToPreviewImage = itemView.findViewById(R.id.assignedToPreviewImageView);
        assignedToText = itemView.findViewById(R.id.assignedToTextView);
        assignedToContainer = itemView.findViewById(R.id.assignedToContainer);

        createdForPrefixText = itemView.findViewById(R.id.createdForPrefixTextView);
        createdForText = itemView.findViewById(R.id.createdForTextView);
        createdForPreviewImage = itemView.findViewById(R.id.createdForPreviewImageView);
        createdForContainer = itemView.findViewById(R.id.createdForContainer);

        actionsContainer = itemView.findViewById(R.id.actionsContainer);
        progressContainer = itemView.findViewById(R.id.dynamicProgressDetailsContainer);
        slotContainer = itemView.findViewById(R.id.dynamicSlotDetailsContainer);
        paymentContainer = itemView.findViewById(R.id.paymentDetailsContainer);
        formContainer = itemView.findViewById(R.id.dynamicFormDetailsContainer);
        dateRangeContainer = itemView.findViewById(R.id.dynamicDateRangeContainer);
        mediaContainer = itemView.findViewById(R.id.dynamicMediaDetailsContainer);

        qrCodeLayout = itemView.findViewById(R.id.qrCodeConstraintLayout);

        feedbackContainer = itemView.findViewById(R.id.feedbackParentContainer);
        feedbackRatingBar = itemView.findViewById(R.id.feedbackRatingBar);
        feedbackContentText = itemView.findViewById(R.id.feedbackContentTextView);

        middlewareDetailsText = itemView.findViewById(R.id.middlewareDetailsTextView);
    }

    /**
     * Adds up the follow-up entries of one timeline step: the number of escalation records, plus
     * one if reopening details are present, plus the number of work-centre log entries. For
     * example, 2 escalations, a reopening and 3 log entries give 6, which setRequestProgress shows
     * as "6 Updates". A null detail or null lists count as 0.
     */
    private Integer countUpdates(ProgressDetail progressDetail) {
        int count = 0;
        if (progressDetail != null) {
            if (progressDetail.getEscalationProgressDto() != null && progressDetail.getEscalationProgressDto().size() > 0) {
                count += progressDetail.getEscalationProgressDto().size();
            }
            if (progressDetail.getReopeningDetails() != null) {
                count += 1;
            }
            if (progressDetail.getRequestWorkcentreLog() != null && progressDetail.getRequestWorkcentreLog().size() > 0) {
                count += progressDetail.getRequestWorkcentreLog().size();
            }
        }
        return count;
    }

    /**
     * Copies the id, type, name and signed download and preview URLs of a media item into the
     * ResourceEntry shape that the document preview view takes. A null mediaInfo fails with a
     * NullPointerException.
     */
    private ResourceEntry toResourceEntry(CHCMediaInfo mediaInfo) {
        ResourceEntry entry = new ResourceEntry();
        entry.setMediaId(mediaInfo.getId());
        entry.setMediaType(mediaInfo.getType());
        entry.setMediaName(mediaInfo.getName());
        entry.setDownloadLink(mediaInfo.getSignedDownloadUrl());
        entry.setPreviewLink(mediaInfo.getSignedPreviewUrl());
        return entry;
    }

    /**
     * Opens PaymentFeeReceiptActivity on a help-center path built from the request id. For request
     * 42 the "data" extra is "helpCenter/request/42?user=resolver&tab=completed&page=1". A null id
     * is concatenated as the text "null".
     */
    private void openMiddlewareDetails(Integer requestId, View view) {
        final Intent intent = new Intent(context, PaymentFeeReceiptActivity.class);
        intent.putExtra("data", "helpCenter/request/" + requestId + "?user=resolver&tab=completed&page=1");
        intent.putExtra("filterType", "Middleware");
        intent.putExtra("filterName", "Changes");
        context.startActivity(intent);
    }

    /**
     * Starts CHCQRCodeActivity for this request, using the service type as the QR title and fixed
     * type and subtype extras that mark a help-center detail page.
     */
    private void openQRCode(final int requestId, final String chcType, final View view) {
        Intent intent = new Intent(context, CHCQRCodeActivity.class);
        intent.putExtra("REQUEST_ID", requestId);
        intent.putExtra("QR_CODE_TITLE", chcType);
        intent.putExtra("QR_CODE_TYPE", "chc");
        intent.putExtra("QR_CODE_SUBTYPE", "chc_detail_page");
        context.startActivity(intent);
    }

    /**
     * The clicked view's tag must be the Bundle built in setRequestProgress, holding actionId,
     * requestId and serviceName. Any other tag throws a ClassCastException, and a null tag throws
     * a NullPointerException. The form is opened in FormMode.view.
     */
    private void openDynamicForm(View view) {
        Bundle bundle = (Bundle) view.getTag();

        final Intent intent = new Intent(context, CHCDynamicFormActivity.class);
        intent.putExtra("actionId", bundle.getInt("actionId"));
        intent.putExtra("requestId", bundle.getInt("requestId"));
        intent.putExtra("serviceName", bundle.getString("serviceName"));
        intent.putExtra("mode", FormMode.view);

        context.startActivity(intent);
    }

    /**
     * Rebuilds the action chips of the request, one clickable TextView per action. Every chip gets
     * the same actionClickListener, so the listener tells actions apart only through the Bundle in
     * the chip's tag. The section is hidden when the request or its action list is null or empty.
     */
    public void setActionsContainer(RequestDetail requestDetail) {
        // 8 dp converted to pixels is used both as the chip padding on every side and as the left
        // and bottom margin between chips in the flexbox.
        int margin = Utils.dpToPx(this.context, 8);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, 0, 0, margin);

        // Chips from an earlier binding are removed first; without this, rebinding a recycled
        // holder would append a second set.
        actionsContainer.removeAllViews();

        if (requestDetail != null) {
            if (requestDetail.getActions() != null && requestDetail.getActions().size() > 0) {
                actionsContainer.setVisibility(View.VISIBLE);

                for (RequestAction requestAction : requestDetail.getActions()) {
                    Bundle bundle = new Bundle();
                    // A missing request, action or work-centre id is stored as -1, so a listener
                    // reading the Bundle always finds an int and has to treat -1 as "absent".
                    bundle.putInt("requestId", requestDetail.getRequestId() != null ? requestDetail.getRequestId() : -1);
                    bundle.putInt("actionId", requestAction.getId() != null ? requestAction.getId() : -1);
                    bundle.putInt("workCentreId", requestAction.getWorkCentreId() != null ? requestAction.getWorkCentreId() : -1);
                    bundle.putString("actionName", requestAction.getName());
                    bundle.putString("serviceName", requestDetail.getServiceTitle());
                    bundle.putString("actionTakenName", requestAction.getActionTakenName());
                    bundle.putBoolean("formAvailable", requestAction.isFormAvailable());

                    TextView actionTextView = new TextView(this.context);
                    actionTextView.setText(requestAction.getName());
                    actionTextView.setTag(bundle);
                    actionTextView.setPadding(margin, margin, margin, margin);
                    actionTextView.setTextSize(14f);
                    actionTextView.setTextIsSelectable(false);
                    actionTextView.setTextColor(ContextCompat.getColor(this.context, R.color.primary_color));
                    actionTextView.setOnClickListener(actionClickListener);
                    actionTextView.setBackground(this.context.getResources().getDrawable(R.drawable.border_chc_action_clickable));

                    actionsContainer.addView(actionTextView, layoutParams);
                }

                if (actionsContainer.getFlexItemCount() == 0) {
                    actionsContainer.setVisibility(View.GONE);
                }
            } else {
                actionsContainer.setVisibility(View.GONE);
            }
        } else {
            actionsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the assignee row, or hides it when the name is null or empty. The row is tagged with
     * an id string for the touch listener, and the edit icon is drawn at the end of the name only
     * when isEditable is true.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setAssignedTo(final String name, final String imageUrl, final boolean isEditable,
                              final Integer assigneeId, final Integer assigneeWorkCentreId) {
        // With a work centre the tag is "assigneeId_workCentreId", for example "12_5", and a null
        // assignee id gives "-1_5". Without a work centre it is the assignee id alone, such as
        // "12", or "-1".
        final String assignedToTag = assigneeWorkCentreId != null
                ? String.format(Locale.getDefault(), "%d_%d", assigneeId != null ? assigneeId : -1, assigneeWorkCentreId)
                : String.valueOf(assigneeId != null ? assigneeId : -1);

        if (name != null && !name.isEmpty()) {
            assignedToPrefixText.setVisibility(View.VISIBLE);
            assignedToContainer.setVisibility(View.VISIBLE);

            // An empty or missing URL falls back to the default profile icon right away. Otherwise
            // Glide shows that icon while the image loads and again if the load fails.
            if (imageUrl != null && !imageUrl.equals("")) {
                Glide.with(context.getApplicationContext())
                        .load(Utils.sanitizeUrl(imageUrl))
                        .placeholder(R.mipmap.ic_indicator_profile_pic)
                        .error(R.mipmap.ic_indicator_profile_pic)
                        .into(assignedToPreviewImage);
            } else {
                assignedToPreviewImage.setImageResource(R.mipmap.ic_indicator_profile_pic);
            }

            assignedToText.setTag(assignedToTag);
            assignedToText.setText(Utils.sanitizeHtmlStringOrReturn(name));
            // The relative end slot places the edit icon after the text in both left-to-right and
            // right-to-left layouts.
            assignedToText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, isEditable ? editIcon : null, null);
            assignedToText.setOnTouchListener(editAssigneeClickListener);
        } else {
            // In the hidden case the icon and the touch listener are removed as well, so a
            // recycled holder cannot keep an edit affordance left over from another request.
            assignedToPrefixText.setVisibility(View.GONE);
            assignedToText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            assignedToText.setOnTouchListener(null);
            assignedToContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the attachment section with one labelled block per AttachmentDetail, each holding
     * one document preview per media item. The section ends up empty when the list is null or
     * empty.
     */
    public void setDynamicAttachmentContent(ArrayList<AttachmentDetail> attachmentDetailArrayList) {
        mediaContainer.removeAllViews();

        if (attachmentDetailArrayList != null && attachmentDetailArrayList.size() > 0) {
            for (AttachmentDetail attachmentDetail : attachmentDetailArrayList) {
                View layout = inflater.inflate(R.layout.layout_chc_attachment_detail, null);
                TextView labelTextView = layout.findViewById(R.id.labelTextView);
                // This local variable shadows the field of the same name: inside the loop,
                // mediaContainer means the block's own inner list, and the section container has
                // to be reached as this.mediaContainer, as on the addView below.
                LinearLayout mediaContainer = layout.findViewById(R.id.attachmentContentLinearLayout);

                labelTextView.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(attachmentDetail.getLabel())));

                ArrayList<CHCMediaInfo> mediaInfoList = attachmentDetail.getMedia();
                if (mediaInfoList != null && mediaInfoList.size() > 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.
                            MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // These margins are raw pixels, not converted from dp, so their visual size
                    // varies with screen density.
                    params.setMargins(8, 8, 8, 0);

                    for (CHCMediaInfo mediaInfo : mediaInfoList) {
                        // A new preview is created for each media item and added as a child view.
                        // The cast to CHCRequestDetailsActivity fails with a ClassCastException if
                        // the holder was built with any other context.
                        final DocumentPreviewDialogFragment documentPreviewDialog = new DocumentPreviewDialogFragment(context);
                        documentPreviewDialog.requiresFrame(true);
                        documentPreviewDialog.setResourceEntry(toResourceEntry(mediaInfo), true,
                                (CHCRequestDetailsActivity) context);
                        mediaContainer.addView(documentPreviewDialog, params);
                    }
                }

                // The block is added even when it has no media, so its label still appears on its
                // own.
                this.mediaContainer.addView(layout);
            }
        }
    }

    /**
     * Lists each date range as a label and value pair, reusing the form-detail row layout. The
     * value is made selectable so the user can copy it.
     */
    public void setDynamicDateRangeContent(ArrayList<DateRangeInfo> dateRangeInfoArrayList) {
        dateRangeContainer.removeAllViews();

        if (dateRangeInfoArrayList != null && dateRangeInfoArrayList.size() > 0) {
            for (DateRangeInfo dateRange : dateRangeInfoArrayList) {
                View layout = inflater.inflate(R.layout.layout_chc_form_detail, null);
                TextView labelTextView = layout.findViewById(R.id.labelTextView);
                TextView valueTextView = layout.findViewById(R.id.valueTextView);

                labelTextView.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(dateRange.getName())));
                valueTextView.setText(Utils.sanitizeHtmlStringOrReturn(dateRange.getValue()));
                valueTextView.setTextIsSelectable(true);

                dateRangeContainer.addView(layout);
            }
        }
    }

    /**
     * Rebuilds the form answers. A field without element options becomes a plain label and value
     * row, and a field with options becomes a label over a flexbox of option chips.
     */
    public void setDynamicFormContent(ArrayList<FormDetail> formDetailArrayList) {
        formContainer.removeAllViews();

        if (formDetailArrayList != null && formDetailArrayList.size() > 0) {
            for (FormDetail formDetail : formDetailArrayList) {
                if (formDetail.getElementOptionValueList() == null
                        || formDetail.getElementOptionValueList().isEmpty()) {
                    View layout = inflater.inflate(R.layout.layout_chc_form_detail, null);
                    TextView labelTextView = layout.findViewById(R.id.labelTextView);
                    TextView valueTextView = layout.findViewById(R.id.valueTextView);

                    labelTextView.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(formDetail.getLabel())));
                    valueTextView.setText(Utils.sanitizeHtmlStringOrReturn(formDetail.getValue()));
                    valueTextView.setTextIsSelectable(true);
                    formContainer.addView(layout);
                } else {
                    // The chip margin is 4 dp scaled by screen density, truncated to an int. For
                    // example, a density of 2.75 gives (int) 11.0 = 11 px on each side.
                    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins((int) (4 * metrics.density), (int) (4 * metrics.density),
                            (int) (4 * metrics.density), (int) (4 * metrics.density));

                    // The binding is inflated with no parent, so formContainer.addView below
                    // applies the container's default layout params.
                    ItemChoiceFlexboxBinding itemChoiceFlexboxBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.item_choice_flexbox, null, false);

                    itemChoiceFlexboxBinding.labelTextView.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(formDetail.getLabel())));
                    // The binding is freshly inflated, so this clear only matters if the layout
                    // already declares children inside optionsFlexboxLayout.
                    itemChoiceFlexboxBinding.optionsFlexboxLayout.removeAllViews();

                    for (ElementOption elementOption: formDetail.getElementOptionValueList()) {
                        TextView optionTextView = new TextView(context);
                        optionTextView.setTextSize(14f);
                        optionTextView.setTextIsSelectable(true);
                        optionTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_2));
                        optionTextView.setText(Utils.sanitizeHtmlStringOrReturn(elementOption.getLabel()));
                        optionTextView.setBackground(context.getResources().getDrawable(R.drawable.border_classroom_tlo));
                        itemChoiceFlexboxBinding.optionsFlexboxLayout.addView(optionTextView, layoutParams);
                    }

                    formContainer.addView(itemChoiceFlexboxBinding.getRoot());
                }
            }
        }
    }

    /**
     * Adds one row per booked slot showing the slot value and the number of seats booked. The
     * captions "Slot" and "Booked seats" are fixed English text.
     */
    public void setDynamicSlotContent(ArrayList<SlotDetail> slotDetailArrayList) {
        slotContainer.removeAllViews();

        if (slotDetailArrayList != null && slotDetailArrayList.size() > 0) {
            for (SlotDetail slotDetail : slotDetailArrayList) {
                View layout = inflater.inflate(R.layout.layout_chc_slot_detail, null);
                TextView labelTextView = layout.findViewById(R.id.labelTextView);
                TextView valueTextView = layout.findViewById(R.id.valueTextView);
                TextView bookedSeatTextView = layout.findViewById(R.id.bookedSeatTextView);
                TextView seatCountTextView = layout.findViewById(R.id.seatCountTextView);

                labelTextView.setText("Slot");
                valueTextView.setText(Utils.sanitizeHtmlStringOrReturn(slotDetail.getValue()));
                valueTextView.setTextIsSelectable(true);
                bookedSeatTextView.setText("Booked seats");
                // String.valueOf turns the seat count into text. setText with a bare int would be
                // read as a string resource id instead.
                seatCountTextView.setText(String.valueOf(slotDetail.getNumberOfSeatsBooked()));
                seatCountTextView.setTextIsSelectable(true);

                slotContainer.addView(layout);
            }
        }
    }

    /**
     * Chooses between three feedback states. The section is hidden when feedback is disabled or
     * the star total is null, zero or negative. Existing feedback is shown read-only. With no
     * feedback yet, an empty, clickable rating prompt is shown.
     */
    public void setFeedback(final Integer requestId, final Integer totalStars,
                            final boolean feedbackEnabled,
                            final FeedbackScore feedback) {
        if (!feedbackEnabled || totalStars == null || totalStars <= 0) {
            feedbackContainer.setVisibility(View.GONE);
        } else {
            feedbackContainer.setVisibility(View.VISIBLE);
            if (feedback != null) {
                // Existing feedback clears the tag and the click handler so it cannot be submitted
                // again from this row.
                feedbackContainer.setTag(null);
                feedbackContainer.setOnClickListener(null);
                feedbackRatingBar.setNumStars(totalStars);
                // A score has to fit the configured scale to be shown. With 5 stars a score of 4
                // shows four filled stars, while a null score or a score of 6 hides the whole
                // section.
                if (feedback.getFeedbackScore() != null && feedback.getFeedbackScore() <= totalStars) {
                    feedbackRatingBar.setRating(feedback.getFeedbackScore());
                    feedbackContentText.setText(Utils.sanitizeHtmlStringOrReturn(feedback.getTitle()));
                } else {
                    feedbackContainer.setVisibility(View.GONE);
                }
            } else {
                feedbackRatingBar.setNumStars(totalStars);
                feedbackRatingBar.setRating(0f);
                // The request id goes into the tag so that feedbackClickListener can tell which
                // request the rating belongs to.
                feedbackContainer.setTag(requestId);
                feedbackContainer.setOnClickListener(feedbackClickListener);
            }
        }
    }

    /**
     * Shows the middleware link only when details are present. The click uses only the request id,
     * and the details object itself is only checked for null.
     */
    public void setMiddlewareDetails(final CHCMiddlewareDetails middlewareDetails, Integer requestId) {
        if (middlewareDetails != null) {
            middlewareDetailsText.setVisibility(View.VISIBLE);
            middlewareDetailsText.setOnClickListener(v -> openMiddlewareDetails(requestId, v));
        } else {
            middlewareDetailsText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the payment block only when the request is marked paid; otherwise the cleared
     * container stays empty. requestDetail must not be null, because isPaid() is called on it
     * directly.
     */
    public void setPaymentDetails(RequestDetail requestDetail) {
        paymentContainer.removeAllViews();

        if (requestDetail.isPaid()) {
            View layout = inflater.inflate(R.layout.layout_chc_payment_detail, null);
            TextView amountContentText = layout.findViewById(R.id.amountContentTextView);
            TextView paymentStatusText = layout.findViewById(R.id.paymentStatusTextView);

            // The currency symbol is worked out from the request's currency unicode and currency
            // fields, and it precedes the amount.
            String currencyUnicode = Utils.getUnicodeFromStandardWithReturn(requestDetail.getCurrencyUnicode(), requestDetail.getCurrency());

            // The format is the symbol, a space, then the amount as a whole number, for example a
            // symbol followed by " 500". Because %d is used, getAmount() must return an integral
            // type, or String.format throws an IllegalFormatConversionException.
            amountContentText.setText(String.format(Locale.getDefault(), "%s %d", currencyUnicode, requestDetail.getAmount()));
            amountContentText.setTextIsSelectable(true);
            paymentStatusText.setTextColor(ContextCompat.getColor(this.context, getPaymentStatusColor(requestDetail.getPaymentStatus())));
            paymentStatusText.setText(Utils.sanitizeHtmlStringOrReturn(getPaymentStatusText(requestDetail.getPaymentStatus())));
            paymentStatusText.setTextIsSelectable(true);

            // Only a payment status whose name is "success" gets the check icon with 8 px padding.
            // Every other status, including null, has both the icon and the padding cleared, so no
            // icon is left over from an earlier binding.
            if (requestDetail.getPaymentStatus() != null && requestDetail.getPaymentStatus().toString().equals("success")) {
                paymentStatusText.setCompoundDrawablePadding(8);
                paymentStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(successIcon, null, null, null);
            } else {
                paymentStatusText.setCompoundDrawablePadding(0);
                paymentStatusText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }

            paymentContainer.addView(layout);
        }
    }

    /**
     * Only makes the QR code entry visible and sets its click. Nothing in this method hides it
     * again.
     */
    public void setQRCodeLayout(final int requestId, final String chcType) {
        qrCodeLayout.setVisibility(View.VISIBLE);
        qrCodeLayout.setOnClickListener(v -> openQRCode(requestId, chcType, v));
    }

    /**
     * Shows the creator's name and avatar, or hides both the prefix and the row when the name is
     * null or empty. The avatar logic matches the assignee row.
     */
    public void setRequestCreatedBy(String name, String imageUrl) {
        if (name != null && !name.isEmpty()) {
            createdByPrefixText.setVisibility(View.VISIBLE);
            createdByContainer.setVisibility(View.VISIBLE);

            if (imageUrl != null && !imageUrl.equals("")) {
                Glide.with(context.getApplicationContext())
                        .load(Utils.sanitizeUrl(imageUrl))
                        .placeholder(R.mipmap.ic_indicator_profile_pic)
                        .error(R.mipmap.ic_indicator_profile_pic)
                        .into(createdByPreviewImage);
            } else {
                createdByPreviewImage.setImageResource(R.mipmap.ic_indicator_profile_pic);
            }

            createdByText.setText(Utils.sanitizeHtmlStringOrReturn(name));
        } else {
            createdByPrefixText.setVisibility(View.GONE);
            createdByContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the person the request was created for, using the same show or hide and avatar rules
     * as the creator row.
     */
    public void setRequestCreatedFor(String name, String imageUrl) {
        if (name != null && !name.isEmpty()) {
            createdForPrefixText.setVisibility(View.VISIBLE);
            createdForContainer.setVisibility(View.VISIBLE);

            if (imageUrl != null && !imageUrl.equals("")) {
                Glide.with(context.getApplicationContext())
                        .load(Utils.sanitizeUrl(imageUrl))
                        .placeholder(R.mipmap.ic_indicator_profile_pic)
                        .error(R.mipmap.ic_indicator_profile_pic)
                        .into(createdForPreviewImage);
            } else {
                createdForPreviewImage.setImageResource(R.mipmap.ic_indicator_profile_pic);
            }

            createdForText.setText(Utils.sanitizeHtmlStringOrReturn(name));
        } else {
            createdForPrefixText.setVisibility(View.GONE);
            createdForContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the request number as plain text, or hides the prefix and the value when the id is
     * null.
     */
    public void setRequestId(Integer requestId) {
        if (requestId != null) {
            requestIdPrefixText.setVisibility(View.VISIBLE);
            requestIdText.setVisibility(View.VISIBLE);
            requestIdText.setText(String.valueOf(requestId));
        } else {
            requestIdPrefixText.setVisibility(View.GONE);
            requestIdText.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the progress timeline with one inflated row per step. Each row gets a connector
     * line, a status dot coloured by step type, the title, timestamps, the action taken, and an
     * optional updates link. After that, each row is posted to be made visible in turn.
     */
    public void setRequestProgress(final ArrayList<ProgressDetail> progressDetails, final Integer requestId,
                                   final String serviceName, final String requestStatus) {
        progressContainer.removeAllViews();

        // blink animation for time line active status
        final Animation statusAnimation = new AlphaAnimation(1f, 0f);
        statusAnimation.setDuration(700);
        statusAnimation.setInterpolator(new LinearInterpolator());
        statusAnimation.setRepeatCount(Animation.INFINITE);
        statusAnimation.setRepeatMode(Animation.REVERSE);

        if (progressDetails != null && progressDetails.size() > 0) {
            progressContainer.setVisibility(View.VISIBLE);

            for (int i = 0; i < progressDetails.size(); i++) {
                ProgressDetail progressDetail = progressDetails.get(i);

                View layout = inflater.inflate(R.layout.layout_chc_progress, null);

                View timeLineView = layout.findViewById(R.id.timeLineView);
                LinearLayout actionTakenContainer = layout.findViewById(R.id.actionTakenContainer);
                ImageView timeLineStatusView = layout.findViewById(R.id.timeLineStatus);
                TextView titleTextView = layout.findViewById(R.id.titleTextView);
                TextView createdOnTextView = layout.findViewById(R.id.createdOnTextView);
                TextView actionTakenTextView = layout.findViewById(R.id.actionTakenTextView);
                TextView actionTakenOnTextView = layout.findViewById(R.id.actionTakenOnTextView);
                TextView workCentreUpdatesTextView = layout.findViewById(R.id.workCentreUpdatesTextView);

                // A step with action button details uses its action text as the button, and that
                // takes priority over opening the step's form.
                final boolean hasActionButton = progressDetail.getActionButtonDetails() != null;

                // The container opens the read-only form only when a form exists and there is no
                // action button. Otherwise its click is cleared so the two handlers cannot both
                // fire.
                if (progressDetail.isFormAvailable() && !hasActionButton) {
                    final Bundle bundle = new Bundle();
                    bundle.putInt("requestId", requestId != null ? requestId : -1);
                    bundle.putInt("actionId", progressDetail.getActionId() != null ? progressDetail.getActionId() : -1);
                    bundle.putString("serviceName", serviceName);

                    actionTakenContainer.setTag(bundle);
                    actionTakenContainer.setOnClickListener(v -> openDynamicForm(v));
                } else {
                    actionTakenContainer.setOnClickListener(null);
                }

                timeLineStatusView.setVisibility(View.VISIBLE);

                // to show timeline for before list item & after list item
                if (i == 0) {
                    if (progressDetails.size() > 1) {
                        timeLineView.setVisibility(View.VISIBLE);
                    } else {
                        timeLineView.setVisibility(View.INVISIBLE);
                    }
                } else if (i == (progressDetails.size() - 1)) {
                    timeLineView.setVisibility(View.INVISIBLE);
                } else {
                    timeLineView.setVisibility(View.VISIBLE);
                }

                /**
                 * present indicates : view which need to be highlighted
                 * past : already seen,activities
                 * future : next upcoming activities
                 */

                if (progressDetail.getType() != null) {
                    // past steps get a gray dot and a darker connector, present steps get a green
                    // dot, and future steps get a light gray dot. A step with a null type hides
                    // both the dot and the connector whatever its position.
                    switch (progressDetail.getType()) {
                        case past:
                            timeLineStatusView.setBackground(ContextCompat.getDrawable(this.context,
                                    R.drawable.chc_circle_filled_gray_5));
                            timeLineView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.gray_7));
                            break;
                        case present:
                            timeLineStatusView.setBackground(ContextCompat.getDrawable(this.context,
                                    R.drawable.chc_circle_filled_green));
                            timeLineView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.gray_a));
                            // The present step blinks only while the request is still open. A
                            // status of closed, failed, expired or cancelled, or a null status,
                            // leaves the dot still.
                            if (requestStatus != null && !requestStatus.equals("closed") && !requestStatus.equals("failed")
                                    && !requestStatus.equals("expired") && !requestStatus.equals("cancelled")) {
                                timeLineStatusView.startAnimation(statusAnimation);
                            }
                            break;
                        case future:
                            timeLineStatusView.setBackground(ContextCompat.getDrawable(this.context,
                                    R.drawable.chc_circle_filled_gray_9));
                            timeLineView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.gray_a));
                            break;
                    }
                } else {
                    timeLineView.setVisibility(View.INVISIBLE);
                    timeLineStatusView.setVisibility(View.INVISIBLE);
                }

                if (hasActionButton) {
                    actionTakenTextView.setTextColor(ContextCompat.getColor(this.context, R.color.selectable_text_background));
                    // The row index goes into the tag so that ivrActionClickListener can find
                    // which step's action button was pressed.
                    actionTakenTextView.setTag(i);
                    actionTakenTextView.setOnClickListener(ivrActionClickListener);
                } else {
                    // The text colour follows the action outcome: positive is green, negative uses
                    // the primary colour, and escalated is orange. A missing or unknown outcome
                    // falls back to darker gray for the present step and lighter gray for all
                    // other steps.
                    if (progressDetail.getActionTakenType() == null || progressDetail.getActionTakenType().isEmpty()) {
                        actionTakenTextView.setTextColor(progressDetail.getType() != null && progressDetail.getType().equals(WorkCenterType.present)
                                ? ContextCompat.getColor(this.context, R.color.gray_2)
                                : ContextCompat.getColor(this.context, R.color.gray_7));
                    } else {
                        switch (progressDetail.getActionTakenType()) {
                            case "positive":
                                actionTakenTextView.setTextColor(ContextCompat.getColor(this.context, R.color.green));
                                break;
                            case "negative":
                                actionTakenTextView.setTextColor(ContextCompat.getColor(this.context, R.color.primary_color));
                                break;
                            case "escalated":
                                actionTakenTextView.setTextColor(ContextCompat.getColor(this.context, R.color.orange));
                                break;
                            default:
                                actionTakenTextView.setTextColor(progressDetail.getType() != null && progressDetail.getType().equals(WorkCenterType.present)
                                        ? ContextCompat.getColor(this.context, R.color.gray_2)
                                        : ContextCompat.getColor(this.context, R.color.gray_7));
                                break;
                        }
                    }

                    // The click is cleared so that a recycled row cannot keep an IVR handler from
                    // another step.
                    actionTakenTextView.setOnClickListener(null);
                }

                titleTextView.setText(Utils.sanitizeHtmlStringOrReturn(progressDetail.getTitle()));

                String actionTakenText = Utils.sanitizeHtmlStringOrReturn(progressDetail.getActionTaken());

                if (progressDetail.isFormAvailable()) {
                    // The underline spans the whole action text and marks it as opening a form.
                    // This happens whenever a form exists, even if the click went to the action
                    // button instead.
                    SpannableString content = new SpannableString(actionTakenText);
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    actionTakenTextView.setText(content);
                } else {
                    actionTakenTextView.setText(actionTakenText);
                }

                // The timestamps are set only when present. Each row is freshly inflated, so an
                // empty value simply leaves the layout's default text.
                if (progressDetail.getCreatedOn() != null && !progressDetail.getCreatedOn().isEmpty()) {
                    createdOnTextView.setText(Utils.getFormattedTimeStamp(progressDetail.getCreatedOn(), true));
                }

                if (progressDetail.getActionTakenOn() != null && !progressDetail.getActionTakenOn().isEmpty()) {
                    actionTakenOnTextView.setText(Utils.getFormattedTimeStamp(progressDetail.getActionTakenOn(), true));
                }

                Integer updatesCount = countUpdates(progressDetail);

                if (updatesCount > 0) {
                    // The row index is stored in the tag so updatesClickListener knows which
                    // step's updates were tapped. The link is hidden, and its click cleared, when
                    // the count is 0.
                    workCentreUpdatesTextView.setTag(i);
                    workCentreUpdatesTextView.setVisibility(View.VISIBLE);
                    workCentreUpdatesTextView.setText(updatesCount + " Updates");
                    workCentreUpdatesTextView.setOnClickListener(updatesClickListener);
                } else {
                    workCentreUpdatesTextView.setVisibility(View.GONE);
                    workCentreUpdatesTextView.setOnClickListener(null);
                }

                progressContainer.addView(layout);
            }

            // Each row is made visible after a delay of 300 ms times its index: 0 ms for the first
            // row, 300 ms for the second, 600 ms for the third, and so on. The posts run on the
            // main looper. They are not cancelled if the holder is rebound before they fire.
            if (progressContainer.getChildCount() > 0) {
                for (int i = 0; i < progressContainer.getChildCount(); i++) {
                    final View child = progressContainer.getChildAt(i);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> makeViewVisible(child), 300 * i);
                }
            }
        } else {
            progressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the status with its first letter capitalized, so "open" becomes "Open", or hides the
     * prefix and the value when the status is null or empty.
     */
    public void setRequestStatus(String status) {
        if (status != null && !status.isEmpty()) {
            statusPrefixText.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);

            statusText.setText(StringUtils.capitalize(status));
        } else {
            statusPrefixText.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        }
    }

    /**
     * success maps to green, and pending, aborted, failure, invalid and expired map to the primary
     * colour. null and any other status stay gray_2. The method returns a colour resource id, not
     * a colour value.
     */
    private int getPaymentStatusColor(PaymentStatus paymentStatus) {
        int color = R.color.gray_2;

        if (paymentStatus != null) {
            switch (paymentStatus) {
                case success:
                    color = R.color.green;
                    break;
                case pending:
                case aborted:
                case failure:
                case invalid:
                case expired:
                    color = R.color.primary_color;
                    break;
            }
        }

        return color;
    }

    /**
     * success reads "Paid" and pending reads "Transaction in process". aborted, failure, invalid
     * and expired all read "Transaction failed". null and any other status produce an empty
     * string.
     */
    private String getPaymentStatusText(PaymentStatus paymentStatus) {
        String value = "";

        if (paymentStatus != null) {
            switch (paymentStatus) {
                case success:
                    value = "Paid";
                    break;
                case pending:
                    value = "Transaction in process";
                    break;
                case aborted:
                case failure:
                case invalid:
                case expired:
                    value = "Transaction failed";
                    break;
            }
        }

        return value;
    }

    /**
     * Static, so the delayed posts in setRequestProgress capture only the row view and not this
     * holder.
     */
    private static void makeViewVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Must be set before setActionsContainer, because each chip gets the listener held at that
     * moment.
     */
    public void setActionClickListener(View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    /**
     * Must be set before setAssignedTo. The assignee row uses a touch listener, not a click
     * listener, which is why setAssignedTo suppresses the ClickableViewAccessibility lint check.
     */
    public void setEditAssigneeClickListener(OnTouchListener listener) {
        this.editAssigneeClickListener = listener;
    }

    /**
     * Must be set before setFeedback. It is attached only in the state where there is no feedback
     * yet.
     */
    public void setFeedbackClickListener(View.OnClickListener feedbackClickListener) {
        this.feedbackClickListener = feedbackClickListener;
    }

    /**
     * Must be set before setRequestProgress. It is attached only to steps that have an action
     * button, and it gets the step index from the view tag.
     */
    public void setIvrActionClickListener(OnClickListener listener) {
        this.ivrActionClickListener = listener;
    }

    /**
     * Must be set before setRequestProgress. It is attached only to steps whose update count is
     * above 0.
     */
    public void setUpdatesClickListener(View.OnClickListener updatesClickListener) {
        this.updatesClickListener = updatesClickListener;
    }
}
