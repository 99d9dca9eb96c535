/*
 * Pairs a user with that user's details form; either may be null.
 */
package com.privatra.collpoll.studentform.dto

import com.privatra.collpoll.common.dto.User

data class UserRecordsDTO(var userInfo: User?, var userDetailsForm: UserDetailsFormDTO?)
