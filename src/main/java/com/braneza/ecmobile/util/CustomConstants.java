/*
 * Shared constants: a preference key for temporary images, the MAX_IMAGE_SIZE limit and an
 * application name string.
 */
package com.braneza.ecmobile.util;

public class CustomConstants {
	// =================================constants for SharedPreferense==========================
	public static final String PREF_TEMP_IMAGES = "pref_temp_images";
	
	public static final int MAX_IMAGE_SIZE = 6;
	
	public static final String APPLICATION_NAME = "myApp";

}
