/*
 * Puts a picked bitmap into the selected image slot and refreshes the list; while no slot is
 * selected (-1) or the bitmap is null, it does nothing.
 */
package com.lanbetra.beldator.courseadd;

import android.graphics.Bitmap;

import com.ixranor.mode.MSCMode;
import com.ixranor.web.BitmapListener;
import com.telderex.yanseserver.Ke_Add;

class BitmapCallback implements BitmapListener {

	final CourseAdd owner;

	BitmapCallback(CourseAdd owner) {
		this.owner = owner;
	}

	/**
	 * 在回调方法中更新图片
	 */
	@Override
	public void onBitmap(Bitmap bitmap) {
		if(owner.selectedIndex>-1&&bitmap!=null){
			((MSCMode)Ke_Add.imageList.get(owner.selectedIndex)).object = bitmap;
			// Filling the last slot appends an empty one: with three slots and index 2 picked, the
			// list grows to four.
			if(owner.selectedIndex==Ke_Add.imageList.size()-1){
				Ke_Add.imageList.add(new MSCMode());
			}
			owner.adapter.notifyDataSetChanged(); 			//此处是为了通知界面数据有修改过，可以刷新界面了
		}
	}
}
