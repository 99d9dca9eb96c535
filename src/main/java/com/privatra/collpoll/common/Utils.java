/*
 * Static helpers for an Android app. They parse and format date-time strings in the server's
 * "yyyy-MM-dd HH:mm:ss" shape, format numbers and ordinals, and read and write one private
 * SharedPreferences file. They also turn HTML and plain links into clickable text, launch intents
 * for previews, links and the store, and look up icons and resources. Most date helpers first pass
 * their input through formatDateWithTrailingZero, which removes a ".0" suffix before parsing.
 * Cached lists and objects are stored as JSON strings by the commit* methods and read back with
 * Gson by the matching get* methods, so both sides must agree on the key and the JSON shape. The
 * class keeps no mutable state of its own; anything shared lives in preferences or the application
 * singleton.
 */
package com.privatra.collpoll.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.privatra.collpoll.CollPollApplication;
import com.privatra.collpoll.R;
import com.privatra.collpoll.academics.dto.ClassType;
import com.privatra.collpoll.academics.studentacademics.dto.ExamDetails;
import com.privatra.collpoll.apprating.dto.SharedPrefTypes;
import com.privatra.collpoll.auth.support.dto.CollegeDetail;
import com.privatra.collpoll.classroomv2.dto.SlotCategory;
import com.privatra.collpoll.common.dto.Booth;
import com.privatra.collpoll.common.dto.CollPollFeatures;
import com.privatra.collpoll.common.dto.User;
import com.privatra.collpoll.feedmanagement.FiltersActivity;
import com.privatra.collpoll.feedmanagement.dto.ExternalLink;
import com.privatra.collpoll.feedmanagement.dto.UserFeature;
import com.privatra.collpoll.feedmanagement.dto.Weblink;
import com.privatra.collpoll.notification.dto.UserTopics;
import com.privatra.collpoll.onlineexam.dto.RevisitInfo;
import com.privatra.collpoll.postmanagement.dto.SharingBooth;
import com.privatra.collpoll.postmanagement.dto.SharingBoothTypes;
import com.privatra.collpoll.util.EncodingUtil;
import com.privatra.collpoll.util.ShareUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import saschpe.android.customtabs.CustomTabsHelper;
import saschpe.android.customtabs.WebViewFallback;

/**
 * Every member is static. Most methods reopen the same preferences file or fetch the application
 * singleton on each call, so each call sees the values stored at that moment rather than a
 * snapshot.
 */
public class Utils {

    public static final String TAG = "Utils";

    /**
     * Tried in order by extractVideoIdFromUrl, and group 1 of the first pattern that finds a match
     * is returned. The last pattern is anchored at the start and accepts zero characters, so it
     * always finds a match; a non-null input therefore never gets null back, only possibly an
     * empty string. Underscores are outside its class, so a bare id is cut at the first
     * underscore.
     */
    private static final String[] VIDEO_ID_PATTERNS = {
            "\\?vi?=([^&]*)",
            "watch\\?.*v=([^&]*)",
            "(?:embed|vi?)/([^/?]*)",
            "^([A-Za-z0-9\\-]*)"
    };

    /**
     * Reads an integer-array resource and appends each integer, cast to char, to the result.
     * Values above 0xFFFF lose their high bits in the cast, and an empty array yields an empty
     * string.
     */
    public static String getCode(Context context, int resourceId) {
        int[] intArray = context.getResources().getIntArray(resourceId);
        StringBuilder str = new StringBuilder();
        for (int aIntArray : intArray) {
            str.append((char) aIntArray);
        }
        return str.toString();
    }

    // ask on every 30th login until the user has reviewed
    public static boolean shouldAskUserToReview(Context context) {
        // A stored count of 0 also satisfies the modulo test, so a missing count qualifies. For
        // example, 60 gives true and 61 gives false, as long as the reviewed flag is still unset.
        return !hasUserReviewed(context)
                && getLoginCount(context) % 30 == 0;
    }

    public static Spanned fromHtml(String html) {
        if (html == null) {
            // return an empty spannable if the html is null
            return new SpannableString("");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * Parses with the device's default locale and zone, but prints English month names. When
     * add_year is true the month is abbreviated (MMM); when false it is spelled out (MMMM). Both
     * patterns include the year. A parse failure returns the input with any ".0" suffix already
     * removed.
     */
    public static String getFormattedTimeStamp(String eventTime, boolean add_year) {
        SimpleDateFormat inputTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        String formattedDate = "";
        try {
            eventTime = Utils.formatDateWithTrailingZero(eventTime);
            date = inputTimeFormat.parse(eventTime);
            SimpleDateFormat outputTimeFormat = new SimpleDateFormat((add_year) ? "MMM dd, yyyy hh:mm a" : "MMMM dd, yyyy hh:mm a", Locale.ENGLISH);
            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            // Replaces the locale's AM/PM markers with lowercase ones, so a time of 15:07:00
            // prints as "03:07 pm" rather than "03:07 PM".
            symbols.setAmPmStrings(new String[]{"am", "pm"});
            outputTimeFormat.setDateFormatSymbols(symbols);
            formattedDate = outputTimeFormat.format(date);
        } catch (ParseException parsException) {
            parsException.printStackTrace();
            formattedDate = eventTime;
        }
        return formattedDate;
    }

    /**
     * Turns epoch milliseconds into a 12-hour "hh:mm a" string in the named zone.
     * TimeZone.getTimeZone falls back to GMT for an unknown ID, so a misspelt zone silently prints
     * GMT time.
     */
    public static String getFormattedTime(Long time, String timeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        Date date = new Date(time);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        return simpleDateFormat.format(date);
    }


    /**
     * Formats the instant with the caller's pattern, using the device's default zone and locale.
     * An invalid pattern throws IllegalArgumentException from the SimpleDateFormat constructor.
     */
    public static String getTimeStampForMilli(long timestamp, String format_string) {
        String date_String = "";
        SimpleDateFormat formatter = new SimpleDateFormat(format_string);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        date_String = formatter.format(calendar.getTime());
        return date_String;
    }


    /**
     * Reads the string as UTC wall time, then shows that instant as wall time in the device's
     * default zone. On a device at +05:30, a time part of 10:00:00 prints as 03:30 PM. Any
     * exception, including one from a null input, returns the input unchanged.
     */
    public static String getFormattedTimeStampFromUTC(String eventTime, boolean add_year) {
        String formattedDate = "";
        try {
            eventTime = Utils.formatDateWithTrailingZero(eventTime);
            DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC();
            DateTime dateTimePickedLocal = dateFormatter.parseDateTime(eventTime);
            // A LocalDateTime built from millis takes its fields from the default zone; this is
            // where the shift from UTC happens.
            LocalDateTime dateTimePickedUTC = new LocalDateTime(dateTimePickedLocal.getMillis());
            DateTimeFormatter outputTimeFormat = DateTimeFormat.forPattern((add_year) ? "MMM dd, yyyy hh:mm a" : "MMMM dd, yyyy hh:mm a");
            formattedDate = outputTimeFormat.print(dateTimePickedUTC);
        } catch (Exception exception) {
            exception.printStackTrace();
            formattedDate = eventTime;
        }
        return formattedDate;
    }

    /**
     * Returns null when nothing has been cached under "userBooths". Otherwise it returns whatever
     * list commitBoothsToCache last stored, deserialised with a fresh default Gson.
     */
    public static List<Booth> getCachedBooths(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        String boothData = commonSharedPreferences.getString("userBooths", null);
        if (boothData == null) {
            return null;
        }
        Gson gson = new Gson();
        List<Booth> boothList = gson.fromJson(boothData, new TypeToken<ArrayList<Booth>>() {
        }.getType());
        return boothList;
    }

    /**
     * Mirror of getCachedBooths for the "userTopics" key written by commitTopicsToCache; null when
     * the key is absent.
     */
    public static List<UserTopics> getCachedTopics(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        String topicsData = commonSharedPreferences.getString("userTopics", null);
        if (topicsData == null) {
            return null;
        }
        Gson gson = new Gson();
        List<UserTopics> topicList = gson.fromJson(topicsData, new TypeToken<ArrayList<UserTopics>>() {
        }.getType());
        return topicList;
    }

    /**
     * Deserialises the JSON saved by commitUserDetailsToCache into a User; null when nothing was
     * saved.
     */
    public static User getUserDetails(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        String userDetails = commonSharedPreferences.getString("userDetails", null);
        if (userDetails == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(userDetails, new TypeToken<User>() {
        }.getType());
    }

    /**
     * Returns the role string stored by commitServiceRequestUserRole, or null if it was never set.
     */
    public static String getServiceRequestUserRole(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        return commonSharedPreferences.getString("serviceRequestUserRole", null);
    }

    /**
     * Drops the first two characters, treated as a prefix, and parses the rest as a hexadecimal
     * code point; for example "U+0041" becomes "A". A supplementary code point comes back as a
     * two-char surrogate pair.
     */
    public static String getUnicodeFromStandardWithReturn(String unicodeWithPrefix, String textInCaseOfFailure) {
        String unicode = "";
        if (unicodeWithPrefix != null && !unicodeWithPrefix.isEmpty()) {
            try {
                unicode = String.valueOf(Character.toChars(Integer.parseInt(unicodeWithPrefix.substring(2), 16)));
            } catch (Exception e) {
                // not required
            }
        }
        // A parse failure, an invalid code point or a blank input leaves the result empty. The
        // fallback text is used only when it is itself non-empty, otherwise the method returns "".
        if (unicode.isEmpty() && textInCaseOfFailure != null && !textInCaseOfFailure.isEmpty()) {
            unicode = textInCaseOfFailure;
        }
        return unicode;
    }

    /**
     * Each step divides integers and truncates toward zero, so 119 minutes gives 1 hour. When
     * endDate precedes startDate the result is negative.
     */
    public static long getDurationBetweenDatesInHours(DateTime startDate, DateTime endDate) {
        long diffInMinutes = getDurationBetweenDatesInMinutes(startDate, endDate);
        return diffInMinutes / 60;
    }

    public static long getDurationBetweenDatesInMinutes(DateTime startDate, DateTime endDate) {
        long diffInSeconds = getDurationBetweenDatesInSeconds(startDate, endDate);
        return diffInSeconds / 60;
    }

    /**
     * Base of the duration chain. It subtracts the raw instants, so the zones of the two DateTimes
     * do not matter; only milliseconds below a whole second are dropped.
     */
    public static long getDurationBetweenDatesInSeconds(DateTime startDate, DateTime endDate) {
        long diffInMilliSeconds = endDate.getMillis() - startDate.getMillis();
        return diffInMilliSeconds / 1000;
    }

    /**
     * Parses the text as wall time in the device's default zone and prints the same instant as
     * UTC. On a device at +05:30, "… 12:00:00" becomes "… 06:30:00". It is the inverse of
     * getLocalDateTimeStringFromUTC.
     */
    public static String getUTCFromLocalDateTimeString(String localDateTime) {
        DateTimeFormatter dateFormatterForGeneratingApi = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        DateTime dateTimePickedUTC = new DateTime(DateTime.parse(localDateTime, dateFormatterForGeneratingApi).getMillis());
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC().print(dateTimePickedUTC);
    }

    /**
     * Printing an Instant uses the ISO chronology in UTC, so the date printed is the UTC date of
     * the instant. Near midnight it can differ from the date in the DateTime's own zone.
     */
    public static String getStringForDate(DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        return dateFormatter.print(dateTime.toInstant());
    }

    public static boolean getDateTimeForString(String dateTimeString) {
        return false;
    }

    /**
     * Parses in the device's default zone after removing a ".0" suffix. Text that does not match
     * the pattern throws IllegalArgumentException, which is not caught here.
     */
    public static DateTime getDateTimeForStringTimeStamp(String dateTimeString) {
        dateTimeString = Utils.formatDateWithTrailingZero(dateTimeString);
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        return DateTime.parse(dateTimeString, formatter);
    }

    /**
     * Builds a LocalDateTime from the instant's millis in the default zone and converts it back in
     * the same zone. The instant is unchanged and the result carries the device zone.
     */
    public static DateTime getLocalDateTimeFromUTC(DateTime utcDateTime) {
        DateTime localDateTime = new LocalDateTime(utcDateTime.getMillis()).toDateTime();
        return localDateTime;
    }

    /**
     * Output follows the device locale's medium date and short time style. A parse failure returns
     * the cleaned input.
     */
    public static String getReadableTimeStamp(String eventTime) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        String formattedDate = "";
        try {
            eventTime = Utils.formatDateWithTrailingZero(eventTime);
            date = inputFormat.parse(eventTime);
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            formattedDate = df.format(date);
        } catch (ParseException parsException) {
            parsException.printStackTrace();
            formattedDate = eventTime;
        }
        return formattedDate;
    }

    /**
     * The input is parsed as wall time in the device zone and then printed in the target zone,
     * Asia/Kolkata when timeZone is null. The printed time therefore shifts by the difference
     * between the two zones. Every exception, including the one from a null input, returns the
     * input.
     */
    public static String getReadableDateTime(String eventTime, String timeZone) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.getDefault());
        Date date = null;
        String formattedDate = "";
        try {
            eventTime = Utils.formatDateWithTrailingZero(eventTime);
            date = inputFormat.parse(eventTime);
            outputFormat.setTimeZone(TimeZone.getTimeZone(timeZone == null ? "Asia/Kolkata" : timeZone));
            formattedDate = outputFormat.format(date);
        } catch (Exception parsException) {
            parsException.printStackTrace();
            formattedDate = eventTime;
        }
        return formattedDate;
    }

