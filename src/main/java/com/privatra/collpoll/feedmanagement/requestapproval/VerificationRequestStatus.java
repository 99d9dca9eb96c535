/*
 * Three states a verification request can be in: sent, approved or rejected.
 */
package com.privatra.collpoll.feedmanagement.requestapproval;

public enum VerificationRequestStatus {
  SENT, APPROVED, REJECTED
}
