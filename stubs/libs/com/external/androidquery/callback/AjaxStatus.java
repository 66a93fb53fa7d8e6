// Stand-in for android-query's AjaxStatus (the copy the old com.braneza code kept under com.external); see the class comment.
package com.external.androidquery.callback;

/**
 * Stand-in for android-query's AjaxStatus (the copy the old com.braneza code kept under
 * com.external): how a request ended, the HTTP code (or -101 when no answer came) and a message.
 */
public class AjaxStatus {

    public static final int NETWORK_ERROR = -101;

    private final int code;
    private final String message;

    public AjaxStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
