/*
 * Holds a nullable ukid, an email flag, error text and a status flag.
 */
package com.privatra.collpoll.auth.login.dto

data class UserVerificationDetails(var ukid: Int?, var canSendEmail: Boolean?, var error: String?, var status: Boolean?)
