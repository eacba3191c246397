package f3;

/**
 * Stand-in for the ad service's full-screen callback (b: the ad was dismissed).
 */
public abstract class j_2 {

    public void b() {
    }
}
