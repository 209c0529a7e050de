// Stand-in for the PDF library's table: OpenPDF's PdfPTable with its short-named calls.
package com.b.a.d;

import com.b.a.k;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

public class cb extends PdfPTable {
    public cb(int columns) {
        super(columns);
    }

    public void a(float[] relativeWidths) throws k {
        try {
            setWidths(relativeWidths);
        } catch (DocumentException e) {
            throw k.of(e);
        }
    }

    public PdfPCell a(PdfPCell cell) {
        return addCell(cell);
    }

    public PdfPCell a(String text) {
        return addCell(text);
    }
}
