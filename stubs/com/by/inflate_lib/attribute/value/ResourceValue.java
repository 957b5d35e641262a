// Stands in for ResourceValue (attribute.value package) of the inflate_lib layout-to-code library.
package com.by.inflate_lib.attribute.value;

/** A resource reference attribute value (id and type). */
public class ResourceValue extends com.by.inflate_lib.attr.value.ResourceValue {
    public ResourceValue(String resourceId, String type) {
        super(resourceId, type);
    }
}
