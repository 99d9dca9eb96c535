/*
 * Groups optional hostel and transport fee parts with an information note.
 */
package com.privatra.collpoll.payments.dto

data class FeeDynamicComponent (var hostelComponent:DynamicHostelComponent?,var transportComponent
:DynamicTransportComponent?,var infoNote:String?)
