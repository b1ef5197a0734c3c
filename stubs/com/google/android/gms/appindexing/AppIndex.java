// Stand-in for Google App Indexing, a Google service that is not served: only the members
// MainActivity calls. Starting and ending an action reach no index; they do nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Object API = new Object();
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static class AppIndexApi {
        public void start(GoogleApiClient client, Action action) {
        }

        public void end(GoogleApiClient client, Action action) {
        }
    }
}
