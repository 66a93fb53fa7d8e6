/*
 * Holds shared string constants: an application id, a WeChat app id, and key names for WeChat
 * action and result values. The nested class holds the extra keys for a message screen's title,
 * message and thumbnail data.
 */
package com.braneza.ecmobile.fuzhu;

public class Appconstants {
	/**
	 * APP_ID is not final, so code can reassign it at runtime, unlike the other constants here.
	 */
	public static String APP_ID = "YOUR_APP_ID";
	public static final String WX_APP_ID = "YOUR_WX_APP_ID"; 
	public static final String WX_ACTION = "action"; 
	public static final String WX_ACTION_INVITE = "invite"; 
	public static final String WX_RESULT = "result"; 
	public static final String WX_RESULT_MSG = "msg"; 
	public static final String WX_RESULT_CODE = "ret"; 
	public static class ShowMsgActivity {
	    public static final String STitle = "showmsg_title";
	    public static final String SMessage = "showmsg_message";
	    public static final String BAThumbData = "showmsg_thumb_data";
	}
}
