package com.zenvelio.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.yalantis.ucrop.UCrop;

/**
 * The crop settings used for avatars and logos: a square JPEG of at most 512 x 512.
 */
public final class UCropUtils {

    private static final int MAX_SIZE = 512;

    private UCropUtils() {
    }

    public static UCrop setupCropImage(Context context, UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);
        return uCrop.withOptions(options)
                .withAspectRatio(1, 1)
                .withMaxResultSize(MAX_SIZE, MAX_SIZE);
    }
}
