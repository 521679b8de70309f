/*
 * Time helpers for countdown text and a weekly sign-in strip. formatDuration splits a millisecond
 * count into fields passed through CommonUtils.padTwoDigits and joined by " : ". It uses three
 * fields up to 24 hours and four, with days first, above that. The weekday helpers map the name
 * returned by TimeUtils.getChineseWeek through weekdayNumber to 1 for Monday up to 7 for Sunday.
 * Unknown names map to 0. compareWithToday and signInLabel reread the system clock on every call,
 * so their results change across midnight.
 */
package app.activity

import com.blankj.utilcode.util.TimeUtils

object TimeFormatter {

    /** 将剩余毫秒转换为 "HH : mm : ss"（根据范围切换格式） */
    fun formatDuration(millis: Long): String = when {
        millis <= 60_000L ->  // ≤ 1分钟
            "00 : 00 : ${CommonUtils.padTwoDigits(millis / 1000)}"
        millis > 60_000L && millis <= 3_600_000L -> {  // 1分钟 ~ 1小时
            val minutes = millis / 60_000L
            val seconds = (millis - minutes * 60_000L) / 1000
            "00 : ${CommonUtils.padTwoDigits(minutes)} : ${CommonUtils.padTwoDigits(seconds)}"
        }
        millis > 60_000L && millis <= 3_600_000L -> {  // 1分钟 ~ 1小时
            val hours = millis / (60 * 60 * 1000)
            val remainingAfterHours = millis - hours * 60 * 60 * 1000
            val minutes = remainingAfterHours / 60_000L
            val seconds = (remainingAfterHours - minutes * 60_000L) / 1000
            "${CommonUtils.padTwoDigits(hours)} : ${CommonUtils.padTwoDigits(minutes)} : ${CommonUtils.padTwoDigits(seconds)}"
        }
        // Example: 3,725,000 ms gives hours 1 and a remainder of 125,000, then minutes 2 and
        // seconds 5, so the fields are 1, 2, 5. Exactly 86,400,000 ms still lands in this branch
        // and yields hours 24.
        millis <= 86_400_000L && millis > 3_600_000L -> {  // ≤ 24小时
            val hours = millis / (60 * 60 * 1000)
            val remainingAfterHours = millis - hours * 60 * 60 * 1000
            val minutes = remainingAfterHours / 60_000L
            val seconds = (remainingAfterHours - minutes * 60_000L) / 1000
            "${CommonUtils.padTwoDigits(hours)} : ${CommonUtils.padTwoDigits(minutes)} : ${CommonUtils.padTwoDigits(seconds)}"
        }
        millis > 86_400_000L -> {  // ＞24小时
            // Whole hours divided by 24. For example, 90,061,000 ms is 25 hours, giving days 1.
            // That leaves 3,661,000 ms, which becomes hours 1, minutes 1, seconds 1.
            val days = millis / (60 * 60 * 1000) / 24
            val remainingAfterDays = millis - days * 24 * 60 * 60 * 1000
            val hours = remainingAfterDays / (60 * 60 * 1000)
            val remainingAfterHours = remainingAfterDays - hours * 60 * 60 * 1000
            val minutes = remainingAfterHours / 60_000
            val remainingAfterMinutes = remainingAfterHours - minutes * 60 * 1000
            val seconds = (remainingAfterMinutes) / 1000

            "${CommonUtils.padTwoDigits(days)} : ${CommonUtils.padTwoDigits(hours)} : ${CommonUtils.padTwoDigits(minutes)} : ${CommonUtils.padTwoDigits(seconds)}"
        }
        else -> ""
    }

    /** 获取当前星期对应的数字 */
    fun currentWeekday(): Int =
        weekdayNumber(TimeUtils.getChineseWeek(System.currentTimeMillis()))

    /** 秒级时间戳距当前时刻的毫秒数 */
    fun millisUntil(timestamp: Long): Long =
        timestamp * 1000 - System.currentTimeMillis()

    /** 将 "周一" ~ "周日" 转为 1 ~ 7，无法识别时为 0 */
    fun weekdayNumber(weekName: String): Int = when (weekName) {
        "周日" -> 7
        "周一" -> 1
        "周二" -> 2
        "周三" -> 3
        "周四" -> 4
        "周五" -> 5
        "周六" -> 6
        else -> 0
    }

    /**
     * 判断日期的未来/今天/过去关系
     *
     * 以今天为基准，将给定 weekday 分为三类：
     * ```
     * 0 = 未来的日子（尚未到达）
     * 1 = 今天即当前日子
     * 2 = 过去的日子（已经过了）
     * ```
     */
    fun compareWithToday(weekday: Int): Int =
        weekdayNumber(TimeUtils.getChineseWeek(System.currentTimeMillis()))
            .let { today -> if (weekday > today) 0 else if (weekday == today) 1 else 2 }

    /**
     * 根据签到状态和日期返回对应的中文标签
     *
     * 文案规则（优先级从高到低）：
     * ```
     * 已完成    → "已签到"
     * 今日      → "今天"
     * 未来日期   → "星期一"
     * ...  ...  ...
     * 过去未签   → "星期一"
     * ```
     */
    fun signInLabel(status: Int, weekday: Int): String = when {
        // A status of 1 outranks the date check. Past and future days both fall through to the
        // plain weekday name, and a weekday outside 1..7 returns an empty string.
        status == 1 -> "已签到"
        compareWithToday(weekday) == 1 -> "今天"
        weekday == 1 -> "星期一"
        weekday == 2 -> "星期二"
        weekday == 3 -> "星期三"
        weekday == 4 -> "星期四"
        weekday == 5 -> "星期五"
        weekday == 6 -> "星期六"
        weekday == 7 -> "星期日"
        else -> ""
    }

}
