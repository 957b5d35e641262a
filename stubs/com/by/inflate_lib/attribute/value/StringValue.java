// Stands in for StringValue (attribute.value package) of the inflate_lib layout-to-code library.
package com.by.inflate_lib.attribute.value;

/** A literal attribute value. */
public class StringValue extends com.by.inflate_lib.attr.value.StringValue {
    public StringValue(String value) {
        super(value);
    }
}
