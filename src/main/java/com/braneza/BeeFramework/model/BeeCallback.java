package com.braneza.BeeFramework.model;

import com.external.androidquery.callback.AjaxCallback;

/**
 * The callback of a model's request; BeeQuery turns its relative url into the server's address.
 */
public class BeeCallback<T> extends AjaxCallback<T> {
}
