/*
 * Getter-and-setter holder for a college role's id and name plus an entity's id, label and name.
 */
package com.privatra.collpoll.postmanagement.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserRole {

	private Integer collegeRoleId;

	private Integer entityId;

	private String entity;

	private String collegeRoleName;

	private String entityName;
}
