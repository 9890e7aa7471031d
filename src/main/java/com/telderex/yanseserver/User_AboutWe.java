/*
 * Static about screen that sets the user_safeabout layout and a fixed title.
 */
package com.telderex.yanseserver;

import android.os.Bundle;

import com.ixranor.tool.MSCActivity;

public class User_AboutWe extends MSCActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_safeabout);
        setTopTitle("关于我们");
    }
}
