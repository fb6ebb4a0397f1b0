/*
 * Stand-in for ksoap2-android (org.ksoap2), which no registry here serves: the members that the
 * app's data/Network.kt calls, written from those calls.
 */
package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Writes the request object as the body of the envelope, and reads the result of the answer.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public Object getOutputSoapObject() {
        return bodyOut;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The result of the answer: the text of the first element inside the response element. */
    public Object getResponse() {
        return bodyIn;
    }

    /** The envelope with the request object as its body, as UTF-8 XML. */
    public String createRequestData() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:v=\"").append(ENV2003).append("\"><v:Header />")
                .append("<v:Body><n0:").append(request.name).append(" xmlns:n0=\"")
                .append(escape(request.namespace)).append("\">");
        for (PropertyInfo p : request.properties) {
            String prefix = p.namespace == null ? "" : "n0:";
            xml.append('<').append(prefix).append(p.name).append('>')
                    .append(escape(String.valueOf(p.value)))
                    .append("</").append(prefix).append(p.name).append('>');
        }
        return xml.append("</n0:").append(request.name).append("></v:Body></v:Envelope>").toString();
    }

    /** Reads an answer envelope; a SOAP fault becomes an IOException with its text. */
    public void parseBody(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, null);
        int depthOfBody = -1;
        String responseNamespace = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if (depthOfBody < 0 && "Body".equals(parser.getName())) {
                depthOfBody = parser.getDepth();
            } else if (depthOfBody > 0 && parser.getDepth() == depthOfBody + 1) {
                if ("Fault".equals(parser.getName())) {
                    throw new IOException("SOAP fault: " + readText(parser));
                }
                responseNamespace = parser.getNamespace();
            } else if (depthOfBody > 0 && parser.getDepth() == depthOfBody + 2) {
                String name = parser.getName();
                bodyIn = new SoapPrimitive(responseNamespace, name, readText(parser));
                return;
            }
        }
        throw new XmlPullParserException("The answer has no result in its body");
    }

    private static String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        int depth = parser.getDepth();
        for (int event = parser.next(); !(event == XmlPullParser.END_TAG && parser.getDepth() == depth); event = parser.next()) {
            if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of the answer");
            }
        }
        return text.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
