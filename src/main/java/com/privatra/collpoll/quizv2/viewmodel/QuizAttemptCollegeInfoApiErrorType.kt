/*
 * Captures the nullable ApiError type at runtime for Gson parsing.
 */
package com.privatra.collpoll.quizv2.viewmodel

import com.privatra.collpoll.util.dto.ApiError
import com.google.gson.reflect.TypeToken

class QuizAttemptCollegeInfoApiErrorType : TypeToken<ApiError?>() {

}
