/*
 * Formats card start and end timestamps into display text and classifies cards by calendar day. It
 * also builds option dialogs, the notification channel and notification ids, and trims long
 * descriptions. getCardStatus and getCardTime parse the timestamps, compare days through dayKey
 * and choose a status; formatCardDateLabel and getCardTime turn that status into labels using the
 * time formatters. getUniqueCardId prefixes a card id with a letter for its type, and
 * getOfflineNotificationId reads the number back out of that key. The class holds no fields, so
 * calls share no state.
 */
package com.privatra.collpoll.cards;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.privatra.collpoll.cards.dto.Card;
import com.privatra.collpoll.cards.dto.CardStatus;
import com.privatra.collpoll.cards.dto.CardTimeDisplay;
import com.privatra.collpoll.cards.dto.CardTypes;
import com.privatra.collpoll.common.Constants;
import com.privatra.collpoll.common.Utils;
import com.privatra.collpoll.common.dto.Option;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class CardUtils {

    /**
     * Converts an "HH:mm" 24-hour string to "hh:mm am/pm". Hour 0 becomes 12 am, hour 12 stays 12
     * pm, hours 13 to 23 drop by 12 and take pm, and hours 1 to 11 keep am, so "18:05" becomes
     * "06:05 pm". Input without a colon, or with non-digits, throws.
     */
    private static String formatClockTime(String timeString) {
        String[] time = timeString.split(":");
        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        String meridiem = "pm";
        if (hour == 0) {
            hour = 12;
            meridiem = "am";
        } else if (hour != 12) {
            if (hour > 12) {
                hour -= 12;
            } else {
                meridiem = "am";
            }
        }
        return String.format(Locale.getDefault(), "%02d:%02d %s", hour, minute, meridiem);
    }

    /**
     * Picks the English ordinal suffix. Any day from 10 to 19 takes "th" (11th, 12th, 13th);
     * otherwise the last digit decides, so 21 gives "st", 22 gives "nd", 23 gives "rd" and 30
     * gives "th".
     */
    private static String ordinalSuffix(int day) {
        if (day / 10 == 1) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Builds text such as "21st Mar at 06:05 pm". Day and month come from the epoch value given by
     * Utils.getEpochTimeStamp, while the clock time comes from parsing the string directly with a
     * "yyyy-MM-dd HH:mm:ss" pattern. Returns an empty string if parsing fails.
     */
    private static String formatOrdinalDate(String dateAndTime) {
        String formattedDateString = "";
        try {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Utils.getEpochTimeStamp(dateAndTime));

            SimpleDateFormat inputTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date formattedDate = inputTimeFormat.parse(dateAndTime);
            // One formatter is reused throughout: applyPattern switches it from parsing to
            // printing the month, and then to printing the clock time.
            inputTimeFormat.applyPattern("MMM");
            String monthName = inputTimeFormat.format(c.getTime());
            inputTimeFormat.applyPattern("hh:mm a");
            // AM and PM are lowercased here to match formatClockTime, whereas
            // formatTimeFromDateTime keeps them uppercase.
            String timeString = inputTimeFormat.format(formattedDate)
                    .replace("AM", "am")
                    .replace("PM", "pm");
            int day = c.get(Calendar.DAY_OF_MONTH);
            formattedDateString = day + ordinalSuffix(day) + " " + monthName + " at " + timeString;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDateString;

    }

    /**
     * Returns only the "hh:mm AM/PM" part of a "yyyy-MM-dd HH:mm:ss" string, or null if the string
     * cannot be parsed.
     */
    static String formatTimeFromDateTime(String dateAndTime) {
        String formattedTimeString = null;
        try {
            SimpleDateFormat inputTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date formattedDate = inputTimeFormat.parse(dateAndTime);
            inputTimeFormat.applyPattern("hh:mm a");
            formattedTimeString = inputTimeFormat.format(formattedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedTimeString;
    }

    /**
     * Expects a "yyyy-MM-dd" date part, a space, and a time part of at least five characters, of
     * which only "HH:mm" is used. The flag pair chooses the shape. For day "05", month "03" and
     * time "18:05": (true, false) gives "06:05 pm"; (false, true) gives "5 Mar, yyyy"; (true,
     * true) gives that date followed by the time; (false, false) gives "5 Mar, 06:05 pm", with no
     * year.
     */
    public static String formatTime(String timeWithDate, boolean shouldExcludeDate, boolean shouldExcludeTime) {
        String[] dateTimeParts = timeWithDate.split(" ");
        String time = dateTimeParts[1].substring(0, 5);
        String date = dateTimeParts[0];
        String[] dateParts = date.split("-");
        if (shouldExcludeDate && !shouldExcludeTime) {
            //Return only time
            return formatClockTime(time);
        } else if (shouldExcludeTime && !shouldExcludeDate) {
            //Return only date
            return String.format(Locale.getDefault(), "%d %s, %s",
                    Integer.parseInt(dateParts[2]),
                    monthAbbreviation(Integer.parseInt(dateParts[1])),
                    dateParts[0]);
        } else if (shouldExcludeDate && shouldExcludeTime) {
            //Return both date and time
            String dateString = String.format(Locale.getDefault(), "%d %s, %s",
                    Integer.parseInt(dateParts[2]),
                    monthAbbreviation(Integer.parseInt(dateParts[1])),
                    dateParts[0]);
            String timeString = formatClockTime(time);
            return String.format(Locale.getDefault(), "%s %s", dateString, timeString);

        }
        // Reached only when both flags are false, and here the clock time takes the place of the
        // year.
        return String.format(Locale.getDefault(), "%d %s, %s",
                Integer.parseInt(dateParts[2]),
                monthAbbreviation(Integer.parseInt(dateParts[1])),
                formatClockTime(time));
    }

    /**
     * Chooses the label by day: "Today at" or "Tomorrow at" plus the start time, otherwise the
     * ordinal date for EXPIRED or FUTURE cards. A null end time is accepted because getCardStatus
     * falls back to the start. Returns null if getCardStatus throws ParseException.
     */
    static String formatCardDateLabel(String startTime, String endTime) {
        String dateLabel = null;
        try {
            switch (CardUtils.getCardStatus(startTime, endTime)) {
                case TODAY:
                    dateLabel = "Today at " + CardUtils.formatTimeFromDateTime(startTime);
                    break;
                case TOMORROW:
                    dateLabel = "Tomorrow at " + CardUtils.formatTimeFromDateTime(startTime);
                    break;
                default:
                    dateLabel = CardUtils.formatOrdinalDate(startTime);
                    break;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateLabel;
    }

    /**
     * Maps a 1-based month number to its three-letter English name. Any other value returns an
     * error text rather than throwing, so that text can end up in the formatted output.
     */
    private static String monthAbbreviation(int month) {
        switch (month) {
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "Jun";
            case 7:
                return "Jul";
            case 8:
                return "Aug";
            case 9:
                return "Sep";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
                return "Dec";
            default:
                return "Error in month";
        }
    }


    /**
     * Builds a list dialog of options, and the listener receives the clicked row's index into
     * options. Each row shows the option's description resource in place of the adapter's default
     * toString text. When an icon resource is set, the row also shows that icon on the left.
     */
    public static AlertDialog getCardOptionsDialog(final Context context, final Option[] options, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setAdapter(new ArrayAdapter<Option>(context, android.R.layout.select_dialog_item, android.R.id.text1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setText(options[position].getDescriptionResId());

                if (options[position].getIconResId() != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(options[position].getIconResId(), 0, 0, 0);
                    // Converts 5 dp to pixels, rounded to the nearest pixel. Density 2.0 gives
                    // 10.5, which the cast turns into 10; density 1.5 gives exactly 8.
                    int dp5 = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
                    textView.setCompoundDrawablePadding(dp5);
                }
                return view;
            }
        }, listener);
        return builder.create();
    }

    /**
     * A null end time is treated as a single-moment card at the start time. The order of checks
     * matters: expiry first, then today, then tomorrow. Only the calendar day (year and day of
     * year) is compared, never the time of day.
     */
    public static CardStatus getCardStatus(String startTimeRaw, String endTimeRaw) throws ParseException {
        String endTimeString = endTimeRaw == null ? startTimeRaw : endTimeRaw;
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        // add rolls across month and year ends, so tomorrow is still correct on the last day of a
        // year.
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        startTime.setTime(Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(startTimeRaw).toDate());
        endTime.setTime(Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(endTimeString).toDate());
        if (dayKey(endTime) < dayKey(today)) {
            return CardStatus.EXPIRED;
        }
        // A card that started on an earlier day and ends today or later also counts as TODAY.
        if (dayKey(startTime) <= dayKey(today) &&
                dayKey(endTime) >= dayKey(today)) {
            return CardStatus.TODAY;
        }
        // Only the start day is tested here, so a start two or more days ahead falls through to
        // FUTURE.
        if (dayKey(startTime) == dayKey(tomorrow)) {
            return CardStatus.TOMORROW;
        }
        return CardStatus.FUTURE;
    }

    /**
     * Packs a calendar day into one comparable int: year times 1000 plus day of year, which is at
     * most 366. For year Y, day 365 gives Y*1000+365, which still sorts before day 1 of year Y+1,
     * (Y+1)*1000+1. Time of day is ignored.
     */
    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Unlike getCardStatus, this method requires endTimeRaw, and the current instant, not just the
     * day, decides whether the card is running.
     */
    public static CardTimeDisplay getCardTime(String startTimeRaw, String endTimeRaw) throws ParseException {
        Calendar today = Calendar.getInstance();
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        startTime.setTime(Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(startTimeRaw).toDate());
        endTime.setTime(Constants.CURRENT_TIME_DATE_FORMATTER.parseDateTime(endTimeRaw).toDate());
        CardTimeDisplay cardTimeDisplay = new CardTimeDisplay();
        // Both comparisons are strict, so at exactly the start or end instant the card is not
        // ACTIVE and falls through to the checks below.
        if (today.after(startTime) && today.before(endTime)) {
            cardTimeDisplay.setStatus(CardStatus.ACTIVE);
            if (dayKey(today) == dayKey(endTime)) {
                //show only time
                cardTimeDisplay.setDisplayTime(String.format("Until %s", formatTime(endTimeRaw, true, false)));
            } else {
                //show date and time
                cardTimeDisplay.setDisplayTime(String.format("Until %s", formatTime(endTimeRaw, false, false)));
            }
            return cardTimeDisplay;
        }
        // Any upcoming start on a day after today gets TOMORROW. If now equals the start or end
        // instant, no status is set at all.
        if (today.before(startTime)) {
            if (dayKey(today) == dayKey(startTime)) {
                cardTimeDisplay.setStatus(CardStatus.TODAY);
            } else {
                cardTimeDisplay.setStatus(CardStatus.TOMORROW);
            }
        } else if (today.after(endTime)) {
            cardTimeDisplay.setStatus(CardStatus.EXPIRED);
        }
        // The comparison is on the raw strings, so equal instants written differently take the
        // range branch.
        if (startTimeRaw.equals(endTimeRaw)) {
            //If start time and end time are same, just display start time
            cardTimeDisplay.setDisplayTime(formatTime(startTimeRaw, true, false));
        } else {
            // When the end falls on the current day, 09:00 to 11:00 shows "Today, 09:00 am - 11:00
            // am". Otherwise each end is shown as "d Mon, hh:mm am/pm", without the year.
            if (dayKey(today) == dayKey(endTime)) {
                cardTimeDisplay.setDisplayTime(String.format("Today, %s - %s",
                        formatTime(startTimeRaw, true, false), formatTime(endTimeRaw, true, false)));
            } else {
                cardTimeDisplay.setDisplayTime(String.format("%s - %s",
                        formatTime(startTimeRaw, false, false), formatTime(endTimeRaw, false, false)));
            }
        }
        return cardTimeDisplay;
    }

    /**
     * Returns the system notification service. On Android 8.0 and above it first registers channel
     * "cp_channel_01", which notifications need on those versions; registering the same id on
     * every call does not create duplicates. May return null if the service is unavailable.
     */
    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel channel = new NotificationChannel("cp_channel_01", "CollPoll", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("CollPoll notification channel");
            notificationManager.createNotificationChannel(channel);
        }
        return notificationManager;
    }

    /**
     * Rebuilds the unique key and reads its number back, so a valid card gives its own cardId:
     * exam 42 gives "e_42" and then 42. A non-positive id, a null type or an unhandled type gives
     * -1.
     */
    public static int getOfflineNotificationId(int cardId, CardTypes cardType) {
        int notificationId = -1;
        String uniqueId = CardUtils.getUniqueCardId(cardId, cardType);
        if (!uniqueId.isEmpty() && uniqueId.contains("_")) {
            String[] cardIdParts = uniqueId.split("_");
            if (cardIdParts.length > 1 && cardIdParts[1] != null) {
                notificationId = Integer.parseInt(cardIdParts[1]);
            }
        }
        return notificationId;
    }

    /**
     * Keys combine a one-letter type prefix with the id, such as "r_7" for reminder 7, so cards of
     * different types with the same id stay distinct. Returns an empty string for a non-positive
     * id, a null type or any other type.
     */
    public static String getUniqueCardId(int cardId, CardTypes cardType) {
        if (cardId <= 0 || null == cardType) {
            return "";
        }
        switch (cardType) {
            case exam:
                return "e_" + cardId;
            case classSchedule:
                return "c_" + cardId;
            case institutionalEvent:
                return "i_" + cardId;
            case userEvent:
                return "u_" + cardId;
            case reminder:
                return "r_" + cardId;
            default:
                return "";
        }
    }

    /**
     * Sanitizes the HTML and, after 250 ms, trims the view's text to fit. The delay gives the view
     * time to lay out, since getLayout returns null before layout and the trim would then be
     * skipped. An encoding failure while sanitizing leaves the view unchanged.
     */
    public static void setContentFormatting(TextView descriptionTextView, String descriptionHtml) {
        try {
            SpannableString sanitizedEventHtml = SpannableString.valueOf(Utils.sanitizeHtmlString(descriptionHtml));
            descriptionTextView.postDelayed(() -> ellipsizeContent(descriptionTextView, sanitizedEventHtml), 250);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * The line count comes from the view's current layout, while the cut is taken from the
     * sanitized text. Text of three lines or fewer, a view with no layout yet, or a returned index
     * of 0 all leave the view as it is.
     */
    private static void ellipsizeContent(TextView descriptionTextView, SpannableString sanitizedEventHtml) {
        Layout layout = descriptionTextView.getLayout();
        if (layout != null && layout.getLineCount() > 3) {
            int lastIndex = Utils.getLastIndexOfWhiteSpace(layout, 2, sanitizedEventHtml);
            if (lastIndex != 0) {
                // Keeps the text before lastIndex and appends an ellipsis, replacing whatever the
                // view showed.
                SpannableStringBuilder ssb = new SpannableStringBuilder(sanitizedEventHtml.subSequence(0, lastIndex));
                ssb.append("...");
                descriptionTextView.setText(ssb);
            }
        }
    }

    /**
     * Reads the number after the first underscore of a key made by getUniqueCardId, so "u_15"
     * gives 15. An empty key, or one without an underscore, gives -1. A non-numeric part after the
     * underscore throws NumberFormatException.
     */
    public static int getOfflineNotificationId(String uniqueCardId) {
        int notificationId = -1;
        if (!uniqueCardId.isEmpty() && uniqueCardId.contains("_")) {
            String[] cardIdParts = uniqueCardId.split("_");
            if (cardIdParts.length > 1 && cardIdParts[1] != null) {
                notificationId = Integer.parseInt(cardIdParts[1]);
            }
        }
        return notificationId;
    }

    /**
     * Sorts cards by ascending start time and places cards with no start time last; two such cards
     * compare equal.
     */
    public static class TimeComparator implements Comparator<Card> {

        @Override
        public int compare(Card leftCard, Card rightCard) {
            if (leftCard.getStartTime() == null && rightCard.getStartTime() != null) {
                return 1;
            }
            if(leftCard.getStartTime() != null && rightCard.getStartTime() == null) {
                return -1;
            }
            if (leftCard.getStartTime() == null && rightCard.getStartTime() == null) {
                return 0;
            }

            long leftEventStartTime = Utils.getEpochTimeStamp(leftCard.getStartTime());
            long rightEventStartTime = Utils.getEpochTimeStamp(rightCard.getStartTime());
            // The longs are compared directly rather than subtracted, because a difference cast to
            // int could overflow and flip the sign.
            if (leftEventStartTime < rightEventStartTime) {
                return -1;
            } else if (leftEventStartTime > rightEventStartTime) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
