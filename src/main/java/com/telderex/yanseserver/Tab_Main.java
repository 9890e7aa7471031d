/*
 * Teacher detail screen built on the teacher_item layout. Each onResume queues a getDetails
 * request for the current user's id on the executor, with a TabMainCallback that holds this
 * activity. The @ViewInject ids name the views for the teacher's image, sex, name, counts and the
 * two lists. The share action passes a share mode that has only a title set. Back goes to the home
 * screen rather than finishing.
 */
package com.telderex.yanseserver;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbetra.beldator.mode.Teacher_Item_mode;
import com.ixranor.mode.MSCActivityData;
import com.ixranor.mode.MSCShareMode;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

import net.tsz.afinal.annotation.view.ViewInject;

public class Tab_Main extends MSCActivity {
    /**
     * Static, so one value is shared across instances and outlives this activity.
     */
    public static Teacher_Item_mode teacherItem;
    @ViewInject(id = R.id.id_titem_img)
    ImageView teacherImg;
    @ViewInject(id = R.id.id_titem_sex)
    ImageView sexImg;
    @ViewInject(id = R.id.id_titem_name)
    TextView nameView;
    @ViewInject(id = R.id.id_titem_dianzanshoucang)
    TextView praiseView;
    @ViewInject(id = R.id.id_titem_kanguo)
    TextView watchView;
    @ViewInject(id = R.id.id_titem_xueshengshu_renzheng_haoping_pinglunshu_leijikeshi)
    TextView statsView;
    @ViewInject(id = R.id.id_titem_kecheng)
    ListView courseList;
    @ViewInject(id = R.id.id_titem_onotoone)
    ListView oneToOneList;
    @ViewInject(id = R.id.id_titem_onotoonelayout)
    LinearLayout oneToOneLayout;
    Dialog dialog;

    public Tab_Main() {
        super(new MSCActivityData(false));
    }

    public void onClick_teach_item_fenxiang(View view) {
        // Only the title is set before the mode is handed to navigator.share.
        MSCShareMode mode = new MSCShareMode();
        mode.setTitle("来自研之家的分享");
        navigator.share(mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the device home and leaves this activity running.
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
    public void onResume() {
        super.onResume();
        // The details are fetched again on every resume. AppUtil.currentUser must already be set
        // to supply the teacher id.
        WebRequest request = new WebRequest("app", "teacher", "getDetails");
        request.addParams(new WebParam("teacherid", AppUtil.currentUser.getUser_id()));//获取老师id
        executor.execute(new TabMainCallback(this, request));
    }

}
