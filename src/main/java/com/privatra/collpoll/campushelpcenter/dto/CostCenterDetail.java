package com.privatra.collpoll.campushelpcenter.dto;

/**
 * The cost centre a paid service is billed to, as /rest/payments/costCenters/{id} returns it.
 * Nothing reads its fields yet.
 */
public class CostCenterDetail {
}
