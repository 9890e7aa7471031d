/*
 * Shows a course list in three tabs and reloads it each time a tab is picked. onCreate gives each
 * tab view a TabKeClickListener that carries its index. onResume calls onClick(0), so the screen
 * returns to the first tab every time it is shown. onClick sends a courseList request whose type
 * is the tab index plus one, through a new KeListAdapter, then recolors the tabs and shows only
 * the chosen underline.
 */
package com.telderex.yanseserver;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCActivityData;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;
import com.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;

public class Tab_Ke extends MSCActivity {
    /**
     * Server-side list type, 1, 2 or 3, which is one more than the tab index.
     */
    public int selectedType;
    @ViewInject(id = R.id.id_kecheng_listview)
    XListView courseListView;
    /**
     * Replaced by a new adapter on every tab switch; the previous one is not reused.
     */
    WebListAdapter courseAdapter;
    TextView[] tabViews = new TextView[3];//日 月 年
    /**
     * Entry i of tabIds, tabViews and tabLineIds all belong to tab i, so these three arrays must
     * keep the same length and order.
     */
    int[] tabIds = {R.id.id_kecheng_rijilei, R.id.id_kecheng_yuejilei, R.id.id_kecheng_nianjilei};
    //三条横线
    int[] tabLineIds = {R.id.id_kecheng_hengxiana, R.id.id_kecheng_hengxianb, R.id.id_kecheng_hengxianc};

    public Tab_Ke() {
        super(new MSCActivityData(2, "课程表"));
    }

    /**
     * tabIndex must be 0, 1 or 2, since any other value fails on the array lookups. Example:
     * tabIndex 2 sends type 3 and shows the third underline.
     */
    public void onClick(int tabIndex) {
        WebRequest request = new WebRequest("course", "courseList");
        selectedType = tabIndex + 1;
        request.addParams(new WebParam("type", selectedType));
        courseAdapter = new KeListAdapter(this, courseListView);
        courseAdapter.load(request, new KeChengListParser(this));
        courseListView.setAdapter(courseAdapter);

        // All tabs are first set to gray and all underlines hidden, so only the chosen tab ends up
        // highlighted.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(navigator.getColorById(R.color.gray));
        }

        for (int i = 0; i < tabLineIds.length; i++) {
            ((ImageView) findViewById(tabLineIds[i])).setVisibility(View.INVISIBLE);
        }

        ((ImageView) findViewById(tabLineIds[tabIndex])).setVisibility(View.VISIBLE);
        tabViews[tabIndex].setTextColor(navigator.getColorById(R.color.msc_color));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_ke);
        setTopTitle("课程表");

        // tabViews is filled here, so onClick can only run after onCreate.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i] = (TextView) findViewById(tabIds[i]);
            tabViews[i].setClickable(true);
            tabViews[i].setOnClickListener(new TabKeClickListener(this, i));
        }
        showTopButton(R.drawable.tianjiakecheng, new AddKeClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen instead of finishing this activity, so it stays alive in the
        // background.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and drops whichever tab was chosen before.
        onClick(0);
    }
}
