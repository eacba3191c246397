package q3;

import f3.k_2;

/**
 * Stand-in for the ad service's interstitial load callback (a: the load failed, b: an ad loaded).
 */
public abstract class b_2 {

    public void a(k_2 error) {
    }

    public void b(a_2 ad) {
    }
}
