// Stands in for AttrValue of the inflate_lib layout-to-code library.
package com.by.inflate_lib.attr;

/** Holds the attribute value kinds under one name. */
public final class AttrValue {
    private AttrValue() {
    }

    public static class StringValue extends com.by.inflate_lib.attr.value.StringValue {
        public StringValue(String value) {
            super(value);
        }
    }

    public static class DimenValue extends com.by.inflate_lib.attr.value.DimenValue {
        public DimenValue(String number, String unit) {
            super(number, unit);
        }
    }

    public static class ResourceValue extends com.by.inflate_lib.attr.value.ResourceValue {
        public ResourceValue(String resourceId, String type) {
            super(resourceId, type);
        }
    }
}
