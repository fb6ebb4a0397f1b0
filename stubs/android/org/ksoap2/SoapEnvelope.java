/*
 * Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: the members that the
 * app's data/Network.kt calls, written from those calls.
 */
package org.ksoap2;

/**
 * A SOAP envelope of a given version: the request object going out and the answer coming in.
 */
public class SoapEnvelope {
    public static final int VER12 = 120;

    /** The namespace of the elements of a SOAP 1.2 envelope, the only version written here. */
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";

    public final int version;
    public Object bodyOut;
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
