// Stands in for DimenValue (attribute.value package) of the inflate_lib layout-to-code library.
package com.by.inflate_lib.attribute.value;

/** A dimension attribute value (number and unit). */
public class DimenValue extends com.by.inflate_lib.attr.value.DimenValue {
    public DimenValue(String number, String unit) {
        super(number, unit);
    }
}
