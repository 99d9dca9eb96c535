/*
 * Extends the shared request fields with answer options and six integer response-visibility
 * settings, again as plain getters and setters. The visibility fields are primitive int, so they
 * default to 0 and can never be null, unlike the Integer fields of the same names in Post.
 * toString wraps the parent's output, so the printed form nests ShareRequest(...) inside
 * QuestionRequest(...).
 */
package com.privatra.collpoll.common.dto;

import java.util.Arrays;

public class QuestionRequest
        extends ShareRequest {
    /**
     * An array rather than a list; the setter keeps the caller's array, so later writes to its
     * elements show up here.
     */
    private String[] options;
    private int responseVisibleToAdmin;
    private int responseVisibleToAnswerer;
    private int responseVisibleToAsker;
    private int responseVisibleToBooth;
    private int responseVisibleToFaculty;
    private int responseVisibleToStudents;

    public String[] getOptions() {
        return this.options;
    }

    public int getResponseVisibleToAdmin() {
        return this.responseVisibleToAdmin;
    }

    public int getResponseVisibleToAnswerer() {
        return this.responseVisibleToAnswerer;
    }

    public int getResponseVisibleToAsker() {
        return this.responseVisibleToAsker;
    }

    public int getResponseVisibleToBooth() {
        return this.responseVisibleToBooth;
    }

    public int getResponseVisibleToFaculty() {
        return this.responseVisibleToFaculty;
    }

    public int getResponseVisibleToStudents() {
        return this.responseVisibleToStudents;
    }

    public void setOptions(String[] options) {
        this.options = options;
    }

    /**
     * Takes int, so passing a null Integer fails with NullPointerException during unboxing, before
     * this method runs.
     */
    public void setResponseVisibleToAdmin(int responseVisibleToAdmin) {
        this.responseVisibleToAdmin = responseVisibleToAdmin;
    }

    public void setResponseVisibleToAnswerer(int responseVisibleToAnswerer) {
        this.responseVisibleToAnswerer = responseVisibleToAnswerer;
    }

    public void setResponseVisibleToAsker(int responseVisibleToAsker) {
        this.responseVisibleToAsker = responseVisibleToAsker;
    }

    public void setResponseVisibleToBooth(int responseVisibleToBooth) {
        this.responseVisibleToBooth = responseVisibleToBooth;
    }

    public void setResponseVisibleToFaculty(int responseVisibleToFaculty) {
        this.responseVisibleToFaculty = responseVisibleToFaculty;
    }

    public void setResponseVisibleToStudents(int responseVisibleToStudents) {
        this.responseVisibleToStudents = responseVisibleToStudents;
    }

    /**
     * super.toString() yields the full ShareRequest text, which itself starts with
     * Object.toString(). Arrays.deepToString prints options {"Yes", "No"} as [Yes, No] and a null
     * array as null; appending the array directly would give only its type and identity hash.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("QuestionRequest(super=");
        stringBuilder.append(super.toString());
        stringBuilder.append(", options=");
        stringBuilder.append(Arrays.deepToString(getOptions()));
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
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
