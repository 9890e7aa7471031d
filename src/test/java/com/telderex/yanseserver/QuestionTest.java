/*
 * Robolectric tests that drive the questions tab, its subject and type picker, a question's
 * detail, the answer screen, the user's own question lists and the debug recorder screen. Each
 * step opens the next screen as the app does: a click starts an activity, the test reads the
 * started Intent from the shadow and builds that activity from it, and a picker's result goes back
 * through receiveResult. Lists load asynchronously, so checks wait with waitFor or waitForToast.
 * The tests share the static Tab_Ti.currentMode, AppUtil.tempAudioFile and the players list, and
 * the @Before method resets all three.
 */
package com.telderex.yanseserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.audio.record.AudioRecorder;
import com.beldator.app.MSCShowBitMapUrls;
import com.ixranor.mode.MSCMode;
import com.ixranor.tool.AppUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Questions and answers. A tall screen so every list row is laid out. */
@Config(qualifiers = "h1600dp")
public class QuestionTest extends AppTestBase {

	/**
	 * Content of the question the open list must show once loaded; questionsTab waits on it and
	 * the answer tests open it.
	 */
	private static final String Q301 = "求极限 lim(x→0) sin x / x 的严格证明思路？";
	/**
	 * The create listener adds each MediaPlayer's shadow in creation order, so get(0) is the first
	 * player and the last index is the newest; the copy-on-write list lets the listener add while
	 * waitFor lambdas read.
	 */
	private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

