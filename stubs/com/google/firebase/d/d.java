// Stand-in for the library's version registrar: d.a() gives the one registrar.
package com.google.firebase.d;

public class d {
    private static final d a = new d();

    public static d a() {
        return a;
    }
}
