// Stand-in for the component library's container: setOf(type) gives every instance of that type it holds.
package com.google.firebase.components;

import java.util.Set;

/**
 * Only setOf is declared in this stub, unlike Firebase, which also offers get.
 */
public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}
