/*
 * Mutable holder for one support request: the feature it concerns, who sent it and how to reach
 * them, the message content, attached media ids, a token and a ticket id. The fields have package
 * access and no initial values, so each reads as null until its setter runs. The accessors do no
 * checks or conversion.
 */
package com.privatra.collpoll.support.dao;

import java.util.List;

public class CollPollSupport {
    String feature;
    Integer feature_id;
    String feature_abbr;
    Integer ukid;
    String college_name;
    String sender_email;
    String phone;
    String regid;
    String content;
    /**
     * Holds the list reference passed to setMedia_id, so later changes the caller makes to that
     * list show through getMedia_id.
     */
    List<Integer> media_id;
    String token;
    String ticket_id;

    public String getCollege_name() {
        return college_name;
    }

    public String getContent() {
        return content;
    }

    public String getFeature() {
        return feature;
    }

    public String getFeature_abbr() {
        return feature_abbr;
    }

    public Integer getFeature_id() {
        return feature_id;
    }

    public List<Integer> getMedia_id() {
        return media_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegid() {
        return regid;
    }

    public String getSender_email() {
        return sender_email;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public String getToken() {
        return token;
    }

    public Integer getUkid() {
        return ukid;
    }

    /**
     * The argument, whatever it is named, is stored as college_name and is what getCollege_name
     * returns.
     */
    public void setCollege_name(String college_id) {
        this.college_name = college_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFeature_abbr(String feature_abbr) {
        this.feature_abbr = feature_abbr;
    }

    public void setFeature_id(Integer feature_id) {
        this.feature_id = feature_id;
    }

    public void setMedia_id(List<Integer> media_id) {
        this.media_id = media_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegid(String regid) {
        this.regid = regid;
    }

    public void setSender_email(String sender_email) {
        this.sender_email = sender_email;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }
}
