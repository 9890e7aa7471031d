/*
 * Body of the background playback thread that PlayTapeListener starts. It creates, prepares and
 * starts a MediaPlayer for the question's tape.
 */
package com.lanbetra.beldator.listitem;

import android.media.MediaPlayer;

import com.lanbetra.beldator.mode.TiMuMode;
import com.ixranor.tool.AppUtil;

class PlayTapeRunnable implements Runnable {
    final PlayTapeListener tapeListener;
    private final TiMuMode mode;

    PlayTapeRunnable(PlayTapeListener tapeListener, TiMuMode mode) {
        this.tapeListener = tapeListener;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Each run makes a new player and keeps no reference to it. It is freed by the completion
        // listener after normal playback, or at once in the catch block if setDataSource, prepare
        // or start throws; a toast then names the failing tape.
        MediaPlayer player = new MediaPlayer();

        try {
            player.setDataSource(mode.getTape());
            player.prepare();
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            player.release();
            AppUtil.showToast("播放失败:" + mode.getTape());
        }
    }
}
