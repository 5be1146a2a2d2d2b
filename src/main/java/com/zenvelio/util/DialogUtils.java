package com.zenvelio.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Asks a yes/no question; only "yes" runs an action, "no" just closes the box.
     */
    public static void confirmBox(Activity activity, String title, String message, String yes, String no,
                                  DialogInterface.OnClickListener onYes) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes, onYes)
                .setNegativeButton(no, null)
                .show();
    }

    /**
     * A message with an OK and a cancel button, each with its own action. An icon resource of 0
     * shows no icon.
     */
    public static void messageBox(Activity activity, int iconRes, String title, String message, String ok, String cancel,
                                  DialogInterface.OnClickListener onOk, DialogInterface.OnClickListener onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(ok, onOk)
                .setNegativeButton(cancel, onCancel);
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        builder.show();
    }
}
