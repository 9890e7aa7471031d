/*
 * Screen that Ti_HuiDa opens when AppUtil.markFlag() is false. Its two actions open either
 * PublicActivity with the renzhengshezhi layout or User_Set.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.view.View;

import com.beldator.app.User_Set;
import com.ixranor.mode.MSCActivityData;
import com.ixranor.mode.MSCMode;
import com.ixranor.tool.MSCActivity;

public class Tab_NoAuth extends MSCActivity {
    public Tab_NoAuth() {
        super(new MSCActivityData(false));
    }

    public void onClick_noauth_shenfen(View view) {
        MSCMode mode = new MSCMode();
        mode.title = "认证设置";
        // PublicActivity picks the layout to show from mode.type.
        mode.type = R.layout.renzhengshezhi;
        startActivityWithExtra(PublicActivity.class, mode);
    }

    public void onClick_noauth_ziliao(View view) {
        startActivityWithAnim(User_Set.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_noauth);
    }
}
