/*
 * Plain holder for a notice's content, target booths and filters, string-typed dates, weblink,
 * tags and media ids, with accessors generated by Lombok.
 */
package com.privatra.collpoll.postmanagement.dto;

import com.privatra.collpoll.feedmanagement.dto.Weblink;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class Notice {
	private Integer id;
	private Integer ukid;
	private Integer postedAsId;
	private String title;
	private String description;
	private List<Integer> booths;
	private List<Integer> filters;
	private String to;
	private String postAs;
	private String lastDate;
	private String date;
	private String postedOn;
	/**
	 * The two Integer flags start at 0 and the two boolean flags at false, so a notice built
	 * without setting them reads these defaults rather than null.
	 */
	private Integer commentsDisabled = 0;
	private Integer sendNotification = 0;
	private boolean acknowledgement = false;
	private boolean sendEmail = false;
	private String notificationContent;
	private Weblink weblink;
	private List<String> tags;
	private String pinToTopTill;
	private List<Integer> mediaList;
	private Integer categoryId;
	private String reference;
}
