/*
 * Gathers the preference keys, intent extra names, broadcast actions, request and message codes,
 * status strings, a shared date formatter and phone and OTP regular expressions that other code
 * refers to by name, so that the code writing a value and the code reading it agree on one
 * definition. The String and int fields are compile-time constants, which javac copies into every
 * class that uses them, so a changed value reaches a caller only after that caller is recompiled.
 * The formatter and the Pattern objects are built once when the class is initialized, and nothing
 * here depends on any order of calls.
 */
package com.privatra.collpoll.common;

import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Declares only public static final fields and no constructor, so Java supplies a public
 * no-argument one; every member is reached through the class name.
 */
public class Constants {
    //DB constants
    public static final String DATABASE_NAME = "CollPollCache.sqlite";
    /**
     * A plain int that the inlining rule applies to: a class compiled against an older number
     * keeps that older number until it is rebuilt.
     */
    public static final int DATABASE_VERSION = 38;


    //Shared Pref
    public static final String SHARED_PREF_COLLPOLL = "SharedPrefCollPoll";
    /**
     * The values from userBooths down to userDetails are string keys, not stored data. Each must
     * be spelled identically by the code that saves an entry and the code that loads it, and if a
     * value is renamed, an entry already saved under the old string is no longer found under the
     * new one. All of them are distinct, so no two settings share a key.
     */
    public static final String SHARED_PREF_USER_BOOTHS = "userBooths";
    public static final String SHARED_PREF_ROOT_URL = "url";
    public static final String SHARED_PREF_USER_LOGGED_IN = "userLoggedIn";
    public static final String SHARED_PREF_USER_NAME = "userName";
    public static final String SHARED_PREF_PASSWORD = "password";
    public static final String SHARED_PREF_TOKEN = "token";
    public static final String SHARED_PREF_USER_ROLE_CHC = "chcRole";
    public static final String SHARED_PREF_SERVICE_REQUEST_ROLE = "serviceRequestUserRole";
    public static final String SHARED_PREF_IS_ADMIN = "isAdmin";
    public static final String SHARED_PREF_IS_COORDINATOR = "isCoordinator";
    public static final String SHARED_PREF_GCM_TOKEN = "gcmToken";
    public static final String SHARED_PREF_NOTIFICATION_TIMESTAMP = "notificationTimestamp";
    public static final String SHARED_PREF_EXTERNAL_LINK = "externalLink";
    public static final String SHARED_PREF_APP_RATING_INTERVAL = "appRatingInterval";
    public static final String SHARED_PREF_APP_RATING_INSTANCES = "appRatingInstances";
    public static final String SHARED_PREF_IN_APP_RATING = "inAppRating";
    public static final String SHARED_PREF_USER_REVIEWED = "userReviewed";
    public static final String SHARED_PREF_USER_LOGIN_COUNT = "userLoginCount";
    public static final String SHARED_PREF_COGNITO_INFO = "cognitoInfo";
    public static final String SHARED_PREF_USER_FEATURES = "userFeatures";
    public static final String SHARED_PREF_IGNORE_VERSION = "ignoreVersion";
    public static final String SHARED_PREF_HAS_ACCEPTED_TERMS = "hasAcceptedTerms";
    public static final String SHARED_PREF_ATTENDANCE_SETTINGS = "attendanceSettings";
    public static final String SHARED_PREF_CURRENT_CLASS_DAY = "currentClassDay";
    public static final String SHARED_PREF_CURRENT_CLASS_END = "currentClassEnd";
    public static final String SHARED_PREF_AUTO_SAVE_LESSONS = "autoSaveLessons";
    public static final String SHARED_PREF_ATTENDANCE_SYNC_TIME = "attendanceSyncTime";
    public static final String SHARED_PREF_NEVER_SHOW_CLASS_MODE_DIALOG = "neverShowClassModeDialog";
    public static final String SHARED_PREF_ACTIVE_STUDENT_ID = "activeStudentId";
    public static final String SHARED_PREF_PUSH_NOTIFICATION_STATUS = "pushNotificationStatus";
    public static final String SHARED_PREF_EMAIL_VERIFIED = "emailVerified";
    public static final String SHARED_PREF_REGISTRATION_DETAILS = "registrationDetails";
    public static final String SHARED_PREF_SAVED_REVISITS = "savedRevisits";
    public static final String SHARED_PREF_USER_TOPICS = "userTopics";
    public static final String SHARED_PREF_GMEET_STATUS = "gmeetStatus";
    public static final String SHARED_PREF_COMPLETED_ONBOARDING = "completedOnBoarding";
    public static final String SHARED_PREF_FEATURE_QR_CODE = "featureQrCode";
    public static final String SHARED_PREF_MESS_QR_INTERVAL = "messQrInterval";
    public static final String SHARED_PREF_REMINDERS_QR_INTERVAL = "remindersQrInterval";
    /**
     * Unlike its camelCase neighbours, this key's value is the three-letter uppercase string SFR,
     * taken as it stands; a lookup has to use exactly that casing.
     */
    public static final String SHARED_PREF_STAFF_ATTENDANCE_ROLE = "SFR";
    public static final String SHARED_PREF_USER_VERIFICATION_STATUS = "userVerificationStatus";
    public static final String SHARED_PREF_IS_INITIAL_LOGIN = "isInitialLogin";
    public static final String SHARED_PREF_LAST_LOGIN_DATE_TIME = "lastLoginDateTime";
    public static final String SHARED_PREF_USER_CREDENTIAL = "userCredential";
    /**
     * Holds the same string as INTENT_USER_DETAILS; the two only collide if both are used as keys
     * in the same map or bundle.
     */
    public static final String SHARED_PREF_USER_DETAILS = "userDetails";

