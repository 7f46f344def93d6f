/*
 * String helpers for durations, timestamps, ages and the sign-in policy text. Numeric timestamps
 * are Unix seconds and are multiplied by 1000 before they reach Date or DateUtils. String
 * timestamps are parsed with the "yyyy-MM-dd HH:mm:ss" pattern, either in the device zone or in
 * UTC. The formatters are static and shared by all callers. getPolicyAndTerms turns an HTML string
 * resource into text whose links open the terms or policy page.
 */
package com.alterel.echat.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import com.alterel.echat.R;
import com.alterel.echat.api.jni.NativeConfig;
import com.alterel.echat.ui.web.WebActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatUtils {
    private static final int SECONDS_PER_MINUTE = 60;
    private static final int SECONDS_PER_HOUR = 60 * 60;
    private static final int SECONDS_PER_DAY = 24 * 60 * 60;

    private static final SimpleDateFormat BIRTHDATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private static final SimpleDateFormat TIME_STAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Same pattern as TIME_STAMP_FORMAT, switched to UTC in the static block below.
     */
    private static SimpleDateFormat TIME_STAMP_FORMAT_UTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    static {
        TIME_STAMP_FORMAT_UTC.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * startTime is in seconds, so the difference is passed as seconds; e.g. 3,725 seconds elapsed
     * gives "1:02:05".
     */
    public static String formatElapsedTime(long startTime) {
        return DateUtils.formatElapsedTime(System.currentTimeMillis() / 1000L - startTime);
    }

    /**
     * Peels off days, then hours, then minutes, omits any zero unit and always prints seconds. For
     * example, 90,061 leaves 3,661 after one day, 61 after one hour and 1 after one minute, giving
     * "1d 1h 1min 1secs". A negative input skips every branch, e.g. "-5secs".
     */
    public static String formatDuration(int totalSeconds) {
        int days = 0;
        int hours = 0;
        int minutes = 0;
        if (totalSeconds >= SECONDS_PER_DAY) {
            days = totalSeconds / SECONDS_PER_DAY;
            totalSeconds -= (days * SECONDS_PER_DAY);
        }
        if (totalSeconds >= SECONDS_PER_HOUR) {
            hours = totalSeconds / SECONDS_PER_HOUR;
            totalSeconds -= (hours * SECONDS_PER_HOUR);
        }
        if (totalSeconds >= SECONDS_PER_MINUTE) {
            minutes = totalSeconds / SECONDS_PER_MINUTE;
            totalSeconds -= (minutes * SECONDS_PER_MINUTE);
        }

        StringBuilder sb = new StringBuilder();
        if (days != 0) sb.append(days).append("d ");
        if (hours != 0) sb.append(hours).append("h ");
        if (minutes != 0) sb.append(minutes).append("min ");
        sb.append(totalSeconds).append("secs");
        return sb.toString();
    }

    public static CharSequence formatSameDayTimeUTC(String timeString) {
        try {
            // Parsed as UTC, then milliseconds are cut to seconds; unparseable text returns an
            // empty string.
            long timestamp = TIME_STAMP_FORMAT_UTC.parse(timeString).getTime() / 1000;
            return formatSameDayTime(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static CharSequence formatSameDayTime(String timeString) {
        try {
            long timestamp = TIME_STAMP_FORMAT.parse(timeString).getTime() / 1000;
            return formatSameDayTime(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static CharSequence formatSameDayTime(long timestamp) {
        // DateUtils prints only the short time when the timestamp falls on the current day,
        // otherwise only the medium date.
        return DateUtils.formatSameDayTime(timestamp * 1000, System.currentTimeMillis(), DateFormat.MEDIUM, DateFormat.SHORT);
    }

    public static CharSequence formatDateTime(long timestamp) {
        Date date = new Date();
        date.setTime(timestamp * 1000);
        return TIME_STAMP_FORMAT.format(date);
    }

    /**
     * Returns 0 for empty or unparseable input. Example: born in June and checked in March of a
     * year 24 later gives 24. The birthday moved into the current year is still ahead, so the age
     * becomes 23.
     */
    public static int getAge(String dateOfBirth) {
        if (isEmpty(dateOfBirth)) {
            return 0;
        }
        try {
            Date birthDate = BIRTHDATE_FORMAT.parse(dateOfBirth);
            Calendar today = Calendar.getInstance();
            Calendar birthday = Calendar.getInstance();
            birthday.setTime(birthDate);
            int age = today.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
            // The moved birthday keeps its parsed midnight time while today carries the current
            // time, so on the birthday itself the comparison is not positive and the age is not
            // reduced.
            birthday.set(Calendar.YEAR, today.get(Calendar.YEAR));
            // Birthday not reached yet this year
            if (birthday.compareTo(today) > 0) {
                age--;
            }
            return age;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getAgeStr(String dateOfBirth) {
        return String.valueOf(getAge(dateOfBirth));
    }

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Swaps one URLSpan for a ClickableSpan over the same range and with the same flags. The
     * link's URL text acts as an action code: "t" opens the terms page and "p" the policy page, in
     * either case. Any other value does nothing on click.
     */
    private static void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                String action = urlSpan.getURL();
                if ("t".equalsIgnoreCase(action)) {
                    WebActivity.start(view.getContext(), NativeConfig.getTermsUrl());
                } else if ("p".equalsIgnoreCase(action)) {
                    WebActivity.start(view.getContext(), NativeConfig.getPolicyUrl());
                }
            }
        };
        // Removing the URLSpan stops its default handling from trying to open the raw URL text.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    public static CharSequence getPolicyAndTerms(Context context) {
        String text = context.getString(R.string.sign_in_you_agree);
        Spanned textSpanned;
        // Uses FROM_HTML_MODE_LEGACY on API 24 and up; older devices fall back to the
        // single-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textSpanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            textSpanned = Html.fromHtml(text);
        }
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(textSpanned);
        // The spans are copied into an array first, so removing and adding spans inside the loop
        // does not disturb the iteration.
        URLSpan[] spans = spannableBuilder.getSpans(0, textSpanned.length(), URLSpan.class);
        for (final URLSpan span : spans) {
            setLinkClickable(spannableBuilder, span);
        }
        return spannableBuilder;
    }
}
