package com.braneza.BeeFramework.model;

import com.external.androidquery.callback.AjaxCallback;
import com.external.androidquery.callback.AjaxStatus;

/**
 * The local mock server of the mock-server environment. It keeps no answers, so each request is
 * answered with none (as a request the network could not carry).
 */
public class MockServer {

	public static <K> void ajax(AjaxCallback<K> cb) {
		cb.callback(cb.getUrl(), null, new AjaxStatus(AjaxStatus.NETWORK_ERROR, "mock server"));
	}
}
