/*
 * Mutable holder for one programme's attributes. For each batch year it also keeps a map of
 * sections and a map of specialisations, each keyed by string. Lombok generates the getters,
 * setters and toString.
 */
package com.privatra.collpoll.auth.signup.dto;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class LocalProgramme {
    private Integer id;
    private String name;
    private Integer departmentId;
    private Integer collegeId;
    private Integer duration;
    private String system;
    private Integer yearOfStart;
    private String description;
    private String altName;
    private String creditSystem;
    private Integer isFirstYearSectionsCommon;
    private Integer hasSpecialisations;
    private Integer specialisationStartTerm;
    private Map<Integer, Map<String, LocalSection>> batchYearSectionMap;
    private Map<Integer, Map<String, LocalSpecialisation>> batchYearSpecialisationMap;

    /**
     * Creates the outer map on first use, so callers need not set it first. A second call with the
     * same batch year replaces that year's section map rather than merging into it.
     */
    public void addBatchYearSectionMap(Integer batchYear, Map<String, LocalSection> sectionMap) {
        if (null == batchYearSectionMap) {
            batchYearSectionMap = new HashMap<>();
        }
        batchYearSectionMap.put(batchYear, sectionMap);
    }

    /**
     * Uses the same lazy creation and the same replace-on-repeat rule as addBatchYearSectionMap,
     * keyed by batch year.
     */
    public void addBatchYearSpecialisationMap(Integer batchYear, Map<String, LocalSpecialisation> specialisationMap) {
        if (null == batchYearSpecialisationMap) {
            batchYearSpecialisationMap = new HashMap<>();
        }
        batchYearSpecialisationMap.put(batchYear, specialisationMap);
    }
}
