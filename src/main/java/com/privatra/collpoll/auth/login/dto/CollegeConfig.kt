/*
 * Carries one college's login settings: identity, auth providers, Cognito details, currency, time
 * zone and feature flags.
 */
package com.privatra.collpoll.auth.login.dto

/**
 * All eleven properties are nullable vars, and all of them take part in equals and copy.
 */
data class CollegeConfig(var id: Int?, var name: String?, var photo: String?,
                         var providers: ArrayList<AuthProvider>?, var collegeUrl: String?,
                         var cognitoUserPoolId: String?, var cognitoClientId: String?, var cognitoDomainName: String?,
                         var currency: String?, var timeZone: String?, var collegeFeatureFlags: ArrayList<FeatureFlagInfo>?)
