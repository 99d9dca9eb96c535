/*
 * Static entry points for three service request actions: assigning a member, posting a comment and
 * changing status. Each one forwards every argument unchanged to ServiceRequestApiService, and the
 * given listener receives the response.
 */
package com.privatra.collpoll.servicerequest.actions;

import android.content.Context;

import com.privatra.collpoll.common.volley.ResponseListener;
import com.privatra.collpoll.servicerequest.ServiceRequestApiService;

public class ServiceRequestActions {
    /**
     * None of these methods checks its arguments or catches errors. Null handling and the request
     * itself are left entirely to ServiceRequestApiService.
     */
    public static void assignMemberToServiceRequestAction(String token, String issueCode, Integer assignedToMemberId, Integer assignedById, ResponseListener listener, Context context) {
        ServiceRequestApiService.assignMemberToServiceRequest(token, issueCode, assignedToMemberId, assignedById, listener, context);
    }

    public static void postCommentAction(String token, String issueCode, Integer userId, String comment, String attachments, String type, ResponseListener listener, Context context) {
        ServiceRequestApiService.postComment(token, issueCode, userId, comment, attachments, type, listener, context);
    }

    public static void setServiceRequestStatusAction(String token, String issueCode, Integer status, String comment, ResponseListener listener, Context context){
        ServiceRequestApiService.setServiceRequestStatus(token, issueCode, status, comment, listener, context);
    }
}
