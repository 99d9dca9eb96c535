/*
 * Base request holding booths, category, content and token. The question and event requests extend
 * it, and their toString output embeds this class's.
 */
package com.privatra.collpoll.common.dto;

import java.util.Arrays;

public class ShareRequest {
    private int[] booths;
    private String category;
    private String content;
    private String token;

    public int[] getBooths() {
        return this.booths;
    }

    public String getCategory() {
        return this.category;
    }

    public String getContent() {
        return this.content;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Stores the caller's array, not a copy.
     */
    public void setBooths(int[] booths) {
        this.booths = booths;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Arrays.toString turns booths {4, 9} into [4, 9] and a null array into null. Fields print in
     * the order category, booths, token, content, after Object.toString().
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ShareRequest(super=");
        stringBuilder.append(super.toString());
        stringBuilder.append(", category=");
        stringBuilder.append(getCategory());
        stringBuilder.append(", booths=");
        stringBuilder.append(Arrays.toString(getBooths()));
        stringBuilder.append(", token=");
        stringBuilder.append(getToken());
        stringBuilder.append(", content=");
        stringBuilder.append(getContent());
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
