/*
 * Handles a request form with server-filled dropdowns and an editable list of FyqkItem rows.
 * setValue sets the transaction id and fills the "knjz" and "sq" sections from the "forms" array.
 * It then starts the dropdown queries, wires the list and sets the submit and save endpoints. The
 * rows live in the adapter's public list. showItemDialog and the long-press delete both change
 * that list and then call notifyDataSetChanged. The adapter puts a header at position 0, so each
 * list position is one more than its item index. submit runs the parent submission and then posts
 * the rows as JSON to a second endpoint.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.Option;
import cn.lanvavio.ldbz.dljz.roadrescue.service.EnumService;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.view.SelectAdapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 困难救助
 */
public class KnjzFormService extends DfBaseFormService {

    /**
     * Endpoint name that submit sends inside the request body; the HTTP path itself is the fixed
     * approve path.
     */
    private static final String URL_FYQK = "APPSqKnjz_changeKnjzFyqk";

    /**
     * Sets the form keys to "knjz", the section name that setValue reads.
     */
    public KnjzFormService(Context context, LinearLayout mView) {
        super(context, mView);
        this.formName = "knjz";
        this.formLabel = "困难救助";
    }

    /**
     * Also passes the related sub-form services to the parent; it sets the same form keys as the
     * shorter constructor.
     */
    public KnjzFormService(Context context, SgxxFormService sgxxFormService, ShrxxFormService shrxxFormService,
                           JbrFormService jbrFormService, SkrFormService skrFormService, SqFormService sqFormService, LinearLayout mView) {
        super(context, sgxxFormService, shrxxFormService, jbrFormService, skrFormService, sqFormService, mView);
        this.formName = "knjz";
        this.formLabel = "困难救助";
    }


    @Override
    public int getViewLayoutId() {
        return R.layout.form_knjz_layout;
    }

    /**
     * Order matters. The transaction id is set first, and the item views are created before init
     * copies values from the "knjz" and "sq" entries. The list wiring runs last, after the
     * parent's state has been filled in.
     */
    @Override
    public void setValue(JSONObject values) {
        this.setTranId("68");
        initFormItemView();
        JSONArray jsonArray = values.getJSONArray("forms");
        init(jsonArray, "knjz");
        init(jsonArray, "sq");

        // The dropdown options arrive asynchronously, so they may appear after setValue has
        // returned.
        initSpinner();
        initKnjzFyqk();

        this.submitUrl = "APPSqKnjz_saveWfSq";

        this.saveUrl = "APPSqKnjz_saveSq";
    }

