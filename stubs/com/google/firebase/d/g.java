// Stand-in for the library's publisher type: what com.google.firebase.d.b is made as.
package com.google.firebase.d;

public interface g {
}
