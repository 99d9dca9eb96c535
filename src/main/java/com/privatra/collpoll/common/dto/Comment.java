/*
 * Serializable holder for a comment's data: author name and photo, text, a time string, reply
 * count, several integer ids, an associated Booth and a list of bitmap maps. It has only getters,
 * setters and toString. No field is validated or given a default, so every field starts null until
 * its setter is called.
 */
package com.privatra.collpoll.common.dto;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class Comment implements Serializable {
    private Integer ukid;

    /**
     * Boxed Integer, so an unset reply count reads as null rather than zero; unboxing it unset
     * throws NullPointerException.
     */
    private Integer replies;

    private Integer categoryId;

    private Integer id;

    private String content;

    private String name;

    private String photo;

    private Booth booth;

    private String time;

    /**
     * Each list entry maps String keys to Bitmap images; no key scheme is enforced here.
     */
    private List<HashMap<String, Bitmap>> bitMapArrayList;

    public List<HashMap<String, Bitmap>> getBitMapArrayList() {
        return bitMapArrayList;
    }

    public Booth getBooth() {
        return booth;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public Integer getReplies() {
        return replies;
    }

    public String getTime() {
        return time;
    }

    public Integer getUkid() {
        return ukid;
    }

    public void setBitMapArrayList(List<HashMap<String, Bitmap>> bitMapArrayList) {
        this.bitMapArrayList = bitMapArrayList;
    }

    public void setBooth(Booth booth) {
        this.booth = booth;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setReplies(Integer replies) {
        this.replies = replies;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUkid(Integer ukid) {
        this.ukid = ukid;
    }

    @Override
    public String toString() {
        // Starts with Object.toString, which gives the class name and identity hash, then lists
        // each field through its getter. Booth and the bitmap list print through their own
        // toString.
        return "Comment(super=" + super.toString() + ", ukid=" + getUkid() + ", replies=" + getReplies() + ", categoryId=" + getCategoryId() + ", id=" + getId() + ", content=" + getContent() + ", name=" + getName() + ", photo=" + getPhoto() + ", booth=" + getBooth() + ", time=" + getTime() + ", bitMapArrayList=" + getBitMapArrayList() + ")";
    }
}
