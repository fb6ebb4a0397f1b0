/*
 * Calls one operation of the MNB SOAP exchange-rate service and returns its answer converted from
 * XML to a JSON string. getResponseJson builds a SOAP 1.2 request named after the method and adds
 * each map entry as a string parameter in the service namespace. It sends the request with a SOAP
 * action formed from the method name, then converts the XML text of the primitive result with
 * org.json. Failures are logged and then rethrown to the caller.
 */
package hu.dorraren.arfolyamkukker.data

import android.util.Log

import org.json.XML
import org.ksoap2.SoapEnvelope
import org.ksoap2.serialization.PropertyInfo
import org.ksoap2.serialization.SoapObject
import org.ksoap2.serialization.SoapPrimitive
import org.ksoap2.serialization.SoapSerializationEnvelope
import org.ksoap2.transport.HttpTransportSE
import org.xmlpull.v1.XmlPullParserException

const val MNB_URL = "http://www.mnb.hu/arfolyamok.asmx"
const val MNB_NAMESPACE = "http://www.mnb.hu/webservices/"
const val SOAP_ACTION_URL = "http://www.mnb.hu/webservices/MNBArfolyamServiceSoap/"

fun getResponseJson(methodName: String, stringParams: Map<String,String>? = null): String {
    val TAG = "RESP $methodName"
    Log.i(TAG, "$methodName ---------------Started-------------")

    // For example, the method GetCurrencies gives the SOAP_ACTION_URL prefix followed by
    // GetCurrencies.
    val soapActionUrl = SOAP_ACTION_URL + methodName
    val request = SoapObject(MNB_NAMESPACE, methodName)
    Log.e(TAG, "$stringParams")

    // A null or empty map sends the request without parameters.
    if (stringParams != null && stringParams.isNotEmpty()) {
        for (param in stringParams) {
            val info = PropertyInfo()
            info.name = param.key
            info.value = param.value
            info.type = String::class.java
            info.namespace = MNB_NAMESPACE
            request.addProperty(info)
        }
    }

    val envelope = SoapSerializationEnvelope(SoapEnvelope.VER12)
    envelope.outputSoapObject = request

    // The service URL is a setting (system property mnb.url); the MNB host is its default.
    val transport = HttpTransportSE(System.getProperty("mnb.url", MNB_URL))

    try {
        Log.i(TAG, "request: $envelope")
        transport.call(soapActionUrl, envelope)
        Log.i(TAG, "${kotlin.Unit}")
        Log.i(TAG, "response: ${envelope.response}")

        // The service returns its XML as a string primitive, so any other response type makes this
        // cast throw ClassCastException, which the generic handler logs and rethrows.
        val responseAsSoapString = envelope.response as SoapPrimitive
        Log.i(TAG, "${responseAsSoapString}")

        // XML attributes become JSON keys and element text goes under content, which the Rate and
        // Unit models read.
        val jsonString = XML.toJSONObject(responseAsSoapString.toString()).toString()
        Log.i(TAG, jsonString)
        return jsonString

    } catch (e: XmlPullParserException) {
        e.printStackTrace()
        e.cause?.printStackTrace()
        e.message?.let { Log.e(TAG, it) }
        Log.e(TAG, "response: ${envelope.response}")
        Log.e(TAG, "response: ${request.getInnerText()}")
        throw e

    } catch (e: Exception) {
        Log.e(TAG, "$methodName -------------Exception---------------")
        e.printStackTrace()
        throw e
    }
}