    /**
     * Starts four independent enum queries. Each reply is wrapped in a SelectAdapter and
     * registered under a field key. The replies can be handled in any order, and a dropdown has no
     * options until its own reply is handled. Each Handler is built with no arguments, so it
     * delivers on the Looper of the thread that calls this method.
     */
    private void initSpinner() {
        EnumService enumService = new EnumService();
        enumService.queryShcd(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                KnjzFormService.this.putSelectAdapter("shCd", new SelectAdapter(KnjzFormService.this.getContext(), HttpClient.getData(msg)));
            }
        });

        enumService.queryCardType(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                KnjzFormService.this.putSelectAdapter("sqr_zjLx", new SelectAdapter(KnjzFormService.this.getContext(), HttpClient.getData(msg)));
            }
        });

        enumService.querySqrLb(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                KnjzFormService.this.putSelectAdapter("sqr_sqrLb", new SelectAdapter(KnjzFormService.this.getContext(), HttpClient.getData(msg)));
            }
        });

        enumService.queryScDj(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                KnjzFormService.this.putSelectAdapter("scDj", new SelectAdapter(KnjzFormService.this.getContext(), HttpClient.getData(msg)));
            }
        });
    }

    /**
     * Holds the FyqkItem rows that submit serializes, so initKnjzFyqk must have created it before
     * submit is called.
     */
    FyqkAdapter adapter;
    ListView listView;

    /**
     * Binds the adapter to the list view. When editable is true, the add button opens the dialog
     * with index -1, a tap edits a row and a long press asks before deleting a row. When editable
     * is false, the add button is hidden and the list is disabled, so the rows cannot be changed.
     */
    private void initKnjzFyqk() {
        listView = (ListView) formView.findViewById(R.id.knjzFyqk);
        adapter = new FyqkAdapter(getContext());
        listView.setAdapter(adapter);

        View addView = formView.findViewById(R.id.btn_add);
        if (editable) {
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KnjzFormService.this.showItemDialog(-1);
                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the header and is ignored. Other positions map to item index
                    // position - 1, so tapping position 3 edits list item 2.
                    if (position != 0)
                        KnjzFormService.this.showItemDialog(position - 1);
                }
            });

            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    // Returning false for the header means the long press is not consumed and no
                    // dialog appears.
                    if (position == 0) return false;
                    AlertDialog.Builder dialog = new AlertDialog.Builder(KnjzFormService.this.getContext());
                    // The ok label sits on the negative button and the cancel label on the
                    // positive one, so the removal runs from the negative button.
                    dialog.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // position is captured when the long press happens, so the item
                            // removed is the one at position - 1 at that moment.
                            KnjzFormService.this.adapter.list.remove(position - 1);
                            KnjzFormService.this.adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    dialog.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    return true;
                }
            });
        } else {
            addView.setVisibility(View.GONE);
            listView.setEnabled(false);
        }
    }

    /**
     * An index of -1 appends a new item; any other index replaces the item at that index. The
     * dialog always opens blank, with the spinner on its first option and empty number fields,
     * even when an existing row is being edited.
     */
    public void showItemDialog(final int index) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_form_fyqk, null);
        dialog.setView(view);

        final Spinner spinner = (Spinner) view.findViewById(R.id.fyGx);
        // These relation choices are fixed in code, unlike the other dropdowns, which are loaded
        // from the server.
        List<Option> list = new ArrayList<>();
        list.add(new Option("父母", "父母"));
        list.add(new Option("配偶", "配偶"));
        list.add(new Option("子女", "子女"));
        list.add(new Option("其他", "其他"));
        spinner.setAdapter(new SelectAdapter(getContext(), list));

        final EditText fyrs = (EditText) view.findViewById(R.id.fyrs);
        final EditText fyxs = (EditText) view.findViewById(R.id.fyxs);

        dialog.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FyqkItem fyqkItem = new FyqkItem();
                // Stores the text that String.valueOf gives for the selected Option, which depends
                // on how Option renders itself.
                fyqkItem.setFyGx(String.valueOf(spinner.getSelectedItem()));
                // Both fields must parse as whole numbers. An empty field or a value such as "1.5"
                // throws NumberFormatException, which shows the toast and returns before the list
                // is touched.
                try {
                    fyqkItem.setFyrs(Integer.parseInt(String.valueOf(fyrs.getText())));
                    fyqkItem.setFyxs(Integer.parseInt(String.valueOf(fyxs.getText())));
                } catch (NumberFormatException e) {
                    KnjzFormService.this.toast("请输入正确的扶养人数和扶养系数");
                    return;
                }
                // A negative index appends. Otherwise set replaces the item at index, which must
                // be within the current list size.
                if (index < 0) {
                    KnjzFormService.this.adapter.list.add(fyqkItem);
                } else {
                    KnjzFormService.this.adapter.list.set(index, fyqkItem);
                }
                KnjzFormService.this.adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The parent submission runs first. Then the whole row list is sent in a form-style string
     * together with the request id. For example, one row and an id of 12 give
     * "fyqkData=[{...}]&sqId=12".
     */
    @Override
    public void submit() {
        super.submit();
        // Fastjson serializes through the getters, so each row yields fyGx, fyrs, fyxs, id and
        // sqId. The dialog never sets id or sqId, so new rows carry 0 for both.
        String fyqkData = JSONObject.toJSONString(adapter.list);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", URL_FYQK);
        jsonObject.put("formData", "fyqkData=" + fyqkData + "&sqId=" + getValue("id"));
        HttpClient.post("/succour/v1/auth/wf/approve", jsonObject, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }
        });
    }

    /**
     * Adds one header row in front of the items. getCount is the list size plus one, so two items
     * give a count of 3, and getItem returns null at position 0.
     */
    public static final class FyqkAdapter extends BaseAdapter {
        public List<FyqkItem> list = new ArrayList<>();
        Context context;
        View headerView;

        public FyqkAdapter(Context context) {
            this.context = context;
            // The header is inflated once here and the same view is returned for position 0 every
            // time.
            headerView = LayoutInflater.from(context).inflate(R.layout.adpter_knjz_fyqk_title, null);
        }

        @Override
        public int getCount() {
            return list.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : list.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Position 0 always gets the shared header. Other positions reuse a recycled view
            // unless that view is the header; in that case a fresh item view is inflated, so item
            // data is never written into the header.
            if (position == 0)
                convertView = headerView;
            else if (convertView == null || convertView == headerView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.adpter_knjz_fyqk_item, null);
            }

            // Both layouts must contain fyGx, fyrs and fyxs text views, because the same lookups
            // run for the header and for the items.
            TextView fyGx = (TextView) convertView.findViewById(R.id.fyGx);
            TextView fyrs = (TextView) convertView.findViewById(R.id.fyrs);
            TextView fyxs = (TextView) convertView.findViewById(R.id.fyxs);

            if (position == 0) {
                fyGx.setText("关系");
                fyrs.setText("抚养人数");
                fyxs.setText("共同负担人数");
            } else {
                FyqkItem item = list.get(position - 1);
                fyGx.setText(item.getFyGx());
                fyrs.setText(String.valueOf(item.getFyrs()));
                fyxs.setText(String.valueOf(item.getFyxs()));
            }
            return convertView;
        }
    }

    /**
     * Holds one row. Its getters decide the JSON keys that submit sends.
     */
    public static final class FyqkItem {

        private String fyGx;
        private int fyrs;
        private int fyxs;
        private int id;
        private int sqId;

        public void setFyGx(String fyGx) {
            this.fyGx = fyGx;
        }

        public String getFyGx() {
            return fyGx;
        }

        public void setFyrs(int fyrs) {
            this.fyrs = fyrs;
        }

        public int getFyrs() {
            return fyrs;
        }

        public void setFyxs(int fyxs) {
            this.fyxs = fyxs;
        }

        public int getFyxs() {
            return fyxs;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setSqId(int sqId) {
            this.sqId = sqId;
        }

        public int getSqId() {
            return sqId;
        }
    }

}
