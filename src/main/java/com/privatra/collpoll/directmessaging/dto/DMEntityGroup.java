/*
 * Serializable bean that describes a group by its entity string, entity id, display name and a
 * list of member ids.
 */
package com.privatra.collpoll.directmessaging.dto;

import java.io.Serializable;
import java.util.List;

public class DMEntityGroup implements Serializable {
    private String entity;
    private Integer entityId;
    /**
     * Members are plain Integer ids, and the setter stores the given list without copying it.
     */
    private List<Integer> members;
    private String name;

    public String getEntity() {
        return entity;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public List<Integer> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public void setMembers(List<Integer> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }
}
