package com.braneza.ecmobile.bean;

import java.util.ArrayList;

/**
 * The series of one car brand: carSeriesName.get(i) is shown, carSeriesID.get(i) is its id.
 */
public class CarSeriesInfo {
	public ArrayList<String> carSeriesName = new ArrayList<String>();
	public ArrayList<String> carSeriesID = new ArrayList<String>();
}
