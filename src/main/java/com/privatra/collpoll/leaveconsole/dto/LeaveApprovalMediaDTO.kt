/*
 * Wraps a leave request's documents, keeping the given list as mediaList.
 */
package com.privatra.collpoll.leaveconsole.dto

class LeaveApprovalMediaDTO (leaveApprovalMediaList : ArrayList<LeaveRequestDocumentDTO> ){

    var mediaList : ArrayList<LeaveRequestDocumentDTO>? = leaveApprovalMediaList

}
