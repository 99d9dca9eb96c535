/*
 * Holds one post's data as plain mutable fields, with public getters, setters and a toString that
 * prints every field. Nothing is validated or copied. Each setter stores the given reference and
 * each getter hands it back, so a caller that later changes a list or map it passed in also
 * changes this post. The six response-visibility fields start at 0, and every other field starts
 * as null until set. The no-argument constructor keeps that initial state, so instances are built
 * empty and then filled through setters.
 */
package com.privatra.collpoll.common.dto;

import java.util.HashMap;
import java.util.List;

public class Post {
    private List<Integer> booths;
    private String category;
    private String content;
    /**
     * Raw HashMap with no key or value types, so the compiler checks nothing about its entries and
     * readers must cast what they take out; the same holds for weblink.
     */
    private HashMap event;
    private List<Integer> filters;
    private Integer id;
    private Integer infoId;
    private List<Integer> mediaList;
    private List<String> options;
    private String postedTime;
    private List<Integer> taggedUserIds;
    private List<String> tags;
    private String token;
    private HashMap weblink;
    /**
     * Boxed Integer that defaults to 0 rather than null, so a fresh Post reports 0 for each
     * visibility field. A setter can still store null, and unboxing that null later, for example
     * into an int parameter, throws NullPointerException.
     */
    private Integer responseVisibleToAsker = 0;
    private Integer responseVisibleToAnswerer = 0;
    private Integer responseVisibleToBooth = 0;
    private Integer responseVisibleToStudents = 0;
    private Integer responseVisibleToFaculty = 0;
    private Integer responseVisibleToAdmin = 0;

    /**
     * Does nothing beyond the field initialisers, so afterwards only the six visibility fields are
     * non-null.
     */
    public Post() {
    }

    /**
     * Returns the stored list itself, not a copy; the same goes for every list and map getter in
     * this class.
     */
    public List<Integer> getBooths() {
        return this.booths;
    }

    public String getCategory() {
        return this.category;
    }

    public String getContent() {
        return this.content;
    }

    public HashMap getEvent() {
        return this.event;
    }

    public List<Integer> getFilters() {
        return this.filters;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getInfoId() {
        return this.infoId;
    }

    public List<Integer> getMediaList() {
        return this.mediaList;
    }

    public List<String> getOptions() {
        return this.options;
    }

    public String getPostedTime() {
        return this.postedTime;
    }

    public Integer getResponseVisibleToAdmin() {
        return this.responseVisibleToAdmin;
    }

    public Integer getResponseVisibleToAnswerer() {
        return this.responseVisibleToAnswerer;
    }

    public Integer getResponseVisibleToAsker() {
        return this.responseVisibleToAsker;
    }

    public Integer getResponseVisibleToBooth() {
        return this.responseVisibleToBooth;
    }

    public Integer getResponseVisibleToFaculty() {
        return this.responseVisibleToFaculty;
    }

    public Integer getResponseVisibleToStudents() {
        return this.responseVisibleToStudents;
    }

    public List<Integer> getTaggedUserIds() {
        return this.taggedUserIds;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getToken() {
        return this.token;
    }

    public HashMap getWeblink() {
        return this.weblink;
    }

    /**
     * Keeps the caller's list reference; a null argument is stored as is, and toString later
     * prints it as null.
     */
    public void setBooths(List<Integer> booths) {
        this.booths = booths;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvent(HashMap event) {
        this.event = event;
    }

    public void setFilters(List<Integer> filters) {
        this.filters = filters;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInfoId(Integer infoId) {
        this.infoId = infoId;
    }

    public void setMediaList(List<Integer> mediaList) {
        this.mediaList = mediaList;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setPostedTime(String postedTime) {
        this.postedTime = postedTime;
    }

    public void setResponseVisibleToAdmin(Integer responseVisibleToAdmin) {
        this.responseVisibleToAdmin = responseVisibleToAdmin;
    }

    public void setResponseVisibleToAnswerer(Integer responseVisibleToAnswerer) {
        this.responseVisibleToAnswerer = responseVisibleToAnswerer;
    }

    public void setResponseVisibleToAsker(Integer responseVisibleToAsker) {
        this.responseVisibleToAsker = responseVisibleToAsker;
    }

    public void setResponseVisibleToBooth(Integer responseVisibleToBooth) {
        this.responseVisibleToBooth = responseVisibleToBooth;
    }

    public void setResponseVisibleToFaculty(Integer responseVisibleToFaculty) {
        this.responseVisibleToFaculty = responseVisibleToFaculty;
    }

    public void setResponseVisibleToStudents(Integer responseVisibleToStudents) {
        this.responseVisibleToStudents = responseVisibleToStudents;
    }

    public void setTaggedUserIds(List<Integer> taggedUserIds) {
        this.taggedUserIds = taggedUserIds;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWeblink(HashMap weblink) {
        this.weblink = weblink;
    }

    /**
     * Builds one line that starts with Object.toString() (the class name, @ and the hex identity
     * hash) and then gives each field as name=value, in a fixed order that differs from
     * declaration order. The token field is included. Lists and maps print through their own
     * toString, and null fields print as null. For a fresh Post with only id set to 7, the text
     * runs Post(super=...Post@..., id=7, infoId=null, token=null, ..., responseVisibleToAsker=0,
     * ..., taggedUserIds=null).
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Post(super=");
        stringBuilder.append(super.toString());
        stringBuilder.append(", id=");
        stringBuilder.append(getId());
        stringBuilder.append(", infoId=");
        stringBuilder.append(getInfoId());
        stringBuilder.append(", token=");
        stringBuilder.append(getToken());
        stringBuilder.append(", content=");
        stringBuilder.append(getContent());
        stringBuilder.append(", category=");
        stringBuilder.append(getCategory());
        stringBuilder.append(", postedTime=");
        stringBuilder.append(getPostedTime());
        stringBuilder.append(", booths=");
        stringBuilder.append(getBooths());
        stringBuilder.append(", filters=");
        stringBuilder.append(getFilters());
        stringBuilder.append(", tags=");
        stringBuilder.append(getTags());
        stringBuilder.append(", event=");
        stringBuilder.append(getEvent());
        stringBuilder.append(", weblink=");
        stringBuilder.append(getWeblink());
        stringBuilder.append(", mediaList=");
        stringBuilder.append(getMediaList());
        stringBuilder.append(", options=");
        stringBuilder.append(getOptions());
        stringBuilder.append(", responseVisibleToAsker=");
        stringBuilder.append(getResponseVisibleToAsker());
        stringBuilder.append(", responseVisibleToAnswerer=");
        stringBuilder.append(getResponseVisibleToAnswerer());
        stringBuilder.append(", responseVisibleToBooth=");
        stringBuilder.append(getResponseVisibleToBooth());
        stringBuilder.append(", responseVisibleToStudents=");
        stringBuilder.append(getResponseVisibleToStudents());
        stringBuilder.append(", responseVisibleToFaculty=");
        stringBuilder.append(getResponseVisibleToFaculty());
        stringBuilder.append(", responseVisibleToAdmin=");
        stringBuilder.append(getResponseVisibleToAdmin());
        stringBuilder.append(", taggedUserIds=");
        stringBuilder.append(getTaggedUserIds());
        // Closes the text after taggedUserIds, the last field written; a field added to the class
        // must be appended before this line to appear in the output.
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
