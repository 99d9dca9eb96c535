/*
 * Holds a nullable id, description, url and photo for one status.
 */
package com.privatra.collpoll.auth.login.dto

data class NPSStatus(var id: Int?, var description: String?, var url: String?, var photo: String?)
