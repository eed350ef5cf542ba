/*
 * Builds the 肇事人信息 form section from a JSONArray of records. A ListView shows one row per record,
 * and tapping a row converts that record to a TroubleApplyAddRequest and opens
 * UserZsxxDetailActivity with it. The picture groups, each a FlexboxLayout with a counter
 * TextView, are filled separately by bindImg, using the first record only. bindListData also
 * applies status from the first record when the layout has a btnReject view, while bindData only
 * forwards to the base class.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.service.form.user;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.model.TroubleApplyAddRequest;
import cn.lanvavio.ldbz.dljz.roadrescue.view.UserZsxxDetailActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayout;

public class UserZsxxFormService extends UserBaseFormService {
    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.tvCarSafePicNum)
    TextView tvCarSafePicNum;
    @BindView(R.id.flexCarSafePic)
    FlexboxLayout flexCarSafePic;
    @BindView(R.id.tvCarAgreePicNum)
    TextView tvCarAgreePicNum;
    @BindView(R.id.flexCarAgreePic)
    FlexboxLayout flexCarAgreePic;
    @BindView(R.id.tvChenLuoShuPicNum)
    TextView tvChenLuoShuPicNum;
    @BindView(R.id.flexChenLuoShuPic)
    FlexboxLayout flexChenLuoShuPic;
    @BindView(R.id.tvCzDriveLicPicNum)
    TextView tvCzDriveLicPicNum;
    @BindView(R.id.flexCzDriveLicPic)
    FlexboxLayout flexCzDriveLicPic;
    @BindView(R.id.tvCzIdCardPicNum)
    TextView tvCzIdCardPicNum;
    @BindView(R.id.flexCzIdCardPic)
    FlexboxLayout flexCzIdCardPic;

    @BindView(R.id.tvSjIdCardPicNum)
    TextView tvSjIdCardPicNum;
    @BindView(R.id.flexSjIdCardPic)
    FlexboxLayout flexSjIdCardPic;

    @BindView(R.id.ivSjIdCardPic)
    ImageView ivSjIdCardPic;
    @BindView(R.id.ivCzIdCardPic)
    ImageView ivCzIdCardPic;
    @BindView(R.id.ivCzDriveLicPic)
    ImageView ivCzDriveLicPic;
    @BindView(R.id.ivChenLuoShuPic)
    ImageView ivChenLuoShuPic;
    @BindView(R.id.ivCarAgreePic)
    ImageView ivCarAgreePic;
    @BindView(R.id.ivCarSafePic)
    ImageView ivCarSafePic;

    public UserZsxxFormService(Context mContext, LinearLayout mView) {
        super(mContext, mView);
        this.formLabel = "肇事人信息";
        initFormItemView();
        ButterKnife.bind(this, this.mView);
    }

    @Override
    public int getViewLayoutId() {
        return R.layout.user_form_zsxx;
    }

    @Override
    public void bindListData(JSONArray data, String roleType) {
        // The adapter keeps this same JSONArray. data must not be null, because both the adapter
        // and the size check below read it.
        list.setAdapter(new UserZsxxAdpter(getContext(), data));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the raw array element, which must be a JSONObject. Its
                // fields are mapped onto TroubleApplyAddRequest by name, and the result is passed
                // under the extra key troubleApplyAddRequest.
                JSONObject obj = (JSONObject) list.getItemAtPosition(position);
                TroubleApplyAddRequest troubleApplyAddRequest = obj.toJavaObject(TroubleApplyAddRequest.class);
                Intent intent = new Intent(getContext(), UserZsxxDetailActivity.class);
                intent.putExtra("troubleApplyAddRequest", troubleApplyAddRequest);
                getContext().startActivity(intent);
            }
        });
        // Status is set only when there is at least one record and the layout contains btnReject.
        // With three records, only record 0 drives setStats.
        if (data.size() > 0 && mView.findViewById(R.id.btnReject) != null) {
            setStats(data.getJSONObject(0), roleType);
        }
    }

    public void bindImg(JSONArray data) {

        // Only element 0 is read, so with two records the pictures of the second record are never
        // shown.
        if (data != null && data.size() != 0) {
            JSONObject obj = data.getJSONObject(0);

            if (obj.containsKey("caragreepics")) {
                addUploadUrl(obj.getString("caragreepics"), flexCarAgreePic, tvCarAgreePicNum);
            }
            if (obj.containsKey("carsafepics")) {
                addUploadUrl(obj.getString("carsafepics"), flexCarSafePic, tvCarSafePicNum);
            }
            if (obj.containsKey("chengluoshupic")) {
                addUploadUrl(obj.getString("chengluoshupic"), flexChenLuoShuPic, tvChenLuoShuPicNum);
            }
            if (obj.containsKey("czdrivelicpics")) {
                addUploadUrl(obj.getString("czdrivelicpics"), flexCzDriveLicPic, tvCzDriveLicPicNum);
            }
            if (obj.containsKey("czidcardpics")) {
                addUploadUrl(obj.getString("czidcardpics"), flexCzIdCardPic, tvCzIdCardPicNum);
            }
            if (obj.containsKey("sjidcardpics")) {
                addUploadUrl(obj.getString("sjidcardpics"), flexSjIdCardPic, tvSjIdCardPicNum);
            }
        } else {
            // With null or empty data the section hides itself unless it is editable, so an
            // editable form stays visible.
            if (!isEditable()) {
                setFormVisibility(false);
            }

        }


    }


    /**
     * Adapter over the JSONArray. The position doubles as the id, and getItem hands back the raw
     * element that the click handler casts.
     */
    class UserZsxxAdpter extends BaseAdapter {
        Context context;
        JSONArray array;

        UserZsxxAdpter(Context context, JSONArray array) {
            this.context = context;
            this.array = array;
        }

        @Override
        public int getCount() {
            return array.size();
        }

        @Override
        public Object getItem(int position) {
            return array.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given and inflates item_troublemaker only
            // otherwise. All four texts are reset on every call, so a recycled row never shows
            // values left from another record.
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_troublemaker, null);
            }
            TextView name = view.findViewById(R.id.tvSjName);
            TextView telNo = view.findViewById(R.id.tvSjTelNo);
            TextView carnum = view.findViewById(R.id.tvCarNum);
            TextView idcardno = view.findViewById(R.id.tvSjCardNo);

            // A missing key gives null from getString, and setText shows null as empty text.
            JSONObject personCarInfo = array.getJSONObject(position);
            idcardno.setText(personCarInfo.getString("sjcardno"));
            telNo.setText(personCarInfo.getString("sjtelno"));
            carnum.setText(personCarInfo.getString("carnum"));
            name.setText(personCarInfo.getString("sjname"));
            return view;
        }

    }

    @Override
    public void bindData(JSON data, String roleType) {
        // Rows and pictures come from bindListData and bindImg; this override adds nothing to the
        // base handling.
        super.bindData(data, roleType);

    }
}
