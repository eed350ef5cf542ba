/*
 * Turns a picker into a searchable list. show does not call super.show, so it displays no
 * inherited wheel; instead it opens an AlertDialog with a keyword box above a ListView of the
 * items from setPicker. Each change to the keyword rebuilds shownItems and the adapter from the
 * same filtered list, so list positions match shownItems indexes. A tap closes the dialog and
 * passes the position to the listener as the first option, and getItem turns it back into the
 * item. setPicker has to run before show, or the list is empty.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.component;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可搜索的选择器：输入关键字过滤选项，选中后回调所选项在当前（过滤后）列表中的位置，
 * 用 getItem(位置) 取得该项
 */
public class MySelectPickerView<T> extends OptionsPickerView<T> {

    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    /**
     * items is the full list given to setPicker; shownItems is the filtered subset that the open
     * dialog currently lists.
     */
    private List<T> items = new ArrayList<>();
    private List<T> shownItems = new ArrayList<>();

    public MySelectPickerView(Context context, String title, OnOptionsSelectListener listener) {
        // The same listener goes to the base builder and is kept here for the tap handler in show.
        super(new Builder(context, listener).setTitleText(title));
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    @Override
    public void setPicker(List<T> items) {
        super.setPicker(items);
        // Keeps the caller's list object itself, so later changes to it affect the next filter or
        // show.
        this.items = items;
    }

    /**
     * @param index 选择回调给出的位置
     */
    public T getItem(int index) {
        // The index is relative to the filtered list: with items [A1, B2, A3] and the keyword "A",
        // shown is [A1, A3], and index 1 gives A3. An index outside that list throws
        // IndexOutOfBoundsException.
        return shownItems.get(index);
    }

    @Override
    public void show() {
        // Each show starts from the full list, matching the new keyword box, which starts empty.
        shownItems = new ArrayList<>(items);
        // The adapter gets its own list because clear and addAll change the adapter's backing
        // list, while shownItems is replaced by a new list on every filter.
        final ArrayAdapter<T> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(shownItems));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText etKeyword = new EditText(context);
        etKeyword.setSingleLine(true);
        etKeyword.setHint("输入关键字搜索");
        layout.addView(etKeyword);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        layout.addView(listView);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .show();

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty keyword matches every item, because contains("") is always true.
                String keyword = s.toString().trim();
                shownItems = new ArrayList<>();
                for (T item : items) {
                    // The match is a case-sensitive substring test on String.valueOf(item), so a
                    // null item is matched as "null".
                    if (String.valueOf(item).contains(keyword)) {
                        shownItems.add(item);
                    }
                }
                adapter.clear();
                adapter.addAll(shownItems);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // The position indexes shownItems as it stood at the tap. The second and third
                // options are always 0.
                listener.onOptionsSelect(position, 0, 0, view);
            }
        });
    }
}
