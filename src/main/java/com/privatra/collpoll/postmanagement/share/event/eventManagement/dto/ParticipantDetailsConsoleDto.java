/*
 * Holds one participant row: the EventParticipant record, the User details, the payment order
 * details, confirmation and status text, and two UI flags. Plain accessors expose each value.
 * Serializable, so serialization succeeds only if User is serializable too, as EventParticipant
 * and PaymentOrderDetails are.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

import com.privatra.collpoll.common.dto.User;

import java.io.Serializable;

public class ParticipantDetailsConsoleDto implements Serializable {

  private EventParticipant participant;

  private User userDetails;

  /**
   * Kept separately from participant's own id; nothing here ties the two.
   */
  private Integer participantId;

  /**
   * Kept as a raw String and never parsed here.
   */
  private String offlinePaymentTimestamp;

  private PaymentOrderDetails paymentDetails;

  private String confirmedBy;

  private String participationStatus;

  /**
   * Exposed as "checked" through isChecked and setChecked. It is independent of selected: setting
   * one never changes the other.
   */
  private boolean isChecked;

  /**
   * A second, separate boolean flag; both default to false.
   */
  private boolean selected;

  public String getConfirmedBy() {
    return confirmedBy;
  }

  public String getOfflinePaymentTimestamp() {
    return offlinePaymentTimestamp;
  }

  public EventParticipant getParticipant() {
    return participant;
  }

  public Integer getParticipantId() {
    return participantId;
  }

  public String getParticipationStatus() {
    return participationStatus;
  }

  public PaymentOrderDetails getPaymentDetails() {
    return paymentDetails;
  }

  public User getUserDetails() {
    return userDetails;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public boolean isSelected() {
    return selected;
  }

  /**
   * Assigns the field named isChecked; the parameter name differs from the field name.
   */
  public void setChecked(boolean checked) {
    isChecked = checked;
  }

  public void setConfirmedBy(String confirmedBy) {
    this.confirmedBy = confirmedBy;
  }

  public void setOfflinePaymentTimestamp(String offlinePaymentTimestamp) {
    this.offlinePaymentTimestamp = offlinePaymentTimestamp;
  }

  public void setParticipant(EventParticipant participant) {
    this.participant = participant;
  }

  public void setParticipantId(Integer participantId) {
    this.participantId = participantId;
  }

  public void setParticipationStatus(String participationStatus) {
    this.participationStatus = participationStatus;
  }

  public void setPaymentDetails(PaymentOrderDetails paymentDetails) {
    this.paymentDetails = paymentDetails;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public void setUserDetails(User userDetails) {
    this.userDetails = userDetails;
  }
}
