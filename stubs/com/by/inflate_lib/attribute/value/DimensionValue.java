// Stands in for DimensionValue of the inflate_lib layout-to-code library.
package com.by.inflate_lib.attribute.value;

/** A dimension attribute value (number and unit). */
public class DimensionValue extends com.by.inflate_lib.attr.value.DimenValue {
    public DimensionValue(String number, String unit) {
        super(number, unit);
    }
}
