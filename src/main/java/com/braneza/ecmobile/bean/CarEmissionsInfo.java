package com.braneza.ecmobile.bean;

import java.util.ArrayList;

/**
 * The engine sizes of one car model: carEmissionsName.get(i) is shown, carEmissionsID.get(i) is
 * the car id picked with it.
 */
public class CarEmissionsInfo {
	public ArrayList<String> carEmissionsName = new ArrayList<String>();
	public ArrayList<String> carEmissionsID = new ArrayList<String>();
}
