// Stand-in for the Kotlin one-argument function type: a(p) gives the result.
package a.a.a;

public interface a_2<P, R> {
    R a(P p);
}
