/*
 * Car brand tree node: each CarBrand carries id, letter, name and logo strings plus a list of
 * child CarBrands, and it converts to and from org.json recursively. fromJson walks the "children"
 * array depth first and builds a new node for each element. toJson mirrors this by nesting each
 * child's JSON inside a "children" array. Serialization covers the whole subtree because children
 * is an ArrayList of this same Serializable type.
 */
package com.seltalio.dpt.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarBrand implements Serializable {

    public String brand_id;
    public String brand_letter;
    public String brand_name;
    public String brand_logo;
    /**
     * Starts empty so fromJson and toJson can use it without a null check; the full constructor
     * replaces it with whatever list is passed, and a null list there makes toJson throw
     * NullPointerException.
     */
    public ArrayList<CarBrand> children = new ArrayList<>();

    public CarBrand() {
    }

    public CarBrand(String brand_id, String brand_letter, String brand_name, String brand_logo, ArrayList<CarBrand> children) {
        this.brand_id = brand_id;
        this.brand_letter = brand_letter;
        this.brand_name = brand_name;
        this.brand_logo = brand_logo;
        this.children = children;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getBrand_letter() {
        return brand_letter;
    }

    public void setBrand_letter(String brand_letter) {
        this.brand_letter = brand_letter;
    }

    public void fromJson(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null){
            return;
        }
        brand_id = jsonObject.optString("brand_id");
        brand_letter = jsonObject.optString("brand_letter");
        brand_name = jsonObject.optString("brand_name");
        brand_logo = jsonObject.optString("brand_logo");
        // An absent or non-array "children" value is skipped. getJSONObject throws JSONException
        // when an element is not an object, which ends the parse part way with the earlier
        // children already added.
        JSONArray array_child = jsonObject.optJSONArray("children");
        if(array_child != null) {
            for (int i = 0; i < array_child.length(); i++) {
                JSONObject obj_child = array_child.getJSONObject(i);
                CarBrand cb = new CarBrand();
                cb.fromJson(obj_child);
                // Children are appended, not replaced, so calling fromJson twice on one node
                // accumulates them.
                children.add(cb);
            }
        }
    }

    public JSONObject toJson() throws JSONException{
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonObject.put("brand_id",brand_id);
        jsonObject.put("brand_letter",brand_letter);
        jsonObject.put("brand_name",brand_name);
        jsonObject.put("brand_logo",brand_logo);

        for (int i = 0; i < children.size(); i++) {
            jsonArray.put(children.get(i).toJson());
        }
        // The key is always written, as an empty array for a leaf node.
        jsonObject.put("children",jsonArray);

        return jsonObject;
    }
}
