/*
 * Pairs a KPI with its type and mutable query, timing, pass type and status values.
 */
package com.privatra.collpoll.gatepassmanagement.dto

data class GatePassKpiHeader(
    val kpi: GatePassKpi,
    val type: KpiTypes?,
    var query: String?,
    var timing: String?,
    var passType: PassType?,
    var status: String?
)
