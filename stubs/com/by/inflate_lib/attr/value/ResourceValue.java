// Stands in for ResourceValue of the inflate_lib layout-to-code library.
package com.by.inflate_lib.attr.value;

/** A resource reference attribute value: the decimal resource id and its type ("color", "dimen", ...). */
public class ResourceValue extends com.by.inflate_lib.a.a_2 {
    public ResourceValue(String resourceId, String type) {
        super(resourceId, RESOURCE, type);
    }
}
