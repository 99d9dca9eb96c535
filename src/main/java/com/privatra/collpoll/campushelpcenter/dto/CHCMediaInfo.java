package com.privatra.collpoll.campushelpcenter.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * One media item of an attachment group, with the signed links to download and preview it.
 */
@Getter
@Setter
public class CHCMediaInfo {

    private Integer id;
    private String type;
    private String name;
    private String signedDownloadUrl;
    private String signedPreviewUrl;
}
