/*
 * Lombok data holder for a form header: the service's id, name and icon, plus the form
 * description.
 */
package com.privatra.collpoll.campushelpcenter.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DynamicHeader {

    private String formDescription;
    private String serviceIcon;
    private Integer serviceId;
    private String serviceName;
}
