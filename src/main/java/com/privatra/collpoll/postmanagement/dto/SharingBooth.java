/*
 * Serializable holder for one sharing booth: id, name, two privilege flags, a SharingBoothTypes
 * category, a selected filter id and the filters on offer.
 */
package com.privatra.collpoll.postmanagement.dto;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

@Getter
@Setter
public class SharingBooth implements Serializable {

	private Integer boothId;

	private String name;

	private Boolean isOfficeBearer;

	private boolean hasBoothPrivilege;

	private SharingBoothTypes category;

	private Integer selectedFilterId;

	private SharingBoothFilters possibleFilters;

}
