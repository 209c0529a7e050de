// Stand-in for the Kotlin unit value that a listener returns: one instance, a.
package a;

public final class d {
    public static final d a = new d();

    private d() {
    }
}
