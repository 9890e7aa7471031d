/*
 * Runs on the UI thread, posted by AppUtil.showProgress, to show the shared indeterminate spinner
 * for AppUtil.currentActivity. A new dialog is built whenever none exists or the stored one is
 * hidden, so it is tied to the current activity. If one is already showing, it only logs. The
 * spinner can be cancelled with back but not by touching outside it.
 */
package com.ixranor.tool;

import static com.ixranor.tool.AppUtil.currentActivity;
import static com.ixranor.tool.AppUtil.progressDialog;

import android.app.ProgressDialog;
import android.util.Log;

class ShowProgressTask implements Runnable {
    @Override
    public void run() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(currentActivity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("载入中");
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(currentActivity);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("载入中");
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            } else {
                Log.d("MSCTool", "noMSCRunnableshow");
            }
        } catch (Exception e) {
            // On any exception the stored dialog, if one is set, is dismissed.
            if (progressDialog != null) progressDialog.dismiss();
        }
    }
}
