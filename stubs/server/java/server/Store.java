/*
 * Holds every table as a named list of JSON rows in memory, read once from the given reader, and
 * answers requests by finding, copying and changing those rows. The constructor expands each
 * calendar into one row per week day, turns DayOffset fields into times counted from today, and
 * rebuilds the seed books through makeBook and cancel with checks off, so no wallet payment or
 * refund is made for them. Views return deep copies through copy, so callers never change the
 * stored rows. makeBook and cancel change the books, events and wallet rows in place, and both
 * they and the views find rows by linear scans.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stub: the in-memory store of the server replacement (see AppServer). It is loaded from
 * stubs/server/data.json: one array per table, rows under the app's JSON field names, plus a few
 * keys of the store's own (OfficeID, OfficeIDs, ServiceCategoryID, Token, Favorite..., Kind/RefID
 * of reviews, DayOffset for dates relative to today). Fields ending in "MultiLanguage" are written
 * as {"fa":...,"en":...} objects and sent as that JSON in a string, as the app parses them.
 * The views here turn rows into the shapes of the app's models.
 */
final class Store {

    static final Gson GSON = new Gson();
    static final long DAY = 86_400_000L;

    /** Error numbers, as in the app's ServerErrorNumber (1 to 9). */
    static final int BAD_REQUEST = 1, NOT_SIGNED_IN = 2, WRONG_CODE = 3, NOT_FOUND = 4,
            LOW_BALANCE = 5, TIME_NOT_FREE = 6, BAD_PROMO_CODE = 7, BAD_VALUE = 8, NOT_ALLOWED = 9;

    /** A failed request: the reply carries hasError and this number. */
    static final class ApiError extends RuntimeException {
        final int number;

        ApiError(int number, String message) {
            super(message);
            this.number = number;
        }
    }

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    Store(Reader data) {
        JsonObject root = GSON.fromJson(data, JsonObject.class);
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            List<JsonObject> rows = t(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
        long today = dayStart(System.currentTimeMillis());
        // One calendar row per week day named in "WeekDays".
        List<JsonObject> calendarRows = new ArrayList<>(t("calendars"));
        t("calendars").clear();
        for (JsonObject c : calendarRows) {
            for (JsonElement day : c.getAsJsonArray("WeekDays")) {
                JsonObject row = c.deepCopy();
                row.remove("WeekDays");
                row.addProperty("ProviderCalendarID", t("calendars").size() + 1);
                row.addProperty("WeekDay", day.getAsInt());
                t("calendars").add(row);
            }
        }
        dates(today, "messages", "CreateDateTime", 10);
        dates(today, "walletTransactions", "DateTime", 10);
        dates(today, "reviews", "CreateDateTime", 10);
        dates(today, "campaigns", "CreateDateTime", 10);
        dates(today, "events", "EventDate", 0);
        for (JsonObject e : t("events")) e.addProperty("ProviderCalendarEventID", nextId("events", "ProviderCalendarEventID"));
        // Books are written as short requests and made with the same logic as CreateBook.
        List<JsonObject> seeds = new ArrayList<>(t("books"));
        t("books").clear();
        for (JsonObject b : seeds) {
            long date = dayStart(today + i(b, "DayOffset") * DAY + DAY / 2);
            JsonObject book = makeBook(need("clients", "ClientID", i(b, "ClientID")), i(b, "ProviderID"),
                    ints(b, "ServiceIDs"), calendarFor(i(b, "ProviderID"), date), date, i(b, "StartDayMinute"),
                    null, s(b, "ClientNote"), i(b, "PaymentType"), null, false);
            book.addProperty("CreateDateTime", date - 2 * DAY);
            if (i(b, "BookStatus") == 3) cancel(book, i(b, "ClientBookCancelReasonID"), null, null, false);
        }
    }

    private void dates(long today, String table, String field, int hour) {
        for (JsonObject o : t(table))
            if (o.has("DayOffset")) o.addProperty(field, dayStart(today + i(o, "DayOffset") * DAY + DAY / 2) + hour * 3_600_000L);
    }

    // ----- tables and values

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JsonObject get(String table, String key, int id) {
        for (JsonObject o : t(table)) if (i(o, key) == id) return o;
        return null;
    }

    JsonObject need(String table, String key, int id) {
        JsonObject o = get(table, key, id);
        if (o == null) throw new ApiError(NOT_FOUND, "no " + key + " " + id);
        return o;
    }

    int nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : t(table)) max = Math.max(max, i(o, key));
        return max + 1;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static int i(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : 0;
    }

