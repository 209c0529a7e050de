// Stand-in for the component library's dependency: Dependency.setOf(type) names a set of instances of that type.
package com.google.firebase.components;

public class Dependency {
    private final Class<?> anInterface;

    private Dependency(Class<?> type) {
        anInterface = type;
    }

    public static Dependency setOf(Class<?> type) {
        // Keeps only the type, unlike Firebase, whose setOf also marks a set dependency.
        return new Dependency(type);
    }

    public Class<?> getInterface() {
        return anInterface;
    }
}
