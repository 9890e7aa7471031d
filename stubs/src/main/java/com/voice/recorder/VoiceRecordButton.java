// Stand-in for the voice recorder library's VoiceRecordButton: a Button that records the
// microphone into a file (com.audio.record.AudioRecorder; by default AppUtil.tempAudioFile).
// start() begins recording; the next start() or click, from any VoiceRecordButton, ends it and
// keeps the file. At the duration limit the recording ends by itself: kept when auto-send is on,
// thrown away when it is off.
package com.voice.recorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Toast;

import com.audio.record.AudioRecorder;
import com.ixranor.tool.AppUtil;

import java.io.File;

public class VoiceRecordButton extends Button {

	/** The recording in progress, if any (there is one microphone). */
	private static VoiceRecordButton active;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable timeUp = () -> finish(this.autoSend);
	private File file;
	private int durationSeconds = 60;
	private boolean autoSend;
	private AudioRecorder recorder;

	public VoiceRecordButton(Context context, File file) {
		super(context);
		init(file);
	}

	public VoiceRecordButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(AppUtil.tempAudioFile);
	}

	private void init(File file) {
		this.file = file;
		setOnClickListener(v -> start());
	}

	/** Longest recording, in seconds. */
	public void setDuration(int seconds) {
		this.durationSeconds = seconds;
	}

	/** Whether a recording that reaches the duration limit is kept (true) or thrown away. */
	public void setAutoSend(boolean autoSend) {
		this.autoSend = autoSend;
	}

	/** Starts recording, or ends (and keeps) the recording already running. */
	public void start() {
		if (active != null) {
			active.finish(true);
			return;
		}
		recorder = new AudioRecorder(file);
		if (!recorder.start()) {
			recorder = null;
			Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
			return;
		}
		active = this;
		handler.postDelayed(timeUp, durationSeconds * 1000L);
		Toast.makeText(getContext(), "正在录音，再按一次结束（最长" + durationSeconds + "秒）",
				Toast.LENGTH_SHORT).show();
	}

	private void finish(boolean keep) {
		handler.removeCallbacks(timeUp);
		if (active == this) {
			active = null;
		}
		if (recorder == null) {
			return;
		}
		String message;
		if (keep) {
			message = recorder.stop() != null ? "录音完成" : "录音太短";
		} else {
			recorder.cancel();
			message = "录音超时，已取消";
		}
		recorder = null;
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}
}
