/*
 * Builds the rows of the notification list and turns a tap on a row into navigation to the screen
 * for that notification's object. getView fills a recycled row through a view holder, choosing the
 * background from the seen flag and the icon from the notification type. A click calls
 * openNotification, which picks an Intent from the object type and, for most types, the
 * notification type, starts it, marks the item seen and sends the read call.
 * markAllNotificationsAsRead does the same for every unseen item at once. Both calls use one
 * request tag, and a success reply under that tag is passed on to the hosting context's read
 * listener.
 */
package com.privatra.collpoll.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.attendance.staffattendance.StaffAttendanceActivity;
import com.privatra.collpoll.academics.studentacademics.AcademicsActivity;
import com.privatra.collpoll.campushelpcenter.CHCRequestDetailsActivity;
import com.privatra.collpoll.classroom.discussionforum.DiscussionDetailsActivity;
import com.privatra.collpoll.classroom.quizzes.activities.QuizDetailActivity;
import com.privatra.collpoll.classroom.session.SessionDetailsActivity;
import com.privatra.collpoll.classroomv2.GroupAssignmentDetailsActivity;
import com.privatra.collpoll.common.AnalyticsTypes;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.feedmanagement.FiltersActivity;
import com.privatra.collpoll.feedmanagement.HomeActivity;
import com.privatra.collpoll.feedmanagement.dto.UserFeature;
import com.privatra.collpoll.feedmanagement.multiplequestions.MultipleQuestionsDetailActivity;
import com.privatra.collpoll.feedmanagement.requestapproval.RequestApprovalActivity;
import com.privatra.collpoll.gatepass.HostelAttendanceActivity;
import com.privatra.collpoll.marketplace.student.MarketplaceOrderDetailsActivity;
import com.privatra.collpoll.notification.dto.Notification;
import com.privatra.collpoll.notification.dto.NotificationTypes;
import com.privatra.collpoll.payments.PaymentsActivity;
import com.privatra.collpoll.placement.OpportunityActivity;
import com.privatra.collpoll.postmanagement.postdetail.ExpandedDetailsActivity;
import com.privatra.collpoll.quizv2.QuizListingActivity;
import com.privatra.collpoll.util.LoggerUtil;
import com.privatra.collpoll.venuebooking.VenueBookingActivity;
import com.privatra.collpoll.venuebooking.VenueBookingAdministrationActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The adapter for the notification list.
 */

public class NotificationListAdapter extends BaseAdapter implements ResponseListener {

    private static final String logTag = NotificationListAdapter.class.getSimpleName();

    /**
     * Used for inflating rows, starting activities, reading resources and settings, and making API
     * calls; it is also the read listener.
     */
    private Context context;

    /**
     * A private copy of the list passed in, so later adds or removals on the caller's list do not
     * change the row count; the Notification objects themselves are shared, so setting seen here
     * changes them for the caller too.
     */
    private List<Notification> notifications;

    private LayoutInflater layoutInflater;

    /**
     * Told after the server confirms a read; it is the same object as the context.
     */
    private NotificationReadListener readListener;

