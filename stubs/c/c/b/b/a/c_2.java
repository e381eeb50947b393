// Stand-in for the banner ad SDK, which is not served: the names are the ones the app calls.
package c.c.b.b.a;

/** The ad listener: c(k) on a load failure, e() when an ad loads; the others do nothing. */
public class c_2 {
    public void b() {
    }

    public void c(k error) {
    }

    public void e() {
    }

    public void g() {
    }

    public void u() {
    }
}
