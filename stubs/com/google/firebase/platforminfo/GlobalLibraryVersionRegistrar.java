// Stand-in for the library's version registrar: getInstance() gives the one registrar.
package com.google.firebase.platforminfo;

/**
 * Holds no versions, unlike Firebase, which can register and list them.
 */
public class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();

    public static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }
}
