/*
 * Builds a date-only picker from the pickerview library that lets the user choose a year, month
 * and day between the Unix epoch and the moment of the call. The current date is preselected, and
 * the caller supplies the selection listener and shows the returned view.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;

public class DateViewUtil {
    public static TimePickerView getDateView(Context context, TimePickerView.OnTimeSelectListener listener){
        TimePickerView.Builder builder = new TimePickerView.Builder(context, listener);
        // 起始时间
        Calendar startDate = Calendar.getInstance();
        // Millisecond zero is the Unix epoch, so no earlier date can be picked; the end is the
        // moment of the call, so future dates are excluded too.
        startDate.setTimeInMillis(0L);
        // 结束时间
        Calendar endDate = Calendar.getInstance();
        builder.setRangDate(startDate, endDate);
        // 设置默认选中时间
        builder.setDate(Calendar.getInstance());
        // 确定
        builder.setSubmitText("确定");
        // 取消
        builder.setCancelText("取消");
        // 确定按钮文字颜色
        builder.setSubmitColor(Color.parseColor("#ff4242"));
        // 只显示年月日
        builder.setType(new boolean[]{true, true, true, false, false, false});
        // 分别设置分割单位字符串
        builder.setLabel("年", "月", "日", "", "", "");
        builder.isCenterLabel(false);
        // 分隔线颜色
        builder.setDividerColor(Color.parseColor("#cccccc"));
        // 文字颜色
        builder.setTextColorCenter(Color.parseColor("#333333"));
        builder.setTextColorOut(Color.parseColor("#cdcdcd"));
        builder.setContentSize(21);
        builder.setLineSpacingMultiplier(1.2f);
        // 水平偏移量
        builder.setTextXOffset(-10,0, 10, 0, 0, 0);
        // 遮罩层颜色
        builder.setBackgroundId(Color.parseColor("#33000000"));
        return builder.build();
    }
}
