// Stand-in for the library's version entry: its library name and its version.
package com.google.firebase.platforminfo;

/**
 * An interface in this stub, unlike Firebase's abstract class.
 */
public interface LibraryVersion {
    String getLibraryName();

    String getVersion();
}
