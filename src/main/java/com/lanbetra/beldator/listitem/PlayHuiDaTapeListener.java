/*
 * Plays an answer's audio as soon as its tape label is tapped. A MediaPlayer is set up and started
 * on the click's own thread, and a dialog message reports playback or failure.
 */
package com.lanbetra.beldator.listitem;

import android.media.MediaPlayer;
import android.view.View;

import com.lanbetra.beldator.mode.Ti_HuiDa_Mode;

class PlayHuiDaTapeListener implements View.OnClickListener {
    final TiMuHolder holder;
    private final Ti_HuiDa_Mode mode;

    PlayHuiDaTapeListener(TiMuHolder holder, Ti_HuiDa_Mode mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        holder.dialogs.showMessage("正在播放:" + mode.getTape());
        MediaPlayer player = new MediaPlayer();

        try {
            // prepare() is synchronous, so this handler waits until the source at the tape URL or
            // path has loaded. The player releases itself on completion; on any exception it is
            // released at once and a failure message appears.
            player.setDataSource(mode.getTape());
            player.prepare();
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            player.release();
            holder.dialogs.showMessage("播放失败:" + mode.getTape());
        }
    }
}
