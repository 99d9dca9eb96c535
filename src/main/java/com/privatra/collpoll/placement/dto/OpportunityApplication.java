/*
 * Collects one opportunity application: a date of birth and marks, lists of detail entries,
 * attachments and question answers, and one MediaInfo attachment. The lists and the MediaInfo are
 * created on construction, so a fresh instance returns empty lists and a non-null attachment
 * rather than null.
 */
package com.privatra.collpoll.placement.dto;

import com.privatra.collpoll.feedmanagement.dto.MediaInfo;

import java.util.ArrayList;
import java.util.List;

public class OpportunityApplication {

    public static final String APPLICATION_SUBMITTED = "applicationSubmitted";

    String dateOfBirth;
    Float hscMarks;
    Integer opportunityId;
    Float sscMarks;
    Float ugMarks;
    /**
     * Getters hand back these same list objects, not copies, so adding to a returned list changes
     * this application; a list setter replaces the object outright and will store null if given
     * null.
     */
    List<PlacementStudentDetail> studentDetails = new ArrayList<>();
    List<PlacementAttachmentInfo> studentAttachments = new ArrayList<>();
    MediaInfo attachment = new MediaInfo();
    List<RequiredQuestionBody> studentQuestions = new ArrayList<>();

    public MediaInfo getAttachment() {
        return attachment;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public Float getHscMarks() {
        return hscMarks;
    }

    public Integer getOpportunityId() {
        return opportunityId;
    }

    public Float getSscMarks() {
        return sscMarks;
    }

    public List<PlacementAttachmentInfo> getStudentAttachments() {
        return studentAttachments;
    }

    public List<PlacementStudentDetail> getStudentDetails() {
        return studentDetails;
    }

    public List<RequiredQuestionBody> getStudentQuestions() {
        return studentQuestions;
    }

    public Float getUgMarks() {
        return ugMarks;
    }

    /**
     * Takes only an id and writes it into the MediaInfo created with this object instead of
     * replacing that object, so getAttachment keeps returning the same instance, now carrying the
     * new id.
     */
    public void setAttachment(Integer attachmentId) {
        this.attachment.setId(attachmentId);
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setHscMarks(Float hscMarks) {
        this.hscMarks = hscMarks;
    }

    public void setOpportunityId(Integer opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setSscMarks(Float sscMarks) {
        this.sscMarks = sscMarks;
    }

    public void setStudentAttachments(List<PlacementAttachmentInfo> studentAttachments) {
        this.studentAttachments = studentAttachments;
    }

    public void setStudentDetails(List<PlacementStudentDetail> studentDetails) {
        this.studentDetails = studentDetails;
    }

    public void setStudentQuestions(List<RequiredQuestionBody> studentQuestions) {
        this.studentQuestions = studentQuestions;
    }

    public void setUgMarks(Float ugMarks) {
        this.ugMarks = ugMarks;
    }
}
