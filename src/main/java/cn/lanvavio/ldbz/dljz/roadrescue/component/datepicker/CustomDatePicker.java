/*
 * Turns a TextView into a date field: a click opens a DatePickerDialog set to the field's current
 * value, or to now if there is none. With showTime, picking a date opens a 24-hour
 * TimePickerDialog and writes "yyyy-MM-dd HH:mm"; without it, the field gets "yyyy-MM-dd". Both
 * dialogs share one Calendar, so the date set in the first is kept when the time is set.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component.datepicker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期（时间）选择：点击文本框弹出日期选择，选中后写回 "yyyy-MM-dd"，
 * 需要时间时再选时分，写回 "yyyy-MM-dd HH:mm"
 */
public class CustomDatePicker {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final TextView textView;
    private final boolean showTime;

    public CustomDatePicker(Context context, TextView textView) {
        this(context, textView, false);
    }

    public CustomDatePicker(Context context, TextView textView, boolean showTime) {
        this.context = context;
        this.textView = textView;
        this.showTime = showTime;
        // 只能通过选择器填写
        textView.setFocusable(false);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
    }

    private void show() {
        final Calendar calendar = getCurrentValue();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, as Calendar's do. This set keeps the hour and
                // minute, so the time dialog opens at the previous time.
                calendar.set(year, month, dayOfMonth);
                if (showTime) {
                    showTimePicker(calendar);
                } else {
                    // The time fields of the calendar are left out by the date-only pattern.
                    setText(calendar, DATE_PATTERN);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTimePicker(final Calendar calendar) {
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                setText(calendar, DATE_TIME_PATTERN);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private void setText(Calendar calendar, String pattern) {
        // A new formatter on each call means no SimpleDateFormat instance is shared; Locale.CHINA
        // keeps the output format fixed.
        textView.setText(new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime()));
    }

    /**
     * 文本框中已有的日期（时间），没有时为当前时间
     */
    private Calendar getCurrentValue() {
        Calendar calendar = Calendar.getInstance();
        String text = textView.getText().toString();
        // Picks the pattern by length: text of exactly 10 characters, the length of "yyyy-MM-dd",
        // is parsed as a date, and anything longer as a date and time.
        String pattern = text.length() > DATE_PATTERN.length() ? DATE_TIME_PATTERN : DATE_PATTERN;
        try {
            // Empty or malformed text throws ParseException, so the calendar keeps the current
            // time.
            calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
        } catch (ParseException e) {
            // 没有可用的值，从当前时间开始选
        }
        return calendar;
    }
}
