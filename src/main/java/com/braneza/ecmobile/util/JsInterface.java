/*
 * Bridge exposed to WebView JavaScript: javaFunction asks the registered listener for a string and
 * returns it, so setWvClientClickListener must be called first.
 */
package com.braneza.ecmobile.util;

import android.webkit.JavascriptInterface;

public class JsInterface {
	
	private wvClientClickListener wvEnventPro=null;
	private String dagoudan;
	
	public void setWvClientClickListener(wvClientClickListener listener)
	{
		wvEnventPro=listener;
	}
	
	@JavascriptInterface 
	public String javaFunction() { 
	
		dagoudan=wvEnventPro.wvHasClickEnvent();		

		return dagoudan;
	 } 
	
	
	public interface wvClientClickListener{
		
		public String wvHasClickEnvent();
	}
	
}
