/*
 * Declares a fixed set of analytics event names as enum constants with no fields or methods, so
 * each constant carries only its name and its position. The constants are grouped by prefix: Sup_,
 * Feed_, profile, CHC and chc_, classroom, booth, st_, fa_, stu_, ad_, and a long run of
 * upper-case metric and failure names. Because name() returns each identifier exactly as written,
 * renaming or respelling a constant changes any text derived from it. Inserting a constant in the
 * middle shifts the ordinal of every constant after it.
 */
package com.privatra.collpoll.common;

public enum  AnalyticsTypes {
    /**
     * Mixed-case names keep their case in name(), so Enum.valueOf needs the exact spelling, for
     * example Sup_OTP and not SUP_OTP.
     */
    Sup_Entercode_Register, Sup_ID_Next, Sup_Name_Next, Sup_Email_Next, Sup_OTP, Sup_verifyemail, Sup_Login,

    /**
     * Feed_ names nest by underscore, each added segment naming a step within the one before, as
     * Feed_clickaskquestion is followed by Feed_clickaskquestion_clicksubmit.
     */
    Feed_clickpostupdate, Feed_clickattachment, Feed_clickpostupdate_post, Feed_clickaskquestion,
    Feed_clickaskquestion_clickincludepolls, Feed_clickaskquestion_clickpollchoices, Feed_clickaskquestion_clickcreateyourownoptions,
    Feed_clickaskquestion_AddMoreQuestion, Feed_clickaskquestion_clicksubmit, Feed_clickcreatevent, Feed_clickcreatevent_clicksubmit,
    Feed_clickpostnotice,Feed_clickpostnotice_clickpost,Feed_Upvote,Feed_Share,Feed_Comment,Feed_Comment_final,Feed_facultypost,Feed_adminpost,Feed_Takequiz,Feed_clickboothname,Feed_postbyname,Feed_search,Feed_postview,Feed_Reminders,

    profile,profile_change,profile_change_save,profile_editbio,profile_academics,profile_currentermattendance,profile_pasterms,profile_semestername,profile_collpollsupport,profile_settings,profile_joinbooths,profile_myposts,
    /**
     * These upper-case CHC_ names and the lower-case chc_ names below are separate constants, and
     * valueOf is case-sensitive, so a lookup must match the prefix case exactly.
     */
    CHC,CHC_Pending,CHC_Pending_Cancel,CHC_Pending_ViewDetails,CHC_Pending_Comment,CHC_Resolved,CHC_Resolved_ViewDetails,CHC_Resolved_Feedback,CHC_Resolved_Feedback_Submit,CHC_Resolved_Comment,CHC_Cancelled,CHC_Cancelled_ViewDetails,CHC_Cancelled_Comment,CHC_New,CHC_New_MainServiceCategory,CHC_New_MainServiceCategory_Sub_Category,CHC_New_MainServiceCategory_Sub_Category_Service,
    CHC_New_MainServiceCategory_Sub_Category_Attachment,CHC_New_MainServiceCategory_Sub_Category_Submit,
    CHC_viewasadmin,
    classroom,classroom_coursework,classroom_coursework_viewclass,classroom_assignment,classroom_viewassignment_addattachment,classroom_assignment_submit,
    booth_course,booth_requesttojoin,booth_others,
    booth_requests,click_boothname,click_leave,classroom_viewassignment,

    /**
     * Most chc_ names pair a screen or click with an _api_failed name for the same step, such as
     * chc_create_request_screen with chc_create_api_failed.
     */
    chc_request_list_screen,
    chc_request_list_api_failed,
    chc_create_request_click,
    chc_create_request_details_click,
    chc_request_details_screen,
    chc_details_api_failed,
    chc_download_click,
    chc_create_request_screen,
    chc_create_api_failed,
    chc_date_picker_done_click,
    chc_slot_no_of_seat_click,
    chc_add_attachment_click,
    chc_add_attachment_gallery_click,
    chc_add_attachment_camera_click,
    chc_add_attachment_api_failed,



