/*
 * Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: the members that the
 * app's data/Network.kt calls, written from those calls.
 */
package org.ksoap2.serialization;

/**
 * One parameter of a request: its element name and namespace, and its value, written as text.
 */
public class PropertyInfo {
    public String name;
    public String namespace;
    public Object type;
    public Object value;
}
