/*
 * Shows one question, received as a TiMuMode extra, with its answers below it. A TiMuHolder fills
 * the header from the question, and a TiHuiDaAdapter loads answerList for the question's id.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanbetra.beldator.listitem.TiMuHolder;
import com.lanbetra.beldator.mode.TiMuMode;
import com.ixranor.adapter.WebListAdapter;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;
import com.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;

public class Ti_ItemInfo extends MSCActivity {
    @ViewInject(id = R.id.id_tiiteminfo_listview)
    XListView listView;
    @ViewInject(id = R.id.text_huida)
    Button answerButton;
    TiMuMode mode;
    /**
     * Passes the same question on to the answer form.
     */
    public void onClick_tiiteminfo_huida(View view) {
        startActivityWithExtra(Ti_HuiDa.class, mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ti_iteminfo);
        setTopTitle("详情");
        mode = (TiMuMode) getSerializableExtraOf(Ti_ItemInfo.class);
        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.id_iteminfo_layout);
        TiMuHolder holder = new TiMuHolder(hostActivity);
        holder.findViews(titleLayout);
        holder.bindTiMu(mode);
        // When isjieda is true the answer button is set to GONE, so it takes no space.
        if (mode.isjieda) {
           answerButton.setVisibility(View.GONE);
        }
        WebListAdapter adapter = new TiHuiDaAdapter(this, listView);
        listView.setAdapter(adapter);
        WebRequest request = new WebRequest("app", "ask", "answerList");
        request.addParams(new WebParam("askid", mode.getId()));
        // Answers are fetched once, when the activity is created.
        adapter.load(request, new HuiDaListParser(this));
    }
}
