/*
 * Receives the date picked in UiHelper.showDatePicker, stores it as year-month-day text in slot 0
 * of the shared array, toasts it, and passes the callback its seconds from AppUtil.toTimestamp
 * plus the text.
 */
package com.ixranor.tool;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final UiHelper owner;
    private final String[] date;
    private final DateChosenCallback dateChosenCallback;

    DateSetListener(UiHelper uiHelper, String[] date, DateChosenCallback dateChosenCallback) {
        this.owner = uiHelper;
        this.date = date;
        this.dateChosenCallback = dateChosenCallback;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1; parts are not zero-padded, so March 7, 2015
        // gives "2015-3-7".
        date[0] = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
        owner.showToastMessage(date[0]);
        dateChosenCallback.onDateChosen(AppUtil.toTimestamp(date[0]), date[0]);
    }
}
