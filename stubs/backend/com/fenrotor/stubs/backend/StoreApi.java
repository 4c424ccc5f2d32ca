/*
 * Part of the backend replacement (stubs/backend): stands in for the store API (apis.moviehouse.example/{uat,prod}/
 * store/v1/*: explore modules, genres, product details, movies by id, library, checkout details, promo codes, submit
 * order) and the search API (.../search/v1/Search and SearchGenre). Answers are computed from catalogue.json and
 * State; orders are refused as unpaid unless a test turned payments on (BackendServer.acceptPayments).
 */
package com.fenrotor.stubs.backend;

import com.fenrotor.stubs.backend.Catalogue.Plan;
import com.fenrotor.stubs.backend.Catalogue.Title;
import com.fenrotor.stubs.backend.State.Account;
import com.fenrotor.stubs.backend.State.Entitlement;
import com.fenrotor.stubs.backend.State.GiftCard;
import com.fenrotor.stubs.backend.State.SceneCard;
import com.fenrotor.stubs.backend.State.Session;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import static com.fenrotor.stubs.backend.Json.map;

final class StoreApi {
    private static final int PAGE_SIZE = 10;

    private final BackendServer server;
    private final Catalogue catalogue;
    private final State state;

    StoreApi(BackendServer server, Catalogue catalogue, State state) {
        this.server = server;
        this.catalogue = catalogue;
        this.state = state;
    }

    /** A StoreResponse: the status fields at the top level. */
    static Map<String, Object> status(int status, String message, Object... extra) {
        Map<String, Object> body = map("Status", status, "Message", message, "MessageDetails", "");
        body.putAll(map(extra));
        return body;
    }

    static int previewId(Title title) {
        return title.isBundle() ? 0 : 90000 + title.id;
    }

    Map<String, Object> handle(String name, JsonObject body) {
        String appToken = Json.str(body, "SessionToken");
        if (!appToken.isEmpty() && !state.appSessions.contains(appToken)) {
            return status(16, "The application session has expired.");
        }
        boolean french = Json.integer(body, "LanguageType", 1) == 2;
        switch (name) {
            case "GetExploreModules": return exploreModules();
            case "GetGenres": return genres(french);
            case "GetFullProductDetails": return productDetails(body);
            case "GetMovies": return movies(body);
            default: break;
        }
        Session session = state.session(body);
        if (session == null) {
            return status(26, "Your session has expired. Please log in again.");
        }
        switch (name) {
            case "GetLibraryContents": return library(session.account);
            case "GetCheckoutDetails": return checkoutDetails(session.account, body);
            case "GetPromoCodeInfo": return promoCode(body);
            case "SubmitOrder": return submitOrder(session.account, body);
            default: return status(404, "Unknown endpoint v1/" + name);
        }
    }

    // Explore and genres

    private String genreLabel(String name, boolean french) {
        for (JsonObject genre : catalogue.genres()) {
            if (genre.get("name").getAsString().equals(name)) {
                return genre.get(french ? "labelFr" : "label").getAsString();
            }
        }
        return name;
    }

    private String genreLabels(Title title) {
        return title.genres.stream().map(g -> genreLabel(g, false)).collect(Collectors.joining(","));
    }

    private Map<String, Object> contentItem(Title title) {
        return map("Id", title.id, "ProductName", title.name, "ThumbnailUrl", catalogue.thumbnail(title),
                "ReleaseDate", Json.date(title.releaseMillis), "RunTime", title.runTime, "Genre", genreLabels(title),
                "Language", title.language, "Studio", title.studio, "MpaaRating", title.rating, "IsDcReady", false,
                "HasClosedCaptioning", title.closedCaptions, "DescriptionPlainText", title.description, "Type", 0,
                "SubItems", title.items.stream().map(String::valueOf).collect(Collectors.joining(",")));
    }

