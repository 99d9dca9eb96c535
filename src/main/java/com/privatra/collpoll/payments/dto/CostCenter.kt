package com.privatra.collpoll.payments.dto

import java.io.Serializable

/**
 * A college office or department that collects payments (the Pay tab). The server sends name as
 * text or as a number, so it is kept untyped and CostCenterVM turns it into text.
 */
class CostCenter : Serializable {
    var id: Int = 0
    var name: Any? = null
}
