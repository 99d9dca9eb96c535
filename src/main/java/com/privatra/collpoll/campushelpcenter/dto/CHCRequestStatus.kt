package com.privatra.collpoll.campushelpcenter.dto

/**
 * A status the user can filter their requests by, e.g. "Ongoing".
 */
class CHCRequestStatus(var status: String?)
