// Stands in for StringValue of the inflate_lib layout-to-code library.
package com.by.inflate_lib.attr.value;

/** A literal attribute value such as "#ffffff", "true" or "0.63". */
public class StringValue extends com.by.inflate_lib.a.a_2 {
    public StringValue(String value) {
        super(value, LITERAL, null);
    }
}
