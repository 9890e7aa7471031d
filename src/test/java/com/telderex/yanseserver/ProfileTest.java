/*
 * Drives the personal centre and the screens it opens: profile editing, certifications,
 * invitations, payout account, reviews, tasks, wallet and suggestions. Tests sign in, build the
 * screen, wait for its server data and assert on text, spinner selections, toasts and started
 * intents. Several PublicActivity screens are selected by putting a layout id into an MSCMode
 * extra. Refusal tests swap AppUtil.executor for a counting pool to prove that no request was
 * sent. The original executor is captured when the test object is built and put back after every
 * test.
 */
package com.telderex.yanseserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldator.app.User_Set;
import com.ixranor.mode.MSCMode;
import com.ixranor.mode.User;
import com.ixranor.tool.AppUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The personal centre and the screens it opens. */
public class ProfileTest extends AppTestBase {

	/**
	 * Read when the test instance is created, before any test can replace it through
	 * watchRequests.
	 */
	private final ExecutorService executor = AppUtil.executor;

	@After
	public void restoreExecutor() {
		AppUtil.executor = executor;
	}

	@Test
	public void personalCentreShowsTheProfileAndLinksEveryScreen() {
		Tab_User user = personalCentre();
		String screen = screenText(user);
		assertTrue(screen, screen.contains("张明\n") && screen.contains("邀请码:T10001") && screen.contains("金币数:120")
				&& screen.contains("2个认证"));
		// The sex icon must be the man drawable, checked by the resource it was created from.
		assertEquals(R.drawable.man, shadowOf(user.sexView.getDrawable()).getCreatedFromResId());
		waitFor(() -> user.avatarView.getDrawable() != null);
		String[][] links = { { "编辑资料", "User_Set" }, { "认证设置", "PublicActivity" }, { "购买详情", "User_GoumaiInfo" },
				{ "我的评价", "User_PingJia" }, { "邀请学生", "PublicActivity" }, { "转账账号", "PublicActivity" },
				{ "我的钱包", "User_QianBao" }, { "我的任务", "User_RenWu" }, { "我的答疑", "User_DaYi" },
				{ "设置", "User_SeZhi" } };
		// Parallel to links. A non-zero entry is the layout the started PublicActivity must carry
		// as its MSCMode type, and 0 skips that check.
		int[] layouts = { 0, R.layout.renzhengshezhi, 0, 0, R.layout.yaoqingxuesheng, R.layout.zhuanzhangzhanghao, 0, 0, 0, 0 };
		for (int i = 0; i < links.length; i++) {
			tap(user, links[i][0]);
			Intent next = shadowOf(user).getNextStartedActivity();
			assertTrue(links[i][0], next.getComponent().getClassName().endsWith("." + links[i][1]));
			if (layouts[i] != 0) {
				assertEquals(layouts[i], ((MSCMode) next.getSerializableExtra("PublicActivity")).type);
			}
		}
	}

