// Stand-in for the component library's factory: makes a component's instance from a container.
package com.google.firebase.components;

public interface f<T> {
    T a(e container);
}
