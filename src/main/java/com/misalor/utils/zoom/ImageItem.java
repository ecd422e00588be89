/*
 * One image's id, thumbnail and full paths, plus a selection flag, kept Serializable.
 */
package com.misalor.utils.zoom;

import java.io.Serializable;

public class ImageItem implements Serializable {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;

	public ImageItem() {
		super();
	}
}
