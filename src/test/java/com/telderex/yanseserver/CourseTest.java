/*
 * Drives the course screens of the teacher app under Robolectric: the home tab, the timetable
 * tabs, course detail, adding and editing a course, the purchase list, student profiles and a few
 * static pages. Each test signs in through the inherited helpers and builds the activity it needs.
 * It then polls with waitFor until the asynchronous loads land, and asserts on the joined screen
 * text or on the intent a tap starts. Several tests change server data (closing, finishing,
 * adding, renaming a course) and then build a fresh Tab_Ke to see the change. The add-course test
 * depends on the static picture state being cleared before each test.
 */
package com.telderex.yanseserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.beldator.app.MSCShowBitMapUrls;
import com.easemob.chat.EMChatManager;
import com.ixranor.mode.MSCJSONObject;
import com.ixranor.mode.MSCMode;
import com.ixranor.tool.AppUtil;
import com.lanbetra.beldator.courseadd.CourseAdd;
import com.lanbetra.beldator.mode.Teacher_Item_mode;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Home tab, timetable, course detail, add / edit course and the rules they rest on. */
public class CourseTest extends AppTestBase {

	/**
	 * Ke_Add.imageList and CourseAdd.imageLoader are static, so they outlive any one activity.
	 * Setting them to null gives each test an empty picture list. The add-course test reads
	 * CourseAdd.imageLoader.imageFiles and expects it to hold only its own picks.
	 */
	@Before
	public void clearCourseAddState() {
		Ke_Add.imageList = null;
		CourseAdd.imageLoader = null;
	}

