// Stand-in for the component library's container: b(type) gives every instance of that type it holds.
package com.google.firebase.components;

import java.util.Set;

public interface e {
    <T> Set<T> b(Class<T> type);
}
