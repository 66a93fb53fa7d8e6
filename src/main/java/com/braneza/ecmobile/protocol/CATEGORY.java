/*
 * Represents a category tree. fromJson reads id, name and icon, then builds one CATEGORY per
 * element of children by calling itself recursively. toJson walks the same tree back into nested
 * arrays, to the same depth as the input.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A goods category with its icon path and its sub-categories (children, of the same type).
 */
@Table(name = "CATEGORY")
public class CATEGORY extends Model {

	@Column(name = "CATEGORY_id")
	public String id;
	@Column(name = "name")
	public String name;
	@Column(name = "icon")
	public String icon;
	/**
	 * Not a column, so it lives only in memory. fromJson appends without clearing, so parsing
	 * twice into one object doubles the entries.
	 */
	public ArrayList<CATEGORY> children = new ArrayList<CATEGORY>();

	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			this.id = jsonObject.optString("id");
			this.name = jsonObject.optString("name");
			this.icon = jsonObject.optString("icon");
			// optJSONArray gives null for a missing or non-array value, which leaves children
			// unchanged. A non-object element makes getJSONObject throw JSONException.
			JSONArray subItemArray = jsonObject.optJSONArray("children");
			if (subItemArray != null) {
				for (int i = 0; i < subItemArray.length(); i++) {
					JSONObject subItemObject = subItemArray.getJSONObject(i);
					CATEGORY subItem = new CATEGORY();
					subItem.fromJson(subItemObject);
					children.add(subItem);
				}
			}
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		localItemObject.put("id", id);
		localItemObject.put("name", name);
		localItemObject.put("icon", icon);
		for (int i = 0; i < children.size(); i++) {
			CATEGORY itemData = children.get(i);
			JSONObject itemJSONObject = itemData.toJson();
			itemJSONArray.put(itemJSONObject);
		}
		// An empty list is still written, as "children": [].
		localItemObject.put("children", itemJSONArray);
		return localItemObject;
	}
}
