/*
 * A serializable record for one image, with thumbnail and full-size paths and a selection flag
 * that starts as false.
 */
package com.braneza.ecmobile.model;

import java.io.Serializable;

public class ImageItem implements Serializable{
	/**
	 * The fixed id keeps serialized forms readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -7188270558443739436L;
	public String imageId;   
    public String  thumbnailPath; 	//缩略图路径
    public String  sourcePath;		//原图路径
    public boolean isSelected = false;//是否被选择了

}
