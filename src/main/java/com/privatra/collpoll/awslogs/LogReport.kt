/*
 * Plain holder for one log entry's fields, filled by RegisterLog and serialized to JSON as the
 * CloudWatch event message.
 */
package com.privatra.collpoll.awslogs

import com.privatra.collpoll.common.AnalyticsTypes

class LogReport {
    var appVersion: String? = null
    var level: LogTypes? = null
    var apiVersion: Int? = null
    var type: AnalyticsTypes? = null
    var content: String? = null
    var eventInfo: String? = null
    var userInfo: String? = null
    var college: String? = null
    var code: Int? = null
    var context: String? = null
    var email: String? = null
}
