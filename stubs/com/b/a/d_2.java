// Stand-in for the PDF library's colour: the java.awt.Color that OpenPDF takes, under the short name.
package com.b.a;

import java.awt.Color;

public class d_2 extends Color {
    public d_2(int rgb) {
        super(rgb);
    }
}
