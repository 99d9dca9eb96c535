/*
 * Data class with two nullable flags, paid and disclaimerSelected, and generated equality.
 */
package com.privatra.collpoll.campushelpcenterv2.dto

data class FooterActionItem(var paid: Boolean?, var disclaimerSelected: Boolean?)
