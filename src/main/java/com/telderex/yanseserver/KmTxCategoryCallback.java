/*
 * Builds Ti_SetKmTx's subject list from the response. While activity.loaded is false it puts a
 * 全部科目 entry with an empty id first, then adds one MSCMode per array object with its id and title.
 * It loads the grades of the first entry and installs the list as subjectGrid's adapter.
 */
package com.telderex.yanseserver;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.web.WebCallback;
import com.ixranor.web.WebRequest;

import java.util.ArrayList;
import java.util.List;

class KmTxCategoryCallback extends WebCallback {
    final Ti_SetKmTx activity;

    KmTxCategoryCallback(Ti_SetKmTx activity, WebRequest request) {
        super(request);
        this.activity = activity;
    }

    @Override
    public void onSuccess(MSCJSONObject o, MSCJSONArray array) {
        super.onSuccess(o, array);
        List<MSCMode> modeList = new ArrayList();
        // With two subjects returned, the list has three entries at positions 0 to 2 while loaded
        // is false, and two entries once loaded is set.
        if (!activity.loaded) {
            MSCMode mode = new MSCMode();
            mode.id = "";
            mode.title = "全部科目";
            modeList.add(mode);
        }
        for (int i = 0; i < array.length(); i++) {
            MSCMode mode = new MSCMode();
            MSCJSONObject m = array.optJSONObject(i);
            mode.id = m.optString("id");
            mode.title = m.optString("title");
            modeList.add(mode);
        }
        // The grades of the first entry are loaded; 全部科目's empty id hides the grade grid.
        if (modeList.size() > 0) {
            activity.loadGrades(modeList.get(0).id);
        }
        activity.subjectGrid.setAdapter(new KmTxCategoryAdapter(this, modeList));
    }
}
