// Stand-in for the PDF library's document: OpenPDF's Document with its short-named calls.
package com.b.a;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Rectangle;

public class j extends Document {
    public j(Rectangle pageSize, float left, float right, float top, float bottom) {
        super(pageSize, left, right, top, bottom);
    }

    public boolean a(float left, float right, float top, float bottom) {
        return setMargins(left, right, top, bottom);
    }

    public void a() {
        open();
    }

    public boolean a(Element element) throws k {
        try {
            return add(element);
        } catch (DocumentException e) {
            throw k.of(e);
        }
    }

    public void b() {
        close();
    }
}
