// Stand-in for Google App Indexing's Thing, which is not served: only the members MainActivity
// calls.
package com.google.android.gms.appindexing;

import android.net.Uri;

public final class Thing {
    private Thing() {
    }

    public static class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
