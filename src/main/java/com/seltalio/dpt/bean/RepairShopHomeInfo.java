/*
 * Declares an empty class with no fields or methods, so instances hold nothing.
 */
package com.seltalio.dpt.bean;

public class RepairShopHomeInfo {
}
