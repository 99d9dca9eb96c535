/*
 * Three lowercase constants, so name() and valueOf() use present, past and future.
 */
package com.privatra.collpoll.campushelpcenter.dto;

public enum WorkCenterType {

  present,
  past,
  future

}
