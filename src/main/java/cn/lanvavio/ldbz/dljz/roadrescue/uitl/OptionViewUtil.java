/*
 * Builds pickers over a list of Option items and returns them; neither method shows the picker
 * itself.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.content.Context;

import cn.lanvavio.ldbz.dljz.roadrescue.component.MySelectPickerView;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.List;

/**
 * 选项选择器
 */
public class OptionViewUtil {

    /**
     * 选项选择器，选中回调所选项在 options 中的位置
     */
    public static OptionsPickerView<Option> getOptionsPickerView(Context context, String title, List<Option> options,
                                                                 OptionsPickerView.OnOptionsSelectListener listener) {
        // The listener receives positions, not items, so the caller maps the chosen index back
        // into the same options list.
        OptionsPickerView<Option> pickerView = new OptionsPickerView.Builder(context, listener)
                .setTitleText(title)
                .build();
        pickerView.setPicker(options);
        return pickerView;
    }

    /**
     * 可搜索的选项选择器，选中后用 getItem(位置) 取得所选项
     */
    public static MySelectPickerView<Option> getSearchOptionsPickerView(Context context, String title, List<Option> options,
                                                                        OptionsPickerView.OnOptionsSelectListener listener) {
        // MySelectPickerView takes the title and listener in its constructor instead of through a
        // builder, and gets the same list through setPicker.
        MySelectPickerView<Option> pickerView = new MySelectPickerView<>(context, title, listener);
        pickerView.setPicker(options);
        return pickerView;
    }
}
