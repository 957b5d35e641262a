// Stands in for DimenValue of the inflate_lib layout-to-code library.
package com.by.inflate_lib.attr.value;

/** A dimension attribute value: a number and its unit ("8", "dp"). */
public class DimenValue extends com.by.inflate_lib.a.a_2 {
    public DimenValue(String number, String unit) {
        super(number, DIMENSION, unit);
    }
}
