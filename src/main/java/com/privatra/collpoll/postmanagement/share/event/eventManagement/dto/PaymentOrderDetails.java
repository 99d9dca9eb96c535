/*
 * Records a payment order as four strings: the gateway transaction id, the gateway, a status and a
 * creation timestamp. Every field is a String, so the default serialization of this class needs no
 * other type to be serializable. Nothing here validates or parses any value.
 */
package com.privatra.collpoll.postmanagement.share.event.eventManagement.dto;

import java.io.Serializable;

public class PaymentOrderDetails implements Serializable {

  private String gatewayTransactionId;
  private String gateway;
  private String status;
  /**
   * Kept as text, unlike the StandardDateTimeDto timestamps of the other records; any comparison
   * needs parsing first.
   */
  private String createdTimestamp;

  public String getCreatedTimestamp() {
    return createdTimestamp;
  }

  public String getGateway() {
    return gateway;
  }

  public String getGatewayTransactionId() {
    return gatewayTransactionId;
  }

  public String getStatus() {
    return status;
  }

  public void setCreatedTimestamp(String createdTimestamp) {
    this.createdTimestamp = createdTimestamp;
  }

  public void setGateway(String gateway) {
    this.gateway = gateway;
  }

  public void setGatewayTransactionId(String gatewayTransactionId) {
    this.gatewayTransactionId = gatewayTransactionId;
  }

  /**
   * Any string is accepted; nothing here restricts it to known states.
   */
  public void setStatus(String status) {
    this.status = status;
  }
}
