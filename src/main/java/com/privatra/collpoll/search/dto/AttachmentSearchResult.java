/*
 * Holds one attachment hit from a search as plain fields with getters and setters and no other
 * logic. Every numeric field is boxed, so any of them may be null when a value is absent, and
 * unboxing such a getter's result into a primitive would then throw. The date-time is kept as the
 * raw string it was given, not parsed. The class has no validation, equality or parcelling, so two
 * results with the same field values are still different objects for List lookups such as indexOf.
 */
package com.privatra.collpoll.search.dto;

public class AttachmentSearchResult {

    private Integer id;
    private String  category;
    private String type;
    /**
     * Stored exactly as given; no format is checked or enforced here.
     */
    private String eventDateTime;
    private Integer downloads;
    private Integer userId;
    private Integer feedId;
    private String userName;
    private Integer infoId;
    private String mediaLocation;
    /**
     * Boxed Double, so it can carry a fractional value or null; no unit is defined by this class.
     */
    private Double size;
    private String mediaDetail;
    private Integer boothId;
    private String boothName;
    private Integer questionId;
    private String mediaType;

    /**
     * Each getter returns the stored value directly, null included.
     */
    public Integer getBoothId() {
        return boothId;
    }

    public String getBoothName() {
        return boothName;
    }

    public String getCategory() {
        return category;
    }

    public Integer getDownloads() {
        return downloads;
    }

    public String getEventDateTime() {
        return eventDateTime;
    }

    public Integer getFeedId() {
        return feedId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getInfoId() {
        return infoId;
    }

    public String getMediaDetail() {
        return mediaDetail;
    }

    public String getMediaLocation() {
        return mediaLocation;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public Double getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters accept null and overwrite the field with no checks.
     */
    public void setBoothId(Integer boothId) {
        this.boothId = boothId;
    }

    public void setBoothName(String boothName) {
        this.boothName = boothName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDownloads(Integer downloads) {
        this.downloads = downloads;
    }

    public void setEventDateTime(String eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public void setFeedId(Integer feedId) {
        this.feedId = feedId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfoId(Integer infoId) {
        this.infoId = infoId;
    }

    public void setMediaDetail(String mediaDetail) {
        this.mediaDetail = mediaDetail;
    }

    public void setMediaLocation(String mediaLocation) {
        this.mediaLocation = mediaLocation;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setSize(Double size) {
        this.size = size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
