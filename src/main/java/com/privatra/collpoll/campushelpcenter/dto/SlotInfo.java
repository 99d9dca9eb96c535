/*
 * Groups an ArrayList of SlotItem entries under a title, group id and index, and also stores
 * selectedSlot, selectedSeat and its own VisibilitySetting. Nothing here links selectedSlot to the
 * items in the list, so keeping the two in agreement is up to callers.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

public class SlotInfo {
    private Integer groupId;
    private Integer index;
    /**
     * Boxed Integers that are null until set, so an unset selection can be told apart from 0.
     */
    private Integer selectedSeat;
    private Integer selectedSlot;
    /**
     * getSlots returns the stored list itself, so adding or removing items through it changes this
     * SlotInfo.
     */
    private ArrayList<SlotItem> slots;
    private String title;
    private VisibilitySetting visibilitySetting;

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getSelectedSeat() {
        return selectedSeat;
    }

    public Integer getSelectedSlot() {
        return selectedSlot;
    }

    public ArrayList<SlotItem> getSlots() {
        return slots;
    }

    public String getTitle() {
        return title;
    }

    public VisibilitySetting getVisibilitySetting() {
        return visibilitySetting;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setSelectedSeat(Integer selectedSeat) {
        this.selectedSeat = selectedSeat;
    }

    public void setSelectedSlot(Integer selectedSlot) {
        this.selectedSlot = selectedSlot;
    }

    public void setSlots(ArrayList<SlotItem> slots) {
        this.slots = slots;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisibilitySetting(VisibilitySetting visibilitySetting) {
        this.visibilitySetting = visibilitySetting;
    }
}
