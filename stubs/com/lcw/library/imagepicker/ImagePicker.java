// Stands for the lcw image picker (not served). Working replacement: opens a picker screen over the device's images.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * Working replacement for the lcw image picker (not served): the builder the code chains, and
 * start(), which opens ImagePickerActivity over the device's images; it answers the request with
 * RESULT_OK and the chosen paths in the string list extra "selectItems". Only images are offered
 * (no camera cell, no videos).
 */
public class ImagePicker {

    public static final String EXTRA_SELECT_IMAGES = "selectItems";

    private static ImagePicker instance;
    String title = "";
    int maxCount = 1;
    ImageLoader imageLoader;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The argument is ignored in this stub; the lcw picker puts a camera cell in the grid when it
     * is true.
     */
    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        return this;
    }

    /**
     * The argument is ignored in this stub; the lcw picker lists videos beside the images when it
     * is true.
     */
    public ImagePicker showVideo(boolean showVideo) {
        return this;
    }

    public ImagePicker setSingleType(boolean singleType) {
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
