// Stand-in for the component library's dependency: n.b(type) names a set of instances of that type.
package com.google.firebase.components;

public class n {
    private final Class<?> a;

    private n(Class<?> type) {
        a = type;
    }

    public static n b(Class<?> type) {
        return new n(type);
    }

    public Class<?> a() {
        return a;
    }
}