	@Test
	public void editProfilePreselectsTheSavedChainAndSavesWithANewAvatar() throws Exception {
		Tab_User user = personalCentre();
		tap(user, "编辑资料");
		User_Set set = Robolectric.buildActivity(User_Set.class, shadowOf(user).getNextStartedActivity()).setup().get();
		Spinner city = set.findViewById(R.id.id_userset_city), school = set.findViewById(R.id.id_userset_school),
				major = set.findViewById(R.id.id_userset_academy);
		// City, school and major are a chain: each selection reloads the next spinner. Waiting on
		// the last link means the whole saved chain has loaded.
		waitFor(() -> "基础数学".equals(selected(major)));
		assertEquals("北京", selected(city));
		assertEquals("北京大学", selected(school));
		assertEquals("张明", ((EditText) set.findViewById(R.id.id_userset_realname)).getText().toString());

		city.setSelection(1);
		// Changing the city reloads schools and then majors. settle lets those loads finish before
		// the next setSelection, so a late reload cannot override it.
		waitFor(() -> "复旦大学".equals(selected(school)) && "新闻学".equals(selected(major)));
		settle();
		school.setSelection(1);
		// The wait is on item 1 of the reloaded list rather than the selection, because item 1 is
		// what gets selected next.
		waitFor(() -> "船舶与海洋工程".equals(title(major, 1)));
		settle();
		major.setSelection(1);
		((EditText) set.findViewById(R.id.id_userset_realname)).setText("张老师");
		set.findViewById(R.id.id_userset_img).performClick();
		pick(set);
		set.findViewById(R.id.id_userset_save).performClick();
		waitForToast("保存成功");
		assertTrue(set.isFinishing());

		Tab_User again = Robolectric.buildActivity(Tab_User.class).setup().get();
		waitFor(() -> screenText(again).contains("张老师\n"));
		// The new avatar was uploaded and stored as a server path under "uploads/".
		assertTrue(User.jiaUserMode.getImg().startsWith("uploads/"));
		// Reopening the edit page must preselect the chain just saved: 上海, 上海交通大学 and 船舶与海洋工程.
		User_Set reopened = Robolectric.buildActivity(User_Set.class).setup().get();
		waitFor(() -> "船舶与海洋工程".equals(selected(reopened.findViewById(R.id.id_userset_academy))));
		assertEquals("上海", selected(reopened.findViewById(R.id.id_userset_city)));
		assertEquals("上海交通大学", selected(reopened.findViewById(R.id.id_userset_school)));
	}

	@Test
	public void certificationsShowTheirStatusesAndReadUnreviewedAfterSubmitting() throws Exception {
		signIn();
		ActivityController<PublicActivity> list = Robolectric.buildActivity(PublicActivity.class,
				publicScreen(R.layout.renzhengshezhi)).setup();
		PublicActivity statuses = list.get();
		String[] rows = { "身份证认证", "教师认证", "学历认证", "研究生在读认证" };
		// Status labels in the same order as rows.
		int[] labels = { R.id.id_renzheng_shenfen, R.id.id_renzheng_jiaoshi, R.id.id_renzheng_xueli,
				R.id.id_renzheng_yanjiusheng };
		waitFor(() -> "审核未通过".equals(text(statuses, labels[3])));
		assertEquals("未认证", text(statuses, labels[0]));
		assertEquals("已认证", text(statuses, labels[1]));
		assertEquals("已认证", text(statuses, labels[2]));

		for (int i = 0; i < rows.length; i++) {
			tap(statuses, rows[i]);
			PublicActivity screen = Robolectric.buildActivity(PublicActivity.class,
					shadowOf(statuses).getNextStartedActivity()).setup().get();
			assertEquals(rows[i], text(screen, R.id.system_toptextview));
			ImageView photo = screen.findViewById(R.id.id_renzheng_img);
			if (i > 0) {
				// Screens after the first show the photo on file. A drawable not built from a
				// resource reports -1, meaning the server image replaced the placeholder.
				waitFor(() -> shadowOf(photo.getDrawable()).getCreatedFromResId() == -1); // the photo on file
			}
			// The ID-card screen also needs a name and an ID number before it will submit.
			if (i == 0) {
				((EditText) screen.findViewById(R.id.id_renzheng_codename)).setText("张明");
				((EditText) screen.findViewById(R.id.id_renzheng_codeid)).setText("110101199001011234");
			}
			screen.findViewById(R.id.id_renzheng_img).performClick();
			pick(screen);
			// Clearing toasts means the wait below only accepts this submit's "上传成功", not the one
			// from the previous pass.
			ShadowToast.reset();
			tap(screen, "提交");
			waitForToast("上传成功");
		}
		// Pausing and resuming the list screen reloads the statuses, and every submitted
		// certification now reads 未审核.
		list.pause().resume();
		for (int label : labels) {
			waitFor(() -> "未审核".equals(text(statuses, label)));
		}
	}

