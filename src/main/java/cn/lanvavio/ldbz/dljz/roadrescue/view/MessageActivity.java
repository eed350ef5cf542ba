/*
 * Shows the stored push messages in a list, with an empty-state view when there are none, and
 * reports a fixed result code to the caller as soon as the screen opens. Its nested adapter fills
 * a title, content and date for each message.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ListAdapter;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Message;

import java.util.List;

/**
 * 消息中心：收到的推送消息
 */
public class MessageActivity extends BaseActivity {

    /**
     * 打开即视为已读，个人中心据此清除未读数
     */
    private static final int RESULT_CODE_READ = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ListView lvMessage = (ListView) findViewById(R.id.lvMessage);
        // The tvEmpty view appears in place of the list whenever the adapter holds no items.
        lvMessage.setEmptyView(findViewById(R.id.tvEmpty));
        lvMessage.setAdapter(new MessageAdapter(this, App.getMessages()));
        // Set during onCreate, so the caller receives 100 however the user leaves, even without
        // scrolling.
        setResult(RESULT_CODE_READ);
    }

    /**
     * Static, so it holds no reference to the enclosing activity.
     */
    static class MessageAdapter extends ListAdapter<Message> {

        MessageAdapter(Context context, List<Message> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View mView = layoutInflater.inflate(R.layout.message_item_layout, null);
            TextView tvTitle = (TextView) mView.findViewById(R.id.tvTitle);
            TextView tvContent = (TextView) mView.findViewById(R.id.tvContent);
            TextView tvDate = (TextView) mView.findViewById(R.id.tvDate);
            // getItem comes from ListAdapter and reads the list given to the constructor.
            Message message = getItem(position);
            tvTitle.setText(message.getTitle());
            tvContent.setText(message.getMsgContent());
            tvDate.setText(message.getDate());
            return mView;
        }
    }
}
