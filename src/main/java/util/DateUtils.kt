/*
 * Every call builds its own SimpleDateFormat or Calendar with the device's default locale and time
 * zone, so nothing mutable is shared between threads.
 */
package util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates as the server and the screens write them (patterns like "yyyy-MM-dd"). */
object DateUtils {

    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /**
     * Text that does not match the pattern makes parse throw ParseException; the !! only asserts a
     * non-null return.
     */
    fun parse(text: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.getDefault()).parse(text)!!

    /** month counts from 1. */
    fun getCalendar(year: Int, month: Int, day: Int): Calendar =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day) }

    /** The weekday's name in the device language. */
    fun getWeek(date: Date): String = SimpleDateFormat("EEEE", Locale.getDefault()).format(date)

    /** The day that lies daysAgo days before today, as "yyyy-MM-dd". */
    fun getPastDateString(daysAgo: Int): String =
        format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }.time, "yyyy-MM-dd")
}
