/*
 * Picker for a subject and its sub-category, whose choice is returned to the caller as a result.
 * onCreate hides the title and bottom bars and fetches the top-level categories through
 * KmTxCategoryCallback. loadGrades fetches the children of one category into the second grid, or
 * hides that grid when no id is given. Confirming reads the items at subjectPos and gradePos and
 * finishes with their "id,title" strings.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lanbetra.beldator.mode.TiMuMode;
import com.ixranor.mode.MSCActivityData;
import com.ixranor.mode.MSCMode;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

public class Ti_SetKmTx extends MSCActivity {
    boolean loaded;
    GridView subjectGrid;
    GridView gradeGrid;
    TextView titleView;
    int subjectPos = 0;
    int gradePos = 0;
    String subjectInfo = "";
    String gradeInfo = "";

    public Ti_SetKmTx() {
        super(new MSCActivityData(false));
    }

    /**
     * A null or empty parentId hides the second grid and sends no request.
     */
    final void loadGrades(String parentId) {
        if (isNullOrEmpty(parentId)) {
            gradeGrid.setVisibility(View.GONE);
        } else {
            gradeGrid.setVisibility(View.VISIBLE);
            WebRequest request = new WebRequest("app", "ask", "getAskCate");
            request.addParams(new WebParam("courseid", parentId));
            executor.execute(new KmTxTypeCallback(this, request));
        }
    }

    public void onClick_setkmtx_ok(View view) {

        // Resets the shared Tab_Ti filter to a blank TiMuMode, whatever is picked.
        Tab_Ti.currentMode = new TiMuMode();
        String info = "选择了";
        // A position is used only if the grid has more items than it. Otherwise the string keeps
        // its earlier value, which starts empty. Example: item id 5 with title Math gives
        // "5,Math".
        if (subjectGrid.getCount() > subjectPos) {
            MSCMode mode = (MSCMode) subjectGrid.getItemAtPosition(subjectPos);
            subjectInfo = mode.id + "," + mode.title;
            info += mode.title;
        }
        if (gradeGrid.getCount() > gradePos) {
            MSCMode mode = (MSCMode) gradeGrid.getItemAtPosition(gradePos);
            gradeInfo = mode.id + "," + mode.title;
            info += ("的" + mode.title);
        }
        navigator.showToastMessage(info);
        MSCMode mode = new MSCMode();
        mode.info = subjectInfo;
        mode.infoa = gradeInfo;
        // The caller gets the subject string in info and the sub-category string in infoa.
        finishWithResult(Ti_SetKmTx.class, mode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ti_setkmtx);
        titleView = (TextView) findViewById(R.id.id_setkt_title);
        subjectGrid = (GridView) findViewById(R.id.id_setkt_kmgv);
        gradeGrid = (GridView) findViewById(R.id.id_setkt_txgv);
        findViewById(R.id.msc_title_layout).setVisibility(View.GONE);
        findViewById(R.id.id_tiwen_bomlayout).setVisibility(View.GONE);
        WebRequest request = new WebRequest("app", "ask", "getAskCate");
        executor.execute(new KmTxCategoryCallback(this, request));
    }
}
