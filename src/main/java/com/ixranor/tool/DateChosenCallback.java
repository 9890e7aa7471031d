package com.ixranor.tool;

// 这个回调得到日期的表示.
public interface DateChosenCallback {
    /**
     * value is seconds since the epoch, or 0 if unparseable. sdate is year-month-day without zero
     * padding.
     */
    public abstract void onDateChosen(long value, String sdate);
    /*
     * value 代表秒 ,sdate代表解析后的日期
     */
}
