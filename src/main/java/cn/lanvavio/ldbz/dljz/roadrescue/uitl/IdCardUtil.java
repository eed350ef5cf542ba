/*
 * Validates an ID number once, in the constructor, and keeps the outcome as a code and a message.
 * Checks run in a fixed order (shape, region prefix, birth date, check character); the first
 * failure sets a code from 1 to 4 and stops, and passing every check sets 0.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 18位居民身份证号码校验（格式、地区、出生日期、校验位）
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 省级行政区代码
     */
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82");

    private String idCard;

    private int code;

    private String errMsg;

    public IdCardUtil(String idCard) {
        // Null becomes an empty string, which fails the pattern with code 1; trimming and
        // upper-casing let a lowercase x pass as the final X.
        this.idCard = idCard == null ? "" : idCard.trim().toUpperCase();
        validate();
    }

    private void validate() {
        if (!idCard.matches("\\d{17}[\\dX]")) {
            setError(1, "身份证号码应为18位数字（末位可为X）");
            return;
        }
        if (!PROVINCES.contains(idCard.substring(0, 2))) {
            setError(2, "身份证号码地区编码错误");
            return;
        }
        if (!isBirthday(idCard.substring(6, 14))) {
            setError(3, "身份证号码出生日期错误");
            return;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by the weight at the same index, and the
            // sum modulo 11 picks the required last character. For example, a sum of 189 gives 189
            // % 11 = 2, which requires X.
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != idCard.charAt(17)) {
            setError(4, "身份证号码校验位错误");
            return;
        }
        setError(0, "");
    }

    private boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as month 13 instead of rolling them over; the
        // year must also be 1900 or later, and the date must not lie in the future.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    private void setError(int code, String errMsg) {
        this.code = code;
        this.errMsg = errMsg;
    }

    /**
     * @return 0 为正确，其它为错误码
     */
    public int isCorrect() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
