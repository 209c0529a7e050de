// Stand-in for the PDF library's writer: hands the document and stream on to OpenPDF's PdfWriter.
package com.b.a.d;

import com.b.a.k;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;
import java.io.OutputStream;

public class dd {
    public static PdfWriter a(Document document, OutputStream out) throws k {
        try {
            return PdfWriter.getInstance(document, out);
        } catch (DocumentException e) {
            throw k.of(e);
        }
    }
}
