// Stand-in for the component library's component and its builder: keeps the type, dependencies and factory.
package com.google.firebase.components;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class b<T> {
    private final Class<T> a;
    private final Set<n> b;
    private final f<T> c;

    private b(Class<T> type, Set<n> dependencies, f<T> factory) {
        a = type;
        b = dependencies;
        c = factory;
    }

    public static <T> a_2<T> a(Class<T> type) {
        return new a_2<T>(type);
    }

    public Class<T> a() {
        return a;
    }

    public Set<n> b() {
        return b;
    }

    public f<T> d() {
        return c;
    }

    public static class a_2<T> {
        private final Class<T> a;
        private final Set<n> b = new LinkedHashSet<n>();
        private f<T> c;

        private a_2(Class<T> type) {
            a = type;
        }

        public a_2<T> a(n dependency) {
            b.add(dependency);
            return this;
        }

        public a_2<T> a(f<T> factory) {
            c = factory;
            return this;
        }

        public b<T> c() {
            return new b<T>(a, Collections.unmodifiableSet(b), c);
        }
    }
}
