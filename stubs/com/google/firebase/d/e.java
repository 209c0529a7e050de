// Stand-in for the library's version entry: a() its name, b() its version.
package com.google.firebase.d;

public interface e {
    String a();

    String b();
}
