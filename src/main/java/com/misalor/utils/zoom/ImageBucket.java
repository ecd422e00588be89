/*
 * Groups one folder's images with the folder name and a count.
 */
package com.misalor.utils.zoom;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	/**
	 * 文件夹中的图片
	 */
	public List<ImageItem> imageList;

	public ImageBucket() {            
		super();
	}

}
