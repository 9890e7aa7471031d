/*
 * Shows one course, passed in as a KeChengListMode extra, under two tabs switched by
 * onClick(index): tab 0 shows the detail scroll view and tab 1 shows the entry list loaded from
 * the server. onCreate must bind the tab views and read listMode before calling onClick(0),
 * because onClick colours tabViews and sends listMode's id as courseid. Both tabs' requests use
 * that same id, and the edit button appears only when the list item's showtype is 1.
 */
package com.telderex.yanseserver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.adapter.WebListAdapter;
import com.ixranor.mode.MSCShareMode;
import com.ixranor.tool.MSCActivity;
import com.ixranor.web.WebParam;
import com.ixranor.web.WebRequest;
import com.xlistview.XListView;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 课程列表项
 */
public class KeChengItem extends MSCActivity {
	@ViewInject(id = R.id.id_kechengitem_name)
	TextView nameView;
	@ViewInject(id = R.id.id_kechengitem_price)
	TextView priceView;
	@ViewInject(id = R.id.id_kechengitem_info)
	TextView infoView;
	@ViewInject(id = R.id.id_kechengxiangqing_jiangshi)
	TextView lecturerView;
	@ViewInject(id = R.id.id_kechengxiangqing_kechengshichang)
	TextView hoursView;
	@ViewInject(id = R.id.id_kechengxiangqing_kaikeshijian)
	TextView openTimeView;
	@ViewInject(id = R.id.id_kechengxiangqing_shangkefangshi)
	TextView teachTypeView;
	@ViewInject(id = R.id.id_kechengitem_renshu)
	TextView countView;
	@ViewInject(id = R.id.id_kechengitem_kechengjianjie)
	LinearLayout introLayout;
	@ViewInject(id = R.id.id_kechengitem_img)
	ImageView imageView;
	@ViewInject(id = R.id.id_kecheng_scr)
	View scrollView;
	@ViewInject(id = R.id.id_kecheng_list)
	XListView entryList;
	/**
	 * Index i in tabViews, tabIds and dividerIds refers to the same tab, so the three arrays must
	 * stay the same length and order.
	 */
	TextView[] tabViews = new TextView[2];
	int[] tabIds = { R.id.id_kecheng_rijilei, R.id.id_kecheng_yuejilei };
	int[] dividerIds = { R.id.id_kecheng_hengxiana, R.id.id_kecheng_hengxianb };
	KeChengInfo courseDetail;
	KeChengListMode listMode;

	/**
	 * Greys every tab and hides every divider, then highlights only the chosen one; index must be
	 * 0 or 1 or the array lookups throw.
	 */
	protected void onClick(int index) {
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i].setTextColor(navigator.getColorById(R.color.gray));
		}
		for (int i = 0; i < dividerIds.length; i++) {
			((ImageView) findViewById(dividerIds[i]))
					.setVisibility(View.INVISIBLE);
		}
		((ImageView) findViewById(dividerIds[index]))
				.setVisibility(View.VISIBLE);
		tabViews[index].setTextColor(navigator.getColorById(R.color.msc_color));
		if (index == 0) {
			scrollView.setVisibility(View.VISIBLE);
			entryList.setVisibility(View.GONE);
			// The detail request goes out only while courseDetail is null, so once it holds a
			// value, switching back to tab 0 just shows the scroll view again.
			if (courseDetail == null) {
				WebRequest webRequest = new WebRequest("app", "course",
						"courseInfor");
				webRequest.showProgress();
				webRequest.addParams(new WebParam[] { new WebParam("courseid", listMode.getId()) });
				webRequest.send(new KeChengDetailCallback(this));
			}
		} else {
			scrollView.setVisibility(View.GONE);
			entryList.setVisibility(View.VISIBLE);
			// Unlike tab 0, each visit to tab 1 builds a fresh adapter and reloads the entry list.
			WebListAdapter adapter = new BaoMingAdapter(this,
					entryList);
			WebRequest webRequest = new WebRequest("course", "entriesList");
			webRequest.addParams(new WebParam[] { new WebParam("courseid", listMode
					.getId()) });
			adapter.load(webRequest,
					new BaoMingListParser(
							this));
			entryList.setAdapter(adapter);
			entryList.setOnItemClickListener(new BaoMingClickListener(this));
		}
	}

	public void onClick_kechengitem_fenxiang(View view) {
		MSCShareMode mscShareMode = new MSCShareMode();
		navigator.share(mscShareMode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kechengitem);
		setTopTitle("课程详情");
		for (int i = 0; i < tabViews.length; i++) {
			tabViews[i] = (TextView) this.findViewById(tabIds[i]);
			tabViews[i].setClickable(true);
			tabViews[i].setOnClickListener(new KeChengTabClickListener(this, i));
		}
		listMode = (KeChengListMode) getSerializableExtraOf(KeChengItem.class);
		// Selects the detail tab by default, which also triggers its first load.
		onClick(0);
		if (listMode.showtype == 1) {
			showTopButton(R.drawable.xiugai, new KeChengEditClickListener(this));
		}
	}
}
