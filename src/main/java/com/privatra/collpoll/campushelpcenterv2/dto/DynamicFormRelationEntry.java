/*
 * Groups three lists of integers named children, parents and relations as plain mutable fields
 * with getters and setters, and has no serialization code of its own.
 */
package com.privatra.collpoll.campushelpcenterv2.dto;

import java.util.ArrayList;

public final class DynamicFormRelationEntry {
    private ArrayList<Integer> childrens;
    private ArrayList<Integer> parents;
    private ArrayList<Integer> relations;

    /**
     * Each getter returns the stored list by reference, and any list that was never set is null.
     */
    public final ArrayList<Integer> getChildrens() {
        return childrens;
    }

    public final ArrayList<Integer> getParents() {
        return parents;
    }

    public final ArrayList<Integer> getRelations() {
        return relations;
    }

    public final void setChildrens(ArrayList<Integer> childrens) {
        this.childrens = childrens;
    }

    public final void setParents(ArrayList<Integer> parents) {
        this.parents = parents;
    }

    public final void setRelations(ArrayList<Integer> relations) {
        this.relations = relations;
    }
}
