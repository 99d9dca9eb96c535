package com.privatra.collpoll.common.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * A booth (a group that posts go to) as the booth lists show it. status is the user's membership
 * ("member", "non_member", ...), access is "open" or "closed", role is the user's role in it
 * (e.g. "admin").
 */
@Getter
@Setter
public class Booth {

    private Integer id;
    private String name;
    private String photo;
    private String status;
    private String access;
    private String category;
    private String subCategory;
    private String role;
    private boolean compulsory;
}