    /*Student Side App*/
    st_cls,
    /**
     * The block comments mark st_ names as the student side and fa_ names as the faculty side;
     * several have matching counterparts, such as st_view_previous_phy_assign and
     * fa_view_previous_phy_assign.
     */
    st_course_name,
    st_course_work,
    st_cls_name,
    st_dl_file,
    st_preview_files,
    st_assign,
    st_assign_name,
    st_add_attach,
    st_submit_assign,
    st_submit_attach,
    st_resubmit,
    st_view_previous_assign_count,
    st_closed_quiz_view_ans,
    st_view_previous_phy_assign,
    st_view_previous_online_assign,

    /*Professor Side App*/

    /*Class*/
    fa_cls,
    /*Assignment*/
    fa_assign,
    fa_course_name,
    fa_course_work,
    fa_cls_name,
    fa_edit_cls,
    fa_cancel_cls,
    fa_create_cls,
    fa_cls_addURL,
    fa_cls_addattach,
    fa_cls_attenreq,
    fa_cls_publish,


    /*Assignment*/
    fa_create_assign,
    fa_assign_addURL,
    fa_assign_addattach,
    fa_assign_subtype,
    fa_assign_publish,
    fa_view_previous_assign_count,
    fa_view_previous_phy_assign,
    fa_view_previous_online_assign ,
    fa_view_upcoming_online_assign ,
    fa_view_upcoming_phy_assign ,
    fa_assign_edit,
    fa_assign_viewstu,
    fa_assign_stuname,
    fa_assign_grade,
    fa_assign_remarks,
    fa_assign_publish_grades,
    fa_online_assign_download,

    /*Student quiz*/

   st_quiz,
    st_quiz_start,
    st_quiz_end,
    st_quiz_detail,
    st_quiz_view_results,
    /*Faculty quiz*/
    fa_quiz,
    fa_quiz_create,
    fa_quiz_detail,
    fa_quiz_summary,
    fa_quiz_participants,
    fa_quiz_publish,
    fa_quiz_delete,
    fa_quiz_declareresults,
    fa_quiz_close,
    fa_quiz_close_declare_results,

    extlink,

    CHC_click,
    CHC_raise,
    CHC_requestdetails_click,
    CHC_addattach,
    CHC_createrequest,
    CHC_postedcomment,

    /*Students Side*/
    stu_place,
    stu_oppo,
    stu_myapp,
    stu_opponame,
    stu_myapp_search,
    stu_oppo_apply,
    stu_oppo_attach,
    stu_myapp_viewapp,

    /*Admin Side*/

    ad_vision,
    ad_cls,

