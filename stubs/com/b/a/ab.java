// Stand-in for the PDF library's page sizes: OpenPDF's PageSize, with A4 under the short name.
package com.b.a;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public class ab {
    public static final Rectangle k = PageSize.A4;
}
