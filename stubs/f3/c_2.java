package f3;

/**
 * Stand-in for the ad service's banner listener (i: an ad loaded, m: an ad opened). No ad ever
 * loads, so neither is called.
 */
public abstract class c_2 {

    public void i() {
    }

    public void m() {
    }
}
