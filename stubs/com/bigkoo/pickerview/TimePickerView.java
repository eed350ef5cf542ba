// Stand-in for com.bigkoo.pickerview.TimePickerView of Android-PickerView 3.x (Bigkoo).
// Its only user, uitl/DateViewUtil, builds one and is itself never called, so the stand-in has the builder's
// shape as DateViewUtil calls it and no picker of its own.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /**
     * Each setter ignores its argument, and build() gives a TimePickerView with no show() and no
     * picker. The library's builder keeps these settings for a date wheel that it can show.
     */
    public static class Builder {

        public Builder(Context context, OnTimeSelectListener listener) {
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            return this;
        }

        public Builder setDate(Calendar date) {
            return this;
        }

        public Builder setSubmitText(String text) {
            return this;
        }

        public Builder setCancelText(String text) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            return this;
        }

        public Builder setTextColorOut(int color) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public Builder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
            return this;
        }

        public Builder setBackgroundId(int color) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView();
        }
    }
}
