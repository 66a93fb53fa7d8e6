/*
 * Holds the site root address as a mutable static string.
 */
package com.braneza.ecmobile.fuzhu;

public class httpurl {
        public static String SZHAN = "http://www.shop.example";
}
