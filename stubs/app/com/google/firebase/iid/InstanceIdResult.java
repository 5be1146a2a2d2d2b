// Stand-in for Firebase's InstanceIdResult: what FirebaseInstanceId.getInstanceId()'s Task carries.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
