package com.google.android.gms.ads;

import android.app.Activity;

/**
 * Stand-in for the ad service's full-screen ad activity; MyService only uses its class name.
 */
public class AdActivity extends Activity {
}
