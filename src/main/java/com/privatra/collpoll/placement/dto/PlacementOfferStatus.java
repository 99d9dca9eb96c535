/*
 * Describes one offer status: its id, its name, the name of its action taken, and three flags
 * marking it as default, permanent or a system status.
 */
package com.privatra.collpoll.placement.dto;

public class PlacementOfferStatus {
    private String actionTakenName;
    private Integer id;
    /**
     * The flags are primitive booleans, so they default to false and cannot be null. Their
     * accessors are named isDefault and setDefault and so on, which JavaBeans naming reads as
     * properties default, permanent and systemStatus, without the is prefix.
     */
    private boolean isDefault;
    private boolean isPermanent;
    private boolean isSystemStatus;
    private String name;

    public String getActionTakenName() {
        return actionTakenName;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isPermanent() {
        return isPermanent;
    }

    public boolean isSystemStatus() {
        return isSystemStatus;
    }

    public void setActionTakenName(String actionTakenName) {
        this.actionTakenName = actionTakenName;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermanent(boolean permanent) {
        isPermanent = permanent;
    }

    public void setSystemStatus(boolean systemStatus) {
        isSystemStatus = systemStatus;
    }
}