    //Receivers
    public static final String LOG_OUT_BROADCAST_ACTION = "com.privatra.collpoll.ACTION_LOGOUT";
    /**
     * Action strings are full package-style names; a broadcast reaches a receiver only when the
     * receiver's filter lists the identical string, so these values and any registration must
     * change together.
     */
    public static final String SESSION_EXPIRED_BROADCAST_ACTION = "com.privatra.collpoll.SESSION_EXPIRED";
    public static final String REFRESH_BROADCAST_ACTION = "com.privatra.collpoll.ACTION_REFRESH";
    public static final String GATE_PASS_PUNCH_BROADCAST_ACTION = "com.privatra.collpoll.ACTION_GATE_PASS_PUNCH";

    //    Utility
    public static final String NO_CONNECTIVITY = "NO_CONNECTIVITY";

    //Category
    public static final int CATEGORY_NEWS = 55;
    /**
     * Category ids are unordered ints (55, 56, 60, 59, 65, 66, 67), all distinct, so a switch over
     * them has no overlapping cases; this class only fixes the numbers.
     */
    public static final int CATEGORY_EVENT = 56;
    public static final int CATEGORY_ACADEMIC = 60;
    public static final int CATEGORY_GENERAL = 59;
    public static final int CATEGORY_POLL = 65;
    public static final int CATEGORY_COLL = 66;
    public static final int CATEGORY_NOTICE = 67;
    /**
     * Lowercase names compared as exact strings, so Polls with a capital letter would not equal
     * polls under equals.
     */
    public static final String CATEGORY_POLL_NAME = "polls";
    public static final String CATEGORY_QUESTIONS_NAME = "questions";

