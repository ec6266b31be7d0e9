/*
 * Fills a picker cell with Glide, cropping the image to fill the view and tying the request to the
 * view's context.
 */
package net;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's loader: draws an image file into a picker cell with Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }
}
