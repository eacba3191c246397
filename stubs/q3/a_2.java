package q3;

import android.app.Activity;

import f3.j_2;

/**
 * Stand-in for the ad service's loaded interstitial (c: set its callback, e: show it). None is
 * ever made, since no ad loads.
 */
public abstract class a_2 {

    public abstract void c(j_2 callback);

    public abstract void e(Activity activity);
}
