// Stand-in for the library's publisher factory: makes com.google.firebase.d.b from a container.
package com.google.firebase.d;

import com.google.firebase.components.e;
import com.google.firebase.components.f;

final class c implements f<g> {
    static f<g> a() {
        return new c();
    }

    @Override
    public g a(e container) {
        return b.access$3700(container);
    }
}
