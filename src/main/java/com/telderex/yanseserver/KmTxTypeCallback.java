/*
 * Builds the grade list for gradeGrid from the response. It starts with a fixed first entry, then
 * adds one MSCMode per array object with its title, id and courseid (stored in info), and installs
 * the list as a new KmTxTypeAdapter.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebRequest;

import java.util.ArrayList;
import java.util.List;

class KmTxTypeCallback extends WebCallback {
    final Ti_SetKmTx activity;

    KmTxTypeCallback(Ti_SetKmTx activity, WebRequest request) {
        super(request);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MSCJSONObject o, MSCJSONArray array) {
        super.onSuccess(o, array);
        List<MSCMode> modeList = new ArrayList();
        MSCMode firstMode = new MSCMode();
        firstMode.title = "全部题型";
        // The first entry is always added and its id is not assigned here. Its title is 全部题型 while
        // activity.loaded is false and 其他题型 once it is set.
        if (activity.loaded) {
            firstMode.title = "其他题型";
        }
        modeList.add(firstMode);
        for (int i = 0; i < array.length(); i++) {
            MSCMode mode = new MSCMode();
            MSCJSONObject m = array.optJSONObject(i);
            mode.title = m.optString("title");
            mode.id = m.optString("id");
            mode.info = m.optString("courseid");
            modeList.add(mode);
        }
        activity.gradeGrid.setAdapter(new KmTxTypeAdapter(this, modeList));
    }
}