    //Intent Variables
    public static final String INTENT_DATA_FEED = "feed";
    /**
     * Intent extra keys: the sender that puts an extra and the receiver that reads it must use the
     * same constant. Several values differ from their field names, such as INTENT_COURSE_NAME
     * holding className and INTENT_USER_VERIFICATION_STATUS holding userVerificationBits, so
     * search by value when tracing an extra.
     */
    public static final String INTENT_DATA_ACADEMIC_LISTING = "academicListing";
    public static final String INTENT_DATA_FEED_LIST_POSITION = "feedListPosition";
    public static final String INTENT_DATA_LIST_POSITION = "listPosition";
    public static final String INTENT_DATA_FEED_ID = "feedId";
    public static final String INTENT_DATA_POST = "post";
    public static final String INTENT_EDITED_POST = "editedPost";
    public static final String INTENT_DATA_COMMENT = "comment";
    public static final String INTENT_DATA_IMAGE_COMMENT = "imageComment";
    public static final String INTENT_DATA_QUIZ = "quiz";
    public static final String INTENT_DATA_QUIZ_USER_RESPONSE = "quizUserResponse";
    public static final String INTENT_DATA_QUIZ_SHOW_SUMMARY = "quizShowSummary";
    public static final String INTENT_DATA_QUIZ_REFRESH = "quizRefresh";
    public static final String INTENT_DATA_IMAGE_COMPRESS = "imageCompress";
    public static final String INTENT_DATA_IMAGE_URI = "imageUri";
    public static final String INTENT_PARENT_QUESTION_ID = "parentQuestionId";
    public static final String INTENT_ENTERED_QUESTION = "question_entered";
    public static final String INTENT_IS_SUBMITTED = "isSubmitted";
    public static final String SAVED_INSTANCE_SELECTED_FEED = "SavedInstanceSelectedFeed";
    public static final String INTENT_IS_IMAGE_PRESENT = "isImagePresent";
    public static final String INTENT_DATA_DELETED_STATUS = "intentDataDeletedStatus";
    public static final String INTENT_SHOW_RATING_POPUP = "showRatingPopup";
    public static final String INTENT_GROUP_POSITION = "groupPosition";
    public static final String INTENT_CHILD_POSITION = "childPosition";
    public static final String INTENT_INDEX = "index";
    public static final String INTENT_SELECTED_TIMESTAMP = "selectedTimeStamp";
    public static final String INTENT_NUM_UNREAD_NOTIFICATIONS = "numUnreadNotifications";
    public static final String INTENT_EDIT_AFTER_SUBMISSION = "editAfterSubmission";
    public static final String INTENT_CATEGORY_NAME = "categoryName";
    public static final String INTENT_CATEGORY_ID = "categoryId";
    public static final String INTENT_SUB_CATEGORY_NAME = "subCategoryName";
    public static final String INTENT_SUB_CATEGORY_ID = "subCategoryId";
    public static final String INTENT_REQUEST_TYPE = "requestType";
    public static final String INTENT_FROM_ACTIVITY = "fromActivity";
    public static final String INTENT_FILTER_TYPE = "filterType";
    public static final String INTENT_FILTER_ID = "filterId";
    public static final String INTENT_FILTER_NAME = "filterName";
    public static final String INTENT_SEARCH_TYPE = "searchType";
    public static final String INTENT_SEARCH_CONTENT = "searchContent";
    public static final String INTENT_FILTER_CONTENT = "filterContent";
    public static final String INTENT_REDIRECT_URL = "redirectUrl";
    /**
     * The generic key data carries no type of its own; a reader has to know from context what kind
     * of value was stored under it.
     */
    public static final String INTENT_EXTRA_DATA = "data";
    public static final String INTENT_ONLY_MEDIA_TYPE = "onlyMediaType";
    public static final String INTENT_SELECTED_NOTIFICATION_ID = "selectedNotificationId";
    public static final String INTENT_COLLEGE_DETAIL = "collegeDetail";
    public static final String INTENT_SELECTED_COLLEGE_DETAIL = "selectedCollegeDetail";
    public static final String INTENT_COLLEGE_TIME_ZONE = "collegeTimeZone";
    public static final String INTENT_SHOULD_PAGINATE = "shouldPaginate";
    public static final String INTENT_USER_DETAILS = "userDetails";
    public static final String INTENT_ASSIGNMENT_ID = "assignmentId";
    public static final String INTENT_ASSET_CREATE_STATUS = "assetCreateStatus";
    public static final String INTENT_USER_ID = "userId";
    public static final String INTENT_WEBLINK_STATUS = "weblinkStatus";
    public static final String INTENT_USER_VERIFICATION_STATUS = "userVerificationBits";
    public static final String INTENT_VIDEO_ENABLED = "isVideoEnabled";
    public static final String INTENT_SERVICE_NAME = "serviceName";
    public static final String INTENT_MODE_OF_OPERATION = "modeOfOperation";
    public static final String INTENT_TODAY_CLASS_START = "todayClassStart";
    public static final String INTENT_TODAY_CLASS_END = "todayClassEnd";
    public static final String INTENT_NEXT_CLASS_START = "nextClassStart";
    public static final String INTENT_SESSION_ID = "sessionId";
    public static final String INTENT_COUPON_CODE = "couponCode";
    public static final String INTENT_SLOT_NAME = "slotName";
    public static final String INTENT_CLASS_AGGREGATE = "classAggregate";
    public static final String INTENT_CLASS_TYPE = "classType";
    public static final String INTENT_SCREEN_TYPE = "screenType";
    public static final String INTENT_CLASS_ID = "classId";
    public static final String INTENT_EXTRA_AMOUNT = "amount";
    public static final String INTENT_CURRENCY_FORMAT = "currencyFormat";
    public static final String INTENT_ALLOTMENT_DETAILS = "allotmentDetails";
    public static final String INTENT_ALLOTMENT_STATUS = "allotmentStatus";
    public static final String INTENT_REQUEST_ID = "requestId";
    public static final String INTENT_COURSE_NAME = "className";
    public static final String ADD_ACKNOWLEDGEMENT_ACTION = "acknowledgement";
    /**
     * Holds comment, the same string as INTENT_DATA_COMMENT, so code that tests a string against
     * both gets a match on each.
     */
    public static final String POST_COMMENT_ACTION = "comment";
    public static final String POLL_ACTION = "poll";
    /**
     * Undo actions are the base action prefixed with undo-, so push pairs with undo-push and
     * favorite with undo-favorite.
     */
    public static final String UNDO_PUSH_ACTION = "undo-push";
    public static final String PUSH_ACTION = "push";
    /**
     * The values use the favorite spelling while the constant names use FAVOURITE; string matching
     * follows the values.
     */
    public static final String UNDO_FAVOURITE_ACTION = "undo-favorite";
    public static final String FAVOURITE_ACTION = "favorite";
    public static final String INTENT_TIME_BASED = "isTimeBased";
    public static final String INTENT_SELECTED_BOOTHS = "selectedBooths";
    public static final String INTENT_SELECTED_COLLEGE = "selectedCollege";
    public static final String INTENT_SELECTED_BOOTH_NAMES = "selectedBoothNames";
    public static final String INTENT_SWITCH_TO_MESSAGING_FRAGMENT = "switchToMessagingFragment";
    public static final String INTENT_SWITCH_TO_CLASSROOM_FRAGMENT = "switchToClassroomFragment";
    public static final String INTENT_BACK_HOME = "backButtonLeadsToHomeActivity";
    public static final String INTENT_SWITCH_TO_CARD_FRAGMENT = "switchToCardFragment";
    public static final String INTENT_SWITCH_TO_CHC_FRAGMENT = "switchToChcFragment";
    public static final String INTENT_SWITCH_TO_PAST_TERM_FRAGMENT = "switchToPastTermFragment";
    public static final String INTENT_SELECTED_POSITION = "selectedPosition";
    public static final String INTENT_RETURN_STATUS = "returnStatus";
    public static final String INTENT_SUPPORT_TYPE = "supportType";
    public static final String INTENT_BOOTH_LIST = "boothList";
    public static final String INTENT_SHARING_BOOTHS = "sharingBooths";
    public static final String INTENT_ATTENDANCE_STATUSES = "attendanceStatuses";
    public static final String INTENT_LESSONS_CONDUCTED = "lessonsConducted";
    public static final String INTENT_NOTIFICATION_DATA = "notificationData";
    public static final String INTENT_UNREAD_NOTIFICATIONS = "unreadNotifications";
    public static final String INTENT_LESSON_ID = "lessonId";
    public static final String INTENT_DISCUSSION_ID = "discussionId";
    public static final String INTENT_OVERRIDE_SIZE_CHECKS = "overrideSizeChecks";
    public static final String INTENT_SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    /**
     * Small ints 1 to 3, each distinct, so a filter type fits in an int extra; any other number
     * matches none of them.
     */
    public static final int INTENT_FILTER_TYPE_USER = 1;
    public static final int INTENT_FILTER_TYPE_BOOTH = 2;
    public static final int INTENT_FILTER_TYPE_FAVORITES = 3;

