/*
 * Checks form input: the mobile format, whether a certificate-type spinner has the ID-card option
 * selected, and an ID number check that shows its own toast.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.widget.EditText;
import android.widget.Spinner;

import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.view.BaseActivity;

/**
 * 输入校验
 */
public class ValidateUtil {

    /**
     * 证件类型字典（bsCode zjlx）中身份证的编码
     */
    public static final String ID_CARD_TYPE = "1";

    /**
     * 是否为11位手机号码
     */
    public static boolean isMobile(String mobile) {
        // matches requires the whole string to fit, so only exactly 11 digits starting with 1
        // pass, with no spaces or plus sign.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * 证件类型下拉框是否选中身份证
     */
    public static boolean isIdCardType(Spinner cardType) {
        Object item = cardType.getSelectedItem();
        // An empty spinner, or a selected item that is not an Option, counts as not an ID card.
        return item instanceof Option && ID_CARD_TYPE.equals(((Option) item).getId());
    }

    /**
     * 证件类型为身份证时校验证件号码，不正确时提示
     */
    public static boolean checkIdCard(Spinner cardType, EditText cardId) {
        if (!isIdCardType(cardType)) {
            return true;
        }
        IdCardUtil idCardUtil = new IdCardUtil(cardId.getText().toString());
        if (idCardUtil.isCorrect() != 0) {
            BaseActivity.toast(idCardUtil.getErrMsg());
            return false;
        }
        return true;
    }
}
