/*
 * Starts the system capture intent once, on first creation only, aimed at the file path passed in
 * the extra. The result code reports the outcome back. onActivityResult checks both the result
 * code and that the file exists before calling onPhotoTaken. onPhotoTaken is protected and
 * overridable; the base version only sets RESULT_OK and closes.
 */
package com.valnevo.axz.landlord.ui.registerinfo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;

import java.io.File;

/**
 * Takes one photo with the device's camera app into the "outputFilePath" file and returns
 * RESULT_OK once the file is there. Any other outcome closes the screen with RESULT_CANCELED.
 */
public class CameraActivity extends BaseActivity {

    /**
     * Matches the result in onActivityResult to this capture request.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

    /**
     * Set by the caller and used unchecked to build both the File and the content URI.
     */
    protected String outputFilePath;

    @Override
    protected int getResId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.transparent, false);
        outputFilePath = getIntent().getStringExtra("outputFilePath");
        // Skipped on recreation, so a restore does not open a second camera; the pending result
        // still reaches onActivityResult.
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    /**
     * The camera app writes straight into outputFilePath, shared through the app's FileProvider.
     */
    protected void takePhoto() {
        // The authority is the package name plus ".fileprovider", so the manifest provider must
        // declare it and the path must lie under its configured roots, otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(outputFilePath));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Gives the camera app write access to the URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("无法打开相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) return;
        // The result code alone is not enough; the file must also exist at the path.
        File file = new File(outputFilePath);
        if (resultCode == RESULT_OK && file.exists()) {
            onPhotoTaken(file);
        } else {
            finish();
        }
    }

    /**
     * Leaves the file in place, so the caller reads it from the path it supplied.
     */
    protected void onPhotoTaken(File file) {
        setResult(RESULT_OK);
        finish();
    }
}
