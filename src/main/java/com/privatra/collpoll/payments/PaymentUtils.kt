/*
 * Static helpers for the payments screens, all on the companion object. Feature-flag checks decide
 * whether the dues and academic tabs show, based on the user type and the active-feature list from
 * Utils. Amount helpers turn numbers or numeric text into English-grouped strings:
 * removeTrailingZero rounds to two decimals, drops a ".00" fraction, strips separators with
 * sanitizeDoubleString, and then regroups the integer part. getPostBody builds a URL-encoded form
 * body from a map.
 */
package com.privatra.collpoll.payments

import android.annotation.SuppressLint
import android.content.Context
import com.privatra.collpoll.common.Utils
import com.privatra.collpoll.common.dto.UserTypes
import java.io.UnsupportedEncodingException
import java.math.BigDecimal
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

 class PaymentUtils {

     companion object {
         /**
          * Returns true only for student or prospective-student users whose active features
          * include a DUES_MANAGEMENT entry. The first matching entry's isEnabled flag decides the
          * result, and later duplicates are ignored. Every other case returns false.
          */
         fun getNoDuesVisibility(context: Context): Boolean {
             val activeFeatures = Utils.getActiveFeatures(context)
             var noDuesEnabled = false
             if (getUserTypeWithReturn(context) == UserTypes.STUDENT.originalUserTypes
                 || getUserTypeWithReturn(context) == UserTypes.PROSPECTIVE_STUDENT.originalUserTypes) {
                 if (activeFeatures != null && activeFeatures.size > 0) {
                     for (activeFeature in activeFeatures) {
                         if (activeFeature.feature != null && activeFeature.feature == "DUES_MANAGEMENT") {
                             noDuesEnabled = activeFeature.isEnabled
                             break
                         }
                     }
                 }
             }
             return noDuesEnabled
         }

         /**
          * Unlike the dues check, this applies to every user type; the first FEES entry's
          * isEnabled flag decides the result, and false is returned if there is none.
          */
         fun getAcademicTabVisibility(context: Context): Boolean {
             val activeFeatures = Utils.getActiveFeatures(context)
             var isAcademicTabEnabled = false
             if (activeFeatures != null && activeFeatures.size > 0) {
                 for (activeFeature in activeFeatures) {
                     if (activeFeature.feature != null && activeFeature.feature == "FEES") {
                         isAcademicTabEnabled = activeFeature.isEnabled
                         break
                     }
                 }
             }
             return isAcademicTabEnabled
         }

         /**
          * Only non-empty strings containing at least one digit are parsed, using the hi-IN number
          * format, so comma-grouped text becomes a Number that DecimalFormat can format. Every
          * other value is returned unchanged.
          */
         private fun parseNumericString(d: Any): Any {
             var result = d
             if (result is String && result.toString().isNotEmpty()) {
                 val pattern: Pattern = Pattern.compile("\\p{N}+")
                 val matcher: Matcher = pattern.matcher(result)
                 if (matcher.find()) {
                     result = NumberFormat.getInstance(Locale("hi", "IN")).parse(result.toString())
                     if (result == null) {
                         result = "0.0"
                     }
                 }
             }
             return result
         }

         /**
          * A null currency becomes "INR" and a null amount becomes 0.0. For example, (null,
          * 1234.0) gives "INR 1,234" and ("USD", 1234.5) gives "USD 1,234.50".
          */
         fun getCurrencyFormattedAmount(currency: String?, amount: Double?): String {
             var result = currency ?: "INR"
             return try {
                 val amountString = removeTrailingZero(amount ?: 0.0)
                 if (amountString.isNotEmpty() && amountString.length > 0) {
                     "$result $amountString"
                 } else {
                     "INR 0.0"
                 }
             } catch (e: Exception) {
                 "$result $amount"
             }
         }

         /**
          * The amount text is used as given, with no number formatting. A null or empty amount
          * gives "INR 0.0" whatever the currency is.
          */
         fun getCurrencyFormattedAmount(currency: String?, amount: String?): String {
             var result = currency ?: "INR"
             try {
                 result = if (!amount.isNullOrEmpty()) {
                     "$result $amount"
                 } else {
                     "INR 0.0"
                 }
             } catch (e: Exception) {
                 result = "$result $amount"
             }
             return result
         }

         @SuppressLint("DefaultLocale")
         fun getUserTypeWithReturn(context: Context): String {
             var userType = ""
             val userDetails = Utils.getUserDetails(context)
             if (userDetails != null && userDetails.userType != null) {
                 val usType = userDetails.userType as String
                 userType = usType.trim().toLowerCase()
             }
             return userType
         }

         /**
          * Anything BigDecimal accepts counts as numeric, so "1e3" and "-0.5" pass, while "1,000"
          * and "" fail.
          */
         fun isNumeric(s: String): Boolean {
             return try {
                 BigDecimal(s)
                 true
             } catch (e: Exception) {
                 false
             }
         }

         /**
          * Worked example: 1234.5 is formatted as "1234.50"; its fraction 50 is not zero, so it is
          * kept, and the integer part is regrouped to give "1,234.50". For 1234.0 the text
          * "1234.00" has fraction 0, so it is cut to "1234" and returned as "1,234".
          */
         fun removeTrailingZero(d: Any): String {
             var r = DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH)).format(parseNumericString(d))
             val decimalSplit = r.split(".")
             if (decimalSplit.size > 1) {
                 if (decimalSplit[1].toInt() == 0) {
                     r = decimalSplit[0].toString()
                 }
             }
             r = sanitizeDoubleString(r)
             if (r.contains(".")) {
                 val split = r.split(".")
                 val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH)
                 r = formatter.format(split[0].toDouble()).toString() + "." + split[1]
             } else {
                 val formatter = NumberFormat.getNumberInstance(Locale.ENGLISH)
                 r = formatter.format(r.toDouble()).toString()
             }
             return r
         }

         fun sanitizeDoubleString(formattedString: String?): String {
             var r: String? = formattedString
             if (formattedString != null && formattedString.isNotEmpty()) {
                 r = if (formattedString.contains(",")) {
                     formattedString.replace(",", "")
                 } else {
                     formattedString
                 }
                 r = if (r.contains(" ")) {
                     r.replace(" ", "")
                 } else {
                     r
                 }
             }
             return r ?: "0.0"
         }

         /**
          * Pairs are joined as key=value with "&" between them, in the map's iteration order.
          * Values are URL-encoded as UTF-8 and keys are not, so {"a": "x y"} gives "a=x+y". A null
          * or empty map gives an empty array.
          */
         fun getPostBody(nameValuePairs: HashMap<String, String?>?): ByteArray {
             val encodedParams = StringBuilder()
             if (nameValuePairs != null && nameValuePairs.isNotEmpty()) {
                 for ((key, value1) in nameValuePairs) {
                     try {
                         var value = value1
                         if (value == null) {
                             value = ""
                         }
                         encodedParams.append(
                             String.format(
                                 Locale.getDefault(),
                                 if (encodedParams.isEmpty()) "%s=%s" else "&%s=%s",
                                 key, URLEncoder.encode(value, "UTF-8")
                             )
                         )
                     } catch (e: UnsupportedEncodingException) {
                         e.printStackTrace()
                     }
                 }
                 return encodedParams.toString().toByteArray()
             }
             return ByteArray(0)
         }
     }
}
