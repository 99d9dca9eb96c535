/*
 * One element of a request's date list, naming a leave date by id and the status string sent for
 * it.
 */
package com.privatra.collpoll.leaveconsole.dto;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LeaveApprovalDateBody {
    private Integer leaveDateId;
    private String status;
}
