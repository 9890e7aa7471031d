/*
 * Sets up a small test screen with an audio player and an audio recorder. Taps on the record
 * button go to RecordClickListener, which receives this activity and with it the recorder and
 * player fields.
 */
package debug;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.audio.play.AudioPlayer;
import com.audio.record.AudioRecorder;
import com.qiaozi.luying.R;

import java.io.File;

/**
 * A minimal test activity for recording audio.
 */
public class MainActivity extends Activity {

    AudioRecorder recorder;
    private Button recordButton;
    AudioPlayer player;
    private View playButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The player is built from this activity.
        player = new AudioPlayer(this);
        playButton = findViewById(R.id.play);
        recorder = new AudioRecorder(new File(""));
        recordButton = (Button) findViewById(R.id.record);
        recordButton.setOnClickListener(new RecordClickListener(this));
    }

}
