/*
 * Describes one country by name, flag, code and dialing prefix.
 */
package com.privatra.collpoll.auth.login.dto

data class CountryInfo(var name: String?, var flag: String?,
                       var code: String?, var dial_code: String?)
