/*
 * Declares an empty public class with no fields or methods.
 */
package com.seltalio.dpt.ui.activity;

public class ProgressWebView {}
