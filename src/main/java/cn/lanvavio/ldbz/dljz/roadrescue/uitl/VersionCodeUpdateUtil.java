/*
 * Reads the installed app's version and shows a new-version dialog built from an AppVersionBean.
 * The static readers fall back to 0 or an empty name when the package lookup fails. The dialog
 * offers a download button only when the bean has a URL, and that URL is opened with ACTION_VIEW.
 */
package cn.lanvavio.ldbz.dljz.roadrescue.uitl;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.lanvavio.ldbz.dljz.roadrescue.model.AppVersionBean;

import org.apache.commons.lang3.StringUtils;

/**
 * 版本信息与更新提示
 */
public class VersionCodeUpdateUtil {

    /**
     * Used both to build the dialog and to start the download intent.
     */
    private final Context context;

    public VersionCodeUpdateUtil(Context context) {
        this.context = context;
    }

    /**
     * 本机安装的版本号（versionCode）
     */
    public static int getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    /**
     * 本机安装的版本名称（versionName）
     */
    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 提示有新版本，有下载地址时可前往下载
     */
    public void infoToPersonUpdate(final AppVersionBean appVersionBean) {
        StringBuilder message = new StringBuilder("最新版本：");
        // Shows the version name, or the code when the name is null; an empty name is kept as it
        // is.
        message.append(StringUtils.defaultString(appVersionBean.getVersionName(), appVersionBean.getCode()));
        if (StringUtils.isNotEmpty(appVersionBean.getContent())) {
            message.append("\n").append(appVersionBean.getContent());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(message);
        // Without a URL there is nothing to open, so a single dismiss button replaces the update
        // and later buttons.
        if (StringUtils.isNotEmpty(appVersionBean.getUrl())) {
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appVersionBean.getUrl())));
                }
            }).setNegativeButton("以后再说", null);
        } else {
            builder.setPositiveButton("知道了", null);
        }
        builder.show();
    }
}
