package com.evvivan.wifisignalstrengthmeter

import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Handler
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/** As the platform does, refuses a network callback that is registered already; Robolectric's shadow takes it twice. */
@Implements(ConnectivityManager::class)
class StrictConnectivityManager : ShadowConnectivityManager() {
    @Implementation
    override fun registerNetworkCallback(request: NetworkRequest, callback: ConnectivityManager.NetworkCallback, handler: Handler?) {
        // The platform refuses a second registration of the same callback with
        // IllegalArgumentException; this makes a missing unregister before re-registering fail the
        // test.
        require(callback !in networkCallbacks) { "NetworkCallback was already registered" }
        super.registerNetworkCallback(request, callback, handler)
    }
}
