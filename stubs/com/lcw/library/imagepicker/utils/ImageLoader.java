// Part of the lcw image picker's working replacement (not served): how a picker cell draws an image.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

/**
 * Part of the working replacement for the lcw image picker (not served): how the picker screen
 * draws an image file into a cell.
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String imagePath);
}
