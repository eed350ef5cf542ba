/*
 * Formats amounts to two decimals with half-up rounding, and reads numbers from text with a
 * fallback of 0.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额数字工具
 */
public class NumberUtil {

    /**
     * 保留两位小数
     */
    public static String format(double number) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 2.675 rounds to
        // 2.68; toPlainString keeps large values free of exponent notation.
        return BigDecimal.valueOf(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 保留两位小数
     */
    public static String formatFloat(float number) {
        // Going through Float.toString avoids the float's binary expansion, so 1.005f rounds from
        // 1.005 to 1.01.
        return new BigDecimal(Float.toString(number)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 输入框中的数字，空或不是数字时为 0
     */
    public static double string2Double(EditText editText) {
        return string2Double(editText.getText().toString());
    }

    /**
     * 字符串转数字，空或不是数字时为 0
     */
    public static double string2Double(String number) {
        if (number == null) {
            return 0;
        }
        try {
            return Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
