/*
 * Static helpers and process-wide state shared across the app: storage paths, the current
 * activity, a progress dialog, the logged-in user and a cached thread pool. UiHelper's constructor
 * writes currentActivity, and many methods here read it, so those calls do nothing or fail until
 * some UiHelper has been created. Image helpers crop to a circle, scale, compress into cache files
 * and insert into the gallery; text helpers format epoch-second timestamps, validate phone numbers
 * and build MD5 hex ids. saveUser and clearUser persist currentUser through FinalDb, and
 * showProgress and dismissProgress post ShowProgressTask and DismissProgressTask onto the
 * activity's UI thread.
 */
package com.ixranor.tool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.EditText;

import com.ixranor.mode.User;
import com.telderex.yanseserver.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalDb;

public class AppUtil {

    // 外部存储的应用目录
    public static String externalAppDir = Environment
            .getExternalStorageDirectory() + "/android/data/" + MSCApplication.processName;

    /**
     * Static fields initialize top to bottom, so externalAppDir must stay above cacheDir, and
     * cacheDir above tempImageFile and tempAudioFile, which resolve against it.
     */
    public static String cacheDir = externalAppDir + "/cache/";
    public static String internalAppDir = "/data/data/" + MSCApplication.processName;
    public static String logDir = internalAppDir + "/log/";
    public static String appName;
    /**
     * Set by every UiHelper constructor; the latest UiHelper's activity is the one all helpers
     * here and the progress tasks use.
     */
    public static Activity currentActivity;
    /**
     * Shared with ShowProgressTask, which creates or replaces it, and DismissProgressTask, which
     * dismisses it.
     */
    public static ProgressDialog progressDialog;
    public static boolean marked=false;
    public static File tempImageFile = new File(cacheDir, "temp.png");
    /**
     * Starts as an empty User; saveUser persists whatever it holds at the time of the call.
     */
    public static User currentUser = new User();
    /**
     * A cached pool creates threads on demand and reuses idle ones, so submitted work is never
     * queued behind a fixed thread count.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();
    public static File tempAudioFile=new File(cacheDir,"tiwenorhuida.amr");
    /**
     * @return 获取状态栏的高度．
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Reads the framework's private status_bar_height dimension id by reflection and
            // resolves it to pixels; if any step throws, the stack trace is printed and 0 is
            // returned.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * @param bmp
     * @return 返回一个圆形的图片.
     */
    public static Bitmap toRoundBitmap(Bitmap bmp) {
        Bitmap output;
        int side = 0;
        // side is the shorter edge, e.g. a 200x100 bitmap gives a 100x100 output.
        if (bmp.getWidth() > bmp.getHeight()) {
            side = bmp.getHeight();
        } else {
            side = bmp.getWidth();
        }
        output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int maskColor = -12434878;
        final Paint paint = new Paint();
        // The same rect serves as source and destination, so the top-left side-by-side square of
        // bmp is kept, not the centered one.
        final Rect rect = new Rect(0, 0, side, side);
        final RectF rectF = new RectF(rect);
        final float rad = side;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(maskColor);
        canvas.drawRoundRect(rectF, rad, rad, paint);

        // SRC_IN keeps the bitmap's pixels only where the mask was painted, so the mask color
        // never appears and everything outside the mask stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, rect, rect, paint);
        return output;
    }

    /*
     * 缩放到指定的宽和高(像素)
     */
    public static Bitmap scaleBitmap(Bitmap bm, double scaleWidth, double scaleHeight) {
        float bmw = bm.getWidth();
        float bmh = bm.getHeight();
        float sw = (float) scaleWidth;
        float sh = (float) scaleHeight;
        Matrix matrix = new Matrix();
        // Scale factors are target over source, e.g. 400x300 to 200x150 gives 0.5 on both axes;
        // filtering is on for smoother results.
        matrix.postScale(sw / bmw, sh / bmh);
        return Bitmap.createBitmap(bm, 0, 0, (int) bmw, (int) bmh, matrix, true);
    }

    public static Bitmap getBitmapFromUri(Uri uri) throws IOException {
        return MediaStore.Images.Media.getBitmap(currentActivity.getContentResolver(), uri);
    }

