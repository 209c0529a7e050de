// Stand-in for the PDF library's web colour parser: hands "#rrggbb" on to OpenPDF's WebColors.
package com.b.a.c;

import com.b.a.d_2;
import com.lowagie.text.html.WebColors;

public class a_2 {
    public static d_2 a(String name) {
        return new d_2(WebColors.getRGBColor(name).getRGB());
    }
}
