/*
 * Holds one KPI's type, accommodation name and its list of status counts.
 */
package com.privatra.collpoll.gatepassmanagement.dto

import java.util.ArrayList

data class GatePassKpi (
    val type: KpiTypes?,
    val accommodationKpiName: String?,
    val statusAndCount: ArrayList<KpiStatusCount>
)
