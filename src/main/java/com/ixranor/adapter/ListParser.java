package com.ixranor.adapter;

import com.ixranor.mode.MSCJSONArray;
import com.ixranor.mode.MSCJSONObject;

import java.util.List;

/**
 * Turns a list reply into rows. A parser overrides the one form it needs; the adapter calls
 * parseList, which falls through to the others.
 */
public interface ListParser {

	default List parseList(MSCJSONObject object, MSCJSONArray array) {
		return parse(object, array);
	}

	default List parse(MSCJSONObject object, MSCJSONArray array) {
		return parse(array);
	}

	default List parse(MSCJSONArray array) {
		throw new UnsupportedOperationException("no parse form overridden");
	}
}
