// Stand-in for SmartImagePicker's ImagePicker: starts the system's image pick (ACTION_GET_CONTENT
// image/*), copies the picked image into the cache dir (getImageFile) and hands its Uri to the
// listener. No camera and no crop.
package com.myhexaville.smartimagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ImagePicker {
    private static final int REQUEST_PICK_IMAGE = 7501;

    private final Activity mActivity;
    private final OnImagePickedListener mListener;
    private File mImageFile;

    public ImagePicker(Activity activity, Fragment fragment, OnImagePickedListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public ImagePicker setWithImageCrop(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    /**
     * This stub ignores includeCamera and opens only the system picker, whereas the library also
     * offers the camera when it is true.
     */
    public void choosePicture(boolean includeCamera) {
        mActivity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
    }

    public void handleActivityResult(int resultCode, int requestCode, Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            mImageFile = new File(mActivity.getCacheDir(), "picked_image");
            try (InputStream in = mActivity.getContentResolver().openInputStream(uri)) {
                Files.copy(in, mImageFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            mListener.onImagePicked(uri);
        }
    }

    public void handlePermission(int requestCode, int[] grantResults) {
    }

    public File getImageFile() {
        return mImageFile;
    }
}
