// Stand-in for the library's publisher type: what DefaultUserAgentPublisher is made as.
package com.google.firebase.platforminfo;

/**
 * Empty in this stub, unlike Firebase, which declares getUserAgent.
 */
public interface UserAgentPublisher {
}