    /**
     * Uppercase SUCCESS and FAILURE are compared as exact strings; a lowercase success would match
     * neither.
     */
    public static final String PRESPECTIVE_RESPONSE_SUCCESS = "SUCCESS";
    public static final String PRESPECTIVE_RESPONSE_FAILURE = "FAILURE";
    public static final String PRESPECTIVE_INTERESTED_PROGRAMME_SELECTED = "interestedProgrammeSelected";
    public static final String PRESPECTIVE_ADMISSION_FORM_FILLED = "admissionFormFilled";

    //Request Codes
    public static final int REQUEST_CODE_POST_RESULT_ACTIVITY = 20;
    /**
     * The request codes are not in numeric order, but each value between 10 and 130 in this group
     * occurs at most once, so a result handler that switches on the code can map it back to one
     * screen. A new code has to be checked against all of them. POST_RESULT_ACTIVITY_TAG at 21 and
     * NOTIFICATION_CODE_DOWNLOAD_COMPLETED at 77 both fall in gaps of this range, so they equal no
     * request code.
     */
    public static final int REQUEST_CODE_ASK_QUESTION_ACTIVITY = 26;
    public static final int REQUEST_CODE_COMMENT_REPLY_ACTIVITY = 27;
    public static final int REQUEST_CODE_FILTERS_ACTIVITY = 23;
    public static final int REQUEST_CODE_EXPANDED_TILE_ACTIVITY = 10;
    public static final int REQUEST_CODE_EDIT_COMMENT_ACTIVITY = 22;
    public static final int REQUEST_CODE_EDIT_USER_DETAILS_ACTIVITY = 30;

