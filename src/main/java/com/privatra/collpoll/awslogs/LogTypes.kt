/*
 * Severity levels stored in each LogReport's level field.
 */
package com.privatra.collpoll.awslogs

enum class LogTypes {
    INFO, ERROR, WARN
}