    /**
     * The context must implement NotificationReadListener, or the cast below throws
     * ClassCastException while the adapter is being built.
     */
    NotificationListAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.readListener = (NotificationReadListener) context;
        this.notifications = new ArrayList<>(notifications);
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Does nothing unless the object type is set: no activity starts and the item stays unseen.
     * The item is read again from the list by index, so index must be inside the current list.
     * When the object type matches no case, or FEE carries a type other than FEE_REMINDER, the
     * intent stays null, yet the item is still marked seen and sent to the server.
     */
    private void openNotification(int index, Notification notification, View view){
        Notification currentNotification = notifications.get(index);
        LoggerUtil.i(logTag,"notification: "+currentNotification.toString());
        Intent intent = null;
        if (notification.getObjectType()!=null) {
            switch (currentNotification.getObjectType()) {
                // Cards have no screen of their own; the home screen is reused with a flag telling
                // it to show its card fragment, and SINGLE_TOP reuses a home instance already on
                // top.
                case CARD:
                    intent = new Intent(context, HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("switchToCardFragment", true);
                    break;
                case POST:
                    intent = new Intent(context, ExpandedDetailsActivity.class);
                    // For COMMENT_TAG and POST_COMMENT_TAG the post opened is the parent object
                    // id; every other post notification opens its own object id. A null id here
                    // throws when intValue is called.
                    if (currentNotification.getType() != null && (currentNotification.getType().equals(NotificationTypes.COMMENT_TAG) || currentNotification.getType().equals(NotificationTypes.POST_COMMENT_TAG))) {
                        intent.putExtra("feedId", currentNotification.getParentObjectId().intValue());
                    } else {
                        intent.putExtra("feedId", currentNotification.getObjectId().intValue());
                    }
                    break;
                case COMMENT:
                    intent = new Intent(context, ExpandedDetailsActivity.class);
                    // A reply to a post comment opens the post given by the parent object id;
                    // other comment notifications open the object id itself.
                    if (currentNotification.getType() != null && currentNotification.getType().equals(NotificationTypes.POST_COMMENT_REPLY)) {
                        intent.putExtra("feedId", currentNotification.getParentObjectId().intValue());
                    } else {
                        intent.putExtra("feedId", currentNotification.getObjectId().intValue());
                    }
                    break;
                case VERIFICATION_REQUEST:
                    intent = new Intent(context, RequestApprovalActivity.class);
                    break;
                case CAMPUS_HELP_CENTRE:
                    intent = new Intent(context, CHCRequestDetailsActivity.class);
                    // Passes the source screen's simple class name and a flag so the detail screen
                    // knows where the user came from and where back should lead.
                    intent.putExtra("backButtonLeadsToHomeActivity", true);
                    intent.putExtra("fromActivity", NotificationActivity.class.getSimpleName());
                    intent.putExtra("requestId", currentNotification.getObjectId().intValue());
                    break;
                case MULTIPLE_QUESTION:
                    intent = new Intent(context, MultipleQuestionsDetailActivity.class);
                    intent.putExtra("feedId", currentNotification.getObjectId().intValue());
                    break;
                case NOTICE:
                    intent = new Intent(context, ExpandedDetailsActivity.class);
                    intent.putExtra("feedId", currentNotification.getObjectId().intValue());
                    break;
                case ASSIGNMENT:
                    // A missing object or parent id becomes -1 instead of throwing, so the detail
                    // screen gets a sentinel it can check; with no notification type at all the
                    // user lands on the home screen.
                    if (currentNotification.getType() != null) {
                        Bundle data = new Bundle();
                        data.putInt("assignmentId", currentNotification.getObjectId() != null ? currentNotification.getObjectId().intValue() : -1);
                        data.putInt("classId", currentNotification.getParentObjectId() != null ? currentNotification.getParentObjectId().intValue() : -1);
                        intent = new Intent(context, GroupAssignmentDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // putExtras merges the bundle's keys into the intent, so assignmentId and
                        // classId arrive as top-level extras.
                        intent.putExtras(data);
                        // The view-assignment analytics event is logged only on this branch, with
                        // an empty parameter bundle.
                        Utils.logEvents(AnalyticsTypes.classroom_viewassignment, new Bundle());
                    } else {
                        intent = new Intent(context, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    break;
                case DISCUSSION_FORUM:
                    // Only DISCUSSION_CREATED opens the discussion itself; any other or missing
                    // type falls back to the home screen.
                    if (currentNotification.getType() != null && currentNotification.getType() == NotificationTypes.DISCUSSION_CREATED) {
                        Bundle data = new Bundle();
                        data.putInt("discussionId", currentNotification.getObjectId() != null ? currentNotification.getObjectId().intValue() : -1);
                        data.putInt("classId", currentNotification.getParentObjectId() != null ? currentNotification.getParentObjectId().intValue() : -1);
                        intent = new Intent(context, DiscussionDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtras(data);
                    } else {
                        intent = new Intent(context, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    break;
                case PLACEMENT:
                    if (currentNotification.getType() != null) {
                        intent = new Intent(context, OpportunityActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("opportunityID", currentNotification.getObjectId() != null ? currentNotification.getObjectId().intValue() : -1);
                    } else {
                        intent = new Intent(context, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    break;
                case CLASSROOM_QUIZ:
                    if (currentNotification.getType() != null) {
                        switch (currentNotification.getType()) {
                            case QUIZ_PUBLISHED:
                            case QUIZ_RESULTS_DECLARED:
                            case QUIZ_DEADLINE_REMINDER:
                                // With the classroom v2 feature on, quiz notifications open the
                                // quiz list of the class given by the parent id; otherwise the
                                // single quiz given by the object id opens. For example, parent id
                                // 12 and object id 40 give classId 12 on v2 and quizId 40 without
                                // it.
                                if (Utils.isFeatureEnabled(context, CollPollFeatures.CLASSROOM_V2)) {
                                    intent = new Intent(context, QuizListingActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("classId", currentNotification.getParentObjectId() != null ? currentNotification.getParentObjectId().intValue() : -1);
                                } else {
                                    intent = new Intent(context, QuizDetailActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("quizId", currentNotification.getObjectId() != null ? currentNotification.getObjectId().intValue() : -1);
                                }
                                break;
                            // Other quiz types open the classroom fragment of home with
                            // SINGLE_TOP, while a missing type opens home with NEW_TASK and no
                            // fragment flag.
                            default:
                                intent = new Intent(context, HomeActivity.class);
                                intent.putExtra("switchToClassroomFragment", true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        }
                    } else {
                        intent = new Intent(context, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    break;
                case CLASSROOM_V2:
                    if (currentNotification.getType() != null) {
                        switch (currentNotification.getType()) {
                            case SESSION_CREATED:
                            case SESSION_MODIFIED:
                            case SESSION_CANCELLED:
                                intent = new Intent(context, SessionDetailsActivity.class);
                                // Unlike the assignment case, the ids go into a nested bundle
                                // under the single extra "dataSet", so the session screen must
                                // read that bundle rather than top-level extras.
                                Bundle data = new Bundle();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                data.putInt("sessionId", currentNotification.getObjectId() != null ? currentNotification.getObjectId().intValue() : -1);
                                data.putInt("classId", currentNotification.getParentObjectId() != null ? currentNotification.getParentObjectId().intValue() : -1);
                                intent.putExtra("dataSet", data);
                                break;
                            default:
                                intent = new Intent(context, HomeActivity.class);
                                intent.putExtra("switchToClassroomFragment", true);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        }
                    } else {
                        intent = new Intent(context, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    break;
                case FEE:
                    // Only FEE_REMINDER builds an intent; other fee types and a null type leave it
                    // null.
                    if (currentNotification.getType() != null){
                        switch (currentNotification.getType()){
                            case FEE_REMINDER:
                                intent = new Intent(context,FeeReminderActivity.class);
                                intent.putExtra("filterId",currentNotification.getObjectId().intValue());
                        }
                    }
                    break;
                case BOOTH:
                    // Booth notifications open the filter screen with the object id, a fixed
                    // filterType of 2 and the notification's object text as the name.
                    intent = new Intent(context, FiltersActivity.class);
                    intent.putExtra("filterId", currentNotification.getObjectId().intValue());
                    intent.putExtra("filterType" , 2);
                    intent.putExtra("filterName", currentNotification.getObject());
                    break;
                case VENUE_BOOKING:
                    // A raised booking goes to the administration screen; every other booking type
                    // passes its type name as "filterType" when the type is present.
                    if (currentNotification.getType() != null && currentNotification.getType().equals(NotificationTypes.VENUE_BOOKING_RAISED))
                        intent = new Intent(context, VenueBookingAdministrationActivity.class);
                    else {
                        intent = new Intent(context, VenueBookingActivity.class);
                        if (currentNotification.getType() != null) {
                            intent.putExtra("filterType", currentNotification.getType().toString());
                        }
                    }
                    break;
                case HOSTEL_ATTENDANCE:
                    // Looks for the first active feature whose name, upper-cased, equals
                    // HOSTEL_ATTENDANCE and takes its enabled flag; with no features or no match
                    // the flag stays false.
                    List<UserFeature> features = Utils.getActiveFeatures(context);
                    User userDetails = Utils.getUserDetails(context);
                    boolean isHostelAttendanceEnabled = false;
                    if (features != null && features.size() > 0) {
                        for (UserFeature feature : features) {
                            if ("HOSTEL_ATTENDANCE".equals(feature.getFeature().toUpperCase())) {
                                isHostelAttendanceEnabled = feature.isEnabled();
                                break;
                            }
                        }
                    }
                    intent = new Intent(context, HostelAttendanceActivity.class);
                    // The redirect URL is added only for users whose type is "student", ignoring
                    // case, and only when the feature is enabled; everyone else opens the activity
                    // with no extra. A user record with a null user type throws here.
                    if (userDetails != null && userDetails.getUserType().equalsIgnoreCase("student") &&
                            isHostelAttendanceEnabled) {
                        // The redirect is the application's root URL with "/#/studentHostel"
                        // appended.
                        intent.putExtra("redirectUrl", CollPollApplication.getInstance().getRootUrl() + "/#/studentHostel");
                    }
                    break;
                case STAFF_ATTENDANCE:
                    intent = new Intent(context, StaffAttendanceActivity.class);
                    break;
                case DUES_MANAGEMENT:
                    intent = new Intent(context, PaymentsActivity.class);
                    break;
                case MARKETPLACE:
                    intent = new Intent(context, MarketplaceOrderDetailsActivity.class);
                    intent.putExtra("filterId",currentNotification.getObjectId().intValue());
                    break;
                case ATTENDANCE_NOTIFICATION:
                    intent = new Intent(context,AcademicsActivity.class);
                    break;
            }

            // Starting happens before the seen flag and colour change, but both follow whether or
            // not an intent was built.
            if (intent != null) {
                context.startActivity(intent);
            }
            currentNotification.setSeen(true);
            // The tapped row turns white at once, without waiting for the server or for
            // notifyDataSetChanged.
            view.setBackgroundColor(Color.WHITE);
            List<Integer> notificationIds = new ArrayList<>();
            // The server call carries one id, the notification object id, not the list position.
            notificationIds.add(currentNotification.getNotificationObjectId());
            try {
                // Errors after the request is sent come back through the ResponseListener methods
                // below; only a failure to build the JSON body is caught here, and then nothing is
                // sent while the item stays seen locally.
                NotificationApiService.markNotificationsRead("markNotificationsReadTag", Utils.getToken(context), notificationIds, this, context);
            } catch (JSONException exception) {
                LoggerUtil.i(logTag, "Could not mark notifications as read since the API's body could not be built");
            }
        }
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final Notification notification = notifications.get(position);
        if (notification != null) {
            NotificationItemHolder notificationItemHolder;
            if (view == null) {
                view = layoutInflater.inflate(R.layout.layout_notification_item, parent, false);
                view.setLongClickable(true);
                notificationItemHolder = new NotificationItemHolder(view);
                view.setTag(notificationItemHolder);
            } else {
                notificationItemHolder = (NotificationItemHolder) view.getTag();
            }

            // The listener is set on every bind because a recycled row now shows a different
            // position and item.
            view.setOnClickListener(view1 -> openNotification(position, notification, view1));

            // Both colours are set on every bind, since a recycled row keeps the last background
            // it was given.
            if (notification.isSeen()) {
                view.setBackgroundColor(Color.WHITE);
            }else {
                view.setBackgroundColor(context.getResources().getColor(R.color.gray_e));
            }
            // Clearing first means a failed decode leaves the row empty rather than showing the
            // text of the item it last held.
            notificationItemHolder.getContentView().setText("");
            try {
                // The content's bytes are taken as ISO-8859-1 and read back as UTF-8, then the
                // result is parsed as HTML into styled text. A null content throws
                // NullPointerException, which is caught, so the row shows no text.
                notificationItemHolder.getContentView().setText(new SpannableString(Html.fromHtml(new String(notification.getContent().getBytes("ISO-8859-1"), "UTF-8"))));
            } catch (UnsupportedEncodingException | NullPointerException e) {
                e.printStackTrace();
            }
            // The time text is shown as given by the notification; nothing is formatted here.
            notificationItemHolder.getTimeView().setText(notification.getDisplayTime());

            ImageView iconView = notificationItemHolder.getIconView();
            // The comment icon is the default for a null type and for any type not listed below.
            int drawableId = R.drawable.ic_notification_comment;
            if (notification.getType() != null) {
                switch (notification.getType()) {
                    case POST_PUSH:
                        drawableId = R.drawable.ic_notification_push;
                        break;
                    case POST_FAV:
                    case POSTEVENT_FAV:
                    case FAV_EVENT_FAV:
                        drawableId = R.drawable.ic_notification_favorite;
                        break;
                    case ASK_AGGREGATE:
                    case POLLFOLLOW_AGGREGATE:
                        drawableId = R.drawable.ic_notification_polls;
                        break;
                    case BOOTH_ADD:
                        drawableId = R.drawable.ic_notification_booth_added;
                        break;
                    case BOOTH_JOINREQUEST:
                        drawableId = R.drawable.ic_notification_booth_request;
                        break;
                    case BOOTH_JOINREQUEST_ACCEPT:
                        drawableId = R.drawable.ic_notification_booth_accepted;
                        break;
                    case BOOTH_ADMINADD:
                        drawableId = R.drawable.ic_notification_booth_admin;
                        break;
                    case BOOTH_MANAGERADD:
                        drawableId = R.drawable.ic_notification_booth_manager;
                        break;
                    case BOOTH_MODERATORADD:
                        drawableId = R.drawable.ic_notification_booth_moderator;
                        break;
                    case POST_TAG:
                    case COMMENT_TAG:
                        drawableId = R.drawable.ic_notification_tag;
                        break;
                    case POST_REPORT:
                    case USERPOST_REPORT:
                        drawableId = R.drawable.ic_notification_reported;
                        break;
                    case REPORT_POST_DELETE:
                    case POST_REPORT_DELETE:
                        drawableId = R.drawable.ic_notification_report_deleted;
                        break;
                    case CLASS_CANCEL:
                        drawableId = R.drawable.ic_indicator_cancel_class;
                        break;
                    case USER_VERIFICATION_REQUEST:
                        // This case and the service request case below take their icons from the
                        // mipmap folder, not from drawables.
                        drawableId = R.mipmap.ic_notification_booth_request;
                        break;
                    case SERVICE_REQUEST_ADMIN_ADD:
                    case SERVICE_REQUEST_ASSIGNEE:
                    case SERVICE_REQUEST_COMMENT:
                    case SERVICE_REQUEST_MEMBER_ADD:
                    case SERVICE_REQUEST_STATUS:
                        drawableId = R.mipmap.ic_indicator_service_request;
                        break;
                    case ASSIGNMENT_GRADE_PUBLISH:
                    case ASSIGNMENT_GRADED:
                    case ASSIGNMENT_REMARK_UPDATED:
                    case ASSIGNMENT_CREATE:
                    case ASSIGNMENT_REMARKED:
                    case QUIZ_DEADLINE_REMINDER:
                    case QUIZ_PUBLISHED:
                    case QUIZ_RESULTS_DECLARED:
                        drawableId = R.drawable.ic_notification_classroom;
                        break;
                    case PLACEMENT:
                        drawableId = R.drawable.ic_placement;
                        break;
                    case FEE_REMINDER:
                        drawableId = R.drawable.ic_notification_fee_reminder;
                        break;
                    case VENUE_BOOKING_CANCELLED:
                    case VENUE_BOOKING_APPROVED:
                    case VENUE_BOOKING_DECLINED:
                    case VENUE_BOOKING_RAISED:
                        drawableId = R.drawable.ic_place_black_24dp;
                        break;
                    case WORKCENTRE_ASSIGNEE:
                    case REQUEST_CLOSED:
                    case WORKCENTRE_REASSIGNEE:
                    case CHC_COMMENT:
                    case ESCALATION_ASSIGNEE:
                    case ESCALATION_REQUESTER:
                        drawableId = R.drawable.ic_campus_help_center;
                        break;
                }
            }
            // The icon is set as the view's background, not its image source.
            iconView.setBackgroundResource(drawableId);
        }
        return view;
    }

    /**
     * Marks every unseen item seen locally, redraws the list, then sends their ids in one request.
     * With nothing unseen, the request is still sent, with an empty id list.
     */
    public void markAllNotificationsAsRead() {
        List<Integer> notificationIds = new ArrayList<>();
        for (int i = 0; i < notifications.size(); i++) {
            if (!notifications.get(i).isSeen()) {
                notifications.get(i).setSeen(true);
                notificationIds.add(notifications.get(i).getNotificationObjectId());
            }
        }
        // Redrawing rebinds each visible row, which now takes the white background for seen items.
        notifyDataSetChanged();
        try {
            // Uses the same tag as a single read, so onSuccessResponse handles both the same way.
            NotificationApiService.markNotificationsRead("markNotificationsReadTag", Utils.getToken(context), notificationIds, this, context);
        } catch (JSONException exception) {
            LoggerUtil.i(logTag, "Could not mark notifications as read since the API's body could not be built");
        }
    }

    @Override
    public void onNoNetworkConnection(String tag) {
        // Only logs; items already marked seen locally stay seen.
        LoggerUtil.i(logTag, "Could not mark notification as seen, check your internet connection.");
    }

    @Override
    public void onErrorResponse(VolleyError volleyError, String tag) {
        LoggerUtil.i(logTag, "Could not mark notification as seen, check the VolleyError.");
        // The response body is logged only when the error carries a network response; it is turned
        // into a String with the platform's default charset.
        if (volleyError.networkResponse != null) {
            LoggerUtil.e(logTag, new String(volleyError.networkResponse.data));
        }
    }

    @Override
    public void onSuccessResponse(String response, String tag) {
        // Replies under other tags are ignored; the listener learns of a read only after the
        // server accepts it.
        if ("markNotificationsReadTag".equals(tag)) {
            LoggerUtil.i(logTag, "Notification was successfully marked as seen.");
            readListener.onNotificationRead();
        }
    }

    /**
     * Implemented by the hosting context, which the constructor requires.
     */
    public static interface NotificationReadListener {
        void onNotificationRead();
    }

    /**
     * Holds one inflated row and looks up each child view the first time it is asked for, then
     * returns the cached view on later binds, so findViewById runs at most once per child per row.
     */
    private static class NotificationItemHolder {
        private View itemView;

        private ImageView iconView;
        private TextView contentView;
        private TextView timeView;

        NotificationItemHolder(View itemView) {
            this.itemView = itemView;
        }

        ImageView getIconView() {
            if (iconView == null) {
                iconView = (ImageView) itemView.findViewById(R.id.iv_notificationListItemIcon);
            }
            return iconView;
        }

        TextView getContentView() {
            if (contentView == null) {
                contentView = (TextView) itemView.findViewById(R.id.tv_notificationListItemContent);
            }
            return contentView;
        }

        TextView getTimeView() {
            if (timeView == null) {
                timeView = (TextView) itemView.findViewById(R.id.tv_notificationListItemPostedTime);
            }
            return timeView;
        }

    }
}