    public static final int REQUEST_CODE_CREATE_EVENT_ACTIVITY = 25;
    public static final int REQUEST_CODE_SHARE_ACTIVITY = 24;
    public static final int REQUEST_CODE_EDIT_POST_ACTIVITY = 33;

    public static final int REQUEST_CODE_COMMENT_ACTIVITY = 40;
    public static final int REQUEST_CODE_IMAGE_PREVIEW_ACTIVITY = 36;
    public static final int REQUEST_CODE_IMAGE_CROP_ACTIVITY = 37;

    public static final int REQUEST_CODE_PAYMENT_STATUS_DISPLAY_ACTIVITY = 51;
    public static final int REQUEST_CODE_PAYMENT_WEBVIEW_ACTIVITY = 50;

    public static final int REQUEST_CODE_MULTIPLE_POLL_QUESTION_ACTIVITY = 71;
    public static final int REQUEST_CODE_REQUEST_DETAILS_ACTIVITY = 72;
    public static final int REQUEST_CODE_ATTENDANCE_TAKING_ACTIVITY = 73;
    public static final int REQUEST_CODE_CREATE_CLASS_ACTIVITY = 74;
    public static final int REQUEST_CODE_CREATE_ASSIGNMENT_ACTIVITY = 75;
    public static final int REQUEST_CODE_NOTICE_DETAILS_ACTIVITY = 76;
    public static final int REQUEST_CODE_LESSON_LIST_ACTIVITY = 81;
    public static final int REQUEST_CODE_ASSIGNMENT_DETAILS_ACTIVITY = 82;
    public static final int REQUEST_CODE_SHARE_POST_ACTIVITY = 83;
    public static final int REQUEST_CODE_SUBMITTED_ASSIGNMENT_FILES_ACTIVITY = 78;
    public static final int REQUEST_CODE_BOOTH_SELECTION_ACTIVITY = 79;
    public static final int REQUEST_CODE_CLASS_DETAILS_ACTIVITY = 80;
    public static final int REQUEST_CODE_EVENT_DETAILS_ACTIVITY = 84;
    public static final int REQUEST_CODE_OPPORTUNITY_DETAIL_ACTIVITY = 86;

