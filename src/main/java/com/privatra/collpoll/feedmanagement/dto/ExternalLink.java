package com.privatra.collpoll.feedmanagement.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * A link the college lists for its users: the title shown and the address it opens.
 */
@Getter
@Setter
public class ExternalLink {

	private String title;
	private String url;
}
