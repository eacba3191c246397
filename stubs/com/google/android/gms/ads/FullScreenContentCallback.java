package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's full-screen callback (onAdDismissedFullScreenContent).
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
