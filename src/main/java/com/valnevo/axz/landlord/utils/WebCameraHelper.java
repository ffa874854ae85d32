package com.valnevo.axz.landlord.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.valnevo.axz.landlord.ui.bank.WebActivity;

/**
 * Answers a web page's file input: lets the user pick an image and hands it back to the page.
 */
public class WebCameraHelper {

    private static final int REQUEST_PICK = 0x2301;
    private static final WebCameraHelper INSTANCE = new WebCameraHelper();

    /**
     * The page's callback, set by the WebChromeClient before showOptions. It is answered exactly
     * once, with the picked image or with null.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    public static WebCameraHelper getInstance() {
        return INSTANCE;
    }

    public void showOptions(WebActivity activity) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        try {
            activity.startActivityForResult(Intent.createChooser(pick, "选择图片"), REQUEST_PICK);
        } catch (Exception e) {
            e.printStackTrace();
            answer(null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            answer(new Uri[]{data.getData()});
        } else {
            answer(null);
        }
    }

    private void answer(Uri[] uris) {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(uris);
            mUploadCallbackAboveL = null;
        }
    }
}
