/*
 * Converts server date values to the single display pattern and formats the current time with it.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 服务端日期转为显示格式：毫秒数或 "yyyy-MM-ddTHH:mm:ss.SSS+0800" 之类转为 "yyyy-MM-dd HH:mm:ss"，
     * 只有日期的保持 "yyyy-MM-dd"；空时为 ""
     */
    public static String format(String date) {
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        // Text made only of digits is read as epoch milliseconds and formatted in the default time
        // zone; a sign or a dot fails isNumeric and falls through to the text path.
        if (StringUtils.isNumeric(date)) {
            return DateFormatUtils.format(Long.parseLong(date), DATE_TIME_PATTERN);
        }
        String formatted = date.replace('T', ' ');
        // Text longer than the 19-character pattern is cut to 19 characters, which drops
        // fractional seconds and the zone offset; shorter text, such as a date alone, is kept
        // whole.
        return formatted.length() > DATE_TIME_PATTERN.length() ? formatted.substring(0, DATE_TIME_PATTERN.length()) : formatted;
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateTime() {
        return DateFormatUtils.format(new Date(), DATE_TIME_PATTERN);
    }
}
