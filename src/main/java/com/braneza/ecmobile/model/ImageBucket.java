/*
 * A plain holder for one photo album: its name, its images, a count and a selection flag.
 */
package com.braneza.ecmobile.model;

import java.util.List;

public class ImageBucket {
  	/**
  	 * count is a separate field and is not computed from imageList.
  	 */
  	public int count = 0;//图片的个数
  	public String bucketName;//图片的相册名
  	public List<ImageItem> imageList;//相册里的图片集合
  	public boolean selected = false;//是否被选择
}
