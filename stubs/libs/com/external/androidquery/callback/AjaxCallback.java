// Stand-in for android-query's AjaxCallback (the copy the old com.braneza code kept under com.external); see the class comment.
package com.external.androidquery.callback;

import java.util.Map;

/**
 * Stand-in for android-query's AjaxCallback (the copy the old com.braneza code kept under
 * com.external): one request (url, form params, the type to read the answer as) and the
 * callback that gets the answer on the main thread. AQuery.ajax runs it.
 */
public class AjaxCallback<T> {

    private String url;
    private Class<T> type;
    private Map<String, ?> params;

    public AjaxCallback<T> url(String url) {
        this.url = url;
        return this;
    }

    public AjaxCallback<T> type(Class<T> type) {
        this.type = type;
        return this;
    }

    public AjaxCallback<T> params(Map<String, ?> params) {
        this.params = params;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Class<T> getType() {
        return type;
    }

    public Map<String, ?> getParams() {
        return params;
    }

    /** The answer, read as the requested type; object is null when the request or the reading failed. */
    public void callback(String url, T object, AjaxStatus status) {
    }
}
