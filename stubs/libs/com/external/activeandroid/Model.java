// Stand-in for ActiveAndroid's Model (the copy the old com.braneza code kept under com.external); see the class comment.
package com.external.activeandroid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for ActiveAndroid's Model (the copy the old com.braneza code kept under com.external):
 * the base of the old protocol beans. They only read and write themselves as JSON, which each
 * bean does in its own fromJson/toJson; nothing stores them in a table.
 */
public abstract class Model {

    public void fromJson(JSONObject jsonObject) throws JSONException {
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
