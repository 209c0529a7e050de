// Stand-in for the component library's component and its builder: keeps the type, dependencies and factory.
package com.google.firebase.components;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class Component<T> {
    private final Class<T> providedInterface;
    private final Set<Dependency> dependencies;
    private final ComponentFactory<T> factory;

    private Component(Class<T> type, Set<Dependency> dependencies, ComponentFactory<T> factory) {
        providedInterface = type;
        this.dependencies = dependencies;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<T>(type);
    }

    public Set<Class<? super T>> getProvidedInterfaces() {
        return Collections.<Class<? super T>>singleton(providedInterface);
    }

    public Set<Dependency> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public static class Builder<T> {
        private final Class<T> providedInterface;
        private final Set<Dependency> dependencies = new LinkedHashSet<Dependency>();
        private ComponentFactory<T> factory;

        private Builder(Class<T> type) {
            providedInterface = type;
        }

        public Builder<T> add(Dependency dependency) {
            // Accepts any dependency, whereas the library rejects a dependency on the component's
            // own interface.
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            // There is no check that a factory was set, whereas the library's build() throws
            // IllegalStateException without one.
            return new Component<T>(providedInterface, Collections.unmodifiableSet(dependencies), factory);
        }
    }
}