	@Test
	public void certificationRefusedWithoutAPhoto() {
		signIn();
		PublicActivity screen = Robolectric.buildActivity(PublicActivity.class, publicScreen(R.layout.renzhengjiaoshi))
				.setup().get();
		// The counter is installed after setup, so only requests made by the submit tap would
		// count.
		AtomicInteger requests = watchRequests();
		tap(screen, "提交");
		waitForToast("请上传图片后提交");
		assertEquals(0, requests.get());
	}

	@Test
	public void invitedStudentsListedWithTheCodeToCopyAndShare() {
		signIn();
		PublicActivity invite = Robolectric.buildActivity(PublicActivity.class, publicScreen(R.layout.yaoqingxuesheng))
				.setup().get();
		ListView list = invite.findViewById(R.id.yaoqingxuesheng_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		waitFor(() -> screenText(invite).contains("王同学\n上海交通大学 机械工程"));
		assertTrue(screenText(invite).contains("李同学\n武汉大学 法学"));
		// 赵同学 is not among this teacher's invited students.
		assertFalse(screenText(invite).contains("赵同学"));

		tap(invite, "复制邀请码");
		waitForToast("复制成功");
		ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("T10001", clip.getPrimaryClip().getItemAt(0).getText().toString());
		tap(invite, "邀请");
		Intent chooser = shadowOf(invite).getNextStartedActivity();
		// The chooser wraps the real send intent in EXTRA_INTENT, and its text must carry the
		// invite code.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("T10001"));
	}

	@Test
	public void payoutAccountIsStored() {
		signIn();
		PublicActivity account = payoutScreen();
		((EditText) account.findViewById(R.id.id_zhuanzhang_zhifubao)).setText("zhangming@alipay.com");
		tap(account, "提交");
		waitForToast("提交成功!");
	}

	@Test
	public void payoutAccountRefusedWhenBothFieldsAreEmpty() {
		signIn();
		PublicActivity account = payoutScreen();
		AtomicInteger requests = watchRequests();
		tap(account, "提交");
		waitForToast("账号不可为空");
		assertEquals(0, requests.get());
	}

	@Test
	public void reviewsListedUnderTheirCourseAndOneOpensItsDetail() {
		signIn();
		User_PingJia reviews = Robolectric.buildActivity(User_PingJia.class).setup().get();
		ListView list = reviews.listView;
		// The 5 rows mix course header rows and review rows.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
		waitFor(() -> screenText(reviews).contains(" 政治冲刺班\n"));
		String screen = screenText(reviews);
		// Reviews sit under their course header: 王同学's review comes after the 政治冲刺班 header and
		// before the next course's.
		assertTrue(screen, screen.indexOf(" 政治冲刺班\n") < screen.indexOf("王同学")
				&& screen.indexOf("王同学") < screen.indexOf(" 专业课答疑班\n") && screen.contains("节奏有点快。"));

		// A fresh view for adapter position 1 is enough to test the row's own click handler, which
		// opens the order detail.
		View row = list.getAdapter().getView(1, null, list);
		row.performClick();
		Order_Info order = Robolectric.buildActivity(Order_Info.class, shadowOf(reviews).getNextStartedActivity())
				.setup().get();
		waitFor(() -> "节奏有点快。".equals(text(order, R.id.id_pingjia_editinfo)));
		assertEquals("政治冲刺班", text(order, R.id.id_order_ordertitle));
		assertEquals("505", text(order, R.id.id_order_orderid));
		assertEquals("￥299", text(order, R.id.id_order_orderjiaoyijiner));
		assertEquals("在线课程", text(order, R.id.id_order_ordershangkefangshi));
		assertEquals(3f, ((RatingBar) order.findViewById(R.id.id_pingjia_ratingBar1)).getRating(), 0);
		assertEquals(4f, ((RatingBar) order.findViewById(R.id.id_pingjia_ratingBar3)).getRating(), 0);
	}

	@Test
	public void tasksShowSignAndAnswerRewardsPerDayMonthAndYear() {
		signIn();
		User_RenWu tasks = Robolectric.buildActivity(User_RenWu.class).setup().get();
		// Each period's rewards are loaded separately: day, month and year give 1/2, 2/4 and 3/6
		// gold.
		waitFor(() -> screenText(tasks).contains("签到奖励\n1金币\n回答问题奖励\n2金币"));
		tap(tasks, "每月任务");
		waitFor(() -> screenText(tasks).contains("签到奖励\n2金币\n回答问题奖励\n4金币"));
		tap(tasks, "每年任务");
		waitFor(() -> screenText(tasks).contains("签到奖励\n3金币\n回答问题奖励\n6金币"));
	}

	@Test
	public void walletShowsTheGold() {
		signIn();
		User_QianBao wallet = Robolectric.buildActivity(User_QianBao.class).setup().get();
		waitFor(() -> "120".equals(wallet.goldText.getText().toString()));
	}

	@Test
	public void suggestionIsSent() {
		signIn();
		User_JianYi form = Robolectric.buildActivity(User_JianYi.class).setup().get();
		form.destript.setText("希望增加夜间模式");
		form.qqOrphone.setText("13800000000");
		tap(form, "提交");
		waitForToast("提交成功");
		assertTrue(form.isFinishing());
	}

	@Test
	public void suggestionRefusedWithAnEmptyField() {
		signIn();
		User_JianYi form = Robolectric.buildActivity(User_JianYi.class).setup().get();
		// Only the suggestion is filled in and the contact field is left empty, so the form must
		// refuse before sending anything.
		form.destript.setText("希望增加夜间模式");
		AtomicInteger requests = watchRequests();
		tap(form, "提交");
		waitForToast("请填写联系方式和建议内容");
		assertEquals(0, requests.get());
	}

	// ---------------------------------------------------------------- helpers

	/** Signed in, the home tab loaded first as the tab host does, then the personal centre tab. */
	private Tab_User personalCentre() {
		signIn();
		// teacherItem is static, so clearing it makes the wait below see this sign-in's load and
		// not an earlier test's.
		Tab_Main.teacherItem = null;
		Robolectric.buildActivity(Tab_Main.class).setup();
		waitFor(() -> Tab_Main.teacherItem != null);
		Tab_User user = Robolectric.buildActivity(Tab_User.class).setup().get();
		waitFor(() -> screenText(user).contains("张明\n"));
		return user;
	}

	private PublicActivity payoutScreen() {
		return Robolectric.buildActivity(PublicActivity.class, publicScreen(R.layout.zhuanzhangzhanghao)).setup().get();
	}

	/**
	 * PublicActivity picks the layout to show from the MSCMode type in its "PublicActivity" extra.
	 */
	private static Intent publicScreen(int layout) {
		MSCMode mode = new MSCMode();
		mode.type = layout;
		return new Intent().putExtra("PublicActivity", mode);
	}

	/** Every request goes through AppUtil.executor; from now on this counts them. */
	private AtomicInteger watchRequests() {
		AtomicInteger sent = new AtomicInteger();
		// No core threads, no upper limit and a SynchronousQueue make a pool that hands each task
		// straight to a thread. Each task is counted before it is handed on.
		AppUtil.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>()) {
			@Override
			public void execute(Runnable task) {
				sent.incrementAndGet();
				super.execute(task);
			}
		};
		return sent;
	}

	private static String selected(Spinner spinner) {
		return title(spinner, spinner.getSelectedItemPosition());
	}

	private static String title(Spinner spinner, int position) {
		// Guards against a missing adapter and against positions outside the list, including -1
		// when nothing is selected. It returns null so the waitFor predicates can poll before the
		// data has loaded.
		boolean has = spinner.getAdapter() != null && position >= 0 && position < spinner.getAdapter().getCount();
		return has ? ((MSCMode) spinner.getAdapter().getItem(position)).getTitle() : null;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
