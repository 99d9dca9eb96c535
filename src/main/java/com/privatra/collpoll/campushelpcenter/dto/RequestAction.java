/*
 * Describes one action that can be taken on a request, with its ids, names and type, and flags for
 * a required note, an available form and the default choice.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import com.google.gson.annotations.SerializedName;

public class RequestAction {

    /**
     * Package-private fields with no defaults: the Integer ids start null and the primitive flags
     * start false.
     */
    Integer id, workCentreId;
    String actionTakenName, name, type;
    boolean requireNote, formAvailable;
    /**
     * Gson maps the JSON key default to isDefault, because default is a Java keyword and cannot be
     * a field name.
     */
    @SerializedName("default")
    boolean isDefault;

    public String getActionTakenName() {
        return actionTakenName;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Integer getWorkCentreId() {
        return workCentreId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isFormAvailable() {
        return formAvailable;
    }

    public boolean isRequireNote() {
        return requireNote;
    }

    public void setActionTakenName(String actionTakenName) {
        this.actionTakenName = actionTakenName;
    }

    /**
     * Sets isDefault; the parameter is named aDefault because default is a keyword.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setFormAvailable(boolean formAvailable) {
        this.formAvailable = formAvailable;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequireNote(boolean requireNote) {
        this.requireNote = requireNote;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkCentreId(Integer workCentreId) {
        this.workCentreId = workCentreId;
    }
}
