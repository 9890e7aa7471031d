package com.telderex.yanseserver;

import com.lanbetra.beldator.mode.PingJiaMode;
import com.ixranor.adapter.ListParser;
import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses evaluation/getList. The data array holds sections, each {"title": "...", "list": [...]};
 * a section becomes a title row (PingJiaMode(String)) followed by its evaluations. Sections with
 * no evaluations are left out.
 */
class EvaluationListParser implements ListParser {

	final User_PingJia owner;

	EvaluationListParser(User_PingJia owner) {
		this.owner = owner;
	}

	@Override
	public List parse(MSCJSONArray array) {
		List rows = new ArrayList();
		if (array == null) {
			return rows;
		}
		for (int i = 0; i < array.size(); i++) {
			MSCJSONObject section = array.optJSONObject(i);
			// fillList gives null for an empty or absent list.
			List items = PingJiaMode.fillList(section.optJSONArray("list"));
			if (items != null) {
				rows.add(new PingJiaMode(section.optString("title")));
				rows.addAll(items);
			}
		}
		return rows;
	}
}