	@Test
	public void homeTabShowsTeacherCoursesMenuAndShare() throws Exception {
		signIn();
		Tab_Main main = Robolectric.buildActivity(Tab_Main.class).setup().get();
		// Both the one-to-one row and the teacher photo arrive asynchronously, so the wait covers
		// both before any text is read.
		waitFor(() -> row(main.oneToOneList, "英语阅读一对一") != null && main.teacherImg.getDrawable() != null);
		String screen = screenText(main);
		assertTrue(screen, screen.contains("张明\n36人看过\n点赞:  2 收藏:1"));
		assertTrue(screen, screen.contains("5年教龄 2项认证  2好评  3条评论 7人购买"));
		assertTrue(screen, screen.contains("在线授课 已报名2人，剩余名额28人"));
		// Teacher_Item_mode.fill is checked directly: a JSON object with "state":true must come
		// out with state set.
		assertTrue(Teacher_Item_mode.fill(new MSCJSONObject("{\"state\":true}")).state);
		assertNotNull(row(main.courseList, "考研数学基础班"));
		assertNotNull(row(main.courseList, "政治冲刺班"));
		assertEquals(View.VISIBLE, main.oneToOneLayout.getVisibility());
		assertNotNull(main.sexImg.getDrawable());
		// Each pair holds a label in the stats dialog and the activity class that entry must
		// start.
		String[][] menu = {{"查看认证", PublicActivity.class.getName()}, {"查看购买", User_GoumaiInfo.class.getName()},
				{"查看评论", User_PingJia.class.getName()}};
		// Choosing an entry closes the dialog (checked on each pass), so the loop taps statsView
		// again to reopen it every time.
		for (String[] entry : menu) {
			main.statsView.performClick();
			find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry[0]).performClick();
			assertEquals(entry[1], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
			assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		}
		// The course row passes the course itself as the "KeChengItem" extra, and its id is
		// checked to be 201.
		row(main.courseList, "考研数学基础班").performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals("201", ((MSCMode) detail.getSerializableExtra("KeChengItem")).getId());
		// Sharing starts an ACTION_CHOOSER intent, so the user picks the target app.
		tap(main, "分享");
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test
	public void oneToOneSectionHiddenWhenTeacherHasNone() {
		// This number signs in as a teacher who has only class courses. The one-to-one block is
		// then set to GONE instead of being left empty.
		signIn("13800000001");
		Tab_Main main = Robolectric.buildActivity(Tab_Main.class).setup().get();
		waitFor(() -> row(main.courseList, "英语写作班") != null);
		assertEquals(View.GONE, main.oneToOneLayout.getVisibility());
	}

	@Test
	public void timetableListsEachTabAndOpensAddCourse() {
		signIn();
		Tab_Ke ke = Robolectric.buildActivity(Tab_Ke.class).setup().get();
		waitFor(() -> row(ke.courseListView, "考研数学基础班") != null && row(ke.courseListView, "英语阅读一对一") != null);
		// The enrolment line is looked up inside that row, so it must belong to that course and
		// not just appear somewhere on screen.
		assertNotNull(find(row(ke.courseListView, "考研数学基础班"), "已报名2人，剩余名额28人"));
		// Each tab view reloads courseListView, so every click is followed by a wait for a row
		// that only that tab lists.
		ke.findViewById(R.id.id_kecheng_yuejilei).performClick();
		waitFor(() -> row(ke.courseListView, "政治冲刺班") != null);
		ke.findViewById(R.id.id_kecheng_nianjilei).performClick();
		waitFor(() -> row(ke.courseListView, "专业课答疑班") != null);
		assertNotNull(find(row(ke.courseListView, "专业课答疑班"), "上课人数:1"));
		// The start date is built with date(5), so the expected text holds whatever day the test
		// runs.
		assertTrue(screenText(ke), screenText(ke).contains("高数强化班\n￥499\n" + date(5) + "开课\n关闭:"));
		// The top-right button is the entry point for adding a course.
		ke.findViewById(R.id.system_toprebt).performClick();
		assertEquals(Ke_Add.class.getName(), shadowOf(ke).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void closeAndFinishHappenOnlyAfterConfirming() {
		signIn();
		Tab_Ke ke = Robolectric.buildActivity(Tab_Ke.class).setup().get();
		waitFor(() -> row(ke.courseListView, "英语阅读一对一") != null);
		// Answering the confirmation with NEGATIVE must leave the course in place. Reloading the
		// first tab and still counting 2 rows proves nothing was sent.
		answerAction(ke, "英语阅读一对一", DialogInterface.BUTTON_NEGATIVE);
		settle();
		ke.findViewById(R.id.id_kecheng_rijilei).performClick();
		waitFor(() -> ke.courseListView.getAdapter().getCount() == 2);
		// Only POSITIVE closes the course. The toast comes first, then the reloaded list drops
		// from 2 rows to 1.
		answerAction(ke, "英语阅读一对一", DialogInterface.BUTTON_POSITIVE);
		waitForToast("关闭成功");
		waitFor(() -> ke.courseListView.getAdapter().getCount() == 1);
		assertNull(row(ke.courseListView, "英语阅读一对一"));

		ke.findViewById(R.id.id_kecheng_yuejilei).performClick();
		waitFor(() -> row(ke.courseListView, "政治冲刺班") != null);
		// The finish action follows the same confirm rule: a refusal first, then an acceptance.
		answerAction(ke, "政治冲刺班", DialogInterface.BUTTON_NEGATIVE);
		answerAction(ke, "政治冲刺班", DialogInterface.BUTTON_POSITIVE);
		waitForToast("完成成功");
		settle(); // the second tab reloads empty
		assertEquals(0, ke.courseListView.getAdapter().getCount());
		// A finished course leaves the second tab and shows up on the third.
		ke.findViewById(R.id.id_kecheng_nianjilei).performClick();
		waitFor(() -> row(ke.courseListView, "政治冲刺班") != null);
	}

	@Test
	public void courseDetailShowsIntroEnrolmentsAndLinks() {
		signIn();
		Tab_Ke ke = Robolectric.buildActivity(Tab_Ke.class).setup().get();
		waitFor(() -> row(ke.courseListView, "考研数学基础班") != null);
		row(ke.courseListView, "考研数学基础班").performClick();
		KeChengItem item = Robolectric.buildActivity(KeChengItem.class, shadowOf(ke).getNextStartedActivity()).setup().get();
		// The intro block fills asynchronously. Two children means the course's intro entries have
		// been added.
		waitFor(() -> item.introLayout.getChildCount() == 2);
		String screen = screenText(item);
		assertTrue(screen, screen.contains("考研数学基础班\n399\n课程讲师 张明\n课程时长   40\n开课时间   " + date(10)
				+ "\n开课方式  在线课程\n报名人数 2/30人"));
		assertTrue(screen, screen.contains("课程简介\n课程大纲\n往期学员成绩"));
		// The second intro child opens the image viewer with an MSCMode whose type is 1 and whose
		// objs hold the course's picture paths in order.
		item.introLayout.getChildAt(1).performClick();
		MSCMode images = (MSCMode) shadowOf(item).getNextStartedActivity().getSerializableExtra("MSCShowBitMapUrls");
		assertEquals(1, images.type);
		assertTrue(images.objs[0].endsWith("img/course201a.png") && images.objs[1].endsWith("img/course201b.png"));
		tap(item, "预约");
		assertEquals(Ke_YuYue.class.getName(), shadowOf(item).getNextStartedActivity().getComponent().getClassName());
		tap(item, "分享");
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(item).getNextStartedActivity().getAction());

		// On the detail page, this view switches the lower list to the course's enrolments.
		item.findViewById(R.id.id_kecheng_yuejilei).performClick();
		waitFor(() -> row(item.entryList, "王同学") != null && row(item.entryList, "李同学") != null);
		View student = row(item.entryList, "李同学");
		// The student row is clicked through performItemClick with its real adapter position, so
		// the list's item-click handling is what opens the profile.
		item.entryList.performItemClick(student, item.entryList.getPositionForView(student), 0);
		Intent profile = shadowOf(item).getNextStartedActivity();
		// A profile id joins the course id and the user id, here "201-101".
		assertEquals("201-101", ((MSCMode) profile.getSerializableExtra("User_Item")).getId());

		// The edit button hands the course to Ke_Add as a KeChengInfo and closes the detail page.
		item.findViewById(R.id.system_toprebt).performClick();
		Intent edit = shadowOf(item).getNextStartedActivity();
		assertEquals("考研数学基础班", ((KeChengInfo) edit.getSerializableExtra("Ke_Add")).getTitle());
		assertTrue(item.isFinishing());
	}

	@Test
	public void addCourseWithCoverAndIntroPicturesShowsInTimetable() throws Exception {
		signIn();
		ActivityController<Ke_Add> controller = Robolectric.buildActivity(Ke_Add.class).setup();
		Ke_Add add = controller.get();
		// The subject spinner is filled from the server, and setSelection(1) is only meaningful
		// once all 4 subjects are in.
		waitFor(() -> add.subjectSpinner.getAdapter() != null && add.subjectSpinner.getAdapter().getCount() == 4);
		add.subjectSpinner.setSelection(1);
		fill(add, "新开课程", "12", "100", "9");
		// Ten days ahead lies inside the 24-hours-to-three-months window that the date test
		// enforces.
		chooseDate(add, 10);
		add.coverImage.performClick();
		pick(add);
		assertNotNull(add.coverImage.getDrawable());

		add.findViewById(R.id.id_keadd_kechengjianjie).performClick();
		// Pausing the add page mimics it going to the background while the intro page is in front.
		// Resuming it at the end shows it picking up the intro count on return.
		controller.pause();
		PublicActivity intro = Robolectric.buildActivity(PublicActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
		ListView rows = (ListView) intro.findViewById(R.id.kechengjianjieadd_listview);
		// Pass r expects r+1 rows before the edit and r+2 after it. The first pass goes from 1 to
		// 2 rows and the second from 2 to 3. That leaves two captioned rows plus the "点击添加图片说明"
		// prompt row.
		for (int r = 0; r < 2; r++) {
			final int count = r + 2;
			waitFor(() -> rows.getChildCount() == count - 1);
			rows.getChildAt(r).findViewById(R.id.ind_kechengjianjie_img).performClick();
			pick(intro);
			rows.getChildAt(r).findViewById(R.id.ind_kechengjianjie_edit).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) findEdit(dialog.getWindow().getDecorView())).setText("说明" + r);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			waitFor(() -> rows.getChildCount() == count);
		}
		assertTrue(screenText(intro).contains("说明0\n说明1\n点击添加图片说明"));
		// A new picture for row 1 takes the old one's place among the files sent.
		List<File> sent = CourseAdd.imageLoader.imageFiles;
		File first = sent.get(0), second = sent.get(1);
		rows.getChildAt(0).findViewById(R.id.ind_kechengjianjie_img).performClick();
		pick(intro);
		assertEquals(2, sent.size());
		assertTrue(sent.get(0) != first && sent.get(1) == second);
		intro.findViewById(R.id.kechengjianjieadd_button).performClick();
		controller.resume();
		// The returned count reflects the two captioned rows; the empty prompt row is not counted.
		assertEquals("您添加了2条简介", add.introText.getText().toString());
		// a second visit's rows and dialogs belong to the new page, not the closed one
		add.findViewById(R.id.id_keadd_kechengjianjie).performClick();
		PublicActivity again = Robolectric.buildActivity(PublicActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
		ListView rowsAgain = (ListView) again.findViewById(R.id.kechengjianjieadd_listview);
		waitFor(() -> rowsAgain.getChildCount() == 3);
		rowsAgain.getChildAt(0).findViewById(R.id.ind_kechengjianjie_edit).performClick();
		assertSame(again, findEdit(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).getContext());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		again.findViewById(R.id.kechengjianjieadd_button).performClick();
		// Submitting sends the form together with the queued pictures, and a success closes
		// Ke_Add.
		tap(add, "提交");
		waitForToast("操作成功");
		assertTrue(add.isFinishing());

		Tab_Ke ke = Robolectric.buildActivity(Tab_Ke.class).setup().get();
		waitFor(() -> row(ke.courseListView, "新开课程") != null);
		// A new course has 0 enrolments, and its free places equal the maximum of 9 typed in by
		// fill.
		assertNotNull(find(row(ke.courseListView, "新开课程"), "已报名0人，剩余名额9人"));
		row(ke.courseListView, "新开课程").performClick();
		KeChengItem item = Robolectric.buildActivity(KeChengItem.class, shadowOf(ke).getNextStartedActivity()).setup().get();
		waitFor(() -> item.introLayout.getChildCount() == 2);
		assertTrue(screenText(item).contains("课程时长   12\n开课时间   " + date(10)));
		assertTrue(screenText(item).contains("课程简介\n说明0\n说明1"));
		// Uploaded pictures come back as server paths under "uploads/". The intro html puts each
		// caption before its picture, in row order.
		assertTrue(item.courseDetail.getImg().contains("uploads/"));
		assertTrue(item.courseDetail.getHtml().matches(".*说明0.*uploads.*说明1.*uploads.*"));
	}

	@Test
	public void editingCoursePrefillsItAndChangesIt() {
		signIn();
		Tab_Ke ke = Robolectric.buildActivity(Tab_Ke.class).setup().get();
		waitFor(() -> row(ke.courseListView, "英语阅读一对一") != null);
		row(ke.courseListView, "英语阅读一对一").performClick();
		KeChengItem item = Robolectric.buildActivity(KeChengItem.class, shadowOf(ke).getNextStartedActivity()).setup().get();
		waitFor(() -> item.courseDetail != null);
		item.findViewById(R.id.system_toprebt).performClick();
		Ke_Add add = Robolectric.buildActivity(Ke_Add.class, shadowOf(item).getNextStartedActivity()).setup().get();
		// The course being edited is one-to-one, so the hours row is hidden. Waiting for GONE also
		// waits for the prefill to finish.
		waitFor(() -> add.subjectSpinner.getAdapter() != null && add.hoursLayout.getVisibility() == View.GONE);
		assertEquals("修改课程", ((TextView) add.findViewById(R.id.system_toptextview)).getText().toString());
		assertEquals("考研英语", ((MSCMode) add.subjectSpinner.getSelectedItem()).getTitle());
		// Position 1 in both the type and the teach-type spinner is what the saved course holds.
		assertEquals(1, add.typeSpinner.getSelectedItemPosition());
		assertEquals(1, add.teachTypeSpinner.getSelectedItemPosition());
		assertEquals("英语阅读一对一", add.titleEdit.getText().toString());
		assertEquals("150", add.priceEdit.getText().toString());
		add.titleEdit.setText("英语阅读一对一精讲");
		tap(add, "提交");
		waitForToast("操作成功");

		Tab_Ke again = Robolectric.buildActivity(Tab_Ke.class).setup().get();
		waitFor(() -> row(again.courseListView, "英语阅读一对一精讲") != null);
		// A rename must not add a course, so the first tab still lists exactly 2 courses.
		assertEquals(2, again.courseListView.getAdapter().getCount());
	}

	@Test
	public void typeSpinnerSwitchesFieldsAndLabels() {
		signIn();
		Ke_Add add = Robolectric.buildActivity(Ke_Add.class).setup().get();
		// Type 0 (class course) labels the price as a total and the count as a lower bound.
		waitFor(() -> add.typeSpinner.getSelectedItemPosition() == 0 && add.priceLabel.getText().toString().equals("总价格:"));
		assertEquals("人数下限:", add.numKeyLabel.getText().toString());
		// Type 1 hides the hours and start-date rows, turns the price into a per-hour price and
		// the count into an upper bound. Going back to 0 restores all of these.
		add.typeSpinner.setSelection(1);
		waitFor(() -> add.hoursLayout.getVisibility() == View.GONE);
		assertEquals(View.GONE, add.openTimeLayout.getVisibility());
		assertEquals("课时单价:", add.priceLabel.getText().toString());
		assertEquals("人数上限:", add.numKeyLabel.getText().toString());
		add.typeSpinner.setSelection(0);
		waitFor(() -> add.openTimeLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, add.hoursLayout.getVisibility());
		assertEquals("总价格:", add.priceLabel.getText().toString());
	}

	@Test
	public void classCourseNeedsStartDateBetween24HoursAndThreeMonths() {
		signIn();
		Ke_Add add = Robolectric.buildActivity(Ke_Add.class).setup().get();
		waitFor(() -> add.subjectSpinner.getAdapter() != null && add.subjectSpinner.getAdapter().getCount() == 4);
		// A class course with every field filled but no date, so only the date rules can refuse
		// it.
		fill(add, "日期检查", "10", "100", "5");
		tap(add, "提交");
		waitForToast("请选择时间");
		// One day ahead is refused as not 24 hours later, and 100 days ahead as beyond three
		// months. The page stays open through every refusal.
		chooseDate(add, 1);
		tap(add, "提交");

		waitForToast("选择的开课时间必须在24小时后");
		chooseDate(add, 100);
		tap(add, "提交");
		waitForToast("选择的开课时间必须在三个月内");
		assertTrue(!add.isFinishing());
	}

	@Test
	public void purchasesListClassAndOneToOneBuyers() {
		signIn();
		User_GoumaiInfo buys = Robolectric.buildActivity(User_GoumaiInfo.class).setup().get();
		waitFor(() -> row(buys.listView, "王同学") != null && row(buys.listView, "李同学") != null);
		// Class buyers come first, each with course, price, name, teaching mode, hours and a
		// purchase date built with date(-1).
		assertTrue(screenText(buys).contains("考研数学基础班\n￥399\n王同学\n在线授课  40\n" + date(-1)));
		// This view switches to one-to-one buyers, and the stub has exactly one.
		buys.findViewById(R.id.id_buyinfo_yuejilei).performClick();
		waitFor(() -> row(buys.listView, "赵同学") != null);
		assertTrue(screenText(buys).contains("英语阅读一对一\n￥150\n赵同学\n面授课程  1"));
		assertEquals(1, buys.listView.getAdapter().getCount());
	}

	@Test
	public void studentProfileShowsReviewAndTakesLikeFollowChatFriendShare() {
		signIn();
		// Chat and friend actions need a signed-in chat user, so the test waits for EMChatManager
		// to report one first.
		waitFor(() -> EMChatManager.getInstance().getCurrentUser() != null);
		User_Item user = openStudent("203-101");
		waitFor(() -> screenText(user).contains("讲得很清楚，重点突出。"));
		assertTrue(screenText(user).contains("李同学\n13人看过\n邀请码:S20101\n武汉大学-法学-本科学历\n个性签名:一战上岸！"));
		assertTrue(screenText(user).contains("北京大学-基础数学"));
		assertEquals(5f, ((android.widget.RatingBar) user.findViewById(R.id.id_pingjia_ratingBar1)).getRating(), 0);
		// A second like from the same teacher is refused with its own toast.
		tap(user, "点赞");
		waitForToast("点赞成功");
		tap(user, "点赞");
		waitForToast("已经点过赞了");
		tap(user, "关注");
		waitForToast("关注成功");
		tap(user, "私信");
		Intent chat = shadowOf(user).getNextStartedActivity();
		// The chat target is the student's user id ("101" out of "203-101") mapped through
		// AppUtil.teacherId.
		assertEquals(AppUtil.teacherId("101"), chat.getStringExtra("userId"));
		// Adding a friend shows a progress dialog until the send-successful toast, then hides it.
		tap(user, "加好友");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitForToast(user.getString(R.string.send_successful));
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		tap(user, "分享");
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(user).getNextStartedActivity().getAction());
	}

	@Test
	public void reviewPanelHiddenWhenStudentLeftNone() {
		signIn();
		User_Item user = openStudent("201-101");
		// With no review on record the app toasts and hides the whole review panel.
		waitForToast("暂无评价");
		assertEquals(View.GONE, user.findViewById(R.id.id_pingjia_layout).getVisibility());
	}

	@Test
	public void profileButtonsDoNothingWithoutTheProfile() {
		signIn();
		// User 999 does not exist, so the profile never loads.
		Intent intent = new Intent(AppUtil.currentActivity, User_Item.class).putExtra("User_Item", course("201-999"));
		User_Item user = Robolectric.buildActivity(User_Item.class, intent).setup().get();
		waitForToast("用户不存在");
		tap(user, "点赞");
		tap(user, "关注");
		tap(user, "私信");
		// None of the three taps may start an activity while the profile is missing.
		assertNull(shadowOf(user).getNextStartedActivity());
	}

	@Test
	public void imageViewerOpensAtGivenIndexAndSteps() {
		Activity host = Robolectric.buildActivity(Ke_YuYue.class).setup().get();
		MSCMode mode = new MSCMode();
		// Three picture paths with type 1.
		mode.objs = new String[] {"img/course201a.png", "img/course201b.png", "img/course203a.png"};
		mode.type = 1;
		Intent intent = new Intent(host, MSCShowBitMapUrls.class).putExtra("MSCShowBitMapUrls", mode);
		MSCShowBitMapUrls viewer = Robolectric.buildActivity(MSCShowBitMapUrls.class, intent).setup().get();
		TextView index = (TextView) viewer.findViewById(R.id.msc_showbitmap_index);
		android.widget.ImageView image = (android.widget.ImageView) viewer.findViewById(R.id.msc_showbitmap_img);
		// The viewer starts on the second of the three pictures.
		assertEquals("2/3", index.getText().toString());
		waitFor(() -> image.getDrawable() != null);
		tap(viewer, "下一张");
		assertEquals("3/3", index.getText().toString());
		// A second "next" at 3/3 stays put, and two "previous" taps walk back 3, 2, 1.
		tap(viewer, "下一张");
		assertEquals("3/3", index.getText().toString());
		tap(viewer, "上一张");
		tap(viewer, "上一张");
		assertEquals("1/3", index.getText().toString());
	}

	@Test
	public void staticScreensOpenAndTheirLinksWork() {
		assertTrue(screenText(Robolectric.buildActivity(User_AboutWe.class).setup().get()).startsWith("关于我们\n研之家 教师端"));
		assertTrue(screenText(Robolectric.buildActivity(User_SafeAbout.class).setup().get()).startsWith("重置登录密码\n"));
		Tab_NoAuth noAuth = Robolectric.buildActivity(Tab_NoAuth.class).setup().get();
		tap(noAuth, "去认证");
		MSCMode cert = (MSCMode) shadowOf(noAuth).getNextStartedActivity().getSerializableExtra("PublicActivity");
		// Tab_NoAuth opens PublicActivity with the certification layout as the MSCMode type.
		assertEquals(R.layout.renzhengshezhi, cert.type);
		tap(noAuth, "完善资料");
		assertEquals(com.beldator.app.User_Set.class.getName(), shadowOf(noAuth).getNextStartedActivity().getComponent().getClassName());
		Ke_YuYue booking = Robolectric.buildActivity(Ke_YuYue.class).setup().get();
		assertTrue(screenText(booking).contains("申请预约本课程"));
		tap(booking, "确定");
		// Confirming a booking only shows a toast reading "确定".
		waitForToast("确定");
	}

	// ---------------------------------------------------------------- helpers

	private User_Item openStudent(String courseAndUser) {
		Intent intent = new Intent(AppUtil.currentActivity, User_Item.class).putExtra("User_Item", course(courseAndUser));
		User_Item user = Robolectric.buildActivity(User_Item.class, intent).setup().get();
		// userItem is set once the profile reply arrives, so callers get a loaded page.
		waitFor(() -> user.userItem != null);
		return user;
	}

	/**
	 * Only the id is filled in, as "course-user"; that is all User_Item reads from the extra in
	 * these tests.
	 */
	private static com.lanbetra.beldator.mode.KeChengListMode course(String courseAndUser) {
		com.lanbetra.beldator.mode.KeChengListMode mode = new com.lanbetra.beldator.mode.KeChengListMode();
		mode.setId(courseAndUser);
		return mode;
	}

	private void fill(Ke_Add add, String title, String hours, String price, String max) {
		add.titleEdit.setText(title);
		// The content is derived from the title, so each course gets distinct text without an
		// extra argument.
		add.contentEdit.setText(title + "的内容");
		add.hoursEdit.setText(hours);
		add.priceEdit.setText(price);
		add.maxNumEdit.setText(max);
	}

	/** Picks today plus days in the date picker. */
	private void chooseDate(Ke_Add add, int days) {
		add.findViewById(R.id.id_keadd_kaikeshijian).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, days);
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Calendar months run from 0, hence the +1, and the picker's text has no zero padding, so
		// month 2 from Calendar shows as "3".
		String shown = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
		waitFor(() -> add.openTimeText.getText().toString().equals(shown));
	}

	private static String date(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, days);
		// %tF gives zero-padded year-month-day. It matches dates as the server sends them, unlike
		// the picker's own text in chooseDate.
		return String.format("%tF", day);
	}

	/** Taps the close / finish icon of a timetable row and answers the confirmation. */
	private void answerAction(Tab_Ke ke, String title, int button) {
		row(ke.courseListView, title).findViewById(R.id.ind_kecheng_duogongneng).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
	}

	/**
	 * Searches depth first and returns the first EditText found, or null when the tree has none.
	 */
	private static View findEdit(View view) {
		if (view instanceof EditText) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findEdit(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
