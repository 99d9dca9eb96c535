/*
 * Lombok data holder for a labelled form value together with its list of element options.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FormDetail {

    private ArrayList<ElementOption> elementOptionValueList;
    private String label;
    private String value;
}
