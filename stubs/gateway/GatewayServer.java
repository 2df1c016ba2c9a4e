// Stand-in for the payment gateway's REST API, a remote server that is not here: a small HTTP server
// on 127.0.0.1 that does the gateway's work in memory. It serves the countries' config file (every
// URL pointing at itself), the v2 API calls the SDK makes, answered in the envelope
// {IsSuccess, Message, ValidationErrors, Data}, and the hosted payment page: a GET of a PaymentURL or
// InvoiceURL marks the invoice paid and redirects (302) to its CallBackUrl with ?paymentId=, or,
// with ?cancel=true, marks it failed and redirects to its ErrorUrl. API calls need
// "Authorization: Bearer <the token it was started with>" (else 401); messages are Arabic when
// Accept-Language is ar.
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class GatewayServer {

    /** The account's country, given to sessions. */
    private static final String COUNTRY = "KWT";

    /** The payment methods of the account: id, English and Arabic names, direct or not, charge in percent. */
    private static final Object[][] METHODS = {
            {1, "KNET", "كي نت", false, 0.5},
            {2, "VISA/MASTER", "فيزا / ماستر", false, 2.5},
            {20, "VISA/MASTER Direct", "فيزا / ماستر مباشر", true, 2.5},
    };

    private static final class Invoice {
        int id;
        JsonObject request;
        String status = "Pending";
        boolean direct;
        String paymentId;
        String recurringId;
    }

    private static final class SavedCard {
        String customer;
        String cardNumber;
        String cardBrand;
    }

    private static final class Rejected extends RuntimeException {
        final String field;
        final String arabic;

        Rejected(String field, String english, String arabic) {
            super(english);
            this.field = field;
            this.arabic = arabic;
        }
    }

    private final HttpServer server;
    private final String apiToken;
    private final String base;
    private final Gson gson = new Gson();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Map<Integer, Invoice> invoices = new HashMap<>();
    private final Map<String, Invoice> payments = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, SavedCard> tokens = new HashMap<>();
    private final List<String> recurring = new ArrayList<>();

    private GatewayServer(String apiToken) throws IOException {
        this.apiToken = apiToken;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a free port; it accepts only apiToken. */
    public static GatewayServer start(String apiToken) throws IOException {
        return new GatewayServer(apiToken);
    }

    public String configUrl() {
        return base + "/mf-config.json";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String lang = exchange.getRequestHeaders().getFirst("Accept-Language");
        boolean arabic = lang != null && lang.startsWith("ar");
        if (path.equals("/mf-config.json")) {
            send(exchange, 200, config());
            return;
        }
        if (path.startsWith("/pay/")) {
            hostedPage(exchange, path.substring("/pay/".length()));
            return;
        }
        JsonObject envelope = new JsonObject();
        if (!("Bearer " + apiToken).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
            envelope.addProperty("IsSuccess", false);
            envelope.addProperty("Message", arabic ? "تم رفض التفويض لهذا الطلب." : "Authorization has been denied for this request.");
            send(exchange, 401, envelope);
            return;
        }
        try {
            JsonElement json = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            JsonObject body = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            Map<String, String> query = query(exchange);
            JsonElement data;
            if (path.equals("/v2/InitiatePayment")) {
                data = initiatePayment(body);
            } else if (path.equals("/v2/ExecutePayment")) {
                data = executePayment(body);
            } else if (path.equals("/v2/SendPayment")) {
                data = sendPayment(body);
            } else if (path.equals("/v2/GetPaymentStatus")) {
                data = status(find(body));
            } else if (path.equals("/v2/InitiateSession")) {
                data = initiateSession(body);
            } else if (path.equals("/v2/UpdateSession")) {
                data = updateSession(body);
            } else if (path.startsWith("/v2/DirectPayment/")) {
                data = directPayment(invoice(path.substring("/v2/DirectPayment/".length())), body);
            } else if (path.equals("/v2/CancelToken")) {
                data = gson.toJsonTree(tokens.remove(query.get("token")) != null);
            } else if (path.equals("/v2/CancelRecurringPayment")) {
                data = gson.toJsonTree(recurring.remove(query.get("recurringId")));
            } else {
                send(exchange, 404, envelope);
                return;
            }
            envelope.addProperty("IsSuccess", true);
            envelope.addProperty("Message", "");
            envelope.add("Data", data);
        } catch (Rejected rejected) {
            String text = arabic ? rejected.arabic : rejected.getMessage();
            envelope.addProperty("IsSuccess", false);
            if (rejected.field == null) {
                envelope.addProperty("Message", text);
            } else {
                JsonObject error = new JsonObject();
                error.addProperty("Name", rejected.field);
                error.addProperty("Error", text);
                JsonArray errors = new JsonArray();
                errors.add(error);
                envelope.add("ValidationErrors", errors);
            }
        }
        send(exchange, 200, envelope);
    }

    private JsonObject config() {
        JsonObject urls = new JsonObject();
        for (String key : new String[]{"portal", "testPortal"}) {
            urls.addProperty(key, base);
        }
        for (String key : new String[]{"v1", "v2", "testv1", "testv2"}) {
            urls.addProperty(key, base + "/");
        }
        JsonObject countries = new JsonObject();
        for (String code : new String[]{"KWT", "SAU", "BHR", "ARE", "QAT", "OMN", "JOD", "EGY"}) {
            countries.add(code, urls);
        }
        return countries;
    }

    private JsonElement initiatePayment(JsonObject body) {
        double amount = amount(body, "InvoiceAmount");
        JsonArray methods = new JsonArray();
        for (Object[] method : METHODS) {
            double charge = Math.round(amount * (Double) method[4] * 10) / 1000.0;
            JsonObject item = new JsonObject();
            item.addProperty("PaymentMethodId", (Integer) method[0]);
            item.addProperty("PaymentMethodEn", (String) method[1]);
            item.addProperty("PaymentMethodAr", (String) method[2]);
            item.addProperty("IsDirectPayment", (Boolean) method[3]);
            item.addProperty("ServiceCharge", charge);
            item.addProperty("TotalAmount", Math.round((amount + charge) * 1000) / 1000.0);
            item.addProperty("CurrencyIso", text(body, "CurrencyIso"));
            methods.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("PaymentMethods", methods);
        return data;
    }

    private JsonElement executePayment(JsonObject body) {
        amount(body, "InvoiceValue");
        Invoice invoice = new Invoice();
        String sessionId = text(body, "SessionId");
        if (sessionId != null) {
            if (!sessions.containsKey(sessionId)) {
                throw new Rejected("SessionId", "Invalid session.", "الجلسة غير صحيحة.");
            }
        } else {
            Object[] method = method(body.get("PaymentMethodId"));
            invoice.direct = (Boolean) method[3];
        }
        JsonObject data = newInvoice(invoice, body);
        data.addProperty("IsDirectPayment", invoice.direct);
        data.addProperty("PaymentURL", base + (invoice.direct ? "/v2/DirectPayment/" : "/pay/") + invoice.id);
        if (body.has("RecurringModel") && !body.get("RecurringModel").isJsonNull()) {
            invoice.recurringId = "RECUR" + invoice.id;
            recurring.add(invoice.recurringId);
            data.addProperty("RecurringId", invoice.recurringId);
        }
        return data;
    }

    private JsonElement sendPayment(JsonObject body) {
        amount(body, "InvoiceValue");
        if (text(body, "CustomerName") == null) {
            throw new Rejected("CustomerName", "Customer name is required.", "اسم العميل مطلوب.");
        }
        Invoice invoice = new Invoice();
        JsonObject data = newInvoice(invoice, body);
        data.addProperty("InvoiceURL", base + "/pay/" + invoice.id);
        return data;
    }

    private JsonObject newInvoice(Invoice invoice, JsonObject body) {
        invoice.id = ids.incrementAndGet();
        invoice.request = body;
        invoices.put(invoice.id, invoice);
        JsonObject data = new JsonObject();
        data.addProperty("InvoiceId", invoice.id);
        data.addProperty("CustomerReference", text(body, "CustomerReference"));
        data.addProperty("UserDefinedField", text(body, "UserDefinedField"));
        return data;
    }

    private JsonElement status(Invoice invoice) {
        JsonObject data = new JsonObject();
        data.addProperty("InvoiceId", invoice.id);
        data.addProperty("InvoiceStatus", invoice.status);
        data.add("InvoiceValue", invoice.request.get("InvoiceValue"));
        for (String key : new String[]{"CustomerName", "CustomerEmail", "CustomerReference", "UserDefinedField"}) {
            data.addProperty(key, text(invoice.request, key));
        }
        return data;
    }

    private Invoice find(JsonObject body) {
        String key = String.valueOf(text(body, "Key"));
        Invoice invoice = "PaymentId".equals(text(body, "KeyType")) ? payments.get(key) : invoice(key);
        if (invoice == null) {
            throw new Rejected(null, "Invoice not found.", "الفاتورة غير موجودة.");
        }
        return invoice;
    }

    private Invoice invoice(String id) {
        try {
            return invoices.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonElement initiateSession(JsonObject body) {
        String customer = text(body, "CustomerIdentifier");
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, null);
        JsonArray saved = new JsonArray();
        tokens.forEach((token, card) -> {
            if (customer != null && customer.equals(card.customer)) {
                JsonObject item = new JsonObject();
                item.addProperty("Token", token);
                item.addProperty("CardNumber", card.cardNumber);
                item.addProperty("CardBrand", card.cardBrand);
                saved.add(item);
            }
        });
        JsonObject data = new JsonObject();
        data.addProperty("SessionId", sessionId);
        data.addProperty("CountryCode", COUNTRY);
        data.add("CustomerTokens", saved);
        return data;
    }

    private JsonElement updateSession(JsonObject body) {
        String sessionId = text(body, "SessionId");
        if (sessionId == null || !sessions.containsKey(sessionId)) {
            throw new Rejected("SessionId", "Invalid session.", "الجلسة غير صحيحة.");
        }
        String token = text(body, "Token");
        if (!tokens.containsKey(token)) {
            throw new Rejected("Token", "Invalid token.", "الرمز غير صحيح.");
        }
        sessions.put(sessionId, token);
        JsonObject data = new JsonObject();
        data.addProperty("SessionId", sessionId);
        data.addProperty("CountryCode", COUNTRY);
        return data;
    }

    /** Pays a direct-payment invoice with a card or a saved token; without Bypass3DS it answers a 3-D Secure page. */
    private JsonElement directPayment(Invoice invoice, JsonObject body) {
        if (invoice == null || !invoice.direct) {
            throw new Rejected(null, "Invoice not found.", "الفاتورة غير موجودة.");
        }
        if (!invoice.status.equals("Pending")) {
            throw new Rejected(null, "The invoice is already paid.", "الفاتورة مدفوعة بالفعل.");
        }
        JsonObject data = new JsonObject();
        String token = text(body, "Token");
        JsonObject card = body.has("card") ? body.getAsJsonObject("card") : null;
        if (card != null) {
            String number = text(card, "Number");
            // Any run of 12 to 19 digits passes, with no checksum, and the security code is never
            // read; the real gateway sends the card for authorisation, so a card accepted here may
            // be declined there.
            if (number == null || !number.matches("\\d{12,19}")) {
                throw new Rejected("Card.Number", "Invalid card number.", "رقم البطاقة غير صحيح.");
            }
            String month = String.valueOf(text(card, "ExpiryMonth"));
            String year = String.valueOf(text(card, "ExpiryYear"));
            if (!month.matches("0?[1-9]|1[0-2]") || !year.matches("\\d{2}")
                    || YearMonth.of(2000 + Integer.parseInt(year), Integer.parseInt(month)).isBefore(YearMonth.now())) {
                throw new Rejected("Card.ExpiryDate", "The card is expired.", "البطاقة منتهية الصلاحية.");
            }
            SavedCard saved = new SavedCard();
            saved.customer = text(invoice.request, "CustomerReference");
            saved.cardNumber = number.substring(0, 6) + "******" + number.substring(number.length() - 4);
            saved.cardBrand = number.startsWith("4") ? "Visa" : number.startsWith("5") ? "Master" : "Card";
            if (body.has("SaveToken") && body.get("SaveToken").getAsBoolean()) {
                token = "TKN-" + UUID.randomUUID();
                tokens.put(token, saved);
                data.addProperty("Token", token);
            }
            JsonObject cardInfo = new JsonObject();
            cardInfo.addProperty("Number", saved.cardNumber);
            cardInfo.addProperty("ExpiryMonth", month);
            cardInfo.addProperty("ExpiryYear", year);
            cardInfo.addProperty("SecurityCode", "");
            cardInfo.addProperty("CardHolderName", text(card, "CardHolderName"));
            data.add("CardInfo", cardInfo);
        } else if (token == null || !tokens.containsKey(token)) {
            throw new Rejected("Token", "Invalid token.", "الرمز غير صحيح.");
        }
        boolean bypass3DS = body.has("Bypass3DS") && body.get("Bypass3DS").getAsBoolean();
        if (bypass3DS) {
            pay(invoice, "Paid");
            data.addProperty("Status", "SUCCESS");
            data.addProperty("PaymentId", invoice.paymentId);
        } else {
            data.addProperty("Status", "PENDING");
            data.addProperty("PaymentURL", base + "/pay/" + invoice.id);
        }
        data.addProperty("RecurringId", invoice.recurringId);
        data.addProperty("ErrorMessage", "");
        return data;
    }

    private void hostedPage(HttpExchange exchange, String id) throws IOException {
        Invoice invoice = invoice(id);
        if (invoice == null) {
            send(exchange, 404, new JsonObject());
            return;
        }
        // A single GET settles a pending invoice at once, as paid unless cancel=true, and later
        // visits leave its status alone; the gateway's real hosted page first has the payer enter
        // payment details.
        boolean cancel = "true".equals(query(exchange).get("cancel"));
        if (invoice.status.equals("Pending")) {
            pay(invoice, cancel ? "Failed" : "Paid");
        }
        String target = text(invoice.request, invoice.status.equals("Paid") ? "CallBackUrl" : "ErrorUrl");
        if (target == null) {
            send(exchange, 200, status(invoice));
            return;
        }
        exchange.getResponseHeaders().add("Location", target + (target.contains("?") ? "&" : "?") + "paymentId=" + invoice.paymentId);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private void pay(Invoice invoice, String status) {
        invoice.status = status;
        invoice.paymentId = String.valueOf(ids.incrementAndGet()) + "0" + invoice.id;
        payments.put(invoice.paymentId, invoice);
    }

    private Object[] method(JsonElement id) {
        for (Object[] method : METHODS) {
            if (id != null && !id.isJsonNull() && id.getAsInt() == (Integer) method[0]) {
                return method;
            }
        }
        throw new Rejected("PaymentMethodId", "Invalid payment method.", "طريقة الدفع غير صحيحة.");
    }

    private static double amount(JsonObject body, String field) {
        JsonElement value = body.get(field);
        if (value == null || value.isJsonNull() || value.getAsDouble() <= 0) {
            throw new Rejected(field, "The amount must be greater than zero.", "يجب أن يكون المبلغ أكبر من صفر.");
        }
        return value.getAsDouble();
    }

    private static String text(JsonObject body, String field) {
        JsonElement value = body.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
