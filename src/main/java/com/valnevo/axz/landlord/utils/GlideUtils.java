/*
 * Loads image URLs into ImageViews through Glide from one lazily created instance. Every request
 * uses the application context, high priority and automatic disk caching. The two loaders differ
 * only in shape and fallback image: a centre-cropped image with a camera placeholder, or a
 * circle-cropped image with a head placeholder.
 */
package com.valnevo.axz.landlord.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;

public class GlideUtils {
    private static GlideUtils glideUtils;

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both passed the outer one from each creating an instance.
     */
    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            synchronized (GlideUtils.class) {
                if (glideUtils == null) {
                    glideUtils = new GlideUtils();
                }
            }
        }
        return glideUtils;
    }

    /**
     * 裁剪
     */
    public void GlideCropView(ImageView imageView,
                              String resUrl) {
        // Centre crop fills the whole view and trims the overflow; the placeholder shows while
        // loading and the same image shows if loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.register_auth_camera_long)
                .error(R.mipmap.register_auth_camera_long)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // With the application context, the request follows the app's lifecycle rather than that
        // of the screen holding the view.
        Glide.with(AXZApplication.getInstance()).load(resUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 请求图片
     */
    public void GlideView(ImageView imageView, String resUrl) {
        // Circle crop cuts the image into a round shape, with the head image shown while loading
        // and on failure.
        RequestOptions requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.mine_head)
                .error(R.mipmap.mine_head)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(AXZApplication.getInstance()).load(resUrl)
                .apply(requestOptions)
                .into(imageView);
    }
}
