/*
 * Stand-in for the MNB exchange rate SOAP web service (MNBArfolyamServiceSoap), which can't be
 * reached here. A small HTTP server on 127.0.0.1 answering the two methods the app calls,
 * GetCurrencyUnits and GetExchangeRates (SOAP 1.2), the way the app reads them: the result is an
 * XML document carried as an escaped string. Its currencies, units and base rates come from
 * currencies.csv beside it; the rate of a currency on a day follows from its base rate and the date
 * by a fixed rule (rateText), so every answer is computed from the request. Used by the tests and
 * by the README's start command.
 */
package mnb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class MnbService {
    private static final String NAMESPACE = "http://www.mnb.hu/webservices/";
    /** Units and base rates by currency code, in the order of the data file. */
    private static final Map<String, String[]> CURRENCIES = load();

    private final HttpServer server;

    private MnbService(HttpServer server) {
        this.server = server;
    }

    /** Starts the service on the given loopback port; 0 takes a free one. */
    public static MnbService start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", MnbService::handle);
        server.start();
        return new MnbService(server);
    }

    /** The URL to give the app as its service URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/arfolyamok.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    /** The rate of a currency on a day, as the service writes it (decimal comma); null if it has none. */
    public static String rateText(String currency, LocalDate date) {
        String[] row = CURRENCIES.get(currency);
        if (row == null || row[1].isEmpty()) {
            return null;
        }
        // Moves between -1 % and +1 % of the base rate, a step a day, so consecutive days differ.
        double factor = 1 + (Math.floorMod(date.toEpochDay() + currency.hashCode(), 11) - 5) / 500.0;
        return String.format(Locale.ROOT, "%.2f", Double.parseDouble(row[1]) * factor).replace('.', ',');
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String result;
        try (InputStream in = exchange.getRequestBody()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document request = factory.newDocumentBuilder().parse(in);
            Element method = firstElement(request.getElementsByTagNameNS("*", "Body").item(0));
            if (method.getLocalName().equals("GetCurrencyUnits")) {
                result = currencyUnits(param(method, "currencyNames"));
            } else if (method.getLocalName().equals("GetExchangeRates")) {
                result = exchangeRates(LocalDate.parse(param(method, "startDate")),
                        LocalDate.parse(param(method, "endDate")), param(method, "currencyNames"));
            } else {
                throw new IllegalArgumentException("Unknown method " + method.getLocalName());
            }
            result = envelope(method.getLocalName(), result);
        } catch (Exception e) {
            byte[] message = ("Bad request: " + e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, message.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(message);
            }
            return;
        }
        byte[] body = result.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String currencyUnits(String names) {
        StringBuilder xml = new StringBuilder("<MNBCurrencyUnits><Units>");
        for (String name : names.split(",")) {
            String[] row = CURRENCIES.get(name.trim());
            if (row != null) {
                xml.append("<Unit curr=\"").append(name.trim()).append("\">").append(row[0]).append("</Unit>");
            }
        }
        return xml.append("</Units></MNBCurrencyUnits>").toString();
    }

    private static String exchangeRates(LocalDate start, LocalDate end, String names) {
        LocalDate today = LocalDate.now(ZoneId.of("Europe/Budapest"));
        StringBuilder xml = new StringBuilder("<MNBExchangeRates>");
        for (LocalDate day = start; !day.isAfter(end) && !day.isAfter(today); day = day.plusDays(1)) {
            if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                continue;
            }
            xml.append("<Day date=\"").append(day).append("\">");
            for (String name : names.split(",")) {
                String rate = rateText(name.trim(), day);
                if (rate != null) {
                    xml.append("<Rate unit=\"").append(CURRENCIES.get(name.trim())[0]).append("\" curr=\"")
                            .append(name.trim()).append("\">").append(rate).append("</Rate>");
                }
            }
            xml.append("</Day>");
        }
        return xml.append("</MNBExchangeRates>").toString();
    }

    private static String envelope(String method, String result) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
                + "<" + method + "Response xmlns=\"" + NAMESPACE + "\"><" + method + "Result>"
                + result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
    }

    private static String param(Element method, String name) {
        for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName())) {
                return n.getTextContent();
            }
        }
        throw new IllegalArgumentException("Missing parameter " + name);
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("No element in " + parent.getNodeName());
    }

    private static Map<String, String[]> load() {
        Map<String, String[]> currencies = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MnbService.class.getResourceAsStream("currencies.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.isBlank() && !line.startsWith("#")) {
                    String[] fields = line.split(";", -1);
                    currencies.put(fields[0], new String[] {fields[1], fields[2]});
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return currencies;
    }
}
