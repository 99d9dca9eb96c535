/*
 * Describes one attached media item; Serializable so a Feed holding it in mediaList can be
 * serialized.
 */
package com.privatra.collpoll.feedmanagement.dto;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MediaInfo implements Serializable {

    private Integer id;
    private String name;
    private String location;
    private String type;
    private Integer downloads;
    /**
     * Lombok names this getter isDrive().
     */
    private boolean drive;
    private String videoThumbnail;

    private String streamingLocation;
}
