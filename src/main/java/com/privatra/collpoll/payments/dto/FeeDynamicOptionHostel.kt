/*
 * Describes a hostel fee choice: its policy, allotment status and details, and the options to
 * choose from.
 */
package com.privatra.collpoll.payments.dto

import java.util.ArrayList

data class FeeDynamicOptionHostel (var policyId:Int?,var ukid:Int?,var isRoomAlloted:Boolean?,var
hostelAllotmentDetails: HostelAllotmentDetails?,var options:ArrayList<HostelOption>?)
