/*
 * Carries the fields for deleting a post, with getters, setters and a toString that lists them.
 * The primitive aggregate and feed_id default to 0 and cannot hold null, whereas info_id and
 * question_id are Integer and stay null until set.
 */
package com.privatra.collpoll.common.dto;

public class PostDeleteRequest
{
  private int aggregate;
  private String category;
  private String content;
  private int feed_id;
  private Integer info_id;
  private Integer question_id;
  /**
   * Has no access modifier, so other classes in this package can read or write it directly,
   * bypassing the getter and setter.
   */
  String token;

  public int getAggregate()
  {
    return this.aggregate;
  }

  public String getCategory()
  {
    return this.category;
  }

  public String getContent()
  {
    return this.content;
  }

  public int getFeed_id()
  {
    return this.feed_id;
  }

  public Integer getInfo_id()
  {
    return this.info_id;
  }

  public Integer getQuestion_id()
  {
    return this.question_id;
  }

  public String getToken()
  {
    return this.token;
  }

  public void setAggregate(int aggregate)
  {
    this.aggregate = aggregate;
  }

  public void setCategory(String category)
  {
    this.category = category;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public void setFeed_id(int feed_id)
  {
    this.feed_id = feed_id;
  }

  public void setInfo_id(Integer info_id)
  {
    this.info_id = info_id;
  }

  public void setQuestion_id(Integer question_id)
  {
    this.question_id = question_id;
  }

  public void setToken(String token)
  {
    this.token = token;
  }

  /**
   * Prints Object.toString() first, then token, feed_id, info_id, question_id, aggregate, category
   * and content. An unset request gives feed_id=0 and aggregate=0, but info_id=null and
   * question_id=null.
   */
  public String toString()
  {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("PostDeleteRequest(super=");
    stringBuilder.append(super.toString());
    stringBuilder.append(", token=");
    stringBuilder.append(getToken());
    stringBuilder.append(", feed_id=");
    stringBuilder.append(getFeed_id());
    stringBuilder.append(", info_id=");
    stringBuilder.append(getInfo_id());
    stringBuilder.append(", question_id=");
    stringBuilder.append(getQuestion_id());
    stringBuilder.append(", aggregate=");
    stringBuilder.append(getAggregate());
    stringBuilder.append(", category=");
    stringBuilder.append(getCategory());
    stringBuilder.append(", content=");
    stringBuilder.append(getContent());
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
