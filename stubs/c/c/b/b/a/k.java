// Stand-in for the banner ad SDK, which is not served: the names are the ones the app calls.
package c.c.b.b.a;

/** A load error. */
public class k {
}
