// Stand-in for the PDF library's phrase: OpenPDF's Phrase under the short name.
package com.b.a;

import com.lowagie.text.Phrase;

public class ad extends Phrase {
    public ad(String text) {
        super(text);
    }
}
