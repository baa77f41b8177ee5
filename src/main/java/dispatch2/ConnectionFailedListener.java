/*
 * Passes every failed connection result from a GoogleApiClient unchanged to the static t6_2.a. It
 * keeps no state of its own.
 */
package dispatch2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.t6_2;

public final class ConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {
    @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        t6_2.a(connectionResult);
    }
}
