package com.ixranor.mode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject whose nested objects and arrays come back as MSC types, never null.
 */
public class MSCJSONObject extends JSONObject {

	/** Set when the user signs out or a sign-in fails: the app must sign in again. */
	public static boolean isgoloading = false;

	public MSCJSONObject() {
		super();
	}

	public MSCJSONObject(String json) throws JSONException {
		super(json);
	}

	public boolean containsKey(String key) {
		return has(key);
	}

	/** Absent and null values give "". */
	@Override
	public String optString(String key) {
		return isNull(key) ? "" : super.optString(key);
	}

	/** true, 1 and "1" count as true. */
	public boolean optMscBoolean(String key) {
		String value = optString(key);
		return value.equals("1") || value.equalsIgnoreCase("true");
	}

	@Override
	public MSCJSONObject optJSONObject(String key) {
		JSONObject json = super.optJSONObject(key);
		return json == null ? new MSCJSONObject() : wrap(json);
	}

	@Override
	public MSCJSONArray optJSONArray(String key) {
		return MSCJSONArray.wrap(super.optJSONArray(key));
	}

	static MSCJSONObject wrap(JSONObject json) {
		if (json instanceof MSCJSONObject) {
			return (MSCJSONObject) json;
		}
		try {
			return new MSCJSONObject(json.toString());
		} catch (JSONException e) {
			return new MSCJSONObject();
		}
	}
}