    public static final int REQUEST_CODE_MULTIPLE_QUESTION_RESPONSE_ACTIVITY = 85;
    public static final int REQUEST_CODE_QUIZ_ATTEMPT_ACTIVITY = 87;
    public static final int REQUEST_CODE_QUIZ_RESPONSE_ACTIVITY = 88;
    public static final int REQUEST_CODE_PAYMENTS_ACTIVITY = 89;
    public static final int REQUEST_CODE_CHC_ASSIGNEE_LIST_ACTIVITY = 91;

    public static final int REQUEST_CODE_CHC_FILTERS_ACTIVITY = 90;
    public static final int REQUEST_CODE_CHC_DETAILS_ACTIVITY = 92;
    public static final int REQUEST_CODE_CHC_DYNAMIC_FORM = 95;
    public static final int REQUEST_CODE_EVENT_REGISTRATION = 93;
    public static final int REQUEST_CODE_AZURE_LOGIN = 94;
    public static final int REQUEST_CODE_CALENDAR_TIMELINE_ACTIVITY = 97;
    public static final int REQUEST_CODE_CONVERSATION_DETAILS_ACTIVITY = 96;
    public static final int REQUEST_CODE_CREATE_QUIZ_ACTIVITY = 98;
    public static final int REQUEST_CODE_QUIZ_DETAIL_ACTIVITY = 99;
    public static final int REQUEST_CODE_CREATE_CONVERSATION_ACTIVITY = 100;
    public static final int REQUEST_CODE_CREATE_NOTICE_ACTIVITY = 101;
    public static final int REQUEST_CODE_CREATE_SESSION_ACTIVITY = 116;
    public static final int REQUEST_CODE_SEARCH_USER_ACTIVITY = 110;
    public static final int REQUEST_CODE_EXOPLAYER_VIDEO_ACTIVITY = 111;
    public static final int REQUEST_CODE_EVENT_ORGANISER_SEARCH_USER_ACTIVITY = 112;
    public static final int REQUEST_CODE_EVENT_PARTICIPANTS_SEARCH_USER_ACTIVITY = 113;
    public static final int REQUEST_CODE_CLASSROOM_STUDENT_SEARCH_USER_ACTIVITY = 114;
    public static final int REQUEST_CODE_CREATE_DISCUSSION_ACTIVITY = 117;
    public static final int REQUEST_CODE_DISCUSSION_DETAILS_ACTIVITY = 118;
    public static final int REQUEST_CODE_DISCUSSION_REPLY_ACTIVITY = 119;
    public static final int REQUEST_CODE_GOOGLE_LOGIN = 120;
    public static final int REQUEST_CODE_TIMED_QUIZ_ACTIVITY = 121;
    public static final int REQUEST_CODE_VIMEO_PLAYER = 122;
    public static final int REQUEST_CODE_COMPOSE_PAYMENT_PROOF = 123;
    public static final int REQUEST_CODE_USER_VERIFICATION_ACTIVITY = 124;
    public static final int REQUEST_CODE_FEEDBACK_TEMPLATE_ACTIVITY = 125;
    public static final int REQUEST_CODE_FEEDBACK_SESSION_ACTIVITY = 126;
    public static final int REQUEST_CODE_ASSET_SEARCH_ACTIVITY = 127;
    public static final int REQUEST_CODE_ASSET_PRODUCT_ACTIVITY = 128;
    public static final int REQUEST_CODE_ADD_PRODUCT_ACTIVITY = 129;
    public static final int REQUEST_CODE_ADD_ASSET_ACTIVITY = 130;

    /**
     * Sits at 21, between request codes 20 and 22, so it equals no request code defined above.
     */
    public static final int POST_RESULT_ACTIVITY_TAG = 21;

