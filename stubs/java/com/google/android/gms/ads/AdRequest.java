/*
 * Stand-in for the ad service's request (the ad SDK is not served here): it only carries the
 * child-directed flag it was built with.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    /** The code an ad service gives when it has no ad to fill a request with. */
    public static final int ERROR_CODE_NO_FILL = 3;

    final boolean childDirected;

    private AdRequest(boolean childDirected) {
        this.childDirected = childDirected;
    }

    public static final class Builder {

        private boolean childDirected;

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(childDirected);
        }
    }
}
