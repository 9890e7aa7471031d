/*
 * Turns the array part of a list response into BaoMing_Mode items through BaoMing_Mode.fillList;
 * the result object passed alongside is not read.
 */
package com.telderex.yanseserver;

import com.lanbetra.beldator.mode.BaoMing_Mode;
import com.ixranor.adapter.ListParser;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;

import java.util.List;

class BaoMingListParser implements ListParser{
	
	final KeChengItem owner;
	
	BaoMingListParser(KeChengItem owner) {
		this.owner=owner;
	}
	
	@Override
	public List parseList(MSCJSONObject result, MSCJSONArray resultArray) {
		return BaoMing_Mode.fillList(resultArray);
	}
}
