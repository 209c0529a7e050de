// Stand-in for the PDF library's table cell: OpenPDF's PdfPCell with its short-named calls.
package com.b.a.d;

import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import java.awt.Color;

public class by extends PdfPCell {
    public by() {
    }

    public by(Phrase phrase) {
        super(phrase);
    }

    /** The cell's fill colour (the report's grey header and total cells). */
    public void a(Color color) {
        setBackgroundColor(color);
    }

    public void a(int alignment) {
        setHorizontalAlignment(alignment);
    }

    public void e(int colspan) {
        setColspan(colspan);
    }
}
