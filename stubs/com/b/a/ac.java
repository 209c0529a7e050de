// Stand-in for the PDF library's paragraph: OpenPDF's Paragraph with its short-named calls.
package com.b.a;

import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;

public class ac extends Paragraph {
    public ac(String text) {
        super(text);
    }

    public ac(String text, Font font) {
        super(text, font);
    }

    public void a(int alignment) {
        setAlignment(alignment);
    }
}
