package f3;

/**
 * Stand-in for the ad service's load error.
 */
public class k_2 {
}
