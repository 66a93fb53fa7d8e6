/*
 * Holds the session uid and sid as a lazily created shared instance, reads and writes them as
 * JSON, and is annotated as the "SESSION" table.
 */
package com.braneza.ecmobile.protocol;

import com.external.activeandroid.Model;
import com.external.activeandroid.annotation.Column;
import com.external.activeandroid.annotation.Table;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地session会话
 */
@Table(name = "SESSION")
public class SESSION extends Model {

	private static SESSION instance;
	@Column(name = "uid")
	public String uid = null;
	@Column(name = "sid")
	public String sid = null;
	/**
	 * Creates the instance on the first call and returns that same object afterwards. The public
	 * constructor still allows separate instances.
	 */
	public static SESSION getInstance() {
		if (instance == null)
			instance = new SESSION();
		return instance;
	}
	
	 public SESSION() {
			super();
		 }

	public void fromJson(JSONObject jsonObject) throws JSONException {
		if (jsonObject != null) {
			uid = jsonObject.optString("uid");
			sid = jsonObject.optString("sid");
		}
	}

	public JSONObject toJson() throws JSONException {
		JSONObject localItemObject = new JSONObject();
		JSONArray itemJSONArray = new JSONArray();

		localItemObject.put("uid", uid);
		localItemObject.put("sid", sid);
		
		// Only the presence of sid is printed, as "***", never its value; uid is printed as it is.
		System.out.println("张三 有session------sid="+(sid != null ? "***" : null)+"\n"+"uid="+uid);
		return localItemObject;
	}
}
