package debug;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;

/**
 * First tap starts recording, the next stops it and plays the recorded file back.
 */
class RecordClickListener implements View.OnClickListener {

    final MainActivity activity;
    private boolean recording = false;

    RecordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Button button = (Button) view;
        if (!recording) {
            if (activity.recorder.start()) {
                recording = true;
                button.setText("停止录音");
            } else {
                Toast.makeText(activity, "录音失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        recording = false;
        button.setText("录音");
        // stop gives null when nothing usable was recorded.
        File file = activity.recorder.stop();
        if (file == null || !activity.player.play(file)) {
            Toast.makeText(activity, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }
}
