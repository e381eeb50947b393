// Stand-in for the banner ad SDK, which is not served: the names are the ones the app calls.
package c.c.b.b.a;

/** An ad size; a is the banner. */
public final class f {
    public static final f a = new f();
}
