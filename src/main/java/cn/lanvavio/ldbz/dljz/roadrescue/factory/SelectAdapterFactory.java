/*
 * Builds SelectAdapter instances from Option id/label pairs, either from fixed lists written here
 * or from a JSON array string, and turns an Option list into an id-to-label map. Each builder call
 * creates a new option list and hands it to a new adapter. Ids are strings and are not always 1..n
 * in list order, so callers must read an option's id rather than derive it from its position.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.factory;

import android.content.Context;

import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SelectAdapterFactory {

    /**
     * Later options overwrite earlier ones with the same id, e.g. ("1","a") then ("1","b") gives
     * {"1":"b"}; an empty list gives an empty map.
     */
    public static Map<String, String> getMap(List<Option> options) {
        Map<String, String> map = new HashMap<>(options.size());
        for (Option option : options) {
            map.put(option.getId(), option.getName());
        }
        return map;
    }

    /**
     * The ids are "1" and "0", so the second entry, at position 1, has id "0"; a position is not
     * the stored value.
     */
    public static SelectAdapter buildEnable(Context context) {
        List<Option> options = new ArrayList<>(2);
        options.add(new Option("1", "是"));
        options.add(new Option("0", "否"));

        return new SelectAdapter(context, options);

    }


    /**
     * Same ids and labels as buildSqShortType; the two lists are separate, so editing one leaves
     * the other unchanged.
     */
    public static SelectAdapter buildFyLx(Context context) {
        List<Option> options = new ArrayList<>(3);
        options.add(new Option("1", "抢救费"));
        options.add(new Option("2", "丧葬费"));
        options.add(new Option("3", "困难救助"));

        return new SelectAdapter(context, options);
    }


    public static SelectAdapter buildDlXz(Context context) {
        List<Option> options = new ArrayList<>(3);
        options.add(new Option("1", "道路"));
        options.add(new Option("2", "非道路"));
        options.add(new Option("3", "高速公路"));

        return new SelectAdapter(context, options);
    }

    public static SelectAdapter buildDfYy(Context context) {
        List<Option> options = new ArrayList<>(4);
        options.add(new Option("1", "超交强险限额"));
        options.add(new Option("2", "未交交强险"));
        options.add(new Option("3", "肇事逃逸"));

        return new SelectAdapter(context, options);
    }


    public static SelectAdapter buildDfthyy(Context context) {
        List<Option> options = new ArrayList<>(5);
        options.add(new Option("1", "材料不齐"));
        options.add(new Option("2", "理算错误"));
        options.add(new Option("3", "录入有误"));
        options.add(new Option("4", "扫描不清"));
        options.add(new Option("5", "其他"));

        return new SelectAdapter(context, options);
    }

    public static SelectAdapter buildZjLx(Context context) {
        List<Option> options = new ArrayList<>(8);
        options.add(new Option("1", "身份证"));
        options.add(new Option("2", "澳门身份证"));
        options.add(new Option("3", "香港身份证"));
        options.add(new Option("4", "护照"));
        options.add(new Option("5", "军官证"));
        options.add(new Option("6", "台湾身份证"));
        options.add(new Option("7", "未成年无身份证"));
        options.add(new Option("8", "其他"));

        return new SelectAdapter(context, options);
    }


    public static SelectAdapter buildZcLx(Context context) {
        List<Option> options = new ArrayList<>(8);
        options.add(new Option("1", "非肇事逃逸案件"));
        options.add(new Option("2", "不可追偿案件"));
        options.add(new Option("3", "肇事逃逸案件"));

        return new SelectAdapter(context, options);
    }


    public static SelectAdapter buildHxLx(Context context) {
        List<Option> options = new ArrayList<>(8);

        // Id and label are the same text, so the stored value is the full sentence and getMap over
        // these options maps each string to itself.
        options.add(new Option("肇事逃逸经过3年未侦破", "肇事逃逸经过3年未侦破"));
        options.add(new Option("赔偿义务人失踪，事故发生超3年", "赔偿义务人失踪，事故发生超3年"));
        options.add(new Option("赔偿义务人家庭困难", "赔偿义务人家庭困难"));
        options.add(new Option("赔偿义务人死亡", "赔偿义务人死亡"));
        options.add(new Option("追偿成本明显大于追偿金额", "追偿成本明显大于追偿金额"));
        options.add(new Option("人民法院裁定终止执行", "人民法院裁定终止执行"));
        options.add(new Option("群死群伤无力赔偿", "群死群伤无力赔偿"));
        options.add(new Option("肇事方被判死刑", "肇事方被判死刑"));
        options.add(new Option("单方事故受害人死亡", "单方事故受害人死亡"));
        return new SelectAdapter(context, options);
    }

    public static SelectAdapter buildSfss(Context context) {
        List<Option> options = new ArrayList<>(3);
        options.add(new Option("1", "以原告诉讼"));
        options.add(new Option("2", "以第三人诉讼"));
        options.add(new Option("3", "非诉讼"));

        return new SelectAdapter(context, options);
    }


    public static SelectAdapter buildDxFl(Context context) {
        List<Option> options = new ArrayList<>(3);
        options.add(new Option("1", "保险公司"));
        options.add(new Option("2", "单位"));
        options.add(new Option("3", "个人"));
        return new SelectAdapter(context, options);

    }


    public static SelectAdapter buildSgZr(Context context) {
        List<Option> options = new ArrayList<>(6);
        options.add(new Option("1", "全责"));
        options.add(new Option("2", "主要责任"));
        options.add(new Option("3", "次要责任"));
        options.add(new Option("4", "同等责任"));
        options.add(new Option("5", "无责"));
        options.add(new Option("6", "未认定"));

        return new SelectAdapter(context, options);
    }

    public static SelectAdapter buildYsJg(Context context) {
        List<Option> options = new ArrayList<>(3);
        options.add(new Option("1", "判决"));
        options.add(new Option("2", "调解"));
        options.add(new Option("3", "法院协助"));

        return new SelectAdapter(context, options);
    }

    public static SelectAdapter buildZxFs(Context context) {
        List<Option> options = new ArrayList<>(3);
        options.add(new Option("1", "全部履行或和解"));
        options.add(new Option("2", "部分履行"));
        options.add(new Option("3", "裁定终止"));

        return new SelectAdapter(context, options);
    }

    public static SelectAdapter buildSqrlbSzf(Context context) {
        List<Option> options = new ArrayList<>(2);
        // Only ids "2" and "4" exist here, so position 0 carries id "2" and position 1 carries id
        // "4".
        options.add(new Option("2", "受害人近亲属"));
        options.add(new Option("4", "殡葬机构"));

        return new SelectAdapter(context, options);
    }


    /**
     * Shortcut that reads each element's "id" and "name" keys, e.g. [{"id":"7","name":"x"}] yields
     * one option with id "7" and label "x".
     */
    public static SelectAdapter build(Context context, String jsonArr) {
        return build(context, "id", "name", jsonArr);
    }

    /**
     * The key names are passed in, so JSON arrays whose id and label fields have other names can
     * be used without changing them first.
     */
    public static SelectAdapter build(Context context, String idKey, String nameKey, String jsonArr) {
        SelectAdapter selectAdapter = new SelectAdapter(context);

        // StringUtils.isNotEmpty is false for both null and "", so in those cases the adapter is
        // returned with no setList call at all.
        if (StringUtils.isNotEmpty(jsonArr)) {
            JSONArray jsonArray = JSONArray.parseArray(jsonArr);
            List<Option> options = new ArrayList<>(jsonArray.size());

            JSONObject jsonObject;
            // Each element is read as a JSON object; getString turns a numeric value such as 7
            // into "7", and a key missing from an element leaves that option's id or name null.
            for (int i = 0, size = jsonArray.size(); i < size; i++) {
                jsonObject = jsonArray.getJSONObject(i);
                Option option = new Option();
                option.setId(jsonObject.getString(idKey));
                option.setName(jsonObject.getString(nameKey));
                options.add(option);
            }

            selectAdapter.setList(options);
        }

        return selectAdapter;

    }

    /**
     * Produces the same three ids and labels as buildFyLx; the two are kept as separate methods.
     */
    public static SelectAdapter buildSqShortType(Context context) {
        List<Option> options = new ArrayList<>(3);
        options.add(new Option("1", "抢救费"));
        options.add(new Option("2", "丧葬费"));
        options.add(new Option("3", "困难救助"));

        return new SelectAdapter(context, options);
    }


    public static SelectAdapter buildZhtj(Context context) {
        List<Option> options = new ArrayList<>(6);
        options.add(new Option("1", "保险公司"));
        options.add(new Option("2", "受害人自行偿还"));
        options.add(new Option("3", "赔偿义务人自行偿还"));
        options.add(new Option("5", "交警部门调解"));
        options.add(new Option("6", "法院判决调解或判决"));
        // Id "4" comes after "5" and "6", so the display order differs from the id order and
        // position 5 holds id "4".
        options.add(new Option("4", "其他途径"));


        return new SelectAdapter(context, options);
    }

    public static SelectAdapter buildYjJg(Context context) {
        List<Option> options = new ArrayList<>(5);
        options.add(new Option("1", "同意"));
        // "0" is the second choice here, so a stored "0" means the option at position 1 was
        // picked.
        options.add(new Option("0", "不同意"));
        options.add(new Option("2", "退回修改"));
        options.add(new Option("3", "财务处理"));
        options.add(new Option("4", "结案处理"));
        return new SelectAdapter(context, options);
    }

}