    //Download progress messages
    public static final int MESSAGE_DOWNLOAD_STARTED = 1000;
    /**
     * Download message codes run consecutively from 1000 to 1005, above every request code, so no
     * message code equals a request code. Each stage has its own value: started, complete,
     * progress update, cancelled, connecting and error.
     */
    public static final int MESSAGE_DOWNLOAD_COMPLETE = 1001;
    public static final int MESSAGE_UPDATE_PROGRESS_BAR = 1002;
    public static final int MESSAGE_DOWNLOAD_CANCELED = 1003;
    public static final int MESSAGE_CONNECTING_STARTED = 1004;
    public static final int MESSAGE_ENCOUNTERED_ERROR = 1005;

    //Notifier
    public static final String NOTIFICATION_CHANNEL_ID = "cp_channel_01";
    /**
     * The id, description and name are three separate strings, so a label can change without
     * touching the id value.
     */
    public static final String NOTIFICATION_CHANNEL_DESCRIPTION = "CollPoll notification channel";
    public static final String NOTIFICATION_CHANNEL_NAME = "CollPoll";
    public static final int NOTIFICATION_CODE_DOWNLOAD_COMPLETED = 77;

    //Request tags
    public static final String PUSH_REQUEST_TAG = "pushRequest";
    /**
     * Request tags are distinct strings, one per kind of network call, so code that groups or
     * cancels work by tag can address each kind separately.
     */
    public static final String UNDO_PUSH_REQUEST_TAG = "undoPushRequest";
    public static final String STUDENT_SAVE_DETAILS_TAG = "saveUserDetailsTag";
    public static final String FAVOURITE_REQUEST_TAG = "favouriteRequest";
    public static final String UNDO_FAVOURITE_REQUEST_TAG = "undoFavouriteRequest";
    public static final String SAVE_POST_REQUEST_TAG = "savePostRequestTag";
    public static final String REMOVE_POST_REQUEST_TAG = "removePostRequestTag";
    public static final String USER_LIST_TAG = "userListTag";
    public static final String PEOPLE_LIST_TAG = "peopleListTag";
    public static final String BOOTH_LIST_TAG = "boothListTag";
    public static final String BOOTH_TOP_TAG = "boothTopTag";
    public static final String BOOTH_BY_CATEGORY_TAG = "boothByCategoryTag";
    public static final String UPDATE_ABOUT_USER_TAG = "updateAboutUserTag";
    public static final String GET_USER_PROFILE_TAG = "getUserProfileTag";
    public static final String ATTACHMENT_LIST_TAG = "attachmentListTag";
    public static final String ADD_TO_DRIVE_REQUEST_TAG = "addToDriveRequestTag";
    public static final String REMOVE_FROM_DRIVE_REQUEST_TAG = "removeFromDriveRequestTag";
    public static final String GET_PROGRAMME_LIST_TAG = "getProgrammeListTag";
    public static final String SUBMIT_PROGRAMME_TAG = "submitProgrammeTag";
    public static final String ADMISSION_FORM_ENTITY_TAG = "admissionFormEntityTag";
    public static final String ADD_USER_TO_OPEN_BOOTH_TAG = "addUserToOpenBoothTag";
    public static final String ADD_USER_TO_CLOSED_BOOTH_TAG = "addUserToClosedBoothTag";
    public static final String REMOVE_USER_FROM_BOOTH_TAG = "removeUserFromBoothTag";

    /**
     * Lowercase with a space and compared as an exact string, so a capitalized label would not
     * match.
     */
    public static final String REPORT_OPTION_SOMETHING_ELSE = "something else";

    /**
     * A hex colour in #RRGGBB form: six digits and no alpha part.
     */
    public static final String SEARCH_HIGHLIGHT_COLOR = "#ED8368";

    //Role
    public static final String ADMIN_ROLE_NOTICE = "NTC";

    /**
     * Formats and parses yyyy-MM-dd HH:mm:ss with 24-hour hours in the fixed Asia/Kolkata zone and
     * an English locale, whatever the device settings are. For example, the instant 12:00:00 UTC
     * prints as 17:30:00 on the same day because that zone is five and a half hours ahead, and
     * parsing a text with no offset treats it as Kolkata time. Joda-Time formatters are immutable
     * and thread-safe, so one shared instance serves every caller.
     */
    public static final DateTimeFormatter CURRENT_TIME_DATE_FORMATTER = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
            .withLocale(Locale.ENGLISH)
            .withZone(DateTimeZone.forID("Asia/Kolkata"));

