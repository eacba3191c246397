package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's banner listener (onAdLoaded, onAdOpened). No ad ever loads, so
 * neither is called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
