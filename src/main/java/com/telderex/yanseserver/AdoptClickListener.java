/*
 * Click handler for a reply's adopt button. It sends an app/ask/answerAdopt request that names the
 * shown question and the clicked reply, and AdoptResponseCallback handles the answer.
 */
package com.telderex.yanseserver;

import android.view.View;

import com.lanbetra.beldator.mode.Ti_HuiDa_Mode;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;

class AdoptClickListener implements View.OnClickListener {
    final TiHuiDaAdapter owner;
    private final int position;

    AdoptClickListener(TiHuiDaAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WebRequest request = new WebRequest("app", "ask", "answerAdopt");
        Ti_HuiDa_Mode mode = (Ti_HuiDa_Mode) owner.getItemAt(position);
        // askid is the id of the question held by the adapter's Ti_ItemInfo; answerid is the id of
        // the reply at the position bound to this listener.
        request.addParams(new WebParam("askid", owner.info.mode.getId()), new WebParam("answerid", mode.getId()));
        request.send(new AdoptResponseCallback(this));
    }
}
