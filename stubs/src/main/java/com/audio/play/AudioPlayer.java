// Stand-in for the com.audio player library's AudioPlayer: plays a recorded file with Android's
// MediaPlayer, one sound at a time.
package com.audio.play;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;

public class AudioPlayer {

	private final Context context;
	private MediaPlayer player;

	public AudioPlayer(Context context) {
		this.context = context;
	}

	/** Stops what is playing and plays the file; false when it cannot be played. */
	public synchronized boolean play(File file) {
		stop();
		if (file == null || !file.isFile()) {
			return false;
		}
		final MediaPlayer p = new MediaPlayer();
		try {
			p.setDataSource(context, Uri.fromFile(file));
			p.prepare();
			p.setOnCompletionListener(mp -> release(mp));
			p.start();
		} catch (Exception e) {
			p.release();
			return false;
		}
		player = p;
		return true;
	}

	public synchronized void stop() {
		if (player != null) {
			try {
				player.stop();
			} catch (IllegalStateException ignored) {
				// already stopped or never started
			}
			player.release();
			player = null;
		}
	}

	public synchronized boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	private synchronized void release(MediaPlayer mp) {
		mp.release();
		if (player == mp) {
			player = null;
		}
	}
}
