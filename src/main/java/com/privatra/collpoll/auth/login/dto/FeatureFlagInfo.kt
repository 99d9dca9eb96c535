/*
 * Describes one feature's state for a college, with its default and custom names and a switch for
 * each user role.
 */
package com.privatra.collpoll.auth.login.dto

/**
 * Each role switch is a nullable Boolean, so null stays distinct from false.
 */
data class FeatureFlagInfo(var feature: String?, var featureId: Int?,
                           var collegeId: String?, var status: String?,var defaultName: String?,var featureCustomName: String?,
                           var enabledForAdministrator: Boolean?, var enabledForFaculty: Boolean?,
                           var enabledForParent: Boolean?, var enabledForProspectiveStudent: Boolean?,
                           var enabledForStudent: Boolean?, var enabledForApplicant: Boolean?)
