/*
 * Shows a short toast on the UI thread, reusing the owner's single Toast so rapid messages replace
 * each other instead of stacking, and mirrors the text to the log through logLong.
 */
package com.ixranor.tool;

import static com.ixranor.tool.AppUtil.getActivity;

import android.widget.Toast;

class ShowToastTask implements Runnable {
    final UiHelper owner;
    private final String msg;

    ShowToastTask(UiHelper uiHelper, String msg) {
        this.owner = uiHelper;
        this.msg = msg;
    }

    @Override
    public void run() {
        try {
            if (owner.toast == null) {
                owner.toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            } else {
                owner.toast.setText(msg);// 复用同一个toast,避免同时弹出多个
            }
            owner.toast.show();
            owner.logLong(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
