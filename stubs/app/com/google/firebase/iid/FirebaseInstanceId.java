// Stand-in for Firebase's instance-id client (push messaging can't be reached from here).
// Only the members the app calls: getInstance(), getInstanceId(). It holds this install's id and
// device token (made once per process) and hands them out through the real gms Tasks.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 11);
    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String currentToken = token();
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return currentToken;
            }
        });
    }

    /** The device token of this install, made on first use. */
    public synchronized String token() {
        if (token == null) {
            token = id + ":device-" + UUID.randomUUID();
        }
        return token;
    }
}
