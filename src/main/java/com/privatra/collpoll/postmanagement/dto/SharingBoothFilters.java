/*
 * Serializable holder for four lists of FilterType values used as a sharing booth's possible
 * filters; each list is null until set.
 */
package com.privatra.collpoll.postmanagement.dto;

import com.privatra.collpoll.common.dto.FilterType;

import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.List;

@Getter
@Setter
public class SharingBoothFilters implements Serializable {

	private List<FilterType> section;

	private List<FilterType> year;

	private List<FilterType> gender;

	private List<FilterType> userType;
}
