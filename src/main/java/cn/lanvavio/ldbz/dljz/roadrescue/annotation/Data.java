package cn.lanvavio.ldbz.dljz.roadrescue.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记界面上与数据对象同名属性绑定的控件
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Data {

    /**
     * 校验顺序
     */
    int value() default 0;

    /**
     * 为空时的提示（R.string），为0时非必填
     */
    int tip() default 0;

    /**
     * 1：手机号码校验；其它非0值：证件类型下拉框的 R.id（为身份证时校验证件号码）
     */
    int type() default 0;

    /**
     * 证件类型下拉框的 R.id（为身份证时校验证件号码）
     */
    int cardTypeViewId() default 0;
}
