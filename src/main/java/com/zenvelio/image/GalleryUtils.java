package com.zenvelio.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zenvelio.logger.Logger;

import java.io.File;

/**
 * Starts the camera or the gallery for a picture. The result comes back to the activity's
 * onActivityResult with {@link #REQUEST_TAKE_PHOTO} or {@link #REQUEST_PICK_GALLERY}.
 */
public final class GalleryUtils {

    public static final int REQUEST_TAKE_PHOTO = 19;
    public static final int REQUEST_PICK_GALLERY = 29;
    private static final String TAG = GalleryUtils.class.getSimpleName();

    private GalleryUtils() {
    }

    /**
     * Opens the camera to write a new picture into a file of the app's cache and returns that
     * file (null if no camera app could be started).
     */
    public static File takePhoto(Activity activity) {
        try {
            File dir = new File(activity.getCacheDir(), "photos");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            return file;
        } catch (Exception e) {
            Logger.e(TAG, e);
            return null;
        }
    }

    public static void pickFromGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_GALLERY);
    }
}
