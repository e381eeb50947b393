// Stand-in for the banner ad SDK, which is not served: the names are the ones the app calls.
package c.c.b.b.a;

/** An ad request, made from its builder a_2. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
