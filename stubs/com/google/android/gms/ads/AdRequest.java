package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request: it carries nothing, since no ad ever loads.
 */
public class AdRequest {
}
