/*
 * ListParser that builds the course list from the JSON array of a response through
 * KeChengListMode.fillList, without reading the JSON object.
 */
package com.telderex.yanseserver;

import com.lanbetra.beldator.mode.KeChengListMode;
import com.ixranor.adapter.ListParser;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;

import java.util.List;

class KeChengListParser implements ListParser 
{
	final Tab_Ke tab;

	KeChengListParser(Tab_Ke tab) {
		this.tab = tab;
	}

	@Override
	public List parse(MSCJSONObject jo, MSCJSONArray ja) 
	{
		return KeChengListMode.fillList(ja);
	}
}