    /**
     * From here on the names are upper case and run together without feature grouping, mostly
     * metric names with METRICS_ or _METRICS and failure names ending in _FAILURE, plus a few
     * others such as RATING_THUMBS_UP.
     */
    METRICS_PLACEMENT, METRICS_CLASSROOM,
    METRICS_ASSIGNMENT_SUBMISSION,
    METRICS_ONLINE_EXAM, METRICS_PAYMENTS,
    METRICS_HOME,
    METRICS_CHC_DETAILS, METRICS_SERVICE_DESK,
    POST_UPLOAD_FAILURE, LOGIN_AUTHENTICATE_FAILURE, LOGIN_GOOGLE_FAILURE, LOGIN_AZURE_FAILURE, LOGIN_FIREBASE_FAILURE,
    LOGIN_AUTH_DETAILS_FAILURE, AUTO_LOGIN_FAILURE, FEED_DETAIL_FAILURE, HOME_FEED_FAILURE, BOOTH_UPDATE_FAILURE, HEADLINE_UPDATE_FAILURE,
    HOME_CLASSROOM_FAILURE, CLASSROOM_UPLOAD_FAILURE, SIGNED_URI_FAILURE, CLASSROOM_DOWNLOAD_FAILURE, DRIVE_DOWNLOAD_FAILURE, HOME_DM_FAILURE,
    DM_MESSAGE_FAILURE, DM_UPLOAD_FAILURE, GATE_PASS_CONSOLE, PUSH_REDIRECTION_FAILURE, CLOUD_WATCH_FAILURE, METRICS_UPLOAD_TIME,
    METRICS_TIMED_QUIZ_SUCCESS, TIMED_QUIZ_FAILURE,CHC_FEEDBACK_FAILURE, CHC_REOPEN_FAILURE, CHC_CANCEL_FAILURE,
    ACTIVE_COLLEGE_METRICS, MESS_CONSOlE_FAILURE, PAYMENT_DUES_FAILURE,
    DISCUSSION_FORUM_FAILURE, DISCUSSION_UPVOTE_COMMENT, DISCUSSION_UPVOTE_FAILURE, DISCUSSION_COMMENT_FAILURE,CLASS_GROUPS_FAILURE,COURSE_WORK_FAILURE,
    SESSION_INFO_FAILURE, SESSION_COMPLETED_FAILURE, QR_CODE_SCAN_FAILURE, FACE_MATCH_FAILURE,
    QR_CODE_METRICS, SYSTEM_EVENT_ERROR, FACE_MATCH_METRICS,
    GROUP_ASSIGNMENT_FAILURE, ASSIGNMENT_SUBMISSIONS_FAILURE,
    EXAM_LISTING_FAILURE, COLLEGE_TIME_METRICS, EXAM_START_FAILURE, ANSWER_SHEET_FAILURE, ANSWER_SUBMISSION_FAILURE,
    SUBMIT_EXAM_FAILURE, EXAM_UPLOAD_FAILURE, DELETE_UPLOAD_FAILURE, RESOURCE_PREVIEW_FAILURE, QUIZ_STATUS_FAILURE,
    QUIZ_DETAILS_FAILURE, COLLEGE_INFO_FAILURE, QUIZ_QUESTIONS_FAILURE, SUBMIT_QUIZ_FAILURE, QUIZ_LISTING_FAILURE,
    QUIZ_START_FAILURE, QUIZ_MARKS_FAILURE, QUIZ_UPLOAD_FAILURE,

    ACADEMICS_TEST_FAILURE, LOGIN_OTP_FAILURE, LOGIN_OTP_METRICS, GATEWAY_LISTING_FAILURE, GRAY_QUEST_FAILURE, PAYMENT_LOAN_FAILURE, CREATE_SESSION_FAILURE,
            PAYMENT_PROOF_FAILURE, COMPOSE_PROOF_FAILURE, ALL_OPPORTUNITY_FAILURE, MY_OPPORTUNITY_FAILURE, PLACEMENT_BANK_FAILURE, PLACEMENT_CYCLE_FAILURE,
            PLACEMENT_STATUS_FAILURE, PLACEMENT_REGISTER_FAILURE, STUDENT_FORM_FAILURE, STUDENT_FORM_STATUS_FAILURE, METRICS_FAILED_API_SYNC, RATING_THUMBS_DOWN,
            RATING_THUMBS_UP, RATING_ASK_LATER, RATING_RATE_NOW, RATING_API_FLOW_COMPLETE, RATING_API_FLOW_FAILURE, BULK_SUBMISSION_FAILURE,
            METRICS_BULK_SUBMISSION,METRICS_MESS_CODE_SUCCESS,MARKETPLACE_CATEGORY_FAILURE,MARKETPLACE_ITEMS_FAILURE,MARKETPLACE_SCAN_FAILURE,
            MARKETPLACE_METADATA_FAILURE, ACADEMIC_FEE_FAILURE, EMAIL_VERIFICATION_FAILURE,FEEDBACK_TEMPLATE_FAILURE,FEEDBACK_COURSE_FAILURE,APP_UPDATE_FAILURE,
    /**
     * Appending a new constant after WEBVIEW_METADATA leaves every existing ordinal unchanged,
     * while adding one inside an earlier group does not.
     */
    WEBVIEW_FAILURE,WEBVIEW_METADATA

}
