package com.valnevo.axz.landlord.utils;

import android.net.Uri;

import com.valnevo.axz.landlord.base.BaseActivity;

/**
 * Path of a picked image; the same lookup as RealPathFromUriUtils.
 */
public class ImageUtil {

    public static String getImageAbsolutePath(BaseActivity activity, Uri uri) {
        return RealPathFromUriUtils.getRealPathFromUri(activity, uri);
    }
}