    static long l(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsLong() : 0;
    }

    static double d(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> list = new ArrayList<>();
        if (has(o, k)) for (JsonElement e : o.getAsJsonArray(k)) list.add(e.getAsInt());
        return list;
    }

    /** A {"Lat","Lng"} value as {lat, lng}, or null when absent or 0,0 (the app's "no location"). */
    static double[] loc(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonObject()) return null;
        JsonObject g = o.getAsJsonObject(k);
        double lat = d(g, "Lat"), lng = d(g, "Lng");
        return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
    }

    /** Metres between a point and an office. */
    static double distance(double[] p, JsonObject office) {
        JsonObject g = office.getAsJsonObject("Location");
        double la1 = Math.toRadians(p[0]), la2 = Math.toRadians(d(g, "Lat"));
        double dLa = la2 - la1, dLo = Math.toRadians(d(g, "Lng") - p[1]);
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    static <T> List<T> page(List<T> list, int start, int count) {
        int from = Math.min(Math.max(start, 0), list.size());
        int to = count > 0 ? Math.min(from + count, list.size()) : list.size();
        return new ArrayList<>(list.subList(from, to));
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o));
        return a;
    }

    static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The app's week day numbers: Saturday 1, Sunday 2, ... Friday 7. */
    static int weekDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.DAY_OF_WEEK) % 7 + 1;
    }

    /** A deep copy with each {"fa","en"} "...MultiLanguage" object turned into its JSON text. */
    static JsonObject copy(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (e.getKey().equals("DayOffset")) continue;
            if (v.isJsonObject() && e.getKey().endsWith("MultiLanguage")) c.addProperty(e.getKey(), v.toString());
            else if (v.isJsonObject()) c.add(e.getKey(), copy(v.getAsJsonObject()));
            else if (v.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : v.getAsJsonArray()) a.add(x.isJsonObject() ? copy(x.getAsJsonObject()) : x.deepCopy());
                c.add(e.getKey(), a);
            } else c.add(e.getKey(), v.deepCopy());
        }
        return c;
    }

    // ----- sign-in

    /** Makes a five-digit code for a number, keeps it and returns it. */
    String newCode(String number) {
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(number, code);
        return code;
    }

    void checkCode(String number, String code) {
        if (number == null || code == null || !code.equals(codes.get(number)))
            throw new ApiError(WRONG_CODE, "wrong verify code");
        codes.remove(number);
    }

    JsonObject clientByMobile(String number) {
        for (JsonObject c : t("clients")) if (number.equals(s(c, "MobileNumber"))) return c;
        return null;
    }

    JsonObject clientByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JsonObject c : t("clients")) if (token.equals(s(c, "Token"))) return c;
        return null;
    }

    String newToken(JsonObject client) {
        String token = UUID.randomUUID().toString().replace("-", "");
        client.addProperty("Token", token);
        return token;
    }

    // ----- views in the shapes of the app's models

    JsonObject clientView(JsonObject c) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"ClientID", "FirstName", "LastName", "MobileNumber", "Email", "WalletBalance",
                "ProfilePicturePath", "UniqueCode", "Grade"})
            if (has(c, k)) v.add(k, c.get(k).deepCopy());
        return v;
    }

    JsonObject loginResult(JsonObject c) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"ClientID", "FirstName", "LastName", "ProfilePicturePath", "Token", "WalletBalance"})
            if (has(c, k)) v.add(k, c.get(k).deepCopy());
        for (String k : new String[]{"FavoriteOffices", "FavoriteProviders", "FavoriteServices"})
            v.add(k, arr(ints(c, k)));
        v.addProperty("AndroidBuildVersion", 1);
        return v;
    }

    /** {average rate, rate count} of an office, provider or service. */
    double[] rating(String kind, int id) {
        List<JsonObject> list = reviews(kind, id);
        double sum = 0;
        for (JsonObject r : list) sum += i(r, "Rate");
        return new double[]{list.isEmpty() ? 0 : Math.round(sum / list.size() * 10) / 10.0, list.size()};
    }

    private void rate(JsonObject view, String kind, int id) {
        double[] r = rating(kind, id);
        view.addProperty("AverageRate", r[0]);
        view.addProperty("RateCount", (int) r[1]);
    }

    static boolean favorite(JsonObject viewer, String list, int id) {
        return viewer != null && ints(viewer, list).contains(id);
    }

    JsonObject categoryView(JsonObject c) {
        JsonObject v = copy(c);
        int id = i(c, "ServiceCategoryID");
        boolean child = false;
        for (JsonObject x : t("categories")) child |= i(x, "ParentID") == id;
        v.addProperty("HasChild", child);
        String en = "", fa = "";
        for (JsonObject x = c; x != null; x = get("categories", "ServiceCategoryID", i(x, "ParentID"))) {
            JsonObject names = x.getAsJsonObject("NameMultiLanguage");
            en = s(names, "en") + (en.isEmpty() ? "" : " > " + en);
            fa = s(names, "fa") + (fa.isEmpty() ? "" : " > " + fa);
        }
        JsonObject tree = new JsonObject();
        tree.addProperty("fa", fa);
        tree.addProperty("en", en);
        v.addProperty("NameTree", en);
        v.addProperty("NameTreeMultiLanguage", tree.toString());
        return v;
    }

    /** The category and every category under it. */
    Set<Integer> subtree(int categoryId) {
        Set<Integer> ids = new HashSet<>();
        ids.add(categoryId);
        for (boolean grown = true; grown; ) {
            grown = false;
            for (JsonObject c : t("categories"))
                if (ids.contains(i(c, "ParentID"))) grown |= ids.add(i(c, "ServiceCategoryID"));
        }
        return ids;
    }

    JsonObject officeView(JsonObject o, JsonObject viewer) {
        JsonObject v = copy(o);
        rate(v, "office", i(o, "OfficeID"));
        v.addProperty("IsFavorite", favorite(viewer, "FavoriteOffices", i(o, "OfficeID")));
        return v;
    }

    JsonObject providerView(JsonObject p, JsonObject viewer) {
        JsonObject v = copy(p);
        v.remove("OfficeIDs");
        JsonArray offices = new JsonArray();
        for (int id : ints(p, "OfficeIDs")) offices.add(officeView(need("offices", "OfficeID", id), viewer));
        v.add("Offices", offices);
        rate(v, "provider", i(p, "ProviderID"));
        v.addProperty("IsFavorite", favorite(viewer, "FavoriteProviders", i(p, "ProviderID")));
        return v;
    }

    JsonObject campaignOf(JsonObject service) {
        return get("campaigns", "CampaignID", i(service, "CampaignID"));
    }

    /** The price of a service in its campaign (its normal price when in none). */
    double campaignPrice(JsonObject service) {
        JsonObject c = campaignOf(service);
        double normal = d(service, "NormalPrice");
        if (c == null) return normal;
        if (i(c, "DiscountType") == 2) return Math.max(0, normal - d(c, "TotalDiscount"));
        return Math.round(normal * (100 - d(c, "TotalDiscount")) / 100);
    }

    /** The price the client pays for a service before any promo code. */
    double price(JsonObject service) {
        return campaignOf(service) != null ? campaignPrice(service) : d(service, "NormalPrice");
    }

    JsonObject serviceView(JsonObject s, JsonObject viewer) {
        JsonObject v = copy(s);
        JsonObject c = campaignOf(s);
        if (c != null) v.add("Campaign", copy(c));
        else v.addProperty("CampaignID", 0);
        v.addProperty("CampaignDiscountPrice", campaignPrice(s));
        v.add("ServiceCategory", categoryView(need("categories", "ServiceCategoryID", i(s, "ServiceCategoryID"))));
        v.add("Provider", providerView(need("providers", "ProviderID", i(s, "ProviderID")), viewer));
        v.add("Office", officeView(need("offices", "OfficeID", i(s, "OfficeID")), viewer));
        rate(v, "service", i(s, "ServiceID"));
        return v;
    }

    JsonObject reviewView(JsonObject r) {
        JsonObject v = copy(r);
        JsonObject c = get("clients", "ClientID", i(r, "ClientID"));
        String name = c == null ? "" : ((has(c, "FirstName") ? s(c, "FirstName") : "") + " "
                + (has(c, "LastName") ? s(c, "LastName") : "")).trim();
        v.addProperty("ClientFullName", name);
        if (c != null && has(c, "ProfilePicturePath")) v.addProperty("ClientProfilePicturePath", s(c, "ProfilePicturePath"));
        return v;
    }

    /** Reviews of one office, provider or service, newest first. */
    List<JsonObject> reviews(String kind, int id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : t("reviews"))
            if (kind.equals(s(r, "Kind")) && i(r, "RefID") == id && b(r, "IsEnable")) list.add(r);
        list.sort(Comparator.comparingLong((JsonObject r) -> l(r, "CreateDateTime")).reversed());
        return list;
    }

    /** A book is Done once its time has passed, while it is still Active. */
    int bookStatus(JsonObject book) {
        JsonObject e = get("events", "ProviderCalendarEventID", i(book, "ProviderCalendarEventID"));
        int status = i(book, "BookStatus");
        if (status == 1 && e != null && l(e, "EventDate") + i(e, "EndDayMinute") * 60_000L < System.currentTimeMillis())
            return 2;
        return status;
    }

    JsonObject bookView(JsonObject book, JsonObject viewer) {
        JsonObject v = copy(book);
        v.addProperty("BookStatus", bookStatus(book));
        v.add("Client", clientView(need("clients", "ClientID", i(book, "ClientID"))));
        v.add("Provider", providerView(need("providers", "ProviderID", i(book, "ProviderID")), viewer));
        v.add("ProviderCalendarEvent", copy(need("events", "ProviderCalendarEventID", i(book, "ProviderCalendarEventID"))));
        JsonArray services = new JsonArray();
        JsonArray bookServices = new JsonArray();
        for (JsonElement e : book.getAsJsonArray("BookServices")) {
            JsonObject bs = copy(e.getAsJsonObject());
            JsonObject s = serviceView(need("services", "ServiceID", i(bs, "ServiceID")), viewer);
            services.add(s);
            bs.add("Service", s);
            bs.addProperty("BookID", i(book, "BookID"));
            bookServices.add(bs);
        }
        v.add("Services", services);
        v.add("BookServices", bookServices);
        JsonObject promo = get("promoCodes", "PromoCodeID", i(book, "PromoCodeID"));
        if (promo != null) v.add("PromoCode", copy(promo));
        return v;
    }

    // ----- promo codes, books, wallet

    JsonObject promoByCode(String code) {
        for (JsonObject p : t("promoCodes")) if (s(p, "Code").equalsIgnoreCase(code == null ? "" : code.trim())) return p;
        throw new ApiError(BAD_PROMO_CODE, "unknown promo code");
    }

    /** The app's discount of a promo code on a total, for a client and services (0 and empty: no check). */
    double promoDiscount(JsonObject promo, int clientId, List<Integer> serviceIds, double total) {
        int owner = i(promo, "OwnerClientID");
        List<Integer> only = ints(promo, "ServiceIDs");
        boolean fits = only.isEmpty() || serviceIds.isEmpty();
        for (int id : serviceIds) fits |= only.contains(id);
        if (clientId != 0 && owner != 0 && owner != clientId || !fits
                || !serviceIds.isEmpty() && d(promo, "BookMinPrice") > 0 && total < d(promo, "BookMinPrice")
                || !serviceIds.isEmpty() && d(promo, "BookMaxPrice") > 0 && total > d(promo, "BookMaxPrice"))
            throw new ApiError(BAD_PROMO_CODE, "promo code does not apply");
        double discount = i(promo, "DiscountType") == 2 ? d(promo, "DiscountValue")
                : Math.round(total * d(promo, "DiscountValue") / 100);
        if (d(promo, "DiscountMaxPrice") > 0) discount = Math.min(discount, d(promo, "DiscountMaxPrice"));
        return serviceIds.isEmpty() ? discount : Math.min(discount, total);
    }

    JsonObject promoView(JsonObject promo, double discount) {
        JsonObject v = copy(promo);
        v.remove("Code");
        v.remove("OwnerClientID");
        v.remove("ServiceIDs");
        v.addProperty("TotalAppDiscountPrice", discount);
        return v;
    }

    /** Prices of services at a calendar: {normal, provider discount, app discount} per service. */
    double[] prices(JsonObject service, boolean slotDiscount) {
        double normal = d(service, "NormalPrice");
        JsonObject c = campaignOf(service);
        if (c != null) {
            double off = normal - campaignPrice(service);
            double share = d(c, "TotalDiscount") == 0 ? 1 : d(c, "ProviderDiscount") / d(c, "TotalDiscount");
            return new double[]{normal, Math.round(off * share), off - Math.round(off * share)};
        }
        return new double[]{normal, slotDiscount ? normal - d(service, "DiscountedPrice") : 0, 0};
    }

    int calendarFor(int providerId, long date) {
        JsonObject any = null;
        for (JsonObject c : t("calendars"))
            if (i(c, "ProviderID") == providerId) {
                if (i(c, "WeekDay") == weekDay(date)) return i(c, "ProviderCalendarID");
                any = any == null ? c : any;
            }
        return i(any, "ProviderCalendarID");
    }

    void walletTransaction(JsonObject client, double credit, double debit, int type) {
        client.addProperty("WalletBalance", d(client, "WalletBalance") + credit - debit);
        JsonObject tx = new JsonObject();
        tx.addProperty("ClientWalletTransactionID", nextId("walletTransactions", "ClientWalletTransactionID"));
        tx.addProperty("ClientID", i(client, "ClientID"));
        tx.addProperty("DateTime", System.currentTimeMillis());
        tx.addProperty("Credit", credit);
        tx.addProperty("Debit", debit);
        tx.addProperty("TransactionType", type);
        t("walletTransactions").add(tx);
    }

    /**
     * Books services of a provider at a calendar slot: checks the slot (when check is set), prices
     * the services (campaign, else the calendar's discount; a promo code instead of both), takes a wallet
     * payment (payment type 2), and adds the provider's calendar event and the book.
     */
    JsonObject makeBook(JsonObject client, int providerId, List<Integer> serviceIds, int calendarId, long date,
                        int start, Integer promoId, String note, int paymentType, JsonElement location, boolean check) {
        need("providers", "ProviderID", providerId);
        JsonObject cal = need("calendars", "ProviderCalendarID", calendarId);
        if (serviceIds.isEmpty()) throw new ApiError(BAD_VALUE, "no services");
        List<JsonObject> services = new ArrayList<>();
        int duration = 0;
        for (int id : serviceIds) {
            JsonObject s = need("services", "ServiceID", id);
            if (i(s, "ProviderID") != providerId) throw new ApiError(BAD_VALUE, "service " + id + " is not the provider's");
            services.add(s);
            duration += i(s, "DurationMinute");
        }
        long day = dayStart(date);
        int end = start + duration;
        if (check) {
            if (i(cal, "ProviderID") != providerId || i(cal, "WeekDay") != weekDay(day)
                    || start < i(cal, "StartDayMinute") || end > i(cal, "EndDayMinute")
                    || day + start * 60_000L < System.currentTimeMillis())
                throw new ApiError(TIME_NOT_FREE, "outside the provider's calendar");
            for (JsonObject e : t("events"))
                if (i(e, "ProviderID") == providerId && l(e, "EventDate") == day && !b(e, "IsCanceled")
                        && start < i(e, "EndDayMinute") && end > i(e, "StartDayMinute"))
                    throw new ApiError(TIME_NOT_FREE, "the time is taken");
        }
        double normal = 0, providerOff = 0, appOff = 0;
        JsonArray bookServices = new JsonArray();
        for (JsonObject s : services) {
            double[] p = prices(s, b(cal, "IsInDiscount"));
            normal += p[0];
            providerOff += p[1];
            appOff += p[2];
            JsonObject bs = new JsonObject();
            bs.addProperty("ServiceID", i(s, "ServiceID"));
            bs.addProperty("NormalPrice", p[0]);
            bs.addProperty("ProviderDiscountPrice", p[1]);
            bs.addProperty("AppDiscountPrice", p[2]);
            bookServices.add(bs);
        }
        if (promoId != null && promoId > 0) {
            // As the app shows it: a promo code comes off the normal price, in place of the other discounts.
            double priced = 0;
            for (JsonObject s : services) priced += price(s);
            providerOff = 0;
            appOff = promoDiscount(need("promoCodes", "PromoCodeID", promoId), i(client, "ClientID"), serviceIds, priced);
        }
        double total = normal - providerOff - appOff;
        long now = System.currentTimeMillis();
        if (paymentType == 2 && check) {
            if (d(client, "WalletBalance") < total) throw new ApiError(LOW_BALANCE, "not enough wallet balance");
            walletTransaction(client, 0, total, 1);
        }
        int bookId = nextId("books", "BookID");
        JsonObject event = new JsonObject();
        event.addProperty("ProviderCalendarEventID", nextId("events", "ProviderCalendarEventID"));
        event.addProperty("ProviderID", providerId);
        event.addProperty("ProviderCalendarID", calendarId);
        event.addProperty("EventDate", day);
        event.addProperty("StartDayMinute", start);
        event.addProperty("EndDayMinute", end);
        event.addProperty("Description", "Book " + bookId);
        event.addProperty("BookID", bookId);
        t("events").add(event);

        JsonObject book = new JsonObject();
        book.addProperty("BookID", bookId);
        book.addProperty("BookNumber", String.valueOf(100000 + bookId));
        book.addProperty("BookStatus", 1);
        book.addProperty("ClientID", i(client, "ClientID"));
        book.addProperty("ProviderID", providerId);
        book.addProperty("ProviderCalendarID", calendarId);
        book.addProperty("ProviderCalendarEventID", i(event, "ProviderCalendarEventID"));
        book.add("BookServices", bookServices);
        if (note != null) book.addProperty("ClientNote", note);
        book.addProperty("PromoCodeID", promoId == null ? 0 : promoId);
        book.addProperty("NormalPrice", normal);
        book.addProperty("ProviderDiscountPrice", providerOff);
        book.addProperty("AppDiscountPrice", appOff);
        book.addProperty("TotalDiscountPrice", providerOff + appOff);
        book.addProperty("TotalPrice", total);
        book.addProperty("CreateDateTime", now);
        book.addProperty("DefaultPaymentType", paymentType);
        book.addProperty("ActualPaymentType", paymentType == 2 ? 2 : 0);
        book.addProperty("PaymentDateTime", paymentType == 2 ? now : 0);
        if (location != null) book.add("Location", location);
        t("books").add(book);
        return book;
    }

    /** Cancels an active book that has not begun, frees its time and refunds a wallet payment. */
    void cancel(JsonObject book, int reasonId, String description, JsonElement location, boolean check) {
        JsonObject e = need("events", "ProviderCalendarEventID", i(book, "ProviderCalendarEventID"));
        if (check) {
            need("cancelReasons", "ClientBookCancelReasonID", reasonId);
            if (bookStatus(book) != 1 || l(e, "EventDate") + i(e, "StartDayMinute") * 60_000L < System.currentTimeMillis())
                throw new ApiError(NOT_ALLOWED, "only an active book that has not begun can be canceled");
            if (i(book, "ActualPaymentType") == 2)
                walletTransaction(need("clients", "ClientID", i(book, "ClientID")), d(book, "TotalPrice"), 0, 1);
        }
        book.addProperty("BookStatus", 3);
        book.addProperty("ClientBookCancelReasonID", reasonId);
        if (description != null) book.addProperty("ClientBookCancelReasonDescription", description);
        if (location != null) book.add("CancelLocation", location);
        e.addProperty("IsCanceled", true);
    }
}
