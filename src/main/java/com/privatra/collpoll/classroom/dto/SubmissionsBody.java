/*
 * Carries two lists, Integer ids under deletedSubmissions and TurnitinInfo entries under
 * newSubmissions; either list stays null until set, and both are stored by reference without
 * copying.
 */
package com.privatra.collpoll.classroom.dto;

import java.util.ArrayList;

public class SubmissionsBody {
    private ArrayList<Integer> deletedSubmissions;
    private  ArrayList<TurnitinInfo> newSubmissions;

    public ArrayList<Integer> getDeletedSubmissions() {
        return deletedSubmissions;
    }

    public ArrayList<TurnitinInfo> getNewSubmissions() {
        return newSubmissions;
    }

    public void setDeletedSubmissions(ArrayList<Integer> deletedSubmissions) {
        this.deletedSubmissions = deletedSubmissions;
    }

    public void setNewSubmissions(ArrayList<TurnitinInfo> newSubmissions) {
        this.newSubmissions = newSubmissions;
    }
}
