/*
 * Mutable pop-up state with no logic; the three constants are the distinct int codes 1, 2 and 3.
 */
package com.seltalio.dpt.bean;

public class HomePop {
	public final static int TO_ACTIVITY = 1;
	public final static int TO_APPLICATION = 2;
	public final static int TO_H5 = 3;
	public boolean popOnce;
	public boolean doAction;
	public boolean hasPop;
	public boolean hasClicked;
	public String imagePath;
	public int actionType;
	public String actionValue;
}
