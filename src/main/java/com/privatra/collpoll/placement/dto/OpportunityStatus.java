package com.privatra.collpoll.placement.dto;

/**
 * The status an opportunity is in (for instance open or closed). permanent and default_status are
 * boxed Booleans and may be null; default_status keeps the server's field name.
 */
public class OpportunityStatus {
    private Integer id;
    private String name;
    private Boolean permanent;
    private Boolean default_status;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean isPermanent() {
        return permanent;
    }

    public Boolean isDefault_status() {
        return default_status;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPermanent(Boolean permanent) {
        this.permanent = permanent;
    }

    public void setDefault_status(Boolean default_status) {
        this.default_status = default_status;
    }
}
