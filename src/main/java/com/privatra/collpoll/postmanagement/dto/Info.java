/*
 * Carries a post's data as a Serializable bean: its text, poster, timing, target booths, filters
 * and tags, media, link preview, event map and notification settings. Lombok generates the
 * getters, setters and a toString that also includes the superclass output.
 */
package com.privatra.collpoll.postmanagement.dto;

import com.privatra.collpoll.feedmanagement.dto.Weblink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class Info implements Serializable {
  private                 String                token;
  private                 Integer               info_id;
  private                 String                content;
  private                 Integer               ukid;
  private                 String                poster;
  private                 String                timing;
  private                 ArrayList<SharingBooth> sharingBooths;
  private                 List<String>          tags;
  private                 ArrayList<Integer>    booths;
  private                 ArrayList<String>     boothNames;
  private                 List<Integer>         filters;
  private                 String                category;
  private                 String                subcategory;
  /**
   * The Lombok getter returns this array itself, so callers share it with this object.
   */
  private                 byte[]                media;
  private                 String                media_name;
  /**
   * Starts at 0 rather than null, unlike the other Integer fields, so an unset media id reads as
   * 0.
   */
  private                 Integer               media_id           = 0;
  private                 List<Integer>         media_list;
  private                 String                posted_by;
  private                 Weblink               weblink;
  private                 String                link;
  private                 String                link_title;
  private                 String                link_image;
  private                 String                link_description;
  /**
   * A raw HashMap with no key or value types, so any value read from it needs an unchecked cast.
   */
  private                 HashMap               event;
  private                 String                posted_time;
  /**
   * Like media, this array is handed out and stored by reference through the generated accessors.
   */
  private                 Integer[]             taggedUserIds;
  private                 String                selected_filter;
  private                 Integer               commentsDisabled;
  private                 Integer               postedAsId;
  /**
   * Both notification flags default to false until set.
   */
  private                 boolean               sendNotification;
  private                 boolean               sendEmail;
  private                 String                notificationContent;
}
