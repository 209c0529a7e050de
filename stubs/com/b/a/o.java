// Stand-in for the PDF library's font: OpenPDF's Font under the short name.
package com.b.a;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

public class o extends Font {
    public o(BaseFont baseFont, float size) {
        super(baseFont, size);
    }
}
