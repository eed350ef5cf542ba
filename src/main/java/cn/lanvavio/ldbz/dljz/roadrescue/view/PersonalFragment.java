/*
 * Runs the personal page inside MainActivity. On view creation it fills in the logged-in user's
 * name, id, organization and the installed version, and it builds a share dialog on a WXShare that
 * is registered in onStart and unregistered in onDestroy. Each resume refreshes the unread-message
 * badge and quietly asks the server for the latest app version to toggle the new-version marker.
 * Tapping the version row repeats that request behind a loading indicator, then shows either the
 * update dialog or a no-update toast. The other click handlers open screens, confirm logout, or
 * clear cached messages.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvavio.ldbz.dljz.roadrescue.App;
import cn.lanvavio.ldbz.dljz.roadrescue.R;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ConfirmDialog;
import cn.lanvavio.ldbz.dljz.roadrescue.component.ShareDialog;
import cn.lanvavio.ldbz.dljz.roadrescue.model.AppVersionBean;
import cn.lanvavio.ldbz.dljz.roadrescue.model.HandlerType;
import cn.lanvavio.ldbz.dljz.roadrescue.model.User;
import cn.lanvavio.ldbz.dljz.roadrescue.share.wx.WXShare;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.HttpClient;
import cn.lanvavio.ldbz.dljz.roadrescue.uitl.VersionCodeUpdateUtil;

import com.alibaba.fastjson.JSON;

public class PersonalFragment extends Fragment {

	/**
	 * Sent as the request code when opening MessageActivity; onActivityResult compares it against
	 * the result code, so messages are marked read only when that screen returns this value.
	 */
	private final static int MESSAGE_RESULT_CODE = 100;

	@BindView(R.id.tvUserName)
	TextView tvUserName;// 用户名
	@BindView(R.id.tvMyApply)
	TextView tvMyApply;// 我的申报
	@BindView(R.id.tvNewMsgCount)
	TextView tvNewMsgCount;// 新消息数量
	@BindView(R.id.tvUserId)
	TextView tvUserId;// 用户id
	@BindView(R.id.tvMchName)
	TextView tvMchName;// 机构名
	@BindView(R.id.txt_version)
	TextView txt_version;// 版本
	@BindView(R.id.img_new)
	ImageView img_new;// 新版本提示

	/**
	 * Kept across onCreateView calls so a recreated fragment view reuses the same inflated tree;
	 * ButterKnife.bind still runs every time.
	 */
	View mView;

	private WXShare wxShare;

	private ShareDialog shareDialog;

	/**
	 * The cast throws ClassCastException if the fragment is hosted by any other activity.
	 */
	private MainActivity getMainActivity() {
		return (MainActivity) getActivity();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (mView == null) {
			mView = inflater.inflate(R.layout.personal_page_layout, null);
		}
		ButterKnife.bind(this, mView);

		// Assumes a logged-in user exists; the nickname is preferred and the user name is used
		// when it is null or empty.
		User user = App.getLoginUser();
		String userName = user.getNickName();
		if (TextUtils.isEmpty(userName)) {
			userName = user.getUserName();
		}
		this.tvUserName.setText(userName);
		tvUserId.setText(user.getId());

		// With no organization name, tvMchName keeps whatever visibility the layout gives it.
		if (!TextUtils.isEmpty(user.getMchName())) {
			tvMchName.setText(user.getMchName());
			tvMchName.setVisibility(View.VISIBLE);
		}

		txt_version.setText("当前版本:"+VersionCodeUpdateUtil.getVersionName(getMainActivity()));

		// wxShare is created here and registered in onStart, which runs after onCreateView, so it
		// is set before register is called.
		wxShare = new WXShare(getActivity());

		shareDialog = new ShareDialog(getContext(), wxShare);

		if (!user.isWorker()) {
			tvUserId.setVisibility(View.GONE);
		}

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		int newMsgCount = App.getNewMessageCount();
		// A zero or negative count hides the badge.
		if (newMsgCount > 0) {
			this.tvNewMsgCount.setText(String.valueOf(newMsgCount));
			this.tvNewMsgCount.setVisibility(View.VISIBLE);
		} else {
			this.tvNewMsgCount.setVisibility(View.GONE);
		}
		// Passing false means the response only shows or hides img_new, with no dialog or toast.
		getVersion(false);//获取版本，不显示更新对话框

	}

	@Override
	public void onStart() {
		super.onStart();
		wxShare.register();
	}

	@Override
	public void onDestroy() {
		wxShare.unregister();
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (MESSAGE_RESULT_CODE == resultCode) {
			App.hasRead();
		}
	}

	@OnClick(R.id.shareBtn)
	public void share() {
		shareDialog.show();
	}

	@OnClick(R.id.exitLayout)
	public void exit(View view) {
		final Activity activity = getActivity();
		ConfirmDialog confirmDialog = new ConfirmDialog(activity);
		confirmDialog.setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clears the stored user, opens the login screen and finishes the host activity,
				// so Back does not return to this page.
				App.removeUser();
				Intent intent = new Intent(activity, LoginActivity.class);
				startActivity(intent);
				activity.finish();
			}
		});
		confirmDialog.show("是否退出当前账户？");
	}

	@OnClick(R.id.tvChangePassword)
	public void toChangePassword(View view) {
		// Workers get a toast saying that internal users can change their password only in the
		// internal system, and no screen is opened.
		if (App.getLoginUser().isWorker()) {
			Toast.makeText(getContext(), "内部用户只能在内部系统修改密码",
					Toast.LENGTH_LONG).show();
		} else {
			startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
		}
	}

	@OnClick(R.id.messageLayout)
	public void toMessage(View view) {
		startActivityForResult(new Intent(getActivity(), MessageActivity.class), MESSAGE_RESULT_CODE);
		// The badge is cleared as soon as the message screen opens, before any result comes back.
		this.tvNewMsgCount.setText(String.valueOf(0));
		this.tvNewMsgCount.setVisibility(View.GONE);
	}

	/**
	 * Runs on the main thread; it handles only the CLEAN message posted by clean and ignores any
	 * other what value.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == HandlerType.CLEAN) {
				getMainActivity().hideLoading();
				getMainActivity().toast(R.string.clean_success);
			}
		}
	};

	@OnClick(R.id.cleanLayout)
	public void clean(View view) {
		final MainActivity activity = getMainActivity();
		final ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setOkListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.showLoading("正在清理");
				App.removeMessage();
				// The 1000 ms delay keeps the loading indicator up for at least a second after
				// App.removeMessage returns, before the success toast appears.
				handler.sendEmptyMessageDelayed(HandlerType.CLEAN, 1000L);
			}
		});
		dialog.show("确定清除所有缓存？");
	}

	@OnClick(R.id.aboutLayout)
	public void toAbout() {
		Activity activity = getActivity();
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("url", "https://rescue-server.example:18000/#/about");
		startActivity(intent);
	}

	@OnClick(R.id.contactUsLayout)
	public void toContactUs() {
		startActivity(new Intent(getActivity(), ContactUsActivity.class));
	}

	@OnClick(R.id.tvMyApply)
	public void toMyApply() {
		startActivity(new Intent(getActivity(), MyApplyActivity.class));
	}

	/**
	 * Holds the last parsed server version and is overwritten by each response.
	 */
	AppVersionBean appVersionBean;

	public void getVersion(final boolean isshowdialog) {
		// The response is delivered through this Handler on the thread that called getVersion, so
		// the UI can be touched directly.
		HttpClient.get("/succour/v1/appVersion/2", new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (getActivity() == null) { // the tab was closed before the answer came
					return;
				}
				String result = HttpClient.getData(msg);
				// Hides the indicator that checkVersion shows before the request.
				getMainActivity().hideLoading();
				try {
					if (result != null) {
						appVersionBean = JSON.parseObject(result, AppVersionBean.class);
						if(appVersionBean !=null){
							String content = appVersionBean.getCode();
							// A non-numeric code throws NumberFormatException, which is caught
							// below and leaves img_new unchanged. For example, a server code of 12
							// against installed 11 shows the marker, while 11 hides it.
							int code = Integer.parseInt(content);
							if(code>VersionCodeUpdateUtil.getVersionCode(PersonalFragment.this.getContext())){
								img_new.setVisibility(View.VISIBLE);
							}else{
								img_new.setVisibility(View.GONE);
							}
						}

						// If the version is newer and a dialog was asked for, the update dialog
						// opens and the return skips the no-update toast below.
						if (isshowdialog && appVersionBean != null) {
							String content = appVersionBean.getCode();
							int code = Integer.parseInt(content);
							if (code > VersionCodeUpdateUtil.getVersionCode(PersonalFragment.this.getContext())&&isshowdialog) {
								new VersionCodeUpdateUtil(PersonalFragment.this.getContext()).infoToPersonUpdate(appVersionBean);
								return;
							}
						}
					}
					// Reached when the server version is not newer or did not parse; a null result
					// gives no toast at all.
					if (isshowdialog && result != null){
						getMainActivity().toast("没有更新的版本");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@OnClick(R.id.layout_version)
	public void checkVersion()
	{
		// The indicator is shown before the request and hidden when its response arrives.
		getMainActivity().showLoading();
		getVersion(true);
	}
}
