// Stands in for the attribute value class (obfuscated a.a_2) of the inflate_lib library.
package com.by.inflate_lib.a;

import com.by.inflate_lib.model.Attribute;

/** An attribute value; field a holds its raw text. */
public class a_2 extends Attribute {
    public final String a;

    public a_2(String value, int kind, String qualifier) {
        super(value, kind, qualifier);
        this.a = value;
    }
}
