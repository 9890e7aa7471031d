/*
 * Click handler for a question's tape label. It shows a "playing" message and hands playback to
 * PlayTapeRunnable on a new thread, so loading the audio does not hold up the click handler.
 */
package com.lanbetra.beldator.listitem;

import android.view.View;

import com.lanbetra.beldator.mode.TiMuMode;

class PlayTapeListener implements View.OnClickListener {
    final TiMuHolder holder;
    private final TiMuMode mode;

    PlayTapeListener(TiMuHolder holder, TiMuMode mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        holder.dialogs.showMessage("正在播放:" + mode.getTape());
        new Thread(new PlayTapeRunnable(this, mode)).start();
    }
}
