/*
 * Keeps FixedFieldItem objects in two lists, fields still to fill and fields already filled;
 * nothing here moves items between the lists or checks that they do not overlap.
 */
package com.privatra.collpoll.campushelpcenterv2.dto;

import java.util.ArrayList;

public final class FixedFieldBody {
    private ArrayList<FixedFieldItem> fieldsToFill;
    private ArrayList<FixedFieldItem> filledFields;

    /**
     * Both lists are stored and returned by reference, and a list that was never set is null.
     */
    public final ArrayList<FixedFieldItem> getFieldsToFill() {
        return fieldsToFill;
    }

    public final ArrayList<FixedFieldItem> getFilledFields() {
        return filledFields;
    }

    public final void setFieldsToFill(ArrayList<FixedFieldItem> fieldsToFill) {
        this.fieldsToFill = fieldsToFill;
    }

    public final void setFilledFields(ArrayList<FixedFieldItem> filledFields) {
        this.filledFields = filledFields;
    }
}
