// Stand-in for the PDF library's document exception: OpenPDF's DocumentException under the short name.
package com.b.a;

import com.lowagie.text.DocumentException;

public class k extends DocumentException {
    public k(Exception e) {
        super(e);
    }

    /** Gives the library's exception as this type, so the caller's catch of k sees it. */
    public static k of(DocumentException e) {
        return e instanceof k ? (k) e : new k(e);
    }
}
