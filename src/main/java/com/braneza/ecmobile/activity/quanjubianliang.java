/*
 * Application subclass that keeps three process-wide values (a string returned by getNum, an image
 * URL string and a boolean flag), reset in onCreate and readable by any component holding this
 * Application instance.
 */
package com.braneza.ecmobile.activity;

import android.app.Application;

public class quanjubianliang extends Application {
	private String url_tu;
	private String name;
	private boolean isqueren;
	
	
	 public String getNum() {  
	        return name;  
	    }  
	 public String geturl() {  
		        return url_tu;  
		    }  
	 public boolean getisqueren() {  
		        return isqueren;  
		    }  

	    public void setNum(String name) {  
	        this.name = name;  
	    }  
	    public void setisqueren(boolean isqueren) {  
	        this.isqueren = isqueren ;  
	    } 
	    
	    public void seturl(String url_tu) {  
	        this.url_tu = url_tu ;  
	    } 
	@Override  
    public void onCreate() {  
       // Defaults are assigned before super.onCreate: name starts as a single space rather than
       // empty, url_tu as empty and isqueren as true.
       name = " ";
       url_tu = "";
       isqueren = true;
        super.onCreate();  
    }  
}
