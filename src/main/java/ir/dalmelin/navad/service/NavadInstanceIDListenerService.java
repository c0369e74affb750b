/*
 * Subscribes to Firebase instance token refreshes but does nothing when one arrives.
 */
package ir.dalmelin.navad.Service;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class NavadInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
    }
}