    public static File compressToFile(Bitmap bitmap, double desSize) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The encoded size is measured as a quality-100 JPEG, and dividing the byte length by 1024
        // is integer division, so size is in whole kilobytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        double size = baos.toByteArray().length / 1024;
        if (size > desSize)// 压缩
        {
            // Area shrinks by rate, so each side is divided by sqrt(rate): 400 KB against a
            // desSize of 100 gives rate 4 and halves both width and height.
            double rate = size / desSize;// 压缩率
            bitmap = scaleBitmap(bitmap, bitmap.getWidth() / Math.sqrt(rate),
                    bitmap.getHeight() / Math.sqrt(rate));
        }
        File cacheDir = new File(AppUtil.cacheDir);
        cacheDir.mkdirs();
        Random random = new Random();
        // The name is a random number below 100000000 in the cache directory; a leftover file with
        // the same name is deleted before writing.
        File cacheFile = new File(cacheDir, random.nextInt(100000000) + ".png");
        if (cacheFile.isFile())// 如果存在清空文件
        {
            cacheFile.delete();
        }
        FileOutputStream fos = new FileOutputStream(cacheFile);
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, fos);
        fos.flush();
        fos.close();
        return cacheFile;
    }

    public static String formatRelativeTime(long time) {
        String d;
        // time is epoch seconds; min is whole minutes since then, and a future time gives a
        // negative min, which lands in the first branch.
        int min = (int) ((System.currentTimeMillis() / 1000 - time) / 60);
        // Buckets are under 4 minutes, minutes, hours, days below 3, and otherwise a yyyy-MM-dd
        // date; e.g. 3180 minutes ago gives 3180 / 1440 = 2 days.
        if (min < 4) {
            d = "刚刚";
        } else if (min < 60) {
            d = min + "分钟之前";
        } else if (min >= 60 && min < 60 * 24) {
            int m = min / 60;
            d = m + "小时之前";
        } else if (min >= 60 * 24 && min < 60 * 24 * 3) {
            int m = min / (60 * 24);
            d = m + "天之前";
        } else {
            d = formatDate(time + "");
        }
        return d;
    }

    // 去除字符串中的空格
    public static String stripWhitespace(String str) {
        String dest = "";
        if (str != null) {
            // Removes every whitespace character, interior ones included; null input leaves dest
            // empty.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        // A byte-order mark is not matched by \s, so a leading one is removed separately.
        if (dest.startsWith("\uFEFF")) {
            dest = dest.substring(1);
        }
        return dest;
    }

    static public void debugLog(Object log) {
        // Without an activity it falls back to Log.d; otherwise logLong applies the length limit
        // and the appReady check. Building the UiHelper rewrites currentActivity with the same
        // value.
        if (currentActivity == null) {
            Log.d("MSCTool", log.toString());
        } else {
            new UiHelper(currentActivity).logLong(log.toString());
        }
    }

    static public boolean markFlag() {
        marked = true;
        return marked;
    }

    public static boolean isPhoneValid(EditText editText) {
        return matchesPhone(editText.getText().toString());
    }

    public static long toTimestamp(String date) {
        long seconds = 0;
        // Strings shorter than 3 characters or without a '-' return 0. SimpleDateFormat parses in
        // the default time zone and accepts unpadded parts such as "2015-3-7".
        if (date.length() >= 3 && date.indexOf("-") != -1) {
            try {
                seconds = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime() / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
                // The fallback puts the three dash-separated numbers into a Calendar that still
                // holds the current time of day, so its result carries that time; a missing part
                // or a non-number here throws out of the method.
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, Integer.valueOf(date.split("-")[0]));
                cal.set(Calendar.MONTH, Integer.valueOf(date.split("-")[1]) - 1);
                cal.set(Calendar.DATE, Integer.valueOf(date.split("-")[2]));
                seconds = cal.getTimeInMillis() / 1000;
            }
        }
        return seconds;
    }

    @SuppressWarnings("deprecation")
    public static Uri insertImageToGallery(Bitmap bitmap) {
        // Needs currentActivity; insertImage returns the new media entry as a content URI string,
        // which is parsed into a Uri.
        return Uri.parse(MediaStore.Images.Media.insertImage(currentActivity.getContentResolver(), bitmap, null,
                null));
    }

    public static void showProgress() {
        if (currentActivity != null) {
            // Dialog work must run on the UI thread, so the task is posted; with no activity
            // nothing happens.
            currentActivity.runOnUiThread(new ShowProgressTask());
        }
    }

    public static String formatDateTime(String ts) {
        String d;
        try {
            // ts is epoch seconds as text, multiplied to milliseconds; any parse or format failure
            // yields the unknown label instead of throwing.
            Long lo = Long.parseLong(ts) * 1000;
            d = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                    .format(new Date(lo.longValue()));
        } catch (Exception e) {
            e.printStackTrace();
            d = "未知";
        }
        return d;
    }

    public static void dismissProgress() {
        try {
            // Posts only when a dialog exists and is showing; any exception, such as one from a
            // null currentActivity, is ignored.
            if (progressDialog != null && progressDialog.isShowing()) {
                currentActivity.runOnUiThread(new DismissProgressTask());
            }
        } catch (Exception e) {
        }
    }

    public static String formatDate(String ts) {
        String d;
        try {
            // Same seconds-to-milliseconds conversion as formatDateTime but date only;
            // formatRelativeTime uses it for times 3 or more days old.
            Long lo = Long.parseLong(ts) * 1000;
            d = new SimpleDateFormat("yyyy-MM-dd").format(new Date(lo.longValue()));
        } catch (Exception e) {
            e.printStackTrace();
            d = "未知";
        }
        return d;
    }

    /**
     * deleteAll before save keeps at most one User row. isSuccess is true only when the user was
     * saved.
     */
    public static boolean saveUser() {
        boolean isSuccess = false;
        try {
            // Returns false without touching the database when either currentUser or
            // currentActivity is null; an exception from FinalDb is logged and also yields false.
            if (currentUser != null && currentActivity != null) {
                FinalDb finalDb = FinalDb.create(currentActivity);
                finalDb.deleteAll(User.class);
                finalDb.save(currentUser);
                AppUtil.debugLog("用户数据保存成功");
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtil.debugLog("用户数据保存失败");
        }
        return isSuccess;
    }

    public static void clearUser() {
        // Deletes every stored User row; currentActivity must be set.
        FinalDb finalDb = FinalDb.create(currentActivity);
        finalDb.deleteAll(User.class);
    }

    public static boolean matchesPhone(String phoneNumber) {
        boolean matches = false;
        try {
            // matches() requires the whole string: 11 digits, a 1 then 3, 5, 7 or 8; e.g.
            // 13812345678 passes and +8613812345678 does not. Null input throws inside the try and
            // returns false.
            Pattern pattern = Pattern.compile("1[3578][0-9]{9}");
            Matcher matcher = pattern.matcher(phoneNumber);
            matches = matcher.matches();
        } catch (Exception e) {
        }
        return matches;
    }

    public static String getAppName() {
        // The first result is cached, so a first call made before any activity exists keeps
        // "MSCTool" for the rest of the process.
        if (appName == null) {
            if (currentActivity != null) {
                appName = currentActivity.getString(R.string.app_name);
            } else {
                appName = "MSCTool";
            }
        }
        return appName;
    }

    public static void showToast(String log) {
        // Silently drops the message when no activity is set.
        if (currentActivity != null) {
            new UiHelper(currentActivity).showToastMessage(log);
        }

    }

    public static Activity getActivity() {
        return currentActivity;
    }

    /**
     * @param s
     * @return 返回长度固定的哈希
     */
    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Hashes the UTF-8 bytes; each digest byte becomes two lowercase hex digits,
            // zero-padded, e.g. 0x0a gives "0a", for 32 characters in all.
            digest.update(s.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                int bint = 0xFF & messageDigest[i];
                if (bint < 0x10) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            }
            return hexString.toString();

        } catch (Exception e) {
            // Any failure, null input included, is printed and the method returns the empty
            // string.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param tid
     * @return 返回一个教师ID
     */
    public static String teacherId(String tid) {
        // The result is "teacher-" followed by the 32-character hex digest of tid.
        return "teacher" + "-" + md5(tid);
    }
}
