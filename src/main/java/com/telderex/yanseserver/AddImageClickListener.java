/*
 * Click handler for the add-picture control on Ti_HuiDa. Once addImgLayout holds more than 9
 * children it shows a toast; otherwise it starts the uploader's picker.
 */
package com.telderex.yanseserver;

import android.view.View;

class AddImageClickListener implements View.OnClickListener {
    final Ti_HuiDa screen;

    AddImageClickListener(Ti_HuiDa screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.addImgLayout.getChildCount() > 9) {
            screen.navigator.showToastMessage("最多能添加九张图片");
        } else {
            screen.uploader.pickImage();
        }
    }
}
