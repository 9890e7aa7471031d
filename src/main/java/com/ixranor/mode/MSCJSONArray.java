package com.ixranor.mode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONArray whose entries come back as MSCJSONObject.
 */
public class MSCJSONArray extends JSONArray {

	public MSCJSONArray() {
		super();
	}

	public MSCJSONArray(String json) throws JSONException {
		super(json);
	}

	public int size() {
		return length();
	}

	/** An entry that is not an object gives an empty object. */
	@Override
	public MSCJSONObject optJSONObject(int index) {
		JSONObject json = super.optJSONObject(index);
		return json == null ? new MSCJSONObject() : MSCJSONObject.wrap(json);
	}

	@Override
	public MSCJSONObject getJSONObject(int index) throws JSONException {
		return MSCJSONObject.wrap(super.getJSONObject(index));
	}

	static MSCJSONArray wrap(JSONArray array) {
		try {
			return array == null ? new MSCJSONArray() : new MSCJSONArray(array.toString());
		} catch (JSONException e) {
			return new MSCJSONArray();
		}
	}
}
