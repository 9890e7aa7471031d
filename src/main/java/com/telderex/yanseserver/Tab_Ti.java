/*
 * Question list with two tabs. Tab 0 calls askList and tab 1 calls askListOver, and both are
 * filtered by the course ids in the static currentMode. Ti_SetKmTx replaces currentMode with a
 * fresh TiMuMode when a choice is confirmed, and taps on subjectView go to TiCourseClickListener.
 * Each tab handler sets selectedTab and calls showSelectedTab, which reloads the list and then
 * marks the chosen tab in orange with its image visible.
 */
package com.telderex.yanseserver;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbetra.beldator.mode.TiMuMode;
import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCActivityData;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;
import com.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;

public class Tab_Ti extends MSCActivity {
    /**
     * Static and shared with other screens. loadList creates a default one while it is still null.
     */
    public static TiMuMode currentMode;
    @ViewInject(id = R.id.id_dati_kemu)
    TextView subjectView;
    @ViewInject(id = R.id.id_dati_xlist)
    XListView listView;
    /**
     * Entries start as null and are looked up on first use in showSelectedTab.
     */
    TextView[] tabViews = new TextView[2];
    int selectedTab;
    int[] tabIds = {R.id.id_dati_qiangdaqu, R.id.id_dati_yijieda};
    ImageView[] tabMarks = new ImageView[2];
    int[] markIds = {R.id.id_dati_qiangdaquimg, R.id.id_dati_yijiedaimg};
    WebListAdapter adapter;
    WebRequest request;
    /**
     * True while the answered list is the one requested.
     */
    boolean showOver;

    public Tab_Ti() {
        super(new MSCActivityData(false));
    }

    /**
     * Loads the list first, then styles the tabs. Tab i is highlighted only when i equals
     * selectedTab.
     */
    private void showSelectedTab() {
        loadList();
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] == null) {
                tabViews[i] = (TextView) findViewById(tabIds[i]);
            }
            if (tabMarks[i] == null) {
                tabMarks[i] = (ImageView) findViewById(markIds[i]);
            }
            if (i == selectedTab) {
                tabViews[i].setTextColor(getResources().getColor(R.color.orange));
                tabMarks[i].setVisibility(View.VISIBLE);
            } else {
                tabViews[i].setTextColor(getResources().getColor(R.color.black));
                tabMarks[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    final void loadList() {
        if (selectedTab == 1) {// 1 判断是否为查看已解答 1 为已解答 0为未解答
            request = new WebRequest("app", "ask", "askListOver");
            showOver = true;
        } else {
            request = new WebRequest("app", "ask", "askList");
            showOver = false;
        }
        if (currentMode == null) {
            currentMode = new TiMuMode();
        }
        // The adapter is made once and reused, and each later call only starts a load with a new
        // request.
        if (adapter == null) {
            adapter = new TiListAdapter(this, listView);
            listView.setAdapter(adapter);

        }
        request.addParams(new WebParam("courseid", currentMode.courseid), new WebParam("courscourseid", currentMode.courscourseid));
        adapter.load(request, new TiListParser(this));
    }

    public void onClick_dati_qiangdaqu(View view) {
        selectedTab = 0;
        showSelectedTab();
    }

    public void onClick_dati_yijieda(View view) {
        selectedTab = 1;
        showSelectedTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_ti);
        subjectView.setOnClickListener(new TiCourseClickListener(this));
        // Opens on tab 0, because selectedTab starts at 0.
        showSelectedTab();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes home instead of finishing this activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