	@Before
	public void resetQuestionState() {
		// A static that outlives one activity; cleared so a subject or type picked in an earlier
		// test does not narrow this test's lists.
		Tab_Ti.currentMode = null;
		// Removed first so the isFile check after recording proves that this test's recording
		// wrote it.
		AppUtil.tempAudioFile.delete();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	@Test
	public void questionsTabListsOpenAndAnsweredQuestionsFilteredByThePickedSubjectAndType() {
		Tab_Ti tab = questionsTab();
		assertTrue(screenText(tab).contains("小作文书信格式要注意什么？"));
		assertFalse(screenText(tab).contains("长难句怎么拆分？"));

		tab.subjectView.performClick();
		// The tab starts the picker for a result; the same Intent goes back with the picker's
		// result code and data at receiveResult below, as the system would hand it back.
		Intent pick = shadowOf(tab).getNextStartedActivityForResult().intent;
		Ti_SetKmTx picker = Robolectric.buildActivity(Ti_SetKmTx.class, pick).setup().get();
		// The picker's grids fill asynchronously, so each tap first waits for its entry.
		waitFor(() -> find(picker, "英语") != null);
		tap(picker, "英语");
		waitFor(() -> find(picker, "阅读理解") != null);
		tap(picker, "阅读理解");
		tap(picker, "确定");
		shadowOf(tab).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		// The reload after the pick is asynchronous; the math question leaving the list shows that
		// the English filter has been applied.
		waitFor(() -> !screenText(tab).contains(Q301));
		assertFalse(screenText(tab).contains("小作文书信格式要注意什么？"));
		assertEquals("英语", tab.subjectView.getText().toString());
		tap(tab, "已解答");
		waitFor(() -> screenText(tab).contains("长难句怎么拆分？"));
		assertFalse(screenText(tab).contains("矩阵的秩和线性方程组解的关系？"));
	}

	@Test
	public void pickerReturnsIdCommaTitleAndTheTabKeepsTheIds() {
		Tab_Ti tab = questionsTab();
		tab.subjectView.performClick();
		Intent pick = shadowOf(tab).getNextStartedActivityForResult().intent;
		Ti_SetKmTx picker = Robolectric.buildActivity(Ti_SetKmTx.class, pick).setup().get();
		waitFor(() -> find(picker, "全部科目") != null);
		// Each grid starts with an "all" entry, and the type grid stays hidden until a subject is
		// picked.
		assertEquals("全部科目", ((MSCMode) picker.subjectGrid.getItemAtPosition(0)).title);
		assertEquals(View.GONE, picker.gradeGrid.getVisibility());
		tap(picker, "数学");
		waitFor(() -> find(picker, "高等数学") != null);
		assertEquals("全部题型", ((MSCMode) picker.gradeGrid.getItemAtPosition(0)).title);
		tap(picker, "高等数学");
		tap(picker, "确定");
		assertEquals("选择了数学的高等数学", ShadowToast.getTextOfLatestToast());
		MSCMode choice = (MSCMode) shadowOf(picker).getResultIntent().getSerializableExtra("Ti_SetKmTx");
		// info and infoa hold "id,title"; on receiveResult the tab splits them, so "1,数学" gives
		// courseid "1" and the label 数学, and "11,高等数学" gives courscourseid "11".
		assertEquals("1,数学", choice.info);
		assertEquals("11,高等数学", choice.infoa);
		shadowOf(tab).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("1", Tab_Ti.currentMode.courseid);
		assertEquals("11", Tab_Ti.currentMode.courscourseid);
		assertEquals("数学", tab.subjectView.getText().toString());
	}

	@Test
	public void questionDetailShowsTheQuestionPlaysItsRecordingAndOpensItsPictures() {
		String tape = "http://127.0.0.1:18080/audio/ask301.wav";
		// Registers the recording's URL with ShadowMediaPlayer as a 1000 ms clip with no
		// preparation delay, because the shadow cannot play a source that has no registered info.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tape), new MediaInfo(1000, 0));
		Ti_ItemInfo info = openQuestion(questionsTab(), Q301);
		String text = screenText(info);
		assertTrue(text.contains("李同学\n武汉大学-法学\n5\n"));
		assertTrue(text.contains("数学\n高等数学\n 2张\n"));
		assertEquals(View.VISIBLE, info.answerButton.getVisibility());

		tap(info, "点击播放");
		waitForToast("正在播放:" + tape);
		waitFor(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
		// Two seconds of looper time pass the 1000 ms duration, so playback completes; END is the
		// state ShadowMediaPlayer enters on release, so the screen frees the player after it ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

		((ViewGroup) info.findViewById(R.id.ind_ti_imglayout)).getChildAt(2).performClick();
		// The viewer opened from child 2 of the picture row shows 2/2, the last of the question's
		// two pictures.
		Intent show = shadowOf(info).getNextStartedActivity();
		MSCShowBitMapUrls viewer = Robolectric.buildActivity(MSCShowBitMapUrls.class, show).setup().get();
		assertTrue(screenText(viewer).contains("2/2"));
	}

	@Test
	public void answerWithTextPicturesAndRecordingIsListedUnderTheQuestion() throws Exception {
		Tab_Ti tab = questionsTab();
		Ti_HuiDa screen = answerScreen(tab);
		screen.contentView.setText("先用夹逼定理");
		pickPicture(screen);
		pickPicture(screen);
		tap(screen, "录音");
		tap(screen, "录音");
		// The second tap stops the recording, which the toast confirms and which leaves the file
		// at AppUtil.tempAudioFile.
		assertEquals("录音完成", ShadowToast.getTextOfLatestToast());
		assertTrue(AppUtil.tempAudioFile.isFile());
		tap(screen, "确定");
		waitForToast("回答成功");
		assertTrue(screen.isFinishing());

		Ti_ItemInfo again = openQuestion(tab, Q301);
		waitFor(() -> screenText(again).contains("先用夹逼定理"));
		// The answer's row in the reopened detail must show the name, the count " 2张" with its
		// leading space, and the sound button for the text, two pictures and recording just sent.
		View answer = row(again.getWindow().getDecorView(), "先用夹逼定理");
		assertEquals("张明", ((TextView) answer.findViewById(R.id.ind_ti_name)).getText().toString());
		assertEquals(" 2张", ((TextView) answer.findViewById(R.id.ind_ti_imgslengs)).getText().toString());
		assertEquals(View.VISIBLE, answer.findViewById(R.id.ind_ti_shengyin).getVisibility());
		answer.findViewById(R.id.ind_ti_shengyin).performClick();
		// Tapping the sound button creates a new player, so the test checks the newest entry.
		assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
	}

	@Test
	public void nineIsThePictureLimit() throws Exception {
		Ti_HuiDa screen = answerScreen(questionsTab());
		for (int i = 0; i < 9; i++) {
			pickPicture(screen);
		}
		assertEquals(9, screen.uploader.images.size());
		screen.addImgView.performClick();
		assertEquals("最多能添加九张图片", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		// Ten children means the nine picture tiles plus one other child, which matches the count
		// of 2 for one picture in the removal test.
		assertEquals(10, screen.addImgLayout.getChildCount());
	}

	@Test
	public void tappingATileRemovesItsOwnPicture() throws Exception {
		Ti_HuiDa screen = answerScreen(questionsTab());
		for (int i = 0; i < 3; i++) {
			pickPicture(screen);
		}
		// A copy is taken before clicking because uploader.images changes as tiles are removed.
		List<File> picked = new ArrayList<>(screen.uploader.images);
		// Children 1 to 3 are the tiles of pictures 0 to 2, and the third tile's view is kept
		// while it shifts to index 2. With pictures [a, b, c], clicking the first leaves [b, c]
		// and clicking the kept third leaves [b], which holds only if a tile removes its own file
		// and not whatever sits at its old position.
		View first = screen.addImgLayout.getChildAt(1);
		View third = screen.addImgLayout.getChildAt(3);
		first.performClick();
		assertEquals(List.of(picked.get(1), picked.get(2)), screen.uploader.images);
		third.performClick();
		assertEquals(List.of(picked.get(1)), screen.uploader.images);
		assertEquals(2, screen.addImgLayout.getChildCount());
		assertEquals(-1, screen.addImgLayout.indexOfChild(third));
	}

	@Test
	public void answeredListHidesTheAnswerButton() {
		Tab_Ti tab = questionsTab();
		tap(tab, "已解答");
		waitFor(() -> screenText(tab).contains("长难句怎么拆分？"));
		Ti_ItemInfo info = openQuestion(tab, "长难句怎么拆分？");
		waitFor(() -> screenText(info).contains("先找主干，再看从句与插入语。"));
		assertEquals(View.GONE, info.answerButton.getVisibility());
	}

	@Test
	public void myQuestionsAndMyAnswersIncludeAnAnswerJustGiven() {
		Ti_HuiDa screen = answerScreen(questionsTab());
		screen.contentView.setText("等价无穷小");
		tap(screen, "确定");
		waitForToast("回答成功");

		// Built after the answer is accepted, so both lists are fetched with it included: the
		// first list must not show Q301, and 我的回答 must show Q301 beside an earlier answered
		// question.
		User_DaYi mine = Robolectric.buildActivity(User_DaYi.class).setup().get();
		waitFor(() -> screenText(mine).contains("今年政治大纲有哪些变化？"));
		assertFalse(screenText(mine).contains(Q301));
		tap(mine, "我的回答");
		waitFor(() -> screenText(mine).contains(Q301) && screenText(mine).contains("长难句怎么拆分？"));
		assertFalse(screenText(mine).contains("今年政治大纲有哪些变化？"));
	}

	@Test
	public void recorderScreenRecordsToAFileAndPlaysItBack() throws Exception {
		debug.MainActivity screen = Robolectric.buildActivity(debug.MainActivity.class).setup().get();
		Button record = screen.findViewById(R.id.record);
		record.performClick();
		assertEquals("停止录音", record.getText().toString());
		// The recorder is read through reflection to learn which file it writes.
		Field recorder = debug.MainActivity.class.getDeclaredField("recorder");
		recorder.setAccessible(true);
		File file = ((AudioRecorder) recorder.get(screen)).getFile();
		// Registered before stopping, so the playback that starts when recording ends finds a
		// playable source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()), new MediaInfo(1000, 0));
		record.performClick();
		assertEquals("录音", record.getText().toString());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(file.isFile());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
	}

	/** Signed in, the questions tab with its open list loaded. */
	private Tab_Ti questionsTab() {
		// Signs in through AppTestBase, then waits for Q301 so the open list has loaded before the
		// tab is returned.
		signIn();
		Tab_Ti tab = Robolectric.buildActivity(Tab_Ti.class).setup().get();
		waitFor(() -> screenText(tab).contains(Q301));
		return tab;
	}

	/** Taps the list row showing the question and opens the detail it starts. */
	private Ti_ItemInfo openQuestion(Activity list, String content) {
		row(list.getWindow().getDecorView(), content).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		Ti_ItemInfo info = Robolectric.buildActivity(Ti_ItemInfo.class, intent).setup().get();
		// Returns only once the detail shows the same content, so callers get a loaded screen.
		waitFor(() -> screenText(info).contains(content));
		return info;
	}

	/** Question 301's detail, then its answer button. */
	private Ti_HuiDa answerScreen(Tab_Ti tab) {
		Ti_ItemInfo info = openQuestion(tab, Q301);
		tap(info, "我来回答");
		Intent intent = shadowOf(info).getNextStartedActivity();
		return Robolectric.buildActivity(Ti_HuiDa.class, intent).setup().get();
	}

	/** Taps the add tile and answers the gallery with a picture. */
	private void pickPicture(Ti_HuiDa screen) throws Exception {
		screen.addImgView.performClick();
		pick(screen);
	}
}