    private Map<String, Object> billboardItem(Title title, int index) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (int type = 0; type < 3; type++) {
            images.add(map("ImageType", type, "ImageUrl", catalogue.billboardImage(title, type)));
        }
        String button = title.isUpcoming() ? "Pre-order now" : title.isBundle() ? "See the collection" : "Rent or buy";
        return map("Id", index + 1, "ProductId", title.id, "ProductName", title.name, "TitleText", title.name,
                "ButtonText", button, "ShortDescription", title.description, "ThumbnailUrl", catalogue.thumbnail(title),
                "ReferenceName", "billboard-" + title.id, "CampaignId", "campaign-" + title.id, "Type", 0,
                "BillboardImages", images);
    }

    private Map<String, Object> exploreModules() {
        JsonObject explore = catalogue.data.getAsJsonObject("explore");
        List<Map<String, Object>> modules = new ArrayList<>();
        List<Map<String, Object>> billboard = new ArrayList<>();
        for (JsonElement id : explore.getAsJsonArray("billboard")) {
            billboard.add(billboardItem(catalogue.title(id.getAsInt()), billboard.size()));
        }
        modules.add(map("Name", "Billboard", "Template", "Billboard", "ReferenceName", "billboard",
                "OrderIndex", 0, "Items", billboard));
        for (JsonElement element : explore.getAsJsonArray("playlists")) {
            JsonObject playlist = element.getAsJsonObject();
            List<Title> titles = new ArrayList<>();
            for (Title title : catalogue.titles.values()) {
                boolean wanted;
                if (playlist.has("filter")) {
                    wanted = playlist.get("filter").getAsString().equals("bundles") ? title.isBundle()
                            : !title.isBundle() && title.isUpcoming();
                } else {
                    wanted = !title.isBundle() && !title.isUpcoming()
                            && (!playlist.has("genre") || title.genres.contains(playlist.get("genre").getAsString()));
                }
                if (wanted) {
                    titles.add(title);
                }
            }
            boolean newest = playlist.has("sort") && playlist.get("sort").getAsString().equals("newest");
            titles.sort(newest ? Comparator.comparingLong((Title t) -> -t.releaseMillis)
                    : Comparator.comparingInt((Title t) -> -t.popularity));
            if (!titles.isEmpty()) {
                modules.add(map("Name", playlist.get("name").getAsString(), "Template", "Playlist",
                        "ReferenceName", playlist.get("reference").getAsString(), "OrderIndex", modules.size(),
                        "Items", titles.stream().map(this::contentItem).collect(Collectors.toList())));
            }
        }
        return status(1, "", "Modules", modules);
    }

    private Map<String, Object> genres(boolean french) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject genre : catalogue.genres()) {
            String name = genre.get("name").getAsString();
            long count = catalogue.movies().stream().filter(t -> t.genres.contains(name)).count();
            items.add(map("GenreLabel", genreLabel(name, french), "GenreName", name,
                    "BackgroundImage", catalogue.genreImage(name), "TotalTitles", count));
        }
        return status(1, "", "Items", items);
    }

    // Product details and movies

    private Map<String, Object> plan(Plan plan) {
        Map<String, Object> json = map("PricingPlanId", plan.id, "BaseScenePoints", plan.basePoints,
                "BonusScenePoints", plan.bonusPoints, "ChargeAmount", plan.price, "ComingSoon", plan.kind.equals("preorder"),
                "ContentType", plan.isRent() ? 2 : 3, "DiscountedAmount", plan.discounted,
                "PricingPlanDisplayName", plan.displayName(), "IsHDUpgradeSuperTicket", false,
                "IsOnSale", plan.discounted < plan.price, "IsPreOrder", plan.kind.equals("preorder"),
                "AvailabilityStart", Json.date(plan.title.releaseMillis),
                "ScreenQualityType", plan.qualityNumber(), "PricingPlanType", plan.quality.equals("UHD") ? 1 : 0);
        if (plan.isRent()) {
            json.put("ExpiresInHours", catalogue.data.get("rentalPeriod").getAsString());
        }
        return json;
    }

    private List<Map<String, Object>> plans(Title title, String kind) {
        return title.plans.stream().filter(p -> p.kind.equals(kind)).map(this::plan).collect(Collectors.toList());
    }

    private Map<String, Object> productDetails(JsonObject body) {
        Title title = catalogue.title(Json.integer(body, "ProductId", 0));
        if (title == null) {
            return status(20, "That title is not in the catalogue.");
        }
        List<Map<String, Object>> suggested = new ArrayList<>();
        if (!title.isBundle()) {
            catalogue.movies().stream()
                    .filter(t -> t != title && t.genres.stream().anyMatch(title.genres::contains))
                    .sorted(Comparator.comparingInt((Title t) -> -t.popularity)).limit(6)
                    .forEach(t -> suggested.add(map("Id", t.id, "Name", t.name, "ThumbnailUrl", catalogue.thumbnail(t))));
        }
        Map<String, Object> json = status(1, "", "ProductId", title.id, "ProductName", title.name,
                "ThumbnailUrl", catalogue.thumbnail(title), "ImageUrl", catalogue.tabletMarquee(title),
                "DetailImageUrl", catalogue.phoneMarquee(title), "MpaaRating", title.rating, "Studio", title.studio,
                "ReleaseDate", Json.date(title.releaseMillis), "Genre", genreLabels(title), "People", title.people,
                "DescriptionPlainText", title.description, "HasClosedCaptioning", title.closedCaptions,
                "Is4KSupported", title.hasQuality("UHD"), "IsHomePremiere", false, "DigitalCodeMessageText", "",
                "PremierePassMessageText", "", "PreviewId", previewId(title), "RunTime", title.runTime,
                "RentPricingPlans", plans(title, "rent"), "BuyPricingPlans", plans(title, "buy"),
                "PreOrderPricingPlans", plans(title, "preorder"), "SuggestedProductList", suggested,
                "ProductDetailPageInfoList", new ArrayList<>(), "IsWatchlisted", false);
        if (title.isBundle()) {
            json.put("SubItems", title.items.stream().map(String::valueOf).collect(Collectors.joining(",")));
        }
        Session session = state.session(body);
        Entitlement entitlement = session == null ? null : session.account.entitlement(title.id);
        if (entitlement != null) {
            Map<String, Object> entitled = plan(entitlement.plan);
            if (entitlement.plan.isRent()) {
                entitled.put("ExpiresInHours", Json.period(entitlement.expires - System.currentTimeMillis()));
            }
            json.put("EntitledPricingPlan", entitled);
            json.put("EntitledPricingPlanId", entitlement.plan.id);
            json.put("IsInUserLocker", true);
        } else {
            json.put("EntitledPricingPlanId", -1);
            json.put("IsInUserLocker", false);
        }
        return json;
    }

    private Map<String, Object> movies(JsonObject body) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int id : Json.integers(body, "ProductIds")) {
            Title title = catalogue.title(id);
            if (title != null) {
                items.add(map("Id", title.id, "Name", title.name, "ThumbnailUrl", catalogue.thumbnail(title)));
            }
        }
        return status(1, "", "Items", items);
    }

    // Library

    private Map<String, Object> library(Account account) {
        List<Map<String, Object>> purchases = new ArrayList<>();
        List<Map<String, Object>> rentals = new ArrayList<>();
        for (Map.Entry<Integer, Entitlement> entry : account.library.entrySet()) {
            Entitlement entitlement = entry.getValue();
            Title title = catalogue.title(entry.getKey());
            if (entitlement.isExpired()) {
                continue;
            }
            long progress = account.progressSeconds.getOrDefault(title.id, 0L);
            Map<String, Object> item = map("ProductId", title.id, "FilmTitle", title.name,
                    "FilmDescription", title.description, "FilmRating", title.rating,
                    "FilmImageURL", catalogue.thumbnail(title),
                    "ProgressPercentage", (int) Math.min(100, progress * 100 / Math.max(1, title.runTime * 60L)),
                    "PurchaseDateTime", Json.date(entitlement.purchased), "IsComingSoon", title.isUpcoming());
            if (entitlement.plan.isRent()) {
                item.put("ExpiryDateTime", Json.date(entitlement.expires));
                rentals.add(item);
            } else {
                item.putAll(map("IsUpgradeToHD", false, "UpgradeToHDPricingPlanID", 0, "DigitalPurchaseType", 1));
                if (account.lastViewed.containsKey(title.id)) {
                    item.put("LastViewedDateTime", Json.date(account.lastViewed.get(title.id)));
                }
                purchases.add(item);
            }
        }
        return status(1, "", "ContentData", map("Purchases", purchases, "Rentals", rentals));
    }

    // Checkout, promo codes and orders

    /** What a known promo code takes off a price: never so much that less than the minimum charge is left. */
    private double promoDiscount(String code, double price) {
        JsonObject promo = code == null || code.isEmpty() ? null : catalogue.promoCode(code);
        if (promo == null) {
            return 0;
        }
        double discount = promo.has("amount") ? promo.get("amount").getAsDouble()
                : price * promo.get("percent").getAsDouble() / 100;
        double most = price - catalogue.data.get("minimumCharge").getAsDouble();
        return Catalogue.round(Math.max(0, Math.min(discount, most)));
    }

    private Map<String, Object> checkoutDetails(Account account, JsonObject body) {
        Plan plan = catalogue.plan(Json.integer(body, "PricingPlanId", 0));
        if (plan == null) {
            return status(20, "That pricing plan is not in the catalogue.");
        }
        if (account.entitlement(plan.title.id) != null) {
            return status(72, "This title is already in your library.");
        }
        JsonObject tax = catalogue.data.getAsJsonObject("tax");
        int pointsPerDollar = catalogue.data.get("scenePointsPerDollar").getAsInt();
        double promo = promoDiscount(Json.str(body, "CouponCode"), plan.discounted);
        double beforeTax = Catalogue.round(plan.discounted - promo);
        double taxAmount = Catalogue.round(beforeTax * tax.get("rate").getAsDouble());
        double total = Catalogue.round(beforeTax + taxAmount);
        double remaining = total;

        boolean payWithGiftCard = false;
        String chosenGiftCard = Json.str(Json.object(body, "GiftCard"), "CardNumber");
        List<Map<String, Object>> giftCards = new ArrayList<>();
        for (String number : account.giftCards) {
            GiftCard card = state.giftCards.get(number);
            boolean selected = Json.bool(body, "PayWithGiftCard") && number.equals(chosenGiftCard) && card.balance > 0;
            double amount = selected ? Math.min(card.balance, remaining) : 0;
            remaining = Catalogue.round(remaining - amount);
            payWithGiftCard |= selected;
            giftCards.add(map("AmountToRedeem", amount, "Balance", card.balance, "CardNumber", number,
                    "Selected", selected, "Status", 1));
        }

        boolean payWithSceneCard = false;
        int pointsToRedeem = 0;
        String chosenSceneCard = Json.str(Json.object(body, "SceneCard"), "CardNumber");
        List<Map<String, Object>> sceneCards = new ArrayList<>();
        for (SceneCard card : account.sceneCards) {
            boolean selected = Json.bool(body, "PayWithSceneCard") && card.number.equals(chosenSceneCard);
            int points = selected ? (int) Math.min(card.points, Math.ceil(remaining * pointsPerDollar)) : 0;
            pointsToRedeem += points;
            payWithSceneCard |= selected && points > 0;
            sceneCards.add(map("Balance", card.points, "CardMemberName", card.memberName, "CardNumber", card.number,
                    "MaskedCardNumber", card.masked(), "PointsToRedeem", points, "Selected", selected));
        }
        double sceneAmount = Catalogue.round(Math.min(remaining, (double) pointsToRedeem / pointsPerDollar));
        remaining = Catalogue.round(remaining - sceneAmount);

        List<Map<String, Object>> creditCards = new ArrayList<>();
        for (JsonObject card : account.creditCards) {
            String number = card.get("number").getAsString();
            creditCards.add(map("AmountToRedeem", 0, "CardNumber", "************" + number.substring(number.length() - 4)));
        }
        List<Object> addresses = new ArrayList<>();
        if (account.billingAddress != null) {
            addresses.add(account.billingAddress);
        }
        return status(1, "", "BaseScenePoints", plan.basePoints, "BillingAddresses", addresses,
                "BonusScenePoints", plan.bonusPoints, "ChargeAmount", plan.price, "CreditCards", creditCards,
                "CSGScenePointsBurnRatePerDollar", pointsPerDollar, "DiscountedAmount", plan.discounted,
                "GiftCards", giftCards, "MembershipDiscount", 0,
                "PayPalInformation", map("AmountToPay", 0, "UserName", account.payPal),
                "PayWithGiftCard", payWithGiftCard, "PayWithPayPal", Json.bool(body, "PayWithPayPal") && !account.payPal.isEmpty(),
                "PayWithSceneCard", payWithSceneCard, "PricingPlanId", plan.id, "PricingPlanName", plan.displayName(),
                "ProductId", plan.title.id, "PromoCouponDiscount", promo,
                "RequiredScenePointsToRedeem", (int) Math.ceil(total * pointsPerDollar),
                "SavedAmountWhenUseScenePoints", sceneAmount, "SceneAmountToRedeem", sceneAmount,
                "SceneCards", sceneCards, "ScenePointsToRedeem", pointsToRedeem, "TotalAfterTax", remaining,
                "TotalBeforeTax", beforeTax, "TotalTaxAmount", taxAmount, "TotalTaxName", tax.get("name").getAsString());
    }

    private Map<String, Object> promoCode(JsonObject body) {
        String code = Json.str(body, "CouponCode").trim();
        Plan plan = catalogue.plan(Json.integer(body, "PricingPlanId", 0));
        if (plan == null) {
            return status(20, "That pricing plan is not in the catalogue.");
        }
        if (catalogue.promoCode(code) == null) {
            return status(3, "That promo code is not valid.");
        }
        double discount = promoDiscount(code, plan.discounted);
        return status(1, "", "AppliedDiscounts", String.format(Locale.ROOT, "%s: -%.2f", code.toUpperCase(Locale.ROOT), discount),
                "CouponCode", code.toUpperCase(Locale.ROOT), "DiscountAmount", discount, "InvalidRedemptionCodes", new ArrayList<>());
    }

    private Map<String, Object> submitOrder(Account account, JsonObject body) {
        List<Plan> plans = new ArrayList<>();
        List<String> promoCodes = new ArrayList<>();
        JsonElement items = Json.find(body, "OrderItems");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            return status(73, "The order has no items.");
        }
        for (JsonElement item : items.getAsJsonArray()) {
            Plan plan = catalogue.plan(Json.integer(item, "PricingPlanId", 0));
            if (plan == null || plan.title.id != Json.integer(item, "ProductId", 0)) {
                return status(20, "That pricing plan is not in the catalogue.");
            }
            if (account.entitlement(plan.title.id) != null) {
                return status(72, "This title is already in your library.");
            }
            plans.add(plan);
            promoCodes.add(Json.str(item, "PromoCode"));
        }
        // The billing stand-in: nothing is charged, so an order is refused as unpaid unless a test turned payments on.
        if (!server.paymentsAccepted()) {
            return status(70, "Your payment was declined.");
        }
        String card = Json.str(Json.object(body, "CreditCard"), "CardNumber");
        boolean cardOnFile = card.length() >= 4 && account.creditCards.stream()
                .anyMatch(c -> c.get("number").getAsString().endsWith(card.substring(card.length() - 4)));
        String payPal = Json.str(Json.object(body, "PayPalInformation"), "UserName");
        boolean payPalOnFile = !payPal.isEmpty() && payPal.equals(account.payPal)
                && Json.number(Json.object(body, "PayPalInformation"), "AmountToPay") > 0;
        String giftCard = Json.str(Json.object(body, "GiftCard"), "CardNumber");
        String sceneCard = Json.str(Json.object(body, "SceneCard"), "CardNumber");
        boolean cardsOnFile = account.giftCards.contains(giftCard)
                || account.sceneCards.stream().anyMatch(c -> c.number.equals(sceneCard));
        if (!cardOnFile && !payPalOnFile && !cardsOnFile) {
            return status(71, "Choose a way to pay.");
        }
        long now = System.currentTimeMillis();
        // a rental can be started within rentalStartPeriod; playing it starts its rentalPeriod (ConnectApi.viewContent)
        long rental = Duration.parse(catalogue.data.get("rentalStartPeriod").getAsString()).toMillis();
        int points = 0;
        double total = 0;
        for (int i = 0; i < plans.size(); i++) {
            Plan plan = plans.get(i);
            List<Plan> granted = new ArrayList<>();
            granted.add(plan);
            for (int id : plan.title.items) {
                // a bundle grants each of its films in the best bought quality up to the bundle's own
                catalogue.title(id).plans.stream().filter(p -> !p.isRent() && p.qualityNumber() <= plan.qualityNumber())
                        .max(Comparator.comparingInt(Plan::qualityNumber)).ifPresent(granted::add);
            }
            for (Plan grant : granted) {
                Entitlement entitlement = new Entitlement();
                entitlement.plan = grant;
                entitlement.purchased = now;
                entitlement.expires = grant.isRent() ? now + rental : 0;
                account.library.put(grant.title.id, entitlement);
            }
            points += plan.basePoints + plan.bonusPoints;
            total += plan.discounted - promoDiscount(promoCodes.get(i), plan.discounted);
        }
        total = Catalogue.round(total * (1 + catalogue.data.getAsJsonObject("tax").get("rate").getAsDouble()));
        GiftCard gift = account.giftCards.contains(giftCard) ? state.giftCards.get(giftCard) : null;
        if (gift != null) {
            double amount = Math.min(gift.balance, total);
            gift.balance = Catalogue.round(gift.balance - amount);
            total = Catalogue.round(total - amount);
        }
        for (SceneCard scene : account.sceneCards) {
            if (scene.number.equals(sceneCard)) {
                int used = Math.min(scene.points, Json.integer(Json.object(body, "SceneCard"), "PointsToRedeem", 0));
                scene.points -= used;
                scene.updated = now;
            }
        }
        account.orders.add(map("Plans", plans.stream().map(p -> p.id).collect(Collectors.toList()), "Charged", total, "Date", now));
        if (!account.sceneCards.isEmpty()) {
            account.sceneCards.get(0).points += points;
        }
        return status(1, "Thank you for your order.", "ScenePointsEarned", points);
    }

    // Search

    private Map<String, Object> record(Title title) {
        return map("allMeta", map("title", title.name, "MpaaRating", title.rating, "ThumbnailUrl", catalogue.thumbnail(title),
                "Studio", title.studio, "Runtime", title.runTime, "id", title.id,
                "languageField", "lang_" + title.language, "Synopsis", title.description));
    }

    Map<String, Object> search(String name, Map<String, String> params) {
        boolean byGenre = name.equals("SearchGenre");
        String query = params.getOrDefault(byGenre ? "[0].Value" : "query", "").trim();
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        } catch (NumberFormatException ignored) {
            // the first page
        }
        List<Title> found = new ArrayList<>();
        String[] words = query.toLowerCase(Locale.ROOT).split("\\s+");
        for (Title title : catalogue.titles.values()) {
            boolean match;
            if (byGenre) {
                match = !title.isBundle() && title.genres.stream().anyMatch(g -> g.equalsIgnoreCase(query)
                        || genreLabel(g, false).equalsIgnoreCase(query) || genreLabel(g, true).equalsIgnoreCase(query));
            } else {
                StringBuilder text = new StringBuilder(title.name).append(' ').append(title.studio).append(' ')
                        .append(title.description).append(' ').append(genreLabels(title));
                for (JsonElement person : title.people) {
                    text.append(' ').append(person.getAsJsonObject().get("Name").getAsString());
                }
                String haystack = text.toString().toLowerCase(Locale.ROOT);
                match = !query.isEmpty();
                for (String word : words) {
                    match &= haystack.contains(word);
                }
            }
            if (match) {
                found.add(title);
            }
        }
        boolean newest = "DateNO".equals(params.get("sortBy"));
        found.sort(newest ? Comparator.comparingLong((Title t) -> -t.releaseMillis)
                : Comparator.comparingInt((Title t) -> -t.popularity));
        List<Map<String, Object>> records = found.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE)
                .map(this::record).collect(Collectors.toList());
        return map("Records", records, "totalRecordCount", found.size(), "originalQuery", query);
    }
}
