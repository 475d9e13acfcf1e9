/*
 * Stand-in for the ad service's request, which is not served as a jar and is not rebuilt here.
 * It carries nothing, and nothing is sent.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
