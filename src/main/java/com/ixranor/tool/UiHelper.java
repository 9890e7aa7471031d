/*
 * Activity-bound UI helpers: toasts, dialogs, a date picker, layout-size callbacks, sharing,
 * logging, network and device queries, and dial and market intents. Constructing one stores its
 * activity in AppUtil.currentActivity, and methods that need an activity read it back through
 * getActivity, so the newest UiHelper's activity serves all instances. Toast, date and layout
 * events go through the small task and listener classes, which call back into the owning instance.
 * Logging funnels through logLong and logDebug, which print only once MSCApplication.appReady is
 * set.
 */
package com.ixranor.tool;

import static com.ixranor.tool.AppUtil.getActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixranor.callback.LayoutSizeCallback;
import com.ixranor.mode.MSCShareMode;
import com.ixranor.web.JsonCache;
import com.telderex.yanseserver.R;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Random;

public class UiHelper {

    /**
     * Per-instance toast reused by ShowToastTask; callers that build a fresh UiHelper each time,
     * such as AppUtil.showToast, get a new Toast each time.
     */
    Toast toast = null;

    /**
     * 此时需要Activity.清确保适当的时候赋值
     */
    public UiHelper(Activity activity) {
        // Overwrites the process-wide activity even when other UiHelper instances exist.
        AppUtil.currentActivity = activity;
    }

    /*
     * dp转换为px
     */
    public int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to nearest, e.g. 3 dp at density 1.5 gives 4.5 + 0.5
        // = 5 px.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * Messages this long or longer are not printed whole; logLong saves them through JsonCache
     * instead.
     */
    final int maxLogLength = 3500;

    /*
     * 显示对话框. str[0]为positive按钮文字,str[1]为negative按钮文字.
     * 如果有两个buttonlistener, 那么第一个为positive,第二个为negative
     */
    public Dialog showDialog(String title, String msg, DialogInterface.OnClickListener positiveButtonListener,
            DialogInterface.OnClickListener negativeButtonListener, View view, String[] str) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        if (view != null) {
            dialog.setView(view);
        }
        if (msg != null && !msg.equalsIgnoreCase("")) {
            dialog.setMessage(msg);
        }
        dialog.setTitle(title);

