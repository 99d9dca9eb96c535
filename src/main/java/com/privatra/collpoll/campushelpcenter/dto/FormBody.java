/*
 * Lombok data holder for one submitted form field: its element, options, label, identifier, value
 * and editable flag.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FormBody {

    private String element;
    private ArrayList<ElementOption> elementOptions;
    private String fieldTypeParent;
    private Integer id;
    /**
     * Lombok accessors are switched off for this boxed Boolean, and the hand-written getEditable
     * and setEditable below replace them, so the accessor names do not become getIsEditable and
     * setIsEditable.
     */
    @Getter(AccessLevel.NONE)
    @Setter(AccessLevel.NONE)
    private Boolean isEditable;
    private String label;
    private String userFieldIdentifier;
    private String value;

    public Boolean getEditable() {
        return isEditable;
    }

    public void setEditable(Boolean isEditable) {
        this.isEditable = isEditable;
    }
}
