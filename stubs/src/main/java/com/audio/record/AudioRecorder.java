// Stand-in for the com.audio recorder library's AudioRecorder: records the microphone into a file
// as AMR with Android's MediaRecorder. A file with an empty path means a new temporary .amr file.
// The recorder creates the file itself and hands MediaRecorder its descriptor.
package com.audio.record;

import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecorder {

	private final File target;
	private File file;
	private MediaRecorder recorder;
	private FileOutputStream out;

	public AudioRecorder(File file) {
		this.target = file;
	}

	/** Starts recording; false when the recording could not start (or is already running). */
	public synchronized boolean start() {
		if (recorder != null) {
			return false;
		}
		MediaRecorder r = new MediaRecorder();
		try {
			file = target == null || target.getPath().isEmpty()
					? File.createTempFile("record", ".amr") : target;
			File dir = file.getAbsoluteFile().getParentFile();
			if (dir != null) {
				dir.mkdirs();
			}
			out = new FileOutputStream(file);
			r.setAudioSource(MediaRecorder.AudioSource.MIC);
			r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			r.setOutputFile(out.getFD());
			r.prepare();
			r.start();
		} catch (IOException | RuntimeException e) {
			r.release();
			close();
			return false;
		}
		recorder = r;
		return true;
	}

	/** Stops and returns the recorded file, or null when nothing usable was recorded. */
	public synchronized File stop() {
		if (recorder == null) {
			return null;
		}
		boolean ok = true;
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// stop() throws when no audio was captured (e.g. stopped right after start)
			ok = false;
		} finally {
			recorder.release();
			recorder = null;
			close();
		}
		if (!ok) {
			file.delete();
			return null;
		}
		return file;
	}

	private void close() {
		try {
			if (out != null) {
				out.close();
			}
		} catch (IOException ignored) {
			// nothing more to write
		}
		out = null;
	}

	/** Stops and throws the recording away. */
	public synchronized void cancel() {
		File f = stop();
		if (f != null) {
			f.delete();
		}
	}

	/** The file being (or last) recorded into; null before the first start. */
	public synchronized File getFile() {
		return file;
	}
}
