// Stands in for Attribute of the inflate_lib layout-to-code library.
package com.by.inflate_lib.model;

/** One XML attribute value as a code inflater passes it to a translator. */
public class Attribute {
    /** A plain literal ("#ffffff", "true", "12dp", "0.63"). */
    public static final int LITERAL = 0;
    /** A number with a unit ("8" and "dp"). */
    public static final int DIMENSION = 1;
    /** A resource id with its type ("2131165300" and "color"). */
    public static final int RESOURCE = 2;

    /** The raw text: the literal, the number or the resource id. */
    public final String value;
    public final int kind;
    /** The unit of a DIMENSION, the resource type of a RESOURCE, else null. */
    public final String qualifier;

    public Attribute(String value, int kind, String qualifier) {
        this.value = value;
        this.kind = kind;
        this.qualifier = qualifier;
    }
}