    /**
     * Four titles in a fixed order; a caller that stores an index into this array depends on that
     * order, so appending a new title at the end keeps existing indexes valid.
     */
    public static final String[] SALUTATIONS = new String[]{"Dr.", "Prof.", "Mr.", "Ms."};

    //    Mobile Number Patterns
    public static final java.util.regex.Pattern mobilePatternZero = java.util.regex.Pattern.compile("^0[6789][0-9]{9}$");

    /**
     * The four mobile patterns accept the same ten-digit number, beginning with 6, 7, 8 or 9, with
     * different prefixes: 9123456789 matches mobilePattern, 09123456789 mobilePatternZero,
     * 919123456789 mobilePattern91 and +919123456789 this pattern. The plus is escaped because in
     * a regex it is a quantifier. None allows spaces or hyphens, so separators must be stripped
     * before matching.
     */
    public static final java.util.regex.Pattern mobilePatternPlus91 = java.util.regex.Pattern.compile("^\\+91[6789][0-9]{9}$");

    /**
     * Twelve digits in all. Because each pattern is anchored at both ends and the four accepted
     * forms have different lengths or leading characters, an input matches at most one of the four
     * patterns.
     */
    public static final java.util.regex.Pattern mobilePattern91 = java.util.regex.Pattern.compile("^91[6789][0-9]{9}$");

    /**
     * The first digit is limited to 6 through 9, so 5123456789 fails even though it has ten
     * digits.
     */
    public static final java.util.regex.Pattern mobilePattern = java.util.regex.Pattern.compile("^[6789][0-9]{9}$");

    /**
     * Exactly six digits. Leading zeros pass, as in 012345, so the code should be kept as a
     * string, because converting it to an int would drop them.
     */
    public static final java.util.regex.Pattern otpPattern = java.util.regex.Pattern.compile("^[0-9]{6}$");

    //    Service Request Constants
    public static final String SERVICE_REQUEST_USER_STUDENT = "STUDENT";
    /**
     * Role values are uppercase, while the mode values below are lowercase with an underscore, so
     * the two sets never share a string.
     */
    public static final String SERVICE_REQUEST_USER_ADMIN = "ADMIN";
    public static final String SERVICE_REQUEST_USER_MEMBER = "MEMBER";
    public static final String SERVICE_REQUEST_MODE_MY_REQUEST = "my_request";
    public static final String SERVICE_REQUEST_MODE_ADMIN = "admin";
    /**
     * Status strings are compared as exact, case-sensitive text. Several near-pairs are distinct
     * values: Initiate and Initiated, Cancel and Cancelled, Resolved and Mark Resolved.
     */
    public static final String SERVICE_REQUEST_STATUS_INITIATE = "Initiate";
    public static final String SERVICE_REQUEST_STATUS_ASSIGNED = "Assigned";
    public static final String SERVICE_REQUEST_STATUS_CANCEL = "Cancel";
    public static final String SERVICE_REQUEST_STATUS_CANCELLED = "Cancelled";
    public static final String SERVICE_REQUEST_STATUS_RESOLVED = "Resolved";
    public static final String SERVICE_REQUEST_STATUS_MARK_RESOLVED = "Mark Resolved";
    public static final String SERVICE_REQUEST_STATUS_PENDING = "Pending";
    /**
     * The field named INITIATED holds In Progress, while INITIATE_SUCCESS holds Initiated; pick
     * the constant by the text it carries.
     */
    public static final String SERVICE_REQUEST_STATUS_INITIATED = "In Progress";
    public static final String SERVICE_REQUEST_STATUS_INITIATE_SUCCESS = "Initiated";
    /**
     * A request tag kept with the service-request values; its string differs from every other tag
     * in this class.
     */
    public static final String UPDATE_SERVICE_REQUEST_FEEDBACK_TAG = "updateServiceRequestFeedbackTag";
}
