package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * The preview of a link shared in a post: its address and the title, description and image the
 * server read from the page. Serializable because Feed and Info hold it.
 */
@Getter
@Setter
public class Weblink implements Serializable {

	private String link;
	private String title;
	private String description;
	private String image;
}
