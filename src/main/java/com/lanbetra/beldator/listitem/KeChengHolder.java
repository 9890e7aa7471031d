/*
 * Binds one course list row from a KeChengListMode. findViews caches the row's child views and
 * must run before bindData, which reads them all. bindData fills in the title, price, start date,
 * type icon and enrollment. When the foreground activity is the course tab, its selectedType picks
 * what the action icon and status area show and do; the click listeners it attaches go on to
 * confirmation dialogs or the course detail screen.
 */
package com.lanbetra.beldator.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.adapter.BaseItemHolder;
import com.ixranor.tool.AppUtil;
import com.ixranor.tool.MSCActivity;
import com.telderex.yanseserver.R;
import com.telderex.yanseserver.Tab_Ke;

public class KeChengHolder extends BaseItemHolder
{
  TextView nameView, priceView, startDateView, entriesView;
  ImageView typeIcon, actionIcon;
  TextView statusView;
  /**
   * Root view of the row, kept so bindData can make the whole row open the course detail screen.
   */
  View itemView;

  public KeChengHolder(MSCActivity activity)
  {
    super(activity);
  }

  public void findViews(View view)
  {
    this.nameView = ((TextView)view.findViewById(R.id.ind_kecheng_name));
    this.priceView = ((TextView)view.findViewById(R.id.ind_kecheng_pirce));
    this.startDateView = ((TextView)view.findViewById(R.id.ind_kecheng_titem));
    this.entriesView = ((TextView)view.findViewById(R.id.ind_kecheng_renshu));
    this.actionIcon = ((ImageView)view.findViewById(R.id.ind_kecheng_duogongneng));
    this.typeIcon = ((ImageView)view.findViewById(R.id.ind_kecheng_type));
    this.statusView = ((TextView)view.findViewById(R.id.ind_kecheng_yiwancheng));
    this.itemView = view;
  }

  public void bindData(final KeChengListMode mode)
  {
    this.nameView.setText(mode.getTitle());
    // Price 99 shows as "￥99"; the start date is formatted and followed by the text for "starts".
    this.priceView.setText("￥" + mode.getPrice());
    this.startDateView.setText(AppUtil.formatDate(mode.getStartdate()) + "开课");
    // Type 1 gets the one-on-one icon; any other value, including 0 or an unknown code, gets the
    // class icon.
    if (mode.getType() == 1)
      this.typeIcon.setImageResource(R.drawable.yiduiyi);
    else
      this.typeIcon.setImageResource(R.drawable.banji);
    // With 5 entries and num 10 this reads "已报名5人，剩余名额10人", meaning 5 enrolled and 10 places left.
    this.entriesView.setText("已报名" + mode.getEntries() + "人，剩余名额" + mode.getNum() + "人");
    if (AppUtil.currentActivity instanceof Tab_Ke)
    {
      final Tab_Ke tab = (Tab_Ke)AppUtil.currentActivity;
      // Copies the tab's current selection into the model, so KeChengItem gets it with the extra
      // when the row is tapped.
      mode.showtype = tab.selectedType;
      switch (tab.selectedType)
      {
      // Tab 1 lists courses that can be closed: the icon opens the close confirmation.
      case 1:
        this.actionIcon.setImageResource(R.drawable.guanbi);
        this.actionIcon.setOnClickListener(new DeleteCourseListener(this, mode));
        break;
      // Tab 2 lists courses that can be finished: the icon opens the finish confirmation.
      case 2:
        this.actionIcon.setImageResource(R.drawable.kechengwancheng);
        this.actionIcon.setOnClickListener(new FinishCourseListener(this, mode));
        break;
      // Tab 3 hides the enrollment line and uses the status text for either the close time or the
      // attendee count.
      case 3:
        this.entriesView.setVisibility(View.GONE);
        if (mode.isCloseStatus())
          this.statusView.setText("关闭:" + AppUtil.formatDate(mode.getCloseTime()));
        else
          this.statusView.setText("上课人数:" + mode.getEntries());
        break;
      default:
        break;
      }
    }
    // Set for every row whatever the tab, including when the foreground activity is not Tab_Ke.
    itemView.setOnClickListener(new CourseItemClickListener(this, mode));
  }
}
