// Stand-in for the PDF library's base font: hands the font path (file or class path) on to OpenPDF's BaseFont.
package com.b.a.d;

import com.b.a.k;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.BaseFont;
import java.io.IOException;

public class c_2 {
    public static BaseFont a(String name, String encoding, boolean embedded) throws k, IOException {
        try {
            return BaseFont.createFont(name, encoding, embedded);
        } catch (DocumentException e) {
            throw k.of(e);
        }
    }
}
