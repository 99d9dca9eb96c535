/*
 * Mutable, all-nullable holder for a form, its clusters and submission time.
 */
package com.privatra.collpoll.studentform.dto

data class UserDetailsFormDTO(var id:Int?, var name:String?, var disclaimer:String?, var userDetailsClusters:ArrayList<UserDetailsClusterDTO>?, var submittedTimestamp: String?)
