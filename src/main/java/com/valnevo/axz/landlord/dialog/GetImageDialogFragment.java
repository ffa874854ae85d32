package com.valnevo.axz.landlord.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.valnevo.axz.landlord.R;

import java.io.File;

/**
 * Bottom sheet offering the camera or the gallery. The request goes out from the host activity, so
 * its onActivityResult receives it: request 1 for a photo, which is written to getFileCamera(),
 * and request 100 for a gallery pick, whose content URI comes in the result data.
 */
public class GetImageDialogFragment extends BaseDialogFragment {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 100;

    private File fileCamera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_get_image, container, false);

        fd(R.id.tv_camera).setOnClickListener(v -> {
            takePhoto();
            dismiss();
        });
        fd(R.id.tv_album).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            requireActivity().startActivityForResult(intent, REQUEST_ALBUM);
            dismiss();
        });
        fd(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ListSelectDialogFragment.toBottom(getDialog());
    }

    /**
     * The camera writes into a new file in the app's cache, shared through the app's FileProvider.
     */
    private void takePhoto() {
        fileCamera = new File(requireContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", fileCamera);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        requireActivity().startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * The file the last camera request writes to; null before the camera was chosen.
     */
    public File getFileCamera() {
        return fileCamera;
    }
}
