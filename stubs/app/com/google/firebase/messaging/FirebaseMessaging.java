// Stand-in for Firebase Cloud Messaging's client (push messaging can't be reached from here).
// Only the members the app calls: getInstance(), getToken(), setAutoInitEnabled(boolean).
// The device token is made once per process and handed out through the real gms Tasks.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Turns on token generation at start-up; the first call makes the token at once. */
    public void setAutoInitEnabled(boolean enabled) {
        if (enabled) {
            FirebaseInstanceId.getInstance().token();
        }
    }

    public Task<String> getToken() {
        return Tasks.forResult(FirebaseInstanceId.getInstance().token());
    }
}
