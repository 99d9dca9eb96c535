/*
 * Holds summary data for one service: id, title, description, icon, amount and currency, the ids
 * of its service desk and cost center, and paid and anonymous flags. Fields are read and written
 * only through the plain accessors below.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public class ServiceInfo {
    /**
     * A String here, unlike the Double in ServiceDetail, so it is passed along without numeric
     * checks and any arithmetic needs parsing first.
     */
    private String amount;
    /**
     * Both flags are primitive and start false, and their getters use the is-prefix form.
     */
    private boolean anonymous;
    private Integer costCenterId;
    private String currency;
    private String description;
    private String icon;
    private Integer id;
    private boolean paid;
    /**
     * Boxed Integer that is null until set. When matching it against ServiceDesk.getId, use
     * equals.
     */
    private Integer serviceDeskId;
    private String title;

    public String getAmount() {
        return amount;
    }

    public Integer getCostCenterId() {
        return costCenterId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getId() {
        return id;
    }

    public Integer getServiceDeskId() {
        return serviceDeskId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void setCostCenterId(Integer costCenterId) {
        this.costCenterId = costCenterId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setServiceDeskId(Integer serviceDeskId) {
        this.serviceDeskId = serviceDeskId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
