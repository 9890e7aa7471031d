/*
 * Answer form for one question, which arrives as a TiMuMode extra. onCreate sets up a FileUploader
 * that sends its files under the key pic[] and registers this activity as AppUtil.currentActivity.
 * Users without verification are sent to Tab_NoAuth and the form is closed. Submitting builds an
 * addAnswer request, attaches the recorded audio when present, and runs the uploader on the
 * executor.
 */
package com.telderex.yanseserver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbetra.beldator.mode.TiMuMode;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.FileUploader;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;
import com.voice.recorder.VoiceRecordButton;

import net.tsz.afinal.annotation.view.ViewInject;

public class Ti_HuiDa extends MSCActivity {
    @ViewInject(id = R.id.id_huida_cont)
    EditText contentView;
    @ViewInject(id = R.id.id_huida_addimglayout)
    LinearLayout addImgLayout;
    @ViewInject(id = R.id.id_tiwen_addimg)
    ImageView addImgView;
    FileUploader uploader;
    TiMuMode mode;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the uploader, which must already exist from onCreate.
        uploader.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick_huida_luyin(View view) {
        VoiceRecordButton btn = new VoiceRecordButton(view.getContext(), AppUtil.tempAudioFile);
        // Records into AppUtil.tempAudioFile with a duration of 20 and automatic sending turned
        // on.
        btn.setDuration(20);
        btn.setAutoSend(true);
        btn.start();
    }

    public void onClick_tihuida_queding(View view) {
        WebRequest request = new WebRequest("app", "ask", "addAnswer");
        // The EditText itself is passed as the content value, and asktype is always "0" here.
        request.addParams(new WebParam("askid", mode.getId()),
                new WebParam("content", contentView), new WebParam("asktype", "0"));
        uploader.setRequest(request);
        // The audio is attached only if a file exists at that path.
        if (AppUtil.tempAudioFile.isFile()) {
            uploader.addFile(AppUtil.tempAudioFile);
        }
        executor.execute(uploader);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ti_huida);
        setTopTitle("回答");
        mode = (TiMuMode) getSerializableExtraOf(Ti_HuiDa.class);
        uploader = new UploadCallback(this, new TiImageCallback(this));
        uploader.setFileListKey("pic[]");
        AppUtil.currentActivity = this;

        addImgView.setOnClickListener(new AddImageClickListener(this));
        // When markFlag() is false, the verification screen opens and this form closes right after
        // setup.
        if (!AppUtil.markFlag()) {// 判断 验证
            startActivityWithAnim(Tab_NoAuth.class);
            navigator.showToastMessage("请先认证");
            closeActivity();
        }

    }
}