    /**
     * Converts "yyyy-MM-dd" to "MMM dd, yyyy" with English month names. SimpleDateFormat is
     * lenient by default, so an out-of-range month such as 13 rolls into the next year instead of
     * failing.
     */
    public static String getReadableDate(String eventDate) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        Date date = null;
        String formattedDate;
        try {
            date = inputDateFormat.parse(eventDate);
            SimpleDateFormat outputTimeFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            formattedDate = outputTimeFormat.format(date);
        } catch (ParseException parsException) {
            parsException.printStackTrace();
            formattedDate = eventDate;
        }
        return formattedDate;
    }

    /**
     * Formats epoch millis as "MMM dd, yyyy" in the named zone, so the same instant can land on
     * different days for different zones.
     */
    public static String getReadableDate(Long time, String timeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        Date date = new Date(time);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        return simpleDateFormat.format(date);
    }

    /**
     * Turns a 24-hour "HH:mm:ss" string into a 12-hour English time, so "15:07:00" becomes "03:07
     * PM". Text that does not parse is returned as given.
     */
    public static String getReadableTime(String eventTime) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss",
                Locale.getDefault());
        Date date = null;
        String formattedTime;
        try {
            date = inputFormat.parse(eventTime);
            SimpleDateFormat outputTimeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            formattedTime = outputTimeFormat.format(date);
        } catch (ParseException parsException) {
            parsException.printStackTrace();
            formattedTime = eventTime;
        }
        return formattedTime;
    }

    /**
     * Prints epoch millis as 24-hour "HH:mm:ss" wall time in the named zone.
     */
    public static String getReadableTime(Long time, String timeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date date = new Date(time);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
        return simpleDateFormat.format(date);
    }

    public static int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Only 1, 2 and 3 get special suffixes, so 2 gives "2nd year" and 4 gives "4th year". Zero and
     * negative years give an empty string.
     */
    public static String getYearString(int year) {
        String yearString = "th";
        switch (year) {
            case 1:
                yearString = "st";
                break;
            case 2:
                yearString = "nd";
                break;
            case 3:
                yearString = "rd";
                break;
        }
        if (year > 0) {
            yearString = String.format(Locale.getDefault(), "%d%s year", year, yearString);
        } else {
            yearString = "";
        }
        return yearString;
    }

    /**
     * The input must not be null. An empty string comes back unchanged; otherwise "a,b c" becomes
     * "A,B C". Characters that are not letters pass through unchanged.
     */
    public static String upperCaseAllFirst(String value) {
        char[] array = value.toCharArray();
        if (!value.equals("")) {
            // Converts first character in given string to upper case.
            array[0] = Character.toUpperCase(array[0]);

            // Iterates through remaining characters of given string and converts
            // next character to upper case if previous is a white space or ","
            // character.
            for (int i = 1; i < array.length; i++) {
                if (Character.isWhitespace(array[i - 1]) || array[i - 1] == ',') {
                    array[i] = Character.toUpperCase(array[i]);
                }
            }
        }
        return new String(array);
    }

    /**
     * Once set, shouldAskUserToReview returns false for every later login.
     */
    public static void putUserReviewed(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putBoolean("userReviewed", true).apply();
    }

    public static boolean hasUserReviewed(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        return commonSharedPreferences.getBoolean("userReviewed", false);
    }

    /**
     * Returns 0 when no count has been stored, which shouldAskUserToReview treats as a multiple of
     * 30.
     */
    public static Integer getLoginCount(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        return commonSharedPreferences.getInt("userLoginCount", 0);
    }

    /**
     * Today's date in the device's default zone, with English digits regardless of the device
     * locale. getCurrentDate below returns the same value.
     */
    public static String getCurrentDay() {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH);
        Date todayDate = new Date();
        return dateFormatter.format(todayDate);
    }

    public static String getCurrentDate() {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd",
                Locale.ENGLISH);
        Date todayDate = new Date();
        return dateFormatter.format(todayDate);
    }

    /**
     * Hour of day from 0 to 23 in Asia/Kolkata, independent of the device's own zone.
     */
    public static int getCurrentISTHourOfDay() {
        DateTime dateWithTimeZone = DateTime.now(DateTimeZone.forID("Asia/Kolkata"));
        return dateWithTimeZone.getHourOfDay();
    }

    /**
     * Turns a UTC expiry time into a countdown label. Seconds are bucketed into whole days, hours
     * or minutes, each truncated. For example, 90,000 seconds gives 1,500 minutes, 25 hours and 1
     * day, so the label reads "Expires in 1 day"; 7,200 seconds gives "Expires in 2 hours".
     */
    public static String formatExpiryTime(String expiryDate) {
        expiryDate = Utils.formatDateWithTrailingZero(expiryDate);
        try {

            /* parse expiry date and convert into (utc -> local) and store it as expiryDateTimeInUTC*/
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZone(DateTimeZone.UTC);
            DateTime dt = DateTime.parse(expiryDate, formatter);
            DateTime expiryDateTimeInUTC = Utils.getLocalDateTimeFromUTC(dt);

            /* get current time in local and store it as currentTime*/
            DateTime currentTime = DateTime.now();

            // Measured from now to the expiry, so a time already past gives a negative value.
            long diffInSeconds = Utils.getDurationBetweenDatesInSeconds(currentTime, expiryDateTimeInUTC);

            TimeFormatter.TimeFormatterBuilder.initializeWithSeconds(diffInSeconds);

            // The cast binds before the division, so the long seconds are narrowed to int first
            // and the three divisions then run on ints.
            int diffInMins = (int) diffInSeconds / 60;
            int diffInHours = diffInMins / 60;
            int diffInDays = diffInHours / 24;

            String expiryString = "";
            if (diffInDays == 1) {
                expiryString = "Expires in " + diffInDays + " day";
            } else if (diffInDays > 1) {
                expiryString = "Expires in " + diffInDays + " days";
            } else if (diffInHours == 1) {
                expiryString = "Expires in " + diffInHours + " hour";
            } else if (diffInHours > 1) {
                expiryString = "Expires in " + diffInHours + " hours";
            } else if (diffInMins == 1) {
                expiryString = "Expires in " + diffInMins + " min";
            } else if (diffInMins > 1) {
                expiryString = "Expires in " + diffInMins + " mins";
            } else {
                // Reached for anything under one minute, including zero and negative spans, so an
                // expired time still reads "Expires in a min".
                expiryString = "Expires in a min";
            }

            return expiryString;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Reached only when parsing or any later step throws; it shows the cleaned input text
        // after a fixed prefix.
        return "Expires on " + expiryDate;
    }

    /**
     * Scales by the screen's physical horizontal dpi over the 160 dpi baseline and rounds, so 10
     * dp at an xdpi of 320 gives 20 px.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Divides by the logical density factor and truncates, so 25 px at density 2.0 gives 12 dp.
     */
    public static int pxtoDp(Context context, int px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int dp = (int) (px / displayMetrics.density);
        return dp;
    }

    /**
     * Encodes to UTF-8 and decodes back. A well-formed string comes back with the same characters,
     * while an unpaired surrogate is replaced during encoding. The declared checked exception
     * forces callers to catch it.
     */
    public static String sanitizeHtmlString(String input) throws UnsupportedEncodingException {
        if (input == null) {
            return null;
        }
        return new String(input.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
    }

    /**
     * Null or empty gives "". Any failure in the round trip returns the original input instead of
     * throwing.
     */
    public static String sanitizeHtmlStringOrReturn(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }

        try {
            return sanitizeHtmlString(input);
        } catch (Exception e) {
            // not required
        }
        return input;
    }

    /**
     * Builds on Double's own string form. For example, 100.50 prints as "100.5" and stays so,
     * while 12.0 loses its zero to become "12." and then its dot to become "12". Null gives an
     * empty string.
     */
    public static String sanitizeDoubleData(Double doubleData) {
        String sanitizedData = "";

        if (doubleData == null) {
            return sanitizedData;
        }

        sanitizedData = String.valueOf(doubleData);

        // if data contains a decimal
        if (sanitizedData.contains(".")) {
            // remove the zeros which are present after decimal, like 0100.50 to 0100.5
            sanitizedData = sanitizedData.replaceAll("0*$", "");
            // remove a decimal point left at the end, like 100. to 100
            sanitizedData = sanitizedData.replaceAll("\\.$", "");
        }

        return sanitizedData;
    }

    /**
     * Rounds to at most two decimals with the pattern (half-even, no grouping), then adds English
     * thousands separators to the integer part. For example, 12345.678 becomes "12345.68", then
     * "12,345.68"; 1234.0 prints without a dot and becomes "1,234".
     */
    public static String removeTrailingZero(Double value) {
        DecimalFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        String result = "0.0";
        try {
            String formattedValue = decimalFormat.format(value);
            String[] parts = formattedValue.split("\\.");
            if (parts.length > 1 && Integer.parseInt(parts[1]) == 0) {
                result = parts[0];
            } else if (formattedValue.contains(".")) {
                String[] decimalParts = formattedValue.split("\\.");
                result = NumberFormat.getNumberInstance(Locale.ENGLISH).format(Double.valueOf(decimalParts[0])) + "." + decimalParts[1];
            } else {
                result = NumberFormat.getNumberInstance(Locale.ENGLISH).format(Double.valueOf(formattedValue));
            }
        } catch (Exception e) {
            // not required
        }
        return result;
    }

    public static void setFormattedTextInTextView(TextView textView, String value) {
        try {
            // Treats each char as one ISO-8859-1 byte and decodes those bytes as UTF-8. This
            // repairs text whose UTF-8 bytes were once decoded as Latin-1: the two chars such a
            // misreading makes from an accented letter become that one letter again. Chars above
            // 0xFF become '?' bytes first.
            value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            textView.setText(value);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hiding requires the window token of the focused view, so nothing happens when the activity
     * is null or no view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * Unlike hideKeyboard, it uses the token of the given view, so the view must be attached to a
     * window; flag 0 hides the keyboard even if the user opened it explicitly.
     */
    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Forwards straight to the application's default tracker under the given event name.
     */
    public static void logEvents(String eventName, Bundle info) {
        CollPollApplication.getInstance().getDefaultTracker().logEvent(eventName, info);
    }

    /**
     * Wraps a single string under the "content" key before logging.
     */
    public static void logCustomEvents(String eventName, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        CollPollApplication.getInstance().getDefaultTracker().logEvent(eventName, bundle);
    }

    /**
     * Logs an event whose properties come as JSON; each property is sent as its string value.
     */
    public static void logAmplitudeEvents(String eventName, JSONObject properties) {
        Bundle bundle = new Bundle();
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // opt returns JSONObject.NULL for explicit nulls, which String.valueOf renders as
            // "null". Nested objects and arrays are sent as their JSON text.
            bundle.putString(key, String.valueOf(properties.opt(key)));
        }
        CollPollApplication.getInstance().getDefaultTracker().logEvent(eventName, bundle);
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1 and holds the whole content in
     * memory. The stream is left open, so the caller closes it.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException, OutOfMemoryError {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }

        byte[] responseData = byteBuffer.toByteArray();
        return responseData;
    }

    /**
     * Parses both values with the same shared formatter, the current time taken in Asia/Kolkata,
     * and compares them as instants. An event at exactly the current second counts as expired.
     * isFutureEvent below is the exact complement.
     */
    public static boolean isEventExpired(String eventDateTime) {
        eventDateTime = Utils.formatDateWithTrailingZero(eventDateTime);
        DateTimeFormatter dateFormatter = Constants.CURRENT_TIME_DATE_FORMATTER;
        DateTime currentISTDate = dateFormatter.parseDateTime(Utils.getCurrentIST());
        DateTime eventDate = dateFormatter.parseDateTime(eventDateTime);
        long difference = eventDate.getMillis() - currentISTDate.getMillis();
        return difference <= 0;
    }

    public static boolean isFutureEvent(String eventDateTime) {
        eventDateTime = Utils.formatDateWithTrailingZero(eventDateTime);
        DateTimeFormatter dateFormatter = Constants.CURRENT_TIME_DATE_FORMATTER;
        DateTime currentISTDate = dateFormatter.parseDateTime(Utils.getCurrentIST());
        DateTime eventDate = dateFormatter.parseDateTime(eventDateTime);
        long difference = eventDate.getMillis() - currentISTDate.getMillis();
        return difference > 0;
    }

    /**
     * True for non-null, non-empty text that contains "MathJax"; the other two markers both
     * contain that word.
     */
    public static boolean isStringEquation(String text) {
        return text != null && !text.isEmpty() && (text.contains("MathJax") || text.contains("MathJax_") || text.contains("MathJax_Preview"));
    }

    /**
     * Writes only Boolean, Integer and String values. Any other type or a null value is skipped
     * without error, and all accepted pairs are applied together in one asynchronous apply.
     */
    public static void updateSharedPreference(Context context, HashMap<String, Object> mapToWrite) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        if (commonSharedPreferences != null && mapToWrite != null && mapToWrite.size() > 0) {
            SharedPreferences.Editor editor = commonSharedPreferences.edit();
            for (String key : mapToWrite.keySet()) {
                Object value = mapToWrite.get(key);
                if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof String) {
                    editor.putString(key, (String) value);
                }
            }
            editor.apply();
        }
    }

    /**
     * Absent keys come back as false, -1 or null depending on the type requested. A null or empty
     * key or a null type returns null. clearAppCache relies on the first two defaults never being
     * null.
     */
    public static Object getSharedPreferenceValueForKey(Context context, String key, SharedPrefTypes sharedPrefTypes) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        if (commonSharedPreferences != null && key != null && !key.isEmpty() && sharedPrefTypes != null) {
            if (sharedPrefTypes == SharedPrefTypes.BOOLEAN) {
                return commonSharedPreferences.getBoolean(key, false);
            } else if (sharedPrefTypes == SharedPrefTypes.INTEGER) {
                return commonSharedPreferences.getInt(key, -1);
            } else if (sharedPrefTypes == SharedPrefTypes.STRING) {
                return commonSharedPreferences.getString(key, null);
            }
        }
        return null;
    }

    /**
     * Each form gets its own key; for example, formId 42 is stored under "savedRevisits_42" and a
     * null formId under "savedRevisits_null". retrieveRevisits reads the same key back.
     */
    public static void cacheRevisitInfo(RevisitInfo revisitInfo, Integer formId, Context context) {
        String revisitKeyWithFormId = "savedRevisits_" + formId;

        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        Gson gson = CollPollApplication.getInstance().getGson();
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString(revisitKeyWithFormId, gson.toJson(revisitInfo));
        editor.apply();
    }

    /**
     * Returns null when no revisit data was cached for the form; otherwise it deserialises the
     * stored JSON.
     */
    public static RevisitInfo retrieveRevisits(Context context, Integer formId) {
        String revisitKeyWithFormId = "savedRevisits_" + formId;

        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        String revisit = commonSharedPreferences.getString(revisitKeyWithFormId, null);
        if (revisit == null) {
            return null;
        }
        Gson gson = new Gson();
        RevisitInfo revisitInfo = gson.fromJson(revisit, new TypeToken<RevisitInfo>() {
        }.getType());
        return revisitInfo;
    }

    /**
     * Uses the URL as the cache key of the application's request queue; any stored entry counts as
     * found.
     */
    public static boolean isRequestFoundInNetworkQueue(String url) {
        return CollPollApplication.getInstance().getRequestQueue().getCache().get(url) != null;
    }

    /**
     * Generic string write under a caller-chosen key; read back with getFromCache.
     */
    public static void commitToCache(Context context, String key, String hash) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString(key, hash);
        editor.apply();
    }

    public static void commitGCMTokenToCache(Context context, String gcmToken) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString("gcmToken", gcmToken);
        editor.apply();
    }

    public static void commitLessonsToCache(Context context, String lessonsData) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString("autoSaveLessons", lessonsData);
        editor.apply();
    }

    public static Map<String, String> getLessonsFromCache(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        String lessonsData = commonSharedPreferences.getString("autoSaveLessons", null);
        if (lessonsData == null) {
            return null;
        }
        Gson gson = CollPollApplication.getInstance().getGson();
        Map<String, String> lessonsMap = gson.fromJson(lessonsData, new TypeToken<Map<String, String>>() {
        }.getType());
        return lessonsMap;
    }

    public static void commitTopicsToCache(Context context, String topics) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString("userTopics", topics);
        editor.apply();
    }

    public static void commitBoothsToCache(Context context, String boothsList) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString("userBooths", boothsList);
        editor.apply();
    }

    public static void commitRegistrationDetailsToCache(Context context, String details) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString("registrationDetails", details);
        editor.apply();
    }

    public static String getRegistrationDetails(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        String details = commonSharedPreferences.getString("registrationDetails", null);
        if (details == null) {
            return null;
        }
        return details;
    }

    public static void removeRegistrationDetails(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.remove("registrationDetails");
        editor.apply();
    }

    /**
     * Uses the role id itself as the preference key. getIsRoleEnabled reads it back, defaulting to
     * false for unknown roles.
     */
    public static void commitRolesToCache(Context context, String roleId, boolean state) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();

        editor.putBoolean(roleId, state);
        editor.apply();
    }

    /**
     * The JSON stored here is what getActiveFeatures parses; the feature lookups below depend on
     * it.
     */
    public static void commitFeaturesToCache(Context context, String featuresData) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString("userFeatures", featuresData);
        editor.apply();
    }

    public static void commitUserDetailsToCache(Context context, String userDetails) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString("userDetails", userDetails);
        editor.apply();
    }

    /**
     * Serialises with the application's Gson, and getExternalLinks reads the same key back.
     */
    public static void commitExternalLinksToCache(Context context, List<ExternalLink> externalLinks) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        Gson gson = CollPollApplication.getInstance().getGson();
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString("externalLink", gson.toJson(externalLinks));
        editor.apply();
    }

    public static void commitServiceRequestUserRole(Context context, String role) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        editor.putString("serviceRequestUserRole", role);
        editor.apply();
    }

    /**
     * A null context returns null instead of throwing.
     */
    public static String getFromCache(Context context, String key) {
        if (context != null) {
            SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
            return commonSharedPreferences.getString(key, null);
        }
        return null;
    }

    /**
     * Wipes all preferences except the version to ignore, the selected college, the login
     * credential and three app-rating values. The keep-list must be read before the clear, because
     * clear drops them all.
     */
    public static void clearAppCache(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        String skipVersion = commonSharedPreferences.getString("ignoreVersion", "");
        String loggedInCollege = commonSharedPreferences.getString("selectedCollegeDetail", "");
        String userCredential = commonSharedPreferences.getString("userCredential", "");

        // getSharedPreferenceValueForKey returns false and -1 for missing boolean and integer
        // keys, so these two are never null here. After a clear the rating flag and interval are
        // therefore always written back, as false and -1 if they were absent.
        Object inAppRating = Utils.getSharedPreferenceValueForKey(context,
                "inAppRating", SharedPrefTypes.BOOLEAN);
        Object interval = Utils.getSharedPreferenceValueForKey(context,
                "appRatingInterval", SharedPrefTypes.INTEGER);
        Object appRatingInstance = Utils.getSharedPreferenceValueForKey(context,
                "appRatingInstances", SharedPrefTypes.STRING);
        SharedPreferences.Editor editor = commonSharedPreferences.edit();
        // After apply, the same editor can take new puts; each later apply writes only the
        // restored keys.
        editor.clear().apply();

        if (inAppRating != null || interval != null || appRatingInstance != null) {
            if (inAppRating != null) {
                editor.putBoolean("inAppRating",
                        (Boolean) inAppRating);
            }
            if (interval != null) {
                editor.putInt("appRatingInterval",
                        (Integer) interval);
            }
            // An empty rating-instances string counts as absent and is not restored.
            if (appRatingInstance != null && !((String) appRatingInstance).isEmpty()) {
                editor.putString("appRatingInstances",
                        (String) appRatingInstance);
            }
            editor.apply();
        }

        // The empty-string default marks a value as absent, so only non-empty values are put back.
        if (!skipVersion.equalsIgnoreCase("") || !loggedInCollege.equalsIgnoreCase("")
                || !userCredential.equalsIgnoreCase("")) {
            if (!skipVersion.equalsIgnoreCase("")) {
                editor.putString("ignoreVersion", skipVersion);
            }
            if (!loggedInCollege.equalsIgnoreCase("")) {
                editor.putString("selectedCollegeDetail",
                        loggedInCollege);
            }
            if (!userCredential.equalsIgnoreCase("")) {
                editor.putString("userCredential", userCredential);
            }
            editor.apply();
        }

    }

    /**
     * Keeps the first non-null of email, phone and registration id. A non-null but empty email
     * still wins the choice, and then the empty-check saves nothing even if a phone number exists.
     * A null user changes nothing.
     */
    public static void cacheLoggedInCredential(User user, Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        if (user == null) {
            return;
        }

        String credential = "";
        if (user.getEmail() != null) {
            credential = user.getEmail();
        } else if (user.getPhone() != null) {
            credential = user.getPhone();
        } else if (user.getRegistrationId() != null) {
            credential = user.getRegistrationId();
        }

        if (!credential.isEmpty()) {
            commonSharedPreferences.edit().putString("userCredential", credential).apply();
        }
    }

    /**
     * A null token is ignored and any previously stored value stays.
     */
    public static void cacheCognitoInfo(Context context, String awsLoginToken) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        if (awsLoginToken == null) {
            return;
        }
        commonSharedPreferences.edit().putString("cognitoInfo", awsLoginToken).apply();
    }

    /**
     * A null id is ignored and the previous id stays. getActiveStudentId returns -1 when none was
     * stored and null only for a null context.
     */
    public static void cacheActiveStudentId(Context context, Integer studentId) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        if (studentId == null) {
            return;
        }
        commonSharedPreferences.edit().putInt("activeStudentId", studentId).apply();
    }

    public static Integer getActiveStudentId(Context context) {
        if (context != null) {
            SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
            return commonSharedPreferences.getInt("activeStudentId", -1);
        }
        return null;
    }

    /**
     * A missing flag reads as false, so a user counts as unverified until the flag is stored as
     * true.
     */
    public static boolean isUserEmailUnverified(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        boolean emailVerified = commonSharedPreferences.getBoolean("emailVerified", false);
        return !emailVerified;
    }

    public static String getToken(Context context) {
        if (context != null) {
            SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
            return commonSharedPreferences.getString("token", null);
        }
        return null;
    }

    /**
     * Per the SharedPreferences contract, putting a null token removes the key, so getToken then
     * returns null.
     */
    public static void setToken(Context context, String token) {
        if (context != null) {
            SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
            commonSharedPreferences.edit().putString("token", token).apply();
        }
    }

    /**
     * Null or empty input returns null without calling Gson. Malformed JSON throws from Gson
     * rather than returning null.
     */
    public static CollegeDetail getLoggedInCollegeDetails(String loggedInCollege) {
        if (loggedInCollege == null || loggedInCollege.isEmpty()) {
            return null;
        }
        Gson gson = CollPollApplication.getInstance().getGson();
        CollegeDetail collegeDetail = gson.fromJson(loggedInCollege, CollegeDetail.class);
        return collegeDetail;
    }

    /**
     * Only Wi-Fi and mobile data count as connected. Any other active network type, or no active
     * network, returns false, as does a null context.
     */
    public static boolean isConnectedToInternet(Context context) {

        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null) {
                    int netType = netInfo.getType();
                    // for mobile data and wifi network
                    if (netType == ConnectivityManager.TYPE_WIFI
                            || netType == ConnectivityManager.TYPE_MOBILE) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Classifies a slot whose start and end are wall times in the given zone. Now 10:30 for a
     * 10:00 to 11:00 slot today gives ONGOING, 09:00 gives YET_TO_START, and 12:00 gives TODAY. A
     * later day gives FUTURE and an earlier day gives PAST. Both branches apply the same rules
     * with different date libraries.
     */
    public static SlotCategory getTimeSlotCategory(String startDate, String endDate, String timeZone) {
        SlotCategory slotCategory = null;

        startDate = Utils.formatDateWithTrailingZero(startDate);
        endDate = Utils.formatDateWithTrailingZero(endDate);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            java.time.format.DateTimeFormatter dateFormatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            java.time.LocalDateTime startDateTime = java.time.LocalDateTime.parse(startDate, dateFormatter);
            java.time.LocalDateTime endDateTime = java.time.LocalDateTime.parse(endDate, dateFormatter);
            ZonedDateTime startDateTimeAtOffSet = startDateTime.atZone(ZoneId.of(timeZone));
            ZonedDateTime endDateTimeAtOffSet = endDateTime.atZone(ZoneId.of(timeZone));
            ZonedDateTime currentDateTimeAtOffSet = ZonedDateTime.now(ZoneId.of(timeZone));
            LocalDate startDateAtOffSet = startDateTimeAtOffSet.toLocalDate();
            // Today is judged in the slot's zone, so the category does not depend on the device's
            // zone on this branch.
            LocalDate todayDate = LocalDate.now(startDateTimeAtOffSet.getZone());

            /**
             * If today's date is the same as start Date, slot is of type today or ongoing
             * else if current time is before start time, slot is of type future
             * else the slot is past
             */
            if (startDateAtOffSet.equals(todayDate)) {
                /**
                 * If today's date is same as start date and current time is between the start time and end time, slot is of type ongoing
                 * else the slot is of type today
                 */
                if (currentDateTimeAtOffSet.isBefore(endDateTimeAtOffSet) && currentDateTimeAtOffSet.isAfter(startDateTimeAtOffSet)) {
                    slotCategory = SlotCategory.ONGOING;
                } else if (currentDateTimeAtOffSet.isBefore(startDateTimeAtOffSet)) {
                    /** The slot on same day starting later */
                    slotCategory = SlotCategory.YET_TO_START;
                } else {
                    slotCategory = SlotCategory.TODAY;
                }
            } else {
                if (currentDateTimeAtOffSet.isBefore(startDateTimeAtOffSet)) {
                    /** The slot on future date */
                    slotCategory = SlotCategory.FUTURE;
                } else {
                    /** The slot on past date */
                    slotCategory = SlotCategory.PAST;
                }
            }
        } else {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime startLocalDateTime = LocalDateTime.parse(startDate, formatter);
            LocalDateTime endLocalDateTime = LocalDateTime.parse(endDate, formatter);
            DateTime startDateTimeAtOffSet = startLocalDateTime.toDateTime(DateTimeZone.forID(timeZone));
            DateTime endDateTimeAtOffSet = endLocalDateTime.toDateTime(DateTimeZone.forID(timeZone));
            DateTime currentDateTimeAtOffSet = new DateTime().withZone(DateTimeZone.forID(timeZone));

            // DateUtils.isToday judges the day in the device's default zone, unlike the branch
            // above, which uses the slot's zone.
            if (DateUtils.isToday(startDateTimeAtOffSet.getMillis())) {
                /**
                 * If today's date is same as start date and current time is between the start time and end time, slot is of type ongoing
                 * else the slot is of type today
                 */
                if (currentDateTimeAtOffSet.isBefore(endDateTimeAtOffSet) && currentDateTimeAtOffSet.isAfter(startDateTimeAtOffSet)) {
                    slotCategory = SlotCategory.ONGOING;
                } else if (currentDateTimeAtOffSet.isBefore(startDateTimeAtOffSet)) {
                    /** The slot on same day starting later */
                    slotCategory = SlotCategory.YET_TO_START;
                } else {
                    slotCategory = SlotCategory.TODAY;
                }
            } else {
                if (currentDateTimeAtOffSet.isBefore(startDateTimeAtOffSet)) {
                    /** The slot on future date */
                    slotCategory = SlotCategory.FUTURE;
                } else {
                    /** The slot on past date */
                    slotCategory = SlotCategory.PAST;
                }
            }
        }
        return slotCategory;
    }

    /**
     * Unlike getTimeSlotCategory, a slot that starts later today counts as FUTURE, because being
     * before the start is tested before the day. The result is the chosen ClassType's id, not the
     * enum itself.
     */
    public static Integer isFuture(String startDate, String endDate, String timeZone) {
        ClassType classType;

        startDate = Utils.formatDateWithTrailingZero(startDate);
        endDate = Utils.formatDateWithTrailingZero(endDate);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            java.time.format.DateTimeFormatter dateFormatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            java.time.LocalDateTime startDateTime = java.time.LocalDateTime.parse(startDate, dateFormatter);
            java.time.LocalDateTime endDateTime = java.time.LocalDateTime.parse(endDate, dateFormatter);
            ZonedDateTime startDateTimeAtOffSet = startDateTime.atZone(ZoneId.of(timeZone));
            ZonedDateTime endDateTimeAtOffSet = endDateTime.atZone(ZoneId.of(timeZone));
            ZonedDateTime currentDateTimeAtOffSet = ZonedDateTime.now(ZoneId.of(timeZone));

            if (currentDateTimeAtOffSet.isBefore(startDateTimeAtOffSet)) {
                classType = ClassType.FUTURE;
            } else if (currentDateTimeAtOffSet.isBefore(endDateTimeAtOffSet) && currentDateTimeAtOffSet.isAfter(startDateTimeAtOffSet)) {
                classType = ClassType.ONGOING;
            } else if (startDateTimeAtOffSet.toLocalDate().equals(LocalDate.now(startDateTimeAtOffSet.getZone()))) {
                classType = ClassType.TODAY;
            } else {
                classType = ClassType.PAST;
            }
        } else {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime startLocalDateTime = LocalDateTime.parse(startDate, formatter);
            LocalDateTime endLocalDateTime = LocalDateTime.parse(endDate, formatter);
            DateTime startDateTimeAtOffSet = startLocalDateTime.toDateTime(DateTimeZone.forID(timeZone));
            DateTime endDateTimeAtOffSet = endLocalDateTime.toDateTime(DateTimeZone.forID(timeZone));
            DateTime currentDateTimeAtOffSet = new DateTime().withZone(DateTimeZone.forID(timeZone));

            if (currentDateTimeAtOffSet.isBefore(startDateTimeAtOffSet)) {
                classType = ClassType.FUTURE;
            } else if (currentDateTimeAtOffSet.isBefore(endDateTimeAtOffSet) && currentDateTimeAtOffSet.isAfter(startDateTimeAtOffSet)) {
                classType = ClassType.ONGOING;
            } else if (DateUtils.isToday(startDateTimeAtOffSet.getMillis())) {
                classType = ClassType.TODAY;
            } else {
                classType = ClassType.PAST;
            }
        }
        return classType.getId();
    }

    /**
     * Converts one code point to a string, using a surrogate pair above 0xFFFF. An invalid code
     * point throws IllegalArgumentException.
     */
    public static String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * Prints the current instant with the shared formatter from Constants in the device's default
     * zone, unless that formatter fixes a zone of its own.
     */
    public static String getCurrentTime() {
        DateTime dateTime = new DateTime();
        return Constants.CURRENT_TIME_DATE_FORMATTER.print(dateTime);
    }

    /**
     * Both wall times are placed in the same zone before comparing, and an end equal to the start
     * gives false.
     */
    public static boolean isEndBeforeStart(String startString, String endString, String timeZone) {
        startString = Utils.formatDateWithTrailingZero(startString);
        endString = Utils.formatDateWithTrailingZero(endString);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            java.time.format.DateTimeFormatter dateFormatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            java.time.LocalDateTime startDateTime = java.time.LocalDateTime.parse(startString, dateFormatter);
            java.time.LocalDateTime endDateTime = java.time.LocalDateTime.parse(endString, dateFormatter);
            ZonedDateTime startDateTimeAtOffSet = startDateTime.atZone(ZoneId.of(timeZone));
            ZonedDateTime endDateTimeAtOffSet = endDateTime.atZone(ZoneId.of(timeZone));
            return endDateTimeAtOffSet.isBefore(startDateTimeAtOffSet);
        } else {
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            LocalDateTime startLocalDateTime = LocalDateTime.parse(startString, formatter);
            LocalDateTime endLocalDateTime = LocalDateTime.parse(endString, formatter);
            DateTime startDateTimeAtOffSet = startLocalDateTime.toDateTime(DateTimeZone.forID(timeZone));
            DateTime endDateTimeAtOffSet = endLocalDateTime.toDateTime(DateTimeZone.forID(timeZone));
            return endDateTimeAtOffSet.isBefore(startDateTimeAtOffSet);
        }
    }

    /**
     * Finds the first cached feature whose name equals the enum's name and returns its enabled
     * flag. No cached list or no match gives false.
     */
    public static boolean isFeatureEnabled(Context context, CollPollFeatures feature) {
        List<UserFeature> activeFeatureList = Utils.getActiveFeatures(context);
        UserFeature activeFeature = null;
        if (activeFeatureList != null) {
            for (UserFeature userFeature : activeFeatureList) {
                if (userFeature.getFeature() != null && userFeature.getFeature().equals(feature.name())) {
                    activeFeature = userFeature;
                    break;
                }
            }
        }

        return activeFeature != null ? activeFeature.isEnabled() : false;
    }

    public static boolean showNPSBanner(Context context) {
        return isFeatureEnabled(context, CollPollFeatures.NPS_FEEDBACK);
    }

    /**
     * Same lookup as isFeatureEnabled but keyed by a raw string, which must match the cached
     * feature name exactly, including case.
     */
    public static boolean getFeatureEnabledOrNot(Context context, String feature) {
        List<UserFeature> activeFeatureList = Utils.getActiveFeatures(context);
        UserFeature activeFeature = null;
        if (activeFeatureList != null && activeFeatureList.size() > 0) {
            for (UserFeature userFeature : activeFeatureList) {
                if (userFeature.getFeature() != null && userFeature.getFeature().equals(feature)) {
                    activeFeature = userFeature;
                    break;
                }
            }
        }
        return activeFeature != null ? activeFeature.isEnabled() : false;
    }

    /**
     * Returns null when features were never cached; callers above treat that as every feature
     * disabled.
     */
    public static List<UserFeature> getActiveFeatures(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        String features = commonSharedPreferences.getString("userFeatures", null);
        if (features == null) {
            return null;
        }
        Gson gson = CollPollApplication.getInstance().getGson();
        return gson.fromJson(features, new TypeToken<ArrayList<UserFeature>>() {
        }.getType());
    }

    /**
     * Groups in the Indian style: the last three integer digits, then pairs. For example,
     * 1234567.5 splits into 1234 and 567.5, printed as "12,34" plus "567.5", giving "12,34,567.5".
     * A value of 1050 gives "1,050" because the remainder is zero-padded to three digits.
     * Separators follow the default locale.
     */
    public static String getIndianCurrencyFormat(double value) {
        if (value < 1000)
            return new DecimalFormat("###.##").format(value);
        else {
            double hundreds = value % 1000;
            int other = (int) (value / 1000);
            return new DecimalFormat(",##").format(other) + ',' + new DecimalFormat("000.##").format(hundreds);
        }
    }

    /**
     * US grouping with NumberFormat's default of three fraction digits, so 1234567.891 prints as
     * "1,234,567.891".
     */
    public static String getGlobalCurrencyFormat(double value) {
        return NumberFormat.getNumberInstance(Locale.US).format(value);
    }

    public static boolean getIsRoleEnabled(Context context, String roleId) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        return commonSharedPreferences.getBoolean(roleId, false);
    }

    /**
     * 11 to 13 always take "th"; other days use the last digit, so 21 gives "21" followed by a
     * small superscript "st". Every result ends with a space.
     */
    public static String getDateWithOrdinal(int day) {
        String dateString = "";
        String dayString = "th";
        if (day >= 11 && day <= 13) {
            dayString = "<small><sup>th</sup></small> ";
            return day + dayString;
        }
        switch (day % 10) {
            case 1:
                dayString = "<small><sup>st</sup></small> ";
                break;
            case 2:
                dayString = "<small><sup>nd</sup></small> ";
                break;
            case 3:
                dayString = "<small><sup>rd</sup></small> ";
                break;
            default:
                dayString = "<small><sup>th</sup></small> ";
        }
        dateString = day + dayString;
        return dateString;
    }

    /**
     * 22 with "Jan" gives "22<sup>nd</sup> Jan". The 11 to 13 branch puts the space inside the
     * suffix, so both branches leave one space before the month.
     */
    public static String getDateAndMonthWithOrdinal(int day, String month) {
        String dateString = "";
        String dayString = "th";
        if (day >= 11 && day <= 13) {
            dayString = "<sup>th</sup> ";
            return day + dayString + month;
        }
        switch (day % 10) {
            case 1:
                dayString = "<sup>st</sup>";
                break;
            case 2:
                dayString = "<sup>nd</sup>";
                break;
            case 3:
                dayString = "<sup>rd</sup>";
                break;
            default:
                dayString = "<sup>th</sup>";
        }
        dateString = day + dayString + " " + month;
        return dateString;
    }

    public static boolean is24HourFormat(Context context) {
        return android.text.format.DateFormat.is24HourFormat(context);
    }

    /**
     * Picks a 24-hour or 12-hour pattern from the device's clock setting; both print the date
     * first.
     */
    public static DateTimeFormatter getUserPreferredDateTimeFormatter(Context context) {
        DateTimeFormatter customDateTimeFormatter = null;
        if (is24HourFormat(context)) {
            customDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
        } else {
            customDateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd hh:mm a");
        }
        return customDateTimeFormatter;
    }

    /**
     * Expects Calendar's day constants, 1 for Sunday through 7 for Saturday. Any other value gives
     * an empty string.
     */
    public static String getDayOfWeek(int day) {
        String dayName = "";
        switch (day) {
            case Calendar.SUNDAY:
                dayName = "Sunday";
                break;
            case Calendar.MONDAY:
                dayName = "Monday";
                break;
            case Calendar.TUESDAY:
                dayName = "Tuesday";
                break;
            case Calendar.WEDNESDAY:
                dayName = "Wednesday";
                break;
            case Calendar.THURSDAY:
                dayName = "Thursday";
                break;
            case Calendar.FRIDAY:
                dayName = "Friday";
                break;
            case Calendar.SATURDAY:
                dayName = "Saturday";

        }
        return dayName;
    }

    /**
     * Only exactly 1, 2 and 3 get special suffixes; 2 gives "2 <small><sup>nd</sup></small>". Zero
     * gives an empty string.
     */
    public static String getOrdinal(int number) {
        String format = "<sup>th</sup>";
        switch (number) {
            case 1:
                format = "<sup>st</sup>";
                break;
            case 2:
                format = "<sup>nd</sup>";
                break;
            case 3:
                format = "<sup>rd</sup>";
        }
        return number != 0 ? String.format(Locale.ENGLISH, "%d <small>%s</small>", number, format) : "";
    }

    /**
     * Tries the store app's own scheme first and falls back to the web address when no activity
     * handles it.
     */
    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
        }
    }

    /**
     * Builds a server preview URL from the app's root URL. The file path, media type and session
     * token are URL-encoded and the two ids formatted under Locale.US so they stay ASCII digits.
     * The intent is then handed to whichever app handles the media type.
     */
    public static void previewWithExternalApp(Context context, String fullUrl, String attachmentType,
                                              Integer currentMediaId, Integer infoId) {
        String previewUrl = String.format(Locale.US, CollPollApplication.getInstance().getRootUrl() + "/rest/service/attachments?filePath=%s&mediaType=%s&mediaId=%d&infoId=%d&token=%s",
                EncodingUtil.encodeURIComponent(fullUrl),
                EncodingUtil.encodeURIComponent(attachmentType),
                currentMediaId,
                infoId,
                EncodingUtil.encodeURIComponent(Utils.getToken(context)));

        Intent previewIntent = new Intent(android.content.Intent.ACTION_VIEW);
        previewIntent.setDataAndType(Uri.parse(previewUrl), attachmentType);
        // NEW_TASK lets a non-Activity context start the viewer.
        previewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(previewIntent);
        } catch (ActivityNotFoundException e) {
            Toast
                    .makeText(context,
                            "Unable to find application to perform this action.",
                            Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A null URL shows the profile placeholder directly. Otherwise Glide loads the URL with a
     * scheme added, shows a loading image meanwhile and the profile image on failure.
     */
    public static void loadUserImage(ImageView targetImageView, String imageUrl) {
        if (imageUrl != null) {
            Glide.with(targetImageView.getContext())
                    .load(Utils.sanitizeUrl(imageUrl))
                    .placeholder(R.mipmap.indicator_image_loading)
                    .error(R.mipmap.ic_indicator_profile_pic)
                    .into(targetImageView);
        } else {
            targetImageView.setImageResource(R.mipmap.ic_indicator_profile_pic);
        }
    }

    /**
     * Logs the enum constant's name with an empty bundle; the overload below attaches caller data.
     */
    public static void logCloudWatchData(AnalyticsTypes type) {
        CollPollApplication.getInstance().getDefaultTracker().logEvent(type.name(), new Bundle());
    }

    public static void logEvents(AnalyticsTypes type, Bundle information) {
        CollPollApplication.getInstance().getDefaultTracker().logEvent(type.name(), information);
    }

    /**
     * Uses the default name when the custom name is null or empty. Only the first character is
     * upper-cased, and a null TextView does nothing.
     */
    public static void setCustomFeatureName(String defaultName, String customName, TextView text) {
        if (text != null) {
            // if custom name is null, set default text
            if (customName == null || customName.isEmpty()) {
                text.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(defaultName)));
            } else {
                text.setText(StringUtils.capitalize(Utils.sanitizeHtmlStringOrReturn(customName)));
            }
        }
    }

    /**
     * Returns the cached custom name when non-empty, else the feature's default name. A null
     * feature, no cached list or no match gives null.
     */
    public static String getCustomFeatureName(Context context, CollPollFeatures featureName) {
        if (featureName != null) {
            List<UserFeature> activeFeatures = Utils.getActiveFeatures(context);
            UserFeature userFeature = null;
            if (activeFeatures != null && activeFeatures.size() > 0) {
                for (UserFeature feature : activeFeatures) {
                    if (feature.getFeature() != null && feature.getFeature().equals(featureName.name())) {
                        userFeature = feature;
                        break;
                    }
                }
            }

            if (userFeature != null) {
                String customName = userFeature.getFeatureCustomName();
                if (customName != null && !customName.isEmpty()) {
                    return customName;
                } else {
                    return userFeature.getDefaultName();
                }
            }
        }

        return null;
    }

    /**
     * Current wall time in the device's default zone, with English digits.
     */
    public static String getCurrentDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date currentDate = new Date();
        return sdf.format(currentDate);
    }

    /**
     * Matches on a lower-cased copy but cuts the link out of the original text at the same
     * indices, keeping its case. Each match overwrites the previous one and the www pattern runs
     * second, so the result is the last www match if any, else the last URL match. Null means
     * nothing matched.
     */
    public static String checkForValidLinks(String info) {
        String link = null;
        Pattern URL_PATTERN = Pattern.compile("\\(?\\b(https?|HTTPS?|(ftp|FTP)//):[-A-Za-z0-9+&amp;@#/%?=~_()|!:,.;]+[-A-Za-z0-9+&amp;@#/%=~_()|]");
        Pattern WWW_PATTERN = Pattern.compile("(www|WWW\\.[\\S]+(\\b|$)\\.[a-zA-Z]+)");
        Matcher matcher = null;
        for (int regexIndex = 0; regexIndex < 2; regexIndex++) {
            switch (regexIndex) {
                case 0:
                    matcher = URL_PATTERN.matcher(info.toLowerCase());
                    break;
                case 1:
                    matcher = WWW_PATTERN.matcher(info.toLowerCase());
                    break;
            }
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                link = info.substring(start, end).trim();
                if (link.toLowerCase().startsWith("www")) {
                    // Bare www links get an http scheme so they can be opened as URLs.
                    link = String.format(Locale.ENGLISH, "http://%s", link);
                }
            }
        }

        return link;
    }

    /**
     * Keeps the date and zone and sets 23:59:59.000, so the last 999 ms of the day fall after it.
     */
    public static DateTime withTimeAtEndOfDay(DateTime dateTime) {
        return dateTime.withTime(23, 59, 59, 0);
    }

    /**
     * Strips any YouTube host prefix, then tries VIDEO_ID_PATTERNS in order. For a watch address
     * with the query v=ID&t=5, the host is removed and the first pattern captures ID up to the
     * ampersand.
     */
    public static String extractVideoIdFromUrl(String videoUrl) {
        videoUrl = Utils.removeYoutubeDomain(videoUrl);
        for (String pattern : VIDEO_ID_PATTERNS) {
            Pattern compiledPattern = Pattern.compile(pattern);
            Matcher matcher = compiledPattern.matcher(videoUrl);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }

    /**
     * The dots in the pattern are unescaped and match any character. replace removes every
     * occurrence of the matched prefix text, not only the first.
     */
    private static String removeYoutubeDomain(String url) {
        Pattern pattern = Pattern.compile("^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return url.replace(matcher.group(), "");
        }
        return url;
    }

    /**
     * Parses with the server pattern and prints with the requested one. A parse failure returns
     * the input. A null date or format throws, since only ParseException is caught.
     */
    public static String formatDateTime(String date, DateFormatter format) {
        try {
            DateFormat dateFormat = DateFormatter.DEFAULT_SERVER_FORMAT.getDateFormatter();
            Date formattedDate = dateFormat.parse(date);
            dateFormat = format.getDateFormatter();

            return dateFormat.format(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Current instant as UTC wall time in the server's pattern.
     */
    public static String getCurrentUTC() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }

    /**
     * Prefers the content resolver's type and falls back to the extension in the URI string. The
     * extension lookup is lower-cased, and a URI without a known extension gives null.
     */
    public static String getMimeTypeFromUri(Context context, Uri uri) {
        String mimeType = context.getContentResolver().getType(uri);
        if (mimeType == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Shows a relative age against the current Asia/Kolkata time. Any span of a day or more shows
     * "dd MMM". Below that, the largest non-zero unit wins, so 2 h 30 min shows "2 hours ago".
     * Under one second, or a time in the future, shows "just now". Null or unparseable input gives
     * "".
     */
    public static String formatDateTime(String date) {
        DateTimeFormatter dateFormatter = Constants.CURRENT_TIME_DATE_FORMATTER;
        DateTime currentDate = dateFormatter.parseDateTime(getCurrentIST());
        if (date != null) {
            date = Utils.formatDateWithTrailingZero(date);
            try {
                DateTime requiredDate = dateFormatter.parseDateTime(date);
                DateTimeFormatter dateToDisplayFormatter = DateTimeFormat.forPattern("dd MMM");
                long diff = currentDate.getMillis() - requiredDate.getMillis();
                // Each unit is taken modulo the next larger one, so only the largest non-zero unit
                // matters in the chain below.
                long seconds = diff / 1000 % 60;
                long minutes = diff / (60 * 1000) % 60;
                long hours = diff / (60 * 60 * 1000) % 24;
                long days = diff / (24 * 60 * 60 * 1000);
                if (days > 0) {
                    date = dateToDisplayFormatter.print(requiredDate);
                } else if (hours > 0) {
                    date = hours == 1 ? "an hour ago" : String.format("%d hours ago", hours);
                } else if (minutes > 0) {
                    date = minutes == 1 ? "a minute ago" : String.format("%d minutes ago", minutes);
                } else if (seconds > 0) {
                    date = seconds == 1 ? "a second ago" : String.format("%d seconds ago", seconds);
                } else {
                    date = "just now";
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                date = "";
            }
        } else {
            date = "";
        }
        return date;
    }

    /**
     * Removes only an exact ".0" suffix, as in "… 12:00:00.0", so other fractional forms such as
     * ".00" stay. Null passes through unchanged.
     */
    public static String formatDateWithTrailingZero(String date) {
        if (date != null) {
            if (date.endsWith(".0")) {
                date = date.substring(0, date.length() - 2);
            }
        }
        return date;
    }

    /**
     * The shared formatter prints the current Asia/Kolkata wall time; the comparison helpers parse
     * this string back with the same formatter.
     */
    public static String getCurrentIST() {
        DateTime dateWithTimeZone = DateTime.now(DateTimeZone.forID("Asia/Kolkata"));
        return Constants.CURRENT_TIME_DATE_FORMATTER.print(dateWithTimeZone);
    }

    /**
     * Prints with a non-padded hour, so 15:07 shows as "3:07 PM" after the day and month. Text the
     * shared formatter cannot parse throws IllegalArgumentException here. Null gives "".
     */
    public static String formatAttendanceDate(String eventTime) {
        String dateToBeDisplayed = "";
        if (eventTime != null) {
            eventTime = Utils.formatDateWithTrailingZero(eventTime);
            DateTime requiredDate = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(eventTime);
            DateTimeFormatter dateToDisplayFormatter = DateTimeFormat.forPattern("dd MMM, h:mm a");
            dateToBeDisplayed = dateToDisplayFormatter.print(requiredDate);
        }
        return dateToBeDisplayed;
    }

    /**
     * Same parsing as formatAttendanceDate but with the time first and a four-digit year last.
     */
    public static String formatFullDateTime(String eventTime) {
        String dateToBeDisplayed = "";
        if (eventTime != null) {
            eventTime = Utils.formatDateWithTrailingZero(eventTime);
            DateTime requiredDate = Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(eventTime);
            DateTimeFormatter dateToDisplayFormatter = DateTimeFormat.forPattern("h:mm a d MMM yyyy");
            dateToBeDisplayed = dateToDisplayFormatter.print(requiredDate);
        }
        return dateToBeDisplayed;
    }

    /**
     * Expects "dd-MMM-yyyy HH:mm" after trimming, in the default locale's month names. The output
     * uses a 12-hour clock. Any failure returns the input unchanged.
     */
    public static String beautifyDate(String dateTime) {
        String beautifiedDate = "";
        if (dateTime != null) {
            try {
                DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd-MMM-yyyy HH:mm");
                DateTime requiredDate = DateTime.parse(dateTime.trim(), dateFormatter);
                beautifiedDate = DateTimeFormat.forPattern("dd MMM, hh:mm a").print(requiredDate);
            } catch (Exception exception) {
                exception.printStackTrace();
                beautifiedDate = dateTime;
            }
        }
        return beautifiedDate;
    }

    /**
     * Unknown or null category ids fall back to the polls icon. The switch needs the Constants
     * values to be compile-time int constants.
     */
    public static int getCategoryIconResId(Integer categoryId) {
        int categoryResId = R.mipmap.ic_indicator_polls_filled;

        if (categoryId == null) {
            return categoryResId;
        }

        switch (categoryId) {
            case Constants.CATEGORY_NEWS:
                categoryResId = R.mipmap.ic_indicator_news_filled;
                break;
            case Constants.CATEGORY_EVENT:
                categoryResId = R.mipmap.ic_indicator_events_filled;
                break;
            case Constants.CATEGORY_GENERAL:
                categoryResId = R.mipmap.ic_indicator_general_filled;
                break;
            case Constants.CATEGORY_ACADEMIC:
                categoryResId = R.mipmap.ic_indicator_academic_filled;
                break;
            case Constants.CATEGORY_COLL:
                categoryResId = R.mipmap.ic_indicator_colls_filled;
                break;
            case Constants.CATEGORY_NOTICE:
                categoryResId = R.mipmap.ic_indicator_notice_filled;
                break;
        }

        return categoryResId;
    }

    /**
     * Self-contained page with white, centred text on a black background; it needs no network.
     */
    public static String getVideoErrorWebPage() {
        return "<!DOCTYPE html>\n" +
                "<html style=\"background-color: #000000;\" >\n" +
                "<div style=\"color: #ffffff; top: 50%; width: 100%; margin-top: -50px; position: fixed; text-align: center;\">\n" +
                "<h3>Could not load the video</h3>\n" +
                "</div>\n" +
                "</html>";
    }

    /**
     * Whole days since the timestamp, truncated twice, so 47 hours gives 1. A future timestamp
     * gives a negative count.
     */
    public static long getDaysPastMillis(long timestampInMilli) {
        DateTime now = new DateTime(System.currentTimeMillis());
        DateTime pastDate = new DateTime(timestampInMilli);
        return Utils.getDurationBetweenDatesInHours(pastDate, now) / 24;
    }

    /**
     * Keeps the wall-clock fields from the default zone and relabels them as UTC. On a device at
     * +05:30, 10:00 local becomes 10:00 UTC, so the instant moves forward by the offset.
     */
    public static DateTime getUTCFromLocalDateTime(DateTime localDateTime) {
        DateTime utcDateTime = new LocalDateTime(localDateTime.getMillis()).toDateTime(DateTimeZone.UTC);
        return utcDateTime;
    }

    /**
     * Same pipeline as getFormattedTimeStamp, but with an abbreviated month and no year.
     */
    public static String getTimeStampWithoutYear(String eventTime) {
        SimpleDateFormat inputTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        String formattedDate = "";
        try {
            eventTime = Utils.formatDateWithTrailingZero(eventTime);
            date = inputTimeFormat.parse(eventTime);

            SimpleDateFormat outputTimeFormat = new SimpleDateFormat("MMM dd, hh:mm a", Locale.ENGLISH);
            DateFormatSymbols symbols = new DateFormatSymbols(Locale.getDefault());
            symbols.setAmPmStrings(new String[]{"am", "pm"});
            outputTimeFormat.setDateFormatSymbols(symbols);
            formattedDate = outputTimeFormat.format(date);
        } catch (ParseException parsException) {
            parsException.printStackTrace();
            formattedDate = eventTime;
        }
        return formattedDate;
    }

    /**
     * Returns null when commitExternalLinksToCache has never run.
     */
    public static List<ExternalLink> getExternalLinks(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        String links = commonSharedPreferences.getString("externalLink", null);
        if (links == null) {
            return null;
        }
        Gson gson = CollPollApplication.getInstance().getGson();
        List<ExternalLink> externalLinkList = gson.fromJson(links, new TypeToken<ArrayList<ExternalLink>>() {
        }.getType());
        return externalLinkList;
    }

    public static String sanitizeUrl(String imageUrl) {
        if (imageUrl == null) {
            return null;
        }
        if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
            imageUrl = String.format("http://%s", imageUrl);
        }
        return imageUrl;
    }

    /**
     * Each play* helper passes one raw sound resource to the application's loadSoundPool, which
     * owns loading and playback.
     */
    public static void playCommentSubmittedSound(Context context) {
        CollPollApplication.getInstance().loadSoundPool(context, R.raw.pop_drip);
    }

    public static void playOptionSelectedSound(Context context) {
        CollPollApplication.getInstance().loadSoundPool(context, R.raw.click);
    }

    public static void playCodeDeclinedSound(Context context) {
        CollPollApplication.getInstance().loadSoundPool(context, R.raw.pop_drip_1);
    }

    public static void playSubmissionSuccessSound(Context context) {
        CollPollApplication.getInstance().loadSoundPool(context, R.raw.submission_success);
    }

    public static void playCodeUnverifiedSound(Context context) {
        CollPollApplication.getInstance().loadSoundPool(context, R.raw.mess_verification_failed);
    }

    /**
     * Each constant holds one SimpleDateFormat pattern. getDateFormatter builds a new
     * English-locale instance on every call; SimpleDateFormat keeps mutable state and is not
     * thread-safe, so instances are never shared.
     */
    public enum DateFormatter {
        DEFAULT_SERVER_FORMAT("yyyy-MM-dd HH:mm:ss"),
        DAY_SHORT_MONTH_DAY_HOUR_TIME_AM_PM("dd MMM, EEEE h:mm a"),
        DAY_SHORT_MONTH_HOUR_TIME("dd MMM yyyy, HH:mm");

        private String value;

        DateFormatter(String value) {
            this.value = value;
        }

        public DateFormat getDateFormatter() {
            return new SimpleDateFormat(value, Locale.ENGLISH);
        }
    }

    /**
     * Reads the text as UTC and prints the same instant as wall time in the device's zone. On a
     * device at +05:30, "… 10:00:00" becomes "… 15:30:00".
     */
    public static String getLocalDateTimeStringFromUTC(String date) {
        date = Utils.formatDateWithTrailingZero(date);
        DateTimeFormatter dateFormatterForGeneratingApi = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC();
        LocalDateTime dateTimeLocal = new LocalDateTime(DateTime.parse(date, dateFormatterForGeneratingApi).getMillis());
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(dateTimeLocal);
    }

    public static String getDomainName(String url) {
        try {
            URI uri = new URI(url);
            String domain = uri.getHost();
            return domain.startsWith("www.") ? domain.substring(4) : domain;
        } catch (NullPointerException exc) {
            return "";
        } catch (Exception exc) {
            return url;
        }
    }

    /**
     * Labels must match exactly, including case and the "(Beta)" suffix. Unknown, null or empty
     * names give null.
     */
    public static Drawable getTabIcon(Context context, String tabName, boolean isSelected) {
        Drawable icon = null;
        if (tabName != null && !tabName.isEmpty()) {
            switch (tabName) {
                case "Feed":
                    icon = AppCompatResources.getDrawable(context, isSelected ?
                            R.drawable.ic_indicator_feed_selected : R.drawable.ic_indicator_feed_default);
                    break;
                case "Classroom":
                    icon = AppCompatResources.getDrawable(context, (isSelected) ?
                            R.drawable.ic_indicator_classroom_selected : R.drawable.ic_indicator_classroom_default);
                    break;
                case "Message (Beta)":
                    icon = AppCompatResources.getDrawable(context, (isSelected) ?
                            R.drawable.ic_indicator_dm_selected : R.drawable.ic_indicator_dm_default);
                    break;
                case "Help Center":
                    icon = AppCompatResources.getDrawable(context, (isSelected) ?
                            R.drawable.ic_indicator_chc_selected : R.drawable.ic_indicator_chc_default);
                    break;
                case "Reminders":
                    icon = AppCompatResources.getDrawable(context, (isSelected) ?
                            R.drawable.ic_indicator_reminder_selected : R.drawable.ic_indicator_reminder_default);
                    break;

            }
        }

        return icon;
    }

    public static long getEpochFromDateTime(String date) {
        return getEpochTimeStamp(date);
    }

    /**
     * Looks a drawable up by a name built at run time, so it survives only if the resource is kept
     * in the build. A missing icon falls back to the default one, and 0 is returned if that is
     * missing too.
     */
    public static int getIconFromDrawableWithName(Context context, String iconName) {
        int id = 0;
        try {
            String drawable = "@drawable/ic_chc_" + iconName;
            id = context.getResources().getIdentifier(drawable, null, context.getPackageName());

            // if image not found look for the default file
            if (id == 0) {
                id = context.getResources().getIdentifier("@drawable/ic_chc_default", null, context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // if an exception occurs look for the default file
            id = context.getResources().getIdentifier("@drawable/ic_chc_default", null, context.getPackageName());
        }
        return id;
    }

    /**
     * Same lookup as getIconFromDrawableWithName, with a "_main" suffix on both the requested and
     * the fallback name.
     */
    public static int getIconFromDrawableWithColor(Context context, String iconName) {
        int id = 0;
        try {
            String drawable = "@drawable/ic_chc_" + iconName + "_main";
            id = context.getResources().getIdentifier(drawable, null, context.getPackageName());

            // if image not found look for the default file
            if (id == 0) {
                id = context.getResources().getIdentifier("@drawable/ic_chc_default_main", null, context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // if an exception occurs look for the default file
            id = context.getResources().getIdentifier("@drawable/ic_chc_default_main", null, context.getPackageName());
        }
        return id;
    }

    /**
     * The exponent is the floor of log base 1000, and the value is truncated, not rounded. For
     * example, 1500 gives "1 k" and 2,500,000 gives "2 M". Counts under 1000, including negatives,
     * are returned as plain digits.
     */
    public static String withSuffix(long count) {
        DecimalFormat formatter = new DecimalFormat("#,###,###,###");
        if (count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%s %c", formatter.format((long) (count / Math.pow(1000, exp))), "kMGTPE".charAt(exp - 1));
    }

    /**
     * Null or empty gives 0. Otherwise the zone applied is whatever the shared formatter uses, so
     * use the overload below when the zone matters.
     */
    public static long getEpochTimeStamp(String dateTime) {
        if (dateTime != null && !dateTime.isEmpty()) {
            dateTime = Utils.formatDateWithTrailingZero(dateTime);
            return Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(dateTime).getMillis();
        }
        return 0;
    }

    /**
     * Parses the wall time in the given zone, UTC when null or empty. The same text read in
     * Asia/Kolkata gives millis 5.5 hours smaller than in UTC.
     */
    public static long getEpochTimeStamp(String dateTime, String timeZone) {
        if (dateTime != null && !dateTime.isEmpty()) {
            dateTime = Utils.formatDateWithTrailingZero(dateTime);
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withLocale(Locale.ENGLISH);
            formatter = formatter.withZone(DateTimeZone.forID(timeZone == null || timeZone.isEmpty() ? "UTC" : timeZone));
            return formatter.parseDateTime(dateTime).getMillis();
        }
        return 0;
    }

    /**
     * Adds an "HH:mm:ss" end time to the start of the given day, then subtracts the current time,
     * both read in the given zone. A day starting at midnight with end time 17:30:00 adds
     * 63,000,000 ms. A result below zero means the end has passed.
     */
    public static long getTimeLeftToEnd(String dateString, String endTime, String currentDateString, String timeZone) {
        long timeLeft = 0;

        try {
            long endTimeInEpochMilli = getMillis(endTime) + getMillis(dateString, timeZone);
            timeLeft = endTimeInEpochMilli - getMillis(currentDateString, timeZone);
        } catch (Exception e) {
            // not required
        }

        return timeLeft;
    }

    /**
     * The stroke and radius are in pixels. The drawable is started before it is returned, so it
     * animates as soon as it is attached.
     */
    public static CircularProgressDrawable getCircularProgressDrawable(Context context){
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.setColorFilter(0xFF008080, PorterDuff.Mode.SRC_IN);
        circularProgressDrawable.start();
        return circularProgressDrawable;
    }

    /**
     * No URI read permission is granted, so this suits addresses the viewer can open by itself;
     * the Uri overload below adds the grant.
     */
    public static void previewWithExternalApp(Context context, String attachmentFileUri, String attachmentType) {
        Intent previewIntent = new Intent(Intent.ACTION_VIEW);
        previewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        previewIntent.setDataAndType(Uri.parse(attachmentFileUri), attachmentType);
        try {
            context.startActivity(previewIntent);
        } catch (ActivityNotFoundException e) {
            Toast
                    .makeText(context,
                            "Unable to find application to perform this action.",
                            Toast.LENGTH_LONG).show();
        }
    }

    public static void previewWithExternalApp(Context context, Uri attachmentFileUri, String attachmentType) {
        Intent previewIntent = new Intent(Intent.ACTION_VIEW);
        previewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        previewIntent.setDataAndType(attachmentFileUri, attachmentType);
        // Gives the receiving app temporary read access to the content URI, which it could not
        // open otherwise.
        previewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(previewIntent);
        } catch (ActivityNotFoundException e) {
            Toast
                    .makeText(context,
                            "Unable to find application to perform this action.",
                            Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True when a lower-case letter directly follows '<' and a '>' appears later, so "<p>hi"
     * matches but "<B>" and "3 < 5 > 2" do not. Null or empty input gives false.
     */
    public static boolean isStringHtml(String input) {
        if (input != null && !input.isEmpty()) {
            Pattern tagPattern = Pattern.compile("<[a-z][\\s\\S]*>");
            Matcher matcher = tagPattern.matcher(input);
            if (matcher.find())
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    /**
     * Reads a stored flag that defaults to false when never set.
     */
    public static Boolean getPushNotificationStatus(Context context) {
        SharedPreferences commonSharedPreferences = context.getSharedPreferences("SharedPrefCollPoll", Context.MODE_PRIVATE);
        return commonSharedPreferences.getBoolean("pushNotificationStatus", false);
    }

    /**
     * Splits a "yyyy-MM-dd" string by hand and prints "dd MMM" in English, so a fifth of March
     * gives "05 Mar". Calendar months start at zero, hence month - 1. Input with a time part makes
     * the third piece non-numeric and throws NumberFormatException.
     */
    public static String formatStartDate(String dateString) {

        String[] split = dateString.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int date = Integer.parseInt(split[2]);

        Calendar c = Calendar.getInstance();
        // Starts from the epoch so no fields carry over from the current time; only the date
        // fields are then set.
        c.setTimeInMillis(0);
        c.set(year, month - 1, date);
        Date d = c.getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
        return dateFormat.format(d);
    }

    /**
     * Same parsing as formatStartDate, printed as "MMM dd, yyyy".
     */
    public static String formatStartDateWithYear(String dateString) {

        String[] split = dateString.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        int date = Integer.parseInt(split[2]);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(0);
        c.set(year, month - 1, date);
        Date d = c.getTime();

        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
        return dateFormat.format(d);
    }

    /**
     * Finds the last space in the trimmed text of the given layout line. Adding the line's start
     * offset turns it into an index into the pinned label.
     */
    public static int getLastIndexOfWhiteSpace(Layout layout, int mLine, SpannableString pinnedLabel) {
        int lineStart = layout.getLineStart(mLine);
        String line = pinnedLabel.subSequence(lineStart, layout.getLineEnd(mLine)).toString().trim();
        int endIndex = line.lastIndexOf(" ");
        if (endIndex < 0 && mLine > 1) {
            getLastIndexOfWhiteSpace(layout, mLine - 1, pinnedLabel);
        }
        endIndex += lineStart;
        if (endIndex == lineStart) {
            return 0;
        }
        return endIndex;
    }

    /**
     * Prints the weekday first, then month, day, year and a 12-hour time. Any failure returns the
     * input, and null gives "".
     */
    public static String formatDateWeekDayFirst(String dateTime) {
        String dateToDisplay = "";
        if (dateTime != null) {
            try {
                dateTime = Utils.formatDateWithTrailingZero(dateTime);
                DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime requiredDate = DateTime.parse(dateTime.trim(), dateFormatter);
                DateTimeFormatter dateToDisplayFormatter = DateTimeFormat.forPattern("E MMM dd YYYY, hh:mm a");
                dateToDisplay = dateToDisplayFormatter.print(requiredDate);
            } catch (Exception exception) {
                exception.printStackTrace();
                dateToDisplay = dateTime;
            }
        }
        return dateToDisplay;
    }

    /**
     * Turns an ISO-style separator into a space and pads a minutes-only time. A date followed by
     * T10:30 becomes the date, a space and 10:30:00. Other shapes are only stripped of their T.
     */
    public static String getTSkippedDateTime(String dateTime) {
        if (dateTime != null && !dateTime.isEmpty()) {
            if (dateTime.toUpperCase().contains("T")) {
                dateTime = dateTime.replace("T", " ");
            }
            String[] Times = dateTime.split(" ");
            if (Times.length == 2 && Times[1].length() == 5) {
                dateTime = Times[0] + " " + Times[1] + ":00";
            }
        }
        return dateTime;
    }

    /**
     * The second argument is a zone ID, defaulting to Asia/Kolkata when null or empty. Any parse
     * failure or null input gives 0.
     */
    public static long getMillis(String startOfDay, String sessionToday) {
        long millis=0;
        try {
            startOfDay = formatDateWithTrailingZero(startOfDay);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone(sessionToday == null || sessionToday.isEmpty() ? "Asia/Kolkata" : sessionToday));
            Date startDate = sdf.parse(startOfDay);
            return startDate.getTime();
        } catch (Exception e) {
        }
        return millis;
    }

    /**
     * Parses "HH:mm:ss" into milliseconds, so "01:30:15" gives 5,415,000. The arithmetic is int,
     * so spans above about 596 hours overflow before being widened to long. Malformed text gives
     * 0.
     */
    public static long getMillis(String time) {
        long millis=0;
        try {
            String[] duration = time.split(":");
            int hours = Integer.parseInt(duration[0]);
            int mins = Integer.parseInt(duration[1]);
            int sec = Integer.parseInt(duration[2]);
            millis = (hours * 3600 + mins * 60 + sec) * 1000;
            return millis;
        } catch (Exception e) {
        }

        return millis;
    }

    /**
     * Groups booths by category label, with a null category grouped as OTHERS. A booth is kept
     * only if it has a category or both a name and an id. The groups are then copied out in a
     * fixed display order.
     */
    public static LinkedHashMap<String, ArrayList<SharingBooth>> sortSharedBooth(ArrayList<SharingBooth> sharingBooth) {
        HashMap<String, ArrayList<SharingBooth>> byCategoryList = new HashMap<>();
        LinkedHashMap<String, ArrayList<SharingBooth>> finalSharingBooths = new LinkedHashMap<>();

        if (sharingBooth != null) {
            for (SharingBooth booth : sharingBooth) {
                if (booth.getCategory() != null || (booth.getName() != null && booth.getBoothId() != null)) {
                    SharingBoothTypes key = booth.getCategory() != null ? booth.getCategory() : SharingBoothTypes.OTHERS;
                    if (!byCategoryList.containsKey(key.toString())) {
                        ArrayList<SharingBooth> booths = new ArrayList<>();
                        booths.add(booth);
                        byCategoryList.put(key.toString(), booths);
                    } else {
                        ArrayList<SharingBooth> value = byCategoryList.get(key.toString());
                        value.add(booth);
                    }
                }


            }

            // Only groups whose key equals one of these nine labels reach the result, in this
            // order; any other category label is dropped. A null input gives an empty map.
            if (byCategoryList.get("My Class") != null) {
                finalSharingBooths.put("My Class", byCategoryList.get("My Class"));
            }
            if (byCategoryList.get("My Courses") != null) {
                finalSharingBooths.put("My Courses", byCategoryList.get("My Courses"));
            }
            if (byCategoryList.get("Courses I Teach") != null) {
                finalSharingBooths.put("Courses I Teach", byCategoryList.get("Courses I Teach"));
            }
            if (byCategoryList.get("College") != null) {
                finalSharingBooths.put("College", byCategoryList.get("College"));
            }
            if (byCategoryList.get("Programme") != null) {
                finalSharingBooths.put("Programme", byCategoryList.get("Programme"));
            }
            if (byCategoryList.get("Department") != null) {
                finalSharingBooths.put("Department", byCategoryList.get("Department"));
            }
            if (byCategoryList.get("Clubs,chapters and societies") != null) {
                finalSharingBooths.put("Clubs,chapters and societies", byCategoryList.get("Clubs,chapters and societies"));
            }
            if (byCategoryList.get("Interest Groups") != null) {
                finalSharingBooths.put("Interest Groups", byCategoryList.get("Interest Groups"));
            }
            if (byCategoryList.get("Others") != null) {
                finalSharingBooths.put("Others", byCategoryList.get("Others"));
            }
        }

        return finalSharingBooths;
    }

    /**
     * Groups results by course name and keeps the order in which names first appear. A null name
     * becomes its own null key, and a null list gives an empty map.
     */
    public static LinkedHashMap<String,List<ExamDetails>> sortAcademicsTermsBySemester(List<ExamDetails> termResults) {
        LinkedHashMap<String, List<ExamDetails>> map = new LinkedHashMap<>();
        if(termResults != null) {
            for (ExamDetails examDetails : termResults) {
                String key = examDetails.getCourseName();
                if (!map.containsKey(key)) {
                    List<ExamDetails> values = new ArrayList<>();
                    values.add(examDetails);
                    map.put(key, values);
                } else {
                    List<ExamDetails> values = map.get(key);
                    values.add(examDetails);
                }
            }
        }
        return map;
    }

    /**
     * Opens the trimmed URL in a Custom Tab with the app's toolbar colour and a share item.
     * WebViewFallback handles devices without a Custom Tabs browser, and a null URL opens
     * Uri.EMPTY.
     */
    public static void launchLinkInCustomTab(Context context, String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setToolbarColor(context.getResources().getColor(R.color.primary_color))
                .setShowTitle(true)
                .build();

        Uri parsedUrl;
        parsedUrl = url != null ?
                Uri.parse(url.trim()) :
                Uri.EMPTY;

        CustomTabsHelper.openCustomTab(context, customTabsIntent, parsedUrl, new WebViewFallback());
    }

    /**
     * Wraps plain URLs, www links and e-mail addresses in anchors, parses the HTML, and swaps
     * every link span for a ClickableSpan. A click opens a user profile filter, a mail app, or the
     * link in a Custom Tab or another app.
     */
    public static SpannableStringBuilder linkifyContent(final Context context, String content, final boolean openInCustomTab) {
        String linkifiedContent = content;
        try {
            // Each newline gets a following space before matching; later every newline becomes a
            // <br/> for the HTML parser.
            linkifiedContent = sanitizeHtmlString(content.replace("\n", "\n "));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Pattern urlPattern = Pattern.compile("\\(?\\b(https?|ftp//):[-A-Za-z0-9+&amp;@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&amp;@#/%=~_()|]",
                Pattern.CASE_INSENSITIVE);
        // The first group refuses a preceding slash, so a www host inside an already wrapped
        // "//www…" address is not wrapped twice.
        Pattern wwwPattern = Pattern.compile("(^|[^\\/])(www\\.[\\S]+(\\b|$)\\.[a-zA-Z]+)", Pattern.CASE_INSENSITIVE);
        final Pattern emailPattern = Pattern.compile("(([a-zA-Z0-9\\-\\_\\.])+@[a-zA-Z\\_]+?(\\.[a-zA-Z]{2,6})+)");

        // wrap urls, www links and e-mail addresses in anchors before parsing the html
        Matcher matcher = null;
        for (int regexIndex = 0; regexIndex < 3; regexIndex++) {
            switch (regexIndex) {
                case 0:
                    matcher = urlPattern.matcher(linkifiedContent);
                    break;
                case 1:
                    matcher = wwwPattern.matcher(linkifiedContent);
                    break;
                case 2:
                    matcher = emailPattern.matcher(linkifiedContent);
                    break;
            }
            // Each matcher scans the text as it was when created, while the text itself grows with
            // every anchor. The offset adds the growth so far; an 11-character URL becomes a
            // 35-character anchor and shifts later matches by 24.
            int offset = 0;
            while (matcher.find()) {
                int start = matcher.start() + offset;
                int end = matcher.end() + offset;
                String anchor = "<a href=" + matcher.group(0) + ">" + matcher.group(0) + "</a>";
                offset += anchor.length() - (end - start);
                linkifiedContent = linkifiedContent.substring(0, start) + anchor + linkifiedContent.substring(end);
            }
        }

        Spanned spanned = Html.fromHtml(linkifiedContent.replace("\n", "<br/>"));
        // The anchored source is never shorter than the parsed text, so this range covers every
        // span.
        URLSpan[] spans = spanned.getSpans(0, linkifiedContent.length(), URLSpan.class);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        final String htmlContent = linkifiedContent;
        for (final URLSpan span : spans) {
            int end = spanned.getSpanEnd(span);
            int start = spanned.getSpanStart(span);
            // The URLSpan is removed first so only the ClickableSpan handles taps on that range.
            spannableStringBuilder.removeSpan(span);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    // Profile links carry a numeric id. The display name is looked up in the
                    // anchored HTML after that id, and the tap opens the user filter screen only
                    // when a name is found.
                    Matcher profileMatcher = Pattern.compile("profile/(\\d*)/overview").matcher(span.getURL());
                    if (profileMatcher.find()) {
                        Integer profileId = Integer.parseInt(profileMatcher.group(1));
                        Matcher nameMatcher = Pattern.compile(String.format(Locale.getDefault(), "%d.*>(.*)<", profileId))
                                .matcher(htmlContent);
                        if (nameMatcher.find()) {
                            String profileName = nameMatcher.group(1);
                            Intent intent = new Intent(context, FiltersActivity.class);
                            intent.putExtra("filterType", Constants.INTENT_FILTER_TYPE_USER);
                            intent.putExtra("filterId", profileId);
                            intent.putExtra("filterName", profileName);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } else if (emailPattern.matcher(span.getURL()).find()) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + span.getURL())));
                    } else {
                        try {
                            String url = span.getURL() != null ? span.getURL() : "";
                            // Links without "http" anywhere get a scheme so the browser or Custom
                            // Tab can open them.
                            if (!url.toLowerCase().contains("http")) {
                                url = "http://" + url;
                            }
                            if (openInCustomTab) {
                                Utils.launchLinkInCustomTab(context, url);
                            } else {
                                ShareUtil.viewLinkExcludedSelfApp(context, url);
                            }
                        } catch (ActivityNotFoundException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint textPaint) {
                    // Drawn in the app's blue without underline, overriding the default link
                    // style.
                    textPaint.setColor(context.getResources().getColor(R.color.blue));
                    textPaint.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * Accepts only youtube.com watch links and youtu.be short links and rewrites both to the embed
     * form before extracting. A youtu.be link with an 11-character id becomes "youtube.com/embed/"
     * plus that id, and the third pattern captures it. Ids of 10 characters or fewer give null.
     */
    public static String getVideoId(Weblink weblink) {
        if (weblink != null) {
            String link = weblink.getLink();
            if (link != null && ((link.contains("youtube.com") && link.contains("watch?v=")) || link.contains("youtu.be"))) {
                link = link.replace("watch?v=", "embed/");
                link = link.replace("youtu.be", "youtube.com/embed");
                String id = Utils.extractVideoIdFromUrl(link);
                if (id != null && id.length() > 10) {
                    return id;
                }
            }
        }

        return null;
    }

    /**
     * Runs the same checks as getVideoId but returns the rewritten embed link instead of the id.
     */
    public static String getVideoUrl(Weblink weblink) {
        if (weblink != null) {
            String link = weblink.getLink();
            if (link != null && ((link.contains("youtube.com") && link.contains("watch?v=")) || link.contains("youtu.be"))) {
                link = link.replace("watch?v=", "embed/");
                link = link.replace("youtu.be", "youtube.com/embed");
                String id = Utils.extractVideoIdFromUrl(link);
                if (id != null && id.length() > 10) {
                    return link;
                }
            }
        }

        return null;
    }

    /**
     * Version name of this package from the package manager, or "" if the package cannot be found.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Finds the MediaStore image row whose "_data" path equals the file and returns its content
     * URI. Without a row, an existing file is inserted and the new URI returned; otherwise null.
     * The cursor is closed on every path.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_data=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put("_data", filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        return null;
    }

    /**
     * min is inclusive and max exclusive, so (5, 8) yields 5, 6 or 7. nextInt needs a positive
     * bound, so max <= min throws IllegalArgumentException.
     */
    public static Integer randomNumber(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Compares dot-separated versions, returning -1, 0 or 1. "1.2.10" against "1.2.9" differs
     * first at index 2, and 10 > 9 gives 1. "01" against "1" fails the string test but compares
     * equal as numbers, giving 0. A non-numeric differing part throws NumberFormatException.
     */
    public static int versionCompare(String firstVersion, String secondVersion) {
        String[] firstParts = firstVersion.split("\\.");
        String[] secondParts = secondVersion.split("\\.");
        int index = 0;
        // skip the leading parts that are equal
        while (index < firstParts.length && index < secondParts.length && firstParts[index].equals(secondParts[index])) {
            index++;
        }
        if (index < firstParts.length && index < secondParts.length) {
            return Integer.signum(Integer.valueOf(firstParts[index]).compareTo(Integer.valueOf(secondParts[index])));
        }
        // When one version is a prefix of the other, the longer one ranks higher, so "1.2" is
        // below "1.2.0".
        return Integer.signum(firstParts.length - secondParts.length);
    }
}