        // str is read only for buttons that have listeners, so it may be null when both listeners
        // are null.
        if (positiveButtonListener != null) {
            dialog.setPositiveButton(str[0], positiveButtonListener);
        }
        if (negativeButtonListener != null) {
            dialog.setNegativeButton(str[1], negativeButtonListener);
        }
        return dialog.show();
    }

    /*
     * 得到电话号,去掉国际码+86
     */
    public String getPhoneNumber() {
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(
                Context.TELEPHONY_SERVICE);
        String phoneNumber = "";
        try {
            // Strips every "+86" from the line number; any exception, a null number included,
            // leaves the empty string.
            phoneNumber = tm.getLine1Number().replaceAll("\\+86", "");
        } catch (Exception e) {
        }
        return phoneNumber;
    }

    /*
     * 一个空的处理函数
     */
    public void noOp(int pos) {
        // do nothing
    }

    /*
     * 增加一个监听器用于回调布局的高度/大小
     */
    public void addLayoutListener(final View view, final LayoutSizeCallback onLayoutCall) {
        // 回调 先调用getViewTreeObserver()
        ViewTreeObserver vto = view.getViewTreeObserver();
        // 添加
        vto.addOnGlobalLayoutListener(new LayoutListener(this, view, onLayoutCall));

    }

    /*
     * 分享内容
     */
    public void share(MSCShareMode shareMode) {
        // 先初始化下ShareSDK！～
        ShareSDK.initSDK(getActivity());

        // ShareSDK is initialized on every call before the share UI is built. shareMode.url fills
        // the title link, share link and site URL, and shareMode.info fills both the text and the
        // comment.
        @SuppressWarnings("deprecation")
        OnekeyShare oks = new OnekeyShare();

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(shareMode.title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(shareMode.url);
        // text是分享文本
        oks.setText(shareMode.info);
        // imagePath是图片的本地路径
        oks.setImagePath(shareMode.imgpath);
        // url是分享的链接
        oks.setUrl(shareMode.url);
        // comment是对这条分享的评论

        oks.setComment(shareMode.info);
        // site是分享此内容的网站名称
        oks.setSite(getActivity().getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(shareMode.url);
        // 启动分享GUI
        oks.show(getActivity());
    }

    /*
     * 显示网络出错了
     */
    public void showNetworkError(final NetworkError error) {
        // Always shows the same unstable-network toast through showToastMessage.
        showToastMessage("网络不稳定");
    }

    /*
     * 弹出日期选择器,选定后回调
     */
    public void showDatePicker(final DateChosenCallback dateChosenCallback) {
        // DateSetListener writes the chosen text into slot 0; the picker opens on today's date.
        final String[] date = new String[2];
        Calendar cal = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener onDateSetListener = new DateSetListener(this, date, dateChosenCallback);
        Dialog dialog = new DatePickerDialog(getActivity(), onDateSetListener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        DialogInterface.OnKeyListener onKeyListener = new DismissOnKeyListener(this);
        dialog.show();
        // Set after show(); onKey consumes every key, so the first press, back included, closes
        // the picker without choosing a date.
        dialog.setOnKeyListener(onKeyListener);// 按任意键关闭对话框
    }

    public void printObject(Object object) {
        // null is logged as a fresh Object's default toString instead of throwing.
        object = object == null ? new Object() : object;
        logLong(object.toString());
    }

    public void showToastMessage(final String msg) {
        // Null or empty text only logs an error; otherwise the toast is posted to the UI thread,
        // which requires a current activity.
        if (msg != null && !msg.isEmpty()) {
            getActivity().runOnUiThread(new ShowToastTask(this, msg));
        } else {
            Log.e("MSC", "msg信息为null或空!");
        }
    }

    public void logDebug(String tag, String msg) {
        if (MSCApplication.appReady) {
            // Each line is prefixed with epoch seconds and an underscore.
            Log.d(tag, System.currentTimeMillis() / 1000 + "_" + msg);
        }
    }

    /*
     * 使得这个dialog的状态为shwoing
     */
    public void setDialogShowing(boolean showing, Dialog dialog) {
        try {
            // Looks up mShowing only on the immediate superclass of the dialog's runtime class; if
            // that class does not declare it, the stack trace is printed and nothing changes.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, showing);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 检查一个EditText是否为空,为空的话则返回true
     */
    public boolean isTextEmpty(EditText editText) {
        // A null EditText counts as empty; whitespace-only text does not.
        return editText == null ? true : editText.getText().toString().isEmpty();
    }

    /*
     * 网络类型,0无网络 1wifi 2 2G网络 3 3G网络 4其他
     */
    public int getNetworkType() {
        int type = 0;
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null) {
            type = 0;
        } else {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                type = 1;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // CDMA, GPRS and EDGE map to 2; EVDO 0, A and B and HSDPA map to 3; any other
                // mobile subtype, such as LTE, falls to 4.
                switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    type = 2;
                    break;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    type = 3;
                    break;

                default:
                    type = 4;
                    break;
                }
            } else {
                type = 4;
            }
        }
        return type;
    }

    public int getColorById(int colorId) {
        return getActivity().getResources().getColor(colorId);
    }

    public void logLong(String msg) {
        if (msg != null && getActivity() != null) {
            // Only text strictly shorter than maxLogLength prints whole, so a 3500-character
            // message takes the cache path.
            if (maxLogLength > msg.length()) {
                logDebug(getActivity().getComponentName().getClassName(), msg);
            } else {
                Random random = new Random();
                // The id is random from 0 to 999; the log line holds the first 50 characters and
                // the id, and JsonCache.save stores the full text even when logDebug prints
                // nothing.
                String jsonId = random.nextInt(1000) + "";
                logDebug(getActivity().getComponentName().getClassName(),
                        msg.subSequence(0, 50) + "log信息过长保存到了本地json:" + jsonId);
                JsonCache.save(jsonId, msg);
            }
        } else {
            // Reached when msg is null or there is no activity.
            logDebug("MSCViewTool", "无法正常打印");
        }
    }

    /*
     * 得到设备的唯一标识
     */
    public String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(
                Context.TELEPHONY_SERVICE);
        String temp;
        // Model name followed by the telephony device id; string concatenation turns a null id
        // into "null".
        String str = Build.MODEL + tm.getDeviceId();
        String tempid = "";
        // The loop copies str one character at a time, so tempid ends equal to str.
        for (int i = 0; i < str.length(); i++) {
            temp = str.substring(i, i + 1);
            tempid = tempid + temp;
        }
        return tempid;
    }

    /*
     * 显示一个字符串指向的资源的内容字符串
     */
    public void showStringResource(int id) {
        showToastMessage(getActivity().getResources().getString(id));
    }

    /*
     * 直接启动拨号,需要权限
     */
    public void callPhone(String phoneNo) {
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNo));
        // Without the call permission, startActivity throws a SecurityException.
        getActivity().startActivity(phoneIntent);
    }

    /*
     * 打开市场
     */
    public void openMarket() {
        // Points the market details page at this app's own package; if no app handles market URIs,
        // startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        getActivity().startActivity(intent);
    }

    /*
     * 显示一个msg,默认用的是toast
     */
    public void showMessage(String msg) {
        showToastMessage(msg);
    }

}
