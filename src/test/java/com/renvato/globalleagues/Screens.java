package com.renvato.globalleagues;

import static com.renvato.testing.Ui.dialogMessage;
import static com.renvato.testing.Ui.find;
import static com.renvato.testing.Ui.press;
import static com.renvato.testing.Ui.settle;
import static com.renvato.testing.Ui.tap;

import android.content.DialogInterface;
import android.view.View;

import com.renvato.testing.Ui;

import java.io.IOException;

/** Reads the stand-in server's answers as the app's models and answers the global-league screens (test support). */
final class Screens {
    private Screens() {
    }

    static <T> T model(String path, Class<T> type) throws IOException {
        return Ui.JSON.treeToValue(Ui.api(path), type);
    }

    /** Taps the shown text view with this text, once it is there. */
    static void tapText(View root, String text) {
        settle(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Answers the message box with its positive button and returns its message. */
    static String confirm() {
        String message = dialogMessage();
        press(DialogInterface.BUTTON_POSITIVE);
        return message;
    }
}
