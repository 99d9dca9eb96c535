/*
 * Plain holder for a feature's name, abbreviation and numeric id, filled through its setters.
 */
package com.privatra.collpoll.support.dao;

public class Feature {

    private String feature;
    private String feature_abbreviation;
    private Integer id;

    public String getFeature() {
        return feature;
    }

    public String getFeature_abbreviation() {
        return feature_abbreviation;
    }

    public Integer getId() {
        return id;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFeature_abbreviation(String feature_abbreviation) {
        this.feature_abbreviation = feature_abbreviation;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    /**
     * Returns only the name, so a spinner or list adapter shows the feature text, or null if none
     * was set.
     */
    public String toString(){
        return feature;
    }
}
