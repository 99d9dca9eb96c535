package com.privatra.collpoll.academics.studentacademics.dto;

import java.io.Serializable;

public class TestStatus implements Serializable {

    private Boolean display;
    private String flag;
    private String name;
    /**
     * Only stored here; nothing in this class changes a score based on it.
     */
    private Boolean overrideScore;

    public Boolean getDisplay() {
        return display;
    }

    public String getFlag() {
        return flag;
    }

    public String getName() {
        return name;
    }

    public Boolean getOverrideScore() {
        return overrideScore;
    }

    public void setDisplay(Boolean display) {
        this.display = display;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverrideScore(Boolean overrideScore) {
        this.overrideScore = overrideScore;
    }
}
