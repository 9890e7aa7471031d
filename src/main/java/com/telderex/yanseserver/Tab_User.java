/*
 * Personal-center tab for the signed-in teacher. Each onResume posts a getTeacherInfor request
 * with UserInfoCallback. showProfile fills the avatar, name, invite code, gold and sex icon from
 * the static User.jiaUserMode, then saves the name and image through User_Loading. The click
 * handlers open the sub-screens. Three of them go through PublicActivity with an MSCMode whose
 * title and layout id decide what it shows. Back goes to the home screen.
 */
package com.telderex.yanseserver;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldator.app.User_Loading;
import com.beldator.app.User_Set;
import com.ixranor.mode.MSCActivityData;
import com.ixranor.mode.MSCImgUrl;
import com.ixranor.mode.MSCMode;
import com.ixranor.mode.User;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebRequest;

import net.tsz.afinal.annotation.view.ViewInject;

public class Tab_User extends MSCActivity {
    @ViewInject(id = R.id.id_user_img)
    ImageView avatarView;
    @ViewInject(id = R.id.id_user_seximg)
    ImageView sexView;
    @ViewInject(id = R.id.id_user_name)
    TextView nameView;
    @ViewInject(id = R.id.id_user_yaoqingma)
    TextView inviteView;
    @ViewInject(id = R.id.id_user_price)
    TextView goldView;
    @ViewInject(id = R.id.id_tabuser_renzhengsize)
    TextView authView;


    public Tab_User() {
        super(new MSCActivityData(false));
    }

    /**
     * Reads only User.jiaUserMode, so that model and its sex value must be set before this runs.
     * It shows whatever was last stored there.
     */
    final void showProfile() {
        bitmap.display(avatarView, new MSCImgUrl(User.jiaUserMode.getImg()));
        nameView.setText(User.jiaUserMode.getName());
        inviteView.setText("邀请码:" + User.jiaUserMode.getInvitecode());
        // Example: a gold value of 30 is shown as "金币数:30".
        goldView.setText("金币数:" + User.jiaUserMode.getGold());
        // A sex of "1" picks the man icon. Any other value, for example "0" or "2", picks the
        // woman icon.
        if (User.jiaUserMode.getSex().equalsIgnoreCase("1")) {
            sexView.setImageResource(R.drawable.man);
        } else {
            sexView.setImageResource(R.drawable.woman);
        }
        // The name and image are saved again each time the profile is shown.
        User_Loading.saveUserInfo(User.jiaUserMode.getName(), User.jiaUserMode.getImg());
    }

    public void onClick_user_buyinfo(View view) {
        startActivityWithAnim(User_GoumaiInfo.class);
    }

    public void onClick_user_gerenzhongxin(View view) {
        startActivityWithAnim(User_Set.class);
    }

    public void onClick_user_renzhengshezhi(View view) {
        // PublicActivity takes its title from mode.title and the layout to build from mode.type.
        MSCMode mode = new MSCMode();
        mode.title = "认证设置";
        mode.type = R.layout.renzhengshezhi;
        startActivityWithExtra(PublicActivity.class, mode);
    }

    public void onClick_user_shezhi(View view) {
        startActivityWithAnim(User_SeZhi.class);
    }

    public void onClick_user_wodepingjia(View view) {
        startActivityWithAnim(User_PingJia.class);
    }

    public void onClick_user_yaoqingxuesheng(View view) {
        MSCMode mode = new MSCMode();
        mode.title = "邀请学生";
        mode.type = R.layout.yaoqingxuesheng;
        startActivityWithExtra(PublicActivity.class, mode);

    }

    public void onClick_user_qianbao(View view) {
        startActivityWithAnim(User_QianBao.class);
    }

    public void onClick_user_renwu(View view) {
        startActivityWithAnim(User_RenWu.class);
    }

    public void onClick_user_dayi(View view) {
        startActivityWithAnim(User_DaYi.class);
    }

    public void onClick_user_zhifubao(View view) {
        MSCMode mode = new MSCMode();
        mode.title = "转账账号";
        mode.type = R.layout.zhuanzhangzhanghao;
        startActivityWithExtra(PublicActivity.class, mode);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_user);
        setTopTitle("个人中心");
        // No back arrow is shown in the top bar; the Back key is handled in onKeyDown.
        hideTopBackButton();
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

    @Override
    protected void onResume() {
        super.onResume();
        WebRequest request = new WebRequest("teacher", "getTeacherInfor");
        // Sent as a POST with no extra parameters, and repeated on every resume.
        request.setPost();
        request.send(new UserInfoCallback(this));
    }

}
