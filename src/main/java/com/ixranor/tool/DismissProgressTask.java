/*
 * Runnable that dismisses the shared AppUtil progress dialog, which must be non-null when it runs.
 */
package com.ixranor.tool;

import static com.ixranor.tool.AppUtil.progressDialog;

class DismissProgressTask implements Runnable {
    @Override
    public void run() {
        progressDialog.dismiss();
    }
}
