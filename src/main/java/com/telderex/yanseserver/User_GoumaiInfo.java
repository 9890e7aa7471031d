/*
 * Purchase list with two tabs. Picking tab i requests buyList with type i + 1 through a new
 * GoumaiAdapter and highlights tab i with its underline. onCreate gives each tab a
 * GoumaiClickListener with its index, then opens tab 0.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixranor.adapter.WebListAdapter;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;
import com.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;

public class User_GoumaiInfo extends MSCActivity {
    @ViewInject(id = R.id.id_buyinfo_listview)
    XListView listView;
    TextView[] tabViews = new TextView[2];
    int[] tabIds = {R.id.id_buyinfo_rijilei, R.id.id_buyinfo_yuejilei};
    int[] markIds = {R.id.id_buyinfo_hengxiana, R.id.id_buyinfo_hengxianb};

    /**
     * index must be 0 or 1. Unlike the tab views, the underline views are looked up again on each
     * call. Example: index 1 sends type 2.
     */
    final void onClick(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(navigator.getColorById(R.color.gray));
        }
        for (int i = 0; i < markIds.length; i++) {
            ((ImageView) findViewById(markIds[i])).setVisibility(View.INVISIBLE);
        }
        ((ImageView) findViewById(markIds[index])).setVisibility(View.VISIBLE);
        tabViews[index].setTextColor(navigator.getColorById(R.color.msc_color));
        WebRequest request = new WebRequest("course", "buyList");
        request.addParams(new WebParam("type", index + 1));
        // A new adapter is made for each switch, so the previous list content is dropped.
        WebListAdapter adapter = new GoumaiAdapter(this, listView);
        adapter.load(request, new GoumaiListParser(this));
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_goumaiinfo);
        setTopTitle("购买详情");
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i] = (TextView) findViewById(tabIds[i]);
            tabViews[i].setClickable(true);
            tabViews[i].setOnClickListener(new GoumaiClickListener(this, i));
        }
        // Must come after the loop above, because onClick reads tabViews.
        onClick(0);
    }
}
