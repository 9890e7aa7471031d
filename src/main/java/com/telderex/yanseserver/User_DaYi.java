/*
 * Lists the user's own questions and answers in two tabs. Tab 0 fetches myAskList and tab 1
 * fetches myAnswerList, both with the page from listView.b and the course ids from the static
 * mode. showSelectedTab reloads the list first and then marks the chosen tab in orange. The
 * adapter is created once and reused, and each load gets a new request.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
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

public class User_DaYi extends MSCActivity {
    @ViewInject(id = R.id.id_dayi_xlist)
    XListView listView;
    TextView[] tabViews = new TextView[2];
    int tabIndex;
    int[] tabIds = {R.id.id_dayi_qiangdaqu, R.id.id_dayi_yijieda};
    ImageView[] tabMarks = new ImageView[2];
    int[] markIds = {R.id.id_dayi_qiangdaquimg, R.id.id_dayi_yijiedaimg};
    WebListAdapter adapter;
    /**
     * Static, so it is shared across instances. loadList fills in a default when it is null.
     */
    public static TiMuMode mode;
    WebRequest request;
    public User_DaYi() {
        super(new MSCActivityData(false));
    }

    private void loadList() {
        if (tabIndex == 1) {
            request = new WebRequest("ask", "myAnswerList");
        } else {
            request = new WebRequest("ask", "myAskList");
        }
        if(User_DaYi.mode == null){
            User_DaYi.mode = new TiMuMode();
        }
        request.addParams(new WebParam("page", listView.b), new WebParam("courseid", mode.courseid), new WebParam("courscourseid", mode.courscourseid));
        if (adapter == null) {
            adapter = new DaYiAdapter(this, listView);
            listView.setAdapter(adapter);
        }
        adapter.load(request, new DaYiListParser(this));
    }

    /**
     * The answer handler selects index 1 and the question handler selects index 0, which matches
     * the request choice in loadList.
     */
    public void onClick_dayi_huida(View view) {
        tabIndex = 1;
        showSelectedTab();
    }

    public void onClick_dayi_tiwen(View view) {
        tabIndex = 0;
        showSelectedTab();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_dayi);
        setTopTitle("我的答疑");
        // Opens on tab 0, because tabIndex starts at 0.
        showSelectedTab();
    }

    private void showSelectedTab() {
        loadList();
        for (int i = 0; i < tabViews.length; i++) {
            // Views are found on first use, because the arrays start with null entries.
            if (tabViews[i] == null) {
                tabViews[i] = (TextView) findViewById(tabIds[i]);
            }
            if (tabMarks[i] == null) {
                tabMarks[i] = (ImageView) findViewById(markIds[i]);
            }
            if (i == tabIndex) {
                tabViews[i].setTextColor(getResources().getColor(R.color.orange));
                tabMarks[i].setVisibility(View.VISIBLE);
            } else {
                tabViews[i].setTextColor(getResources().getColor(R.color.black));
                tabMarks[i].setVisibility(View.INVISIBLE);
            }
        }
    }

}
