package uni.UNI2588258

import io.dcloud.uts.Date
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Formats a time with a pattern of yyyy, MM, dd, HH, mm and ss. The time is a Date, a timestamp
 * (a number or numeric string: seconds below 1e11, else milliseconds) or a date text such as
 * "2024-03-05 08:30:00" or "2024/03/05". Null gives "", and text that is no date is returned as is.
 */
fun formatDate(time: Any?, format: String = "yyyy-MM-dd HH:mm:ss"): String {
    var value = time
    if (value is Date) {
        value = value.getTime()
    }
    if (value is String && value.trim().toDoubleOrNull() != null) {
        value = value.trim().toDouble()
    }
    val dateTime: LocalDateTime
    if (value is Number) {
        // For example, 1700000000 is below 1e11, so it is read as seconds and becomes
        // 1700000000000 ms. A value of 1700000000000 is taken as milliseconds as it is.
        val ms = if (value.toDouble() < 1e11) value.toDouble() * 1000 else value.toDouble()
        dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(ms.toLong()), ZoneId.systemDefault())
    } else if (value is String) {
        val m = Regex("^(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?").find(value.trim())
        if (m == null) {
            return value
        }
        // Absent time parts become 0, so "2024/03/05" is midnight.
        val g = m.groupValues.map { it.toIntOrNull() ?: 0 }
        // An out-of-range part, such as month 13, throws a DateTimeException.
        dateTime = LocalDateTime.of(g[1], g[2], g[3], g[4], g[5], g[6])
    } else {
        return ""
    }
    return dateTime.format(DateTimeFormatter.ofPattern(format))
}
