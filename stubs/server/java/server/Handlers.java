/*
 * register fills the caller's map with a lambda or method reference per service number, all
 * working on one shared Store whose tables the handlers read and change in place. Calls that act
 * for a client go through auth, which requires the request's token to equal the stored client's
 * Token; viewer only looks the token up and gives null for a guest. List replies are mostly built
 * by filtering store rows, sorting them, paging with page and mapping each row through a View.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import payment.BankGateway;

import static server.Store.*;

/**
 * Stub: one handler per service number ("sn") that the app's ServerAPIHelper sends, over the
 * store. The keys p1, p2, ... are those of the app's RequestBody classes; each handler returns
 * the reply's "data" (null for none) or throws Store.ApiError. Like the real server, the bank
 * payment handler (55) credits a payment reported as paid only when the bank stand-in
 * (payment.BankGateway) confirms that it issued that reference for that invoice and amount.
 */
final class Handlers {

    /** A decoded request: the JSON under "data", the token headers and an uploaded file. */
    static final class Req {
        final JsonObject d;
        final String token;
        final byte[] file;
        final String fileName;

        Req(JsonObject d, String token, byte[] file, String fileName) {
            this.d = d;
            this.token = token;
            this.file = file;
            this.fileName = fileName;
        }
    }

    interface Handler {
        Object run(Req r);
    }

    private final Store st;

    Handlers(Store st) {
        this.st = st;
    }

    void register(Map<Integer, Handler> h) {
        h.put(1, this::sendLoginVerifyCode);
        h.put(2, this::loginByVerifyCode);
        h.put(4, r -> slides());
        h.put(5, this::campaignServices);
        h.put(8, this::advanceSearch);
        h.put(9, this::quickSearch);
        h.put(10, r -> views(children(i(r.d, "p1")), st::categoryView));
        h.put(11, r -> st.providerView(st.need("providers", "ProviderID", i(r.d, "p1")), viewer(r)));
        h.put(12, this::providerCalendars);
        h.put(13, this::providerServices);
        h.put(14, r -> reviews(r, "provider", "providers", "ProviderID"));
        h.put(15, r -> favorite(r, "FavoriteProviders", "providers", "ProviderID", true));
        h.put(16, r -> favorite(r, "FavoriteProviders", "providers", "ProviderID", false));
        h.put(17, r -> saveReview(r, "provider", "providers", "ProviderID"));
        h.put(18, r -> st.officeView(st.need("offices", "OfficeID", i(r.d, "p1")), viewer(r)));
        h.put(19, this::officeProviders);
        h.put(20, r -> reviews(r, "office", "offices", "OfficeID"));
        h.put(21, r -> favorite(r, "FavoriteOffices", "offices", "OfficeID", true));
        h.put(22, r -> favorite(r, "FavoriteOffices", "offices", "OfficeID", false));
        h.put(23, r -> saveReview(r, "office", "offices", "OfficeID"));
        h.put(24, r -> checkPromoCode(s(r.d, "p1"), 0, new ArrayList<>()));
        h.put(25, this::createBook);
        h.put(26, this::clientBooks);
        h.put(27, r -> views(st.t("cancelReasons"), Store::copy));
        h.put(28, this::cancelBook);
        h.put(29, this::officesByLocation);
        h.put(30, r -> st.clientView(auth(r, "p1")));
        h.put(31, this::updateClientInfo);
        h.put(32, this::sendChangeMobileNumberVerifyCode);
        h.put(33, this::walletTransactions);
        h.put(34, r -> favorites(r, "FavoriteOffices", "offices", "OfficeID"));
        h.put(35, r -> favorites(r, "FavoriteProviders", "providers", "ProviderID"));
        h.put(36, r -> favorites(r, "FavoriteServices", "services", "ServiceID"));
        h.put(37, r -> favorite(r, "FavoriteServices", "services", "ServiceID", true));
        h.put(38, this::messages);
        h.put(39, this::messageDetail);
        h.put(40, this::changeClientMobileNumber);
        h.put(41, r -> st.clientView(auth(r, "p1")));
        h.put(42, this::deleteMessage);
        h.put(43, r -> favorite(r, "FavoriteServices", "services", "ServiceID", false));
        h.put(44, r -> st.serviceView(st.need("services", "ServiceID", i(r.d, "p1")), viewer(r)));
        h.put(45, r -> reviews(r, "service", "services", "ServiceID"));
        h.put(46, r -> st.loginResult(auth(r, "p1")));
        h.put(47, this::updateProfilePicture);
        h.put(48, r -> saveReview(r, "service", "services", "ServiceID"));
        h.put(49, r -> views(page(featureServices(i(r.d, "p1"), i(r.d, "p2"), 0), i(r.d, "p3"), i(r.d, "p4")),
                x -> st.serviceView(x, viewer(r))));
        h.put(50, r -> featureOffices(r));
        h.put(51, r -> featureProviders(r));
        h.put(52, r -> copy(st.need("campaigns", "CampaignID", i(r.d, "p1"))));
        h.put(53, this::book);
        h.put(54, this::calendarEvents);
        h.put(55, this::bankPayment);
        h.put(58, r -> checkPromoCode(s(r.d, "p1"), i(auth(r, "p2"), "ClientID"), ints(r.d, "p3")));
    }

