/*
 * Converts one duration, given in a single unit through the nested builder, into all eight units
 * and renders the largest non-zero one as English text. Each private setter fills its field only
 * while it is still null and then passes a converted value to its neighbouring units. One builder
 * call therefore cascades until every field holds a value, and the null check is what ends the
 * recursion. The first value to reach a field wins and later derived values are ignored.
 * Conversions use integer division, with 4 weeks per month and 12 months per year.
 */
package com.privatra.collpoll.common;

public class TimeFormatter {
    /**
     * All fields start null. After any builder method every one is non-null, which the readers
     * below rely on when they unbox.
     */
    private Integer days;
    private Integer hours;
    private Long millis;
    private Long minutes;
    private Integer months;
    private Long seconds;
    private Integer weeks;
    private Integer years;


    /**
     * The singular word is used only for exactly 1. Zero and negative counts take the plural, so 0
     * gives "0 hours".
     */
    private String formatHours() {
        return this.hours == 1 ? this.hours + " hour" : this.hours + " hours";
    }

    private String formatMillis() {
        return this.millis == 1 ? this.millis + " milli" : this.millis + " millis";
    }

    private String formatMinutes() {
        return this.minutes == 1 ? this.minutes + " minute" : this.minutes + " minutes";
    }

    private String formatMonths() {
        return this.months == 1 ? this.months + " month" : this.months + " months";
    }

    private String formatSeconds() {
        return this.seconds == 1 ? this.seconds + " second" : this.seconds + " seconds";
    }

    private String formatWeeks() {
        return this.weeks == 1 ? this.weeks + " week" : this.weeks + " weeks";
    }

    private String formatYears() {
        return this.years == 1 ? this.years + " year" : this.years + " years";
    }

    /**
     * Fills hours first and weeks second. For 10 days this sets hours to 240, then minutes,
     * seconds and millis, then weeks to 1 (10 / 7), months to 0 and years to 0. The step from
     * hours back to days arrives as 10 and is ignored.
     */
    private void setDays(int days) {
        if (this.days == null) {
            this.days = days;
            setHours(days * 24);
            setWeeks(days / 7);
        }
    }

    private void setHours(int hours) {
        if (this.hours == null) {
            this.hours = hours;
            setMinutes(hours * 60);
            setDays(hours / 24);
        }
    }

    private void setMillis(long millis) {
        if (this.millis == null) {
            this.millis = millis;
            setSeconds(millis / 1000);
        }
    }

    /**
     * For 90 minutes, seconds becomes 5400 and hours becomes 1. The return call with 60 minutes is
     * dropped, so minutes keeps 90 while hours rounds down.
     */
    private void setMinutes(long minutes) {
        if (this.minutes == null) {
            this.minutes = minutes;
            setSeconds(minutes * 60);
            setHours((int) minutes / 60);
        }
    }

    /**
     * A month counts as 4 weeks, so 2 years becomes 24 months, 96 weeks and 672 days.
     */
    private void setMonths(int months) {
        if (this.months == null) {
            this.months = months;
            setWeeks(months * 4);
            setYears(months / 12);
        }
    }

    private void setSeconds(long seconds) {
        if (this.seconds == null) {
            this.seconds = seconds;
            setMillis(seconds * 1000);
            setMinutes(seconds / 60);
        }
    }

    private void setWeeks(int weeks) {
        if (this.weeks == null) {
            this.weeks = weeks;
            setDays(weeks * 7);
            setMonths(weeks / 4);
        }
    }

    /**
     * Cascades only down to months; months links back up to years on its own.
     */
    private void setYears(int years) {
        if (this.years == null) {
            this.years = years;
            setMonths(years * 12);
        }
    }

    /**
     * Zero days gives "Last day". getNearestTimeFormat never reaches that branch, because it calls
     * this only when days is above zero.
     */
    public String getDaysReadable() {
        return this.days == 1 ? this.days + " day" : this.days == 0 ? "Last day" : this.days + " days";
    }

    public Integer getDays() {
        return this.days;
    }

    public Integer getHours() {
        return this.hours;
    }

    public Long getMillis() {
        return this.millis;
    }

    public Long getMinutes() {
        return this.minutes;
    }

    public Integer getMonths() {
        return this.months;
    }

    /**
     * Checks units from years downwards and returns the first count above zero. For example, 10
     * days reads "1 week" because weeks is 1. If every unit down to seconds is zero or below, it
     * falls back to millis, so 0 millis gives "0 millis".
     */
    public String getNearestTimeFormat() {
        if (this.years > 0) {
            return formatYears();
        }

        if (this.months > 0) {
            return formatMonths();
        }

        if (this.weeks > 0) {
            return formatWeeks();
        }

        if (this.days > 0) {
            return getDaysReadable();
        }

        if (this.hours > 0) {
            return formatHours();
        }
        if (this.minutes > 0) {
            return formatMinutes();
        }
        if (this.seconds > 0) {
            return formatSeconds();
        }

        return formatMillis();
    }

    public Long getSeconds() {
        return this.seconds;
    }

    public Integer getWeeks() {
        return this.weeks;
    }

    public Integer getYears() {
        return this.years;
    }

    /**
     * Private, so instances come only from the builder, which leaves every field filled.
     */
    private TimeFormatter() {
    }

    public static class TimeFormatterBuilder {

        /**
         * Each factory seeds one unit of a fresh instance and lets the setter cascade fill the
         * rest.
         */
        public static TimeFormatter initializeWithDays(int days) {
            TimeFormatter timeFormatter = new TimeFormatter();
            timeFormatter.setDays(days);
            return timeFormatter;
        }

        public static TimeFormatter initializeWithHours(int hours) {
            TimeFormatter timeFormatter = new TimeFormatter();
            timeFormatter.setHours(hours);
            return timeFormatter;
        }

        public static TimeFormatter initializeWithMillis(long millis) {
            TimeFormatter timeFormatter = new TimeFormatter();
            timeFormatter.setMillis(millis);
            return timeFormatter;
        }

        public static TimeFormatter initializeWithMinutes(long minutes) {
            TimeFormatter timeFormatter = new TimeFormatter();
            timeFormatter.setMinutes(minutes);
            return timeFormatter;
        }

        public static TimeFormatter initializeWithMonths(int months) {
            TimeFormatter timeFormatter = new TimeFormatter();
            timeFormatter.setMonths(months);
            return timeFormatter;
        }

        public static TimeFormatter initializeWithSeconds(long seconds) {
            TimeFormatter timeFormatter = new TimeFormatter();
            timeFormatter.setSeconds(seconds);
            return timeFormatter;
        }

        public static TimeFormatter initializeWithWeeks(int weeks) {
            TimeFormatter timeFormatter = new TimeFormatter();
            timeFormatter.setWeeks(weeks);
            return timeFormatter;
        }

        public static TimeFormatter initializeWithYears(int years) {
            TimeFormatter timeFormatter = new TimeFormatter();
            timeFormatter.setYears(years);
            return timeFormatter;
        }
    }
}
