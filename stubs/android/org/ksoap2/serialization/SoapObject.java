/*
 * Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: the members that the
 * app's data/Network.kt calls, written from those calls.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A request: the method element in its namespace, with its parameters in the order added.
 */
public class SoapObject {
    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(PropertyInfo propertyInfo) {
        properties.add(propertyInfo);
        return this;
    }

    /** The text directly inside the element; a request built in code has none. */
    public String getInnerText() {
        return null;
    }
}