    // ----- helpers

    interface View {
        JsonObject of(JsonObject row);
    }

    private static List<JsonObject> views(List<JsonObject> rows, View v) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(v.of(o));
        return out;
    }

    /** The signed-in client named by a key of the request; its token must come with the request. */
    private JsonObject auth(Req r, String key) {
        JsonObject c = st.get("clients", "ClientID", i(r.d, key));
        if (c == null || r.token == null || !r.token.equals(s(c, "Token")))
            throw new ApiError(NOT_SIGNED_IN, "not signed in");
        return c;
    }

    /** The client whose token came with the request, or null for a guest. */
    private JsonObject viewer(Req r) {
        return st.clientByToken(r.token);
    }

    private static String number(Req r, String key) {
        String n = s(r.d, key);
        if (n == null || !n.matches("[0-9]{6,16}")) throw new ApiError(BAD_VALUE, "bad mobile number");
        return n;
    }

    private List<JsonObject> children(int parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.t("categories")) if (i(c, "ParentID") == parentId) list.add(c);
        return list;
    }

    private JsonObject officeOf(JsonObject service) {
        return st.need("offices", "OfficeID", i(service, "OfficeID"));
    }

    private boolean inCountry(JsonObject service, int countryId) {
        return countryId <= 0 || i(officeOf(service), "CountryID") == countryId;
    }

    /** Sorts by the app's sort types: 1 near me, 2 cheapest, 3 most expensive, 4 popular. */
    private void sortServices(List<JsonObject> list, int sortType, double[] here) {
        Comparator<JsonObject> by = Comparator.comparingInt(x -> i(x, "ServiceID"));
        if (sortType == 1 && here != null) by = Comparator.comparingDouble(x -> distance(here, officeOf(x)));
        if (sortType == 2) by = Comparator.comparingDouble(st::price);
        if (sortType == 3) by = Comparator.comparingDouble((JsonObject x) -> st.price(x)).reversed();
        if (sortType == 4) by = Comparator.comparingDouble((JsonObject x) -> -st.rating("service", i(x, "ServiceID"))[0])
                .thenComparingDouble(x -> -st.rating("service", i(x, "ServiceID"))[1]);
        list.sort(by);
    }

    private static boolean contains(String text, String part) {
        return text != null && text.toLowerCase().contains(part);
    }

    /** A title matches a service's title, description, category, provider or office name. */
    private boolean matches(JsonObject s, String title) {
        if (title == null || title.trim().isEmpty()) return true;
        String q = title.trim().toLowerCase();
        JsonObject p = st.need("providers", "ProviderID", i(s, "ProviderID"));
        JsonObject c = st.categoryView(st.need("categories", "ServiceCategoryID", i(s, "ServiceCategoryID")));
        return contains(s(s, "Title"), q) || contains(s(s, "Description"), q) || contains(s(c, "NameTreeMultiLanguage"), q)
                || contains(s(p, "FirstName") + " " + s(p, "LastName"), q) || contains(s(officeOf(s), "Name"), q);
    }

    /**
     * Services behind a feature: by its type (1 campaign, 2 office, 3 provider) the reference
     * names that; for the list types (4 offices, 5 providers, 6 services) it is a service
     * category, 0 for all.
     */
    private List<JsonObject> featureServices(int type, int ref, int countryId) {
        Set<Integer> categories = st.subtree(ref);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : st.t("services")) {
            boolean in = type == 1 ? i(s, "CampaignID") == ref : type == 2 ? i(s, "OfficeID") == ref
                    : type == 3 ? i(s, "ProviderID") == ref : ref == 0 || categories.contains(i(s, "ServiceCategoryID"));
            if (in && inCountry(s, countryId)) list.add(s);
        }
        return list;
    }

    // ----- sign-in and client

    private Object sendLoginVerifyCode(Req r) {
        String number = number(r, "p1");
        System.out.println("[server] SMS to " + number + ": verify code " + AppServer.remember(number, st.newCode(number)));
        return null;
    }

    private Object loginByVerifyCode(Req r) {
        String number = number(r, "p1");
        st.checkCode(number, s(r.d, "p2"));
        JsonObject c = st.clientByMobile(number);
        if (c == null) {
            c = new JsonObject();
            int id = st.nextId("clients", "ClientID");
            c.addProperty("ClientID", id);
            c.addProperty("MobileNumber", number);
            c.addProperty("WalletBalance", 0);
            c.addProperty("UniqueCode", "C" + (1000 + id));
            c.addProperty("Grade", 1);
            st.t("clients").add(c);
        }
        st.newToken(c);
        return st.loginResult(c);
    }

    private Object updateClientInfo(Req r) {
        JsonObject c = auth(r, "p1");
        String[] keys = {"FirstName", "LastName", "Email"};
        for (int k = 0; k < 3; k++) if (has(r.d, "p" + (k + 2))) c.addProperty(keys[k], s(r.d, "p" + (k + 2)));
        return null;
    }

    private Object sendChangeMobileNumberVerifyCode(Req r) {
        auth(r, "p1");
        String number = number(r, "p2");
        if (st.clientByMobile(number) != null) throw new ApiError(BAD_VALUE, "the number is in use");
        System.out.println("[server] SMS to " + number + ": verify code " + AppServer.remember(number, st.newCode(number)));
        return null;
    }

    private Object changeClientMobileNumber(Req r) {
        JsonObject c = auth(r, "p1");
        String number = number(r, "p2");
        if (st.clientByMobile(number) != null) throw new ApiError(BAD_VALUE, "the number is in use");
        st.checkCode(number, s(r.d, "p3"));
        c.addProperty("MobileNumber", number);
        return null;
    }

    private Object updateProfilePicture(Req r) {
        JsonObject c = auth(r, "p1");
        if (r.file == null || r.file.length == 0) throw new ApiError(BAD_REQUEST, "no file");
        String ext = r.fileName != null && r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
        String name = "client" + i(c, "ClientID") + "-" + (st.images.size() + 1) + ext.toLowerCase();
        st.images.put(name, r.file);
        c.addProperty("ProfilePicturePath", name);
        return name;
    }

    private Object walletTransactions(Req r) {
        int id = i(auth(r, "p1"), "ClientID");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : st.t("walletTransactions")) if (i(x, "ClientID") == id) list.add(x);
        list.sort(Comparator.comparingLong((JsonObject x) -> l(x, "DateTime")).reversed());
        return views(page(list, i(r.d, "p4"), i(r.d, "p5")), Store::copy);
    }

    /**
     * A bank payment (action and result as the bank reports them); a paid invoice is credited once,
     * and only when the bank confirms that it issued the reference for that invoice and amount.
     */
    private Object bankPayment(Req r) {
        JsonObject c = auth(r, "p1");
        String invoice = s(r.d, "p2");
        if (invoice == null || invoice.isEmpty() || i(r.d, "p4") <= 0) throw new ApiError(BAD_VALUE, "bad payment");
        if (b(r.d, "p7") && !BankGateway.confirms(invoice, i(r.d, "p4"), s(r.d, "p6")))
            throw new ApiError(BAD_VALUE, "payment not confirmed by the bank");
        JsonObject p = null;
        for (JsonObject x : st.t("bankPayments")) if (invoice.equals(s(x, "invoiceNumber"))) p = x;
        if (p == null) st.t("bankPayments").add(p = new JsonObject());
        else if (i(p, "clientID") != i(c, "ClientID")) throw new ApiError(NOT_ALLOWED, "invoice of another client");
        String[] keys = {"clientID", "invoiceNumber", "invoiceDate", "amount", "timeStamp", "transactionReferenceID"};
        for (int k = 0; k < keys.length; k++) if (has(r.d, "p" + (k + 1))) p.addProperty(keys[k], s(r.d, "p" + (k + 1)));
        p.addProperty("action", i(r.d, "p8"));
        if (b(r.d, "p7") && !b(p, "paid")) {
            p.addProperty("paid", true);
            st.walletTransaction(c, i(r.d, "p4"), 0, 2);
        }
        JsonObject v = copy(p);
        v.addProperty("WalletBalance", d(c, "WalletBalance"));
        return v;
    }

    // ----- favourites, reviews, messages

    private Object favorite(Req r, String list, String table, String key, boolean add) {
        JsonObject c = auth(r, "p1");
        int id = i(st.need(table, key, i(r.d, "p2")), key);
        List<Integer> ids = ints(c, list);
        ids.remove(Integer.valueOf(id));
        if (add) ids.add(id);
        c.add(list, arr(ids));
        return null;
    }

    private Object favorites(Req r, String list, String table, String key) {
        JsonObject c = auth(r, "p1");
        List<JsonObject> rows = new ArrayList<>();
        for (int id : ints(c, list)) rows.add(st.need(table, key, id));
        View v = table.equals("offices") ? x -> st.officeView(x, c)
                : table.equals("providers") ? x -> st.providerView(x, c) : x -> st.serviceView(x, c);
        return views(page(rows, i(r.d, "p2"), i(r.d, "p3")), v);
    }

    private Object reviews(Req r, String kind, String table, String key) {
        int id = i(st.need(table, key, i(r.d, "p1")), key);
        return views(page(st.reviews(kind, id), i(r.d, "p2"), i(r.d, "p3")), st::reviewView);
    }

    private Object saveReview(Req r, String kind, String table, String key) {
        JsonObject c = auth(r, "p1");
        int id = i(st.need(table, key, i(r.d, "p2")), key);
        if (i(r.d, "p3") < 1 || i(r.d, "p3") > 10) throw new ApiError(BAD_VALUE, "rate must be 1 to 10 (half stars)");
        JsonObject review = new JsonObject();
        review.addProperty("ClientReviewID", st.nextId("reviews", "ClientReviewID"));
        review.addProperty("Kind", kind);
        review.addProperty("RefID", id);
        review.addProperty("ClientID", i(c, "ClientID"));
        review.addProperty("Rate", i(r.d, "p3"));
        review.addProperty("Description", s(r.d, "p4") == null ? "" : s(r.d, "p4"));
        review.addProperty("CreateDateTime", System.currentTimeMillis());
        review.addProperty("IsEnable", true);
        st.t("reviews").add(review);
        return null;
    }

    private Object messages(Req r) {
        int id = i(auth(r, "p1"), "ClientID");
        String q = s(r.d, "p2") == null ? "" : s(r.d, "p2").trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : st.t("messages"))
            if (i(m, "ClientID") == id && (q.isEmpty() || contains(s(m, "Title"), q) || contains(s(m, "Body"), q)))
                list.add(m);
        list.sort(Comparator.comparingLong((JsonObject m) -> l(m, "CreateDateTime")).reversed());
        return views(page(list, i(r.d, "p5"), i(r.d, "p6")), Store::copy);
    }

    private JsonObject message(int clientId, int messageId) {
        JsonObject m = st.need("messages", "MessageID", messageId);
        if (i(m, "ClientID") != clientId) throw new ApiError(NOT_FOUND, "no message " + messageId);
        return m;
    }

    private Object messageDetail(Req r) {
        JsonObject m = message(i(auth(r, "p1"), "ClientID"), i(r.d, "p2"));
        m.addProperty("IsRead", true);
        return copy(m);
    }

    private Object deleteMessage(Req r) {
        JsonObject c = viewer(r);
        if (c == null) throw new ApiError(NOT_SIGNED_IN, "not signed in");
        st.t("messages").remove(message(i(c, "ClientID"), i(r.d, "p1")));
        return null;
    }

    // ----- home, search and lists

    private Object slides() {
        List<JsonObject> list = new ArrayList<>(st.t("slides"));
        list.sort(Comparator.comparingInt(x -> i(x, "ViewOrder")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list) {
            JsonObject v = copy(s);
            List<JsonElement> features = new ArrayList<>();
            v.getAsJsonArray("Features").forEach(features::add);
            features.sort(Comparator.comparingInt(x -> i(x.getAsJsonObject(), "ViewOrder")));
            v.add("Features", arr(features));
            out.add(v);
        }
        return out;
    }

    private Object campaignServices(Req r) {
        int id = i(st.need("campaigns", "CampaignID", i(r.d, "p1")), "CampaignID");
        List<JsonObject> list = featureServices(1, id, i(r.d, "p6"));
        sortServices(list, i(r.d, "p2"), loc(r.d, "p5"));
        return views(page(list, i(r.d, "p3"), i(r.d, "p4")), x -> st.serviceView(x, viewer(r)));
    }

    private Object quickSearch(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : st.t("services"))
            if (matches(s, s(r.d, "p1")) && inCountry(s, i(r.d, "p6"))) list.add(s);
        sortServices(list, i(r.d, "p2"), loc(r.d, "p3"));
        return views(page(list, i(r.d, "p4"), i(r.d, "p5")), x -> st.serviceView(x, viewer(r)));
    }

    /**
     * Filters by title, category (with its children), place (offices within 10 km), date (the
     * provider works that week day) and price range (0: no bound); filter type 1 is "all".
     */
    private Object advanceSearch(Req r) {
        Set<Integer> categories = st.subtree(i(r.d, "p2"));
        double[] place = loc(r.d, "p3");
        long date = l(r.d, "p4");
        double from = d(r.d, "p5"), to = d(r.d, "p6");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : st.t("services")) {
            boolean works = date <= 0;
            for (JsonObject c : st.t("calendars"))
                works |= i(c, "ProviderID") == i(s, "ProviderID") && i(c, "WeekDay") == weekDay(date);
            double price = st.price(s);
            if (matches(s, s(r.d, "p1")) && (i(r.d, "p2") == 0 || categories.contains(i(s, "ServiceCategoryID")))
                    && (place == null || distance(place, officeOf(s)) <= 10_000) && works
                    && (from <= 0 || price >= from) && (to <= 0 || price <= to) && inCountry(s, i(r.d, "p12")))
                list.add(s);
        }
        sortServices(list, i(r.d, "p8"), loc(r.d, "p9"));
        return views(page(list, i(r.d, "p10"), i(r.d, "p11")), x -> st.serviceView(x, viewer(r)));
    }

    private List<JsonObject> sortedByDistance(Set<Integer> officeIds, double[] here) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : officeIds) list.add(st.need("offices", "OfficeID", id));
        list.sort(here == null ? Comparator.comparingInt(x -> i(x, "OfficeID"))
                : Comparator.comparingDouble(x -> distance(here, x)));
        return list;
    }

    private Object featureOffices(Req r) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject s : featureServices(i(r.d, "p1"), i(r.d, "p2"), i(r.d, "p6"))) ids.add(i(s, "OfficeID"));
        return views(page(sortedByDistance(ids, loc(r.d, "p3")), i(r.d, "p4"), i(r.d, "p5")), x -> st.officeView(x, viewer(r)));
    }

    private Object featureProviders(Req r) {
        double[] here = loc(r.d, "p3");
        List<JsonObject> list = new ArrayList<>();
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject s : featureServices(i(r.d, "p1"), i(r.d, "p2"), i(r.d, "p6")))
            if (ids.add(i(s, "ProviderID"))) list.add(st.need("providers", "ProviderID", i(s, "ProviderID")));
        list.sort(here == null ? Comparator.comparingInt(x -> i(x, "ProviderID"))
                : Comparator.comparingDouble(x -> distance(here, st.need("offices", "OfficeID", ints(x, "OfficeIDs").get(0)))));
        return views(page(list, i(r.d, "p4"), i(r.d, "p5")), x -> st.providerView(x, viewer(r)));
    }

    private Object officesByLocation(Req r) {
        double[] here = loc(r.d, "p1");
        if (here == null) return new ArrayList<>();
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject o : st.t("offices"))
            if (i(r.d, "p2") <= 0 || distance(here, o) <= i(r.d, "p2")) ids.add(i(o, "OfficeID"));
        return views(page(sortedByDistance(ids, here), 0, i(r.d, "p3")), x -> st.officeView(x, viewer(r)));
    }

    private Object officeProviders(Req r) {
        int id = i(st.need("offices", "OfficeID", i(r.d, "p1")), "OfficeID");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : st.t("providers")) if (ints(p, "OfficeIDs").contains(id)) list.add(p);
        return views(page(list, i(r.d, "p2"), i(r.d, "p3")), x -> st.providerView(x, viewer(r)));
    }

    private Object providerServices(Req r) {
        int id = i(st.need("providers", "ProviderID", i(r.d, "p1")), "ProviderID");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : featureServices(3, id, 0))
            if (i(r.d, "p2") <= 0 || i(s, "OfficeID") == i(r.d, "p2")) list.add(s);
        return views(list, x -> st.serviceView(x, viewer(r)));
    }

    private Object providerCalendars(Req r) {
        int id = i(st.need("providers", "ProviderID", i(r.d, "p1")), "ProviderID");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.t("calendars"))
            if (i(c, "ProviderID") == id && (i(r.d, "p2") <= 0 || i(c, "OfficeID") == i(r.d, "p2"))) list.add(c);
        list.sort(Comparator.comparingInt((JsonObject c) -> i(c, "WeekDay")).thenComparingInt(c -> i(c, "StartDayMinute")));
        return views(list, Store::copy);
    }

    /** The provider's busy times (books and breaks) on the day of the given time. */
    private Object calendarEvents(Req r) {
        int id = i(st.need("providers", "ProviderID", i(r.d, "p1")), "ProviderID");
        long day = dayStart(l(r.d, "p2"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : st.t("events"))
            if (i(e, "ProviderID") == id && l(e, "EventDate") == day && !b(e, "IsCanceled")) list.add(e);
        list.sort(Comparator.comparingInt(e -> i(e, "StartDayMinute")));
        return views(list, Store::copy);
    }

    // ----- promo codes and books

    private Object checkPromoCode(String code, int clientId, List<Integer> serviceIds) {
        JsonObject promo = st.promoByCode(code);
        double total = 0;
        for (int id : serviceIds) {
            JsonObject s = st.need("services", "ServiceID", id);
            total += st.price(s);
        }
        return st.promoView(promo, st.promoDiscount(promo, clientId, serviceIds, total));
    }

    private Object createBook(Req r) {
        JsonObject c = auth(r, "p1");
        Integer promo = has(r.d, "p8") ? i(r.d, "p8") : null;
        JsonObject book = st.makeBook(c, i(r.d, "p2"), ints(r.d, "p3"), i(r.d, "p4"), l(r.d, "p5"), i(r.d, "p6"),
                promo, s(r.d, "p9"), i(r.d, "p10"), r.d.get("p11"), true);
        return new JsonPrimitive(i(book, "BookID"));
    }

    private Object clientBooks(Req r) {
        JsonObject c = auth(r, "p1");
        int status = i(r.d, "p2");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : st.t("books"))
            if (i(b, "ClientID") == i(c, "ClientID") && (status <= 0 || st.bookStatus(b) == status)) list.add(b);
        String field = i(r.d, "p3") == 2 ? "TotalPrice" : "CreateDateTime";
        list.sort(Comparator.comparingDouble((JsonObject b) -> d(b, field)).reversed());
        return views(page(list, i(r.d, "p4"), i(r.d, "p5")), x -> st.bookView(x, c));
    }

    private JsonObject ownBook(JsonObject client, int bookId) {
        JsonObject b = st.need("books", "BookID", bookId);
        if (i(b, "ClientID") != i(client, "ClientID")) throw new ApiError(NOT_FOUND, "no book " + bookId);
        return b;
    }

    private Object book(Req r) {
        JsonObject c = viewer(r);
        if (c == null) throw new ApiError(NOT_SIGNED_IN, "not signed in");
        return st.bookView(ownBook(c, i(r.d, "p1")), c);
    }

    private Object cancelBook(Req r) {
        JsonObject b = ownBook(auth(r, "p1"), i(r.d, "p2"));
        st.cancel(b, i(r.d, "p3"), s(r.d, "p4"), r.d.get("p5"), true);
        return null;
    }
}
