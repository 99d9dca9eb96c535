package com.privatra.collpoll.campushelpcenter.dto;

/**
 * A payment order of a paid request, as /rest/payments/orders/{id} returns it. Nothing reads its
 * fields yet.
 */
public class PaymentCard {
}
