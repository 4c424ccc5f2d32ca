/*
 * Part of the backend replacement (stubs/backend): stands in for the store's catalogue service. It reads the one
 * data file, stubs/backend/catalogue.json (titles, genres, people, prices, bundles, the explore page, promo codes,
 * gift cards and accounts), and turns it into the titles and pricing plans the other classes answer from.
 */
package com.fenrotor.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.CodeSource;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    static final String[] QUALITIES = {"SD", "HD", "UHD"};
    static final long DAY = 24L * 60 * 60 * 1000;

    /** A movie or a bundle, with its pricing plans. */
    static final class Title {
        int id;
        String name;
        List<String> genres = new ArrayList<>();
        String rating;
        String studio;
        String description;
        String language;
        long releaseMillis;
        int runTime;
        int popularity;
        boolean closedCaptions;
        double sale = 1.0;
        int bonusPoints;
        JsonArray people = new JsonArray();
        List<Integer> items = new ArrayList<>();
        final List<Plan> plans = new ArrayList<>();

        boolean isBundle() {
            return !items.isEmpty();
        }

        boolean isUpcoming() {
            return releaseMillis > System.currentTimeMillis();
        }

        boolean hasQuality(String quality) {
            for (Plan plan : plans) {
                if (plan.quality.equals(quality)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** A way to get a title: rent, buy or pre-order, in one screen quality. */
    static final class Plan {
        int id;
        Title title;
        String kind;
        String quality;
        double price;
        double discounted;
        int basePoints;
        int bonusPoints;

        boolean isRent() {
            return kind.equals("rent");
        }

        int qualityNumber() {
            return quality.equals("UHD") ? 3 : quality.equals("HD") ? 2 : 1;
        }

        String displayName() {
            return (isRent() ? "Rent " : kind.equals("preorder") ? "Pre-order " : "Buy ") + quality;
        }
    }

    final JsonObject data;
    final String imageHost;
    final Map<Integer, Title> titles = new LinkedHashMap<>();
    final Map<Integer, Plan> plans = new LinkedHashMap<>();

    Catalogue(JsonObject data) {
        this.data = data;
        this.imageHost = data.get("imageHost").getAsString();
        for (String kind : new String[]{"movies", "bundles"}) {
            for (JsonElement element : data.getAsJsonArray(kind)) {
                Title title = parseTitle(element.getAsJsonObject());
                titles.put(title.id, title);
                for (Plan plan : title.plans) {
                    plans.put(plan.id, plan);
                }
            }
        }
    }

    /** Reads stubs/backend/catalogue.json, looked up from the working directory and from where this class was loaded. */
    static Catalogue load() {
        try {
            File file = find(new File(System.getProperty("user.dir")));
            CodeSource source = Catalogue.class.getProtectionDomain().getCodeSource();
            if (file == null && source != null) {
                file = find(new File(source.getLocation().toURI()));
            }
            if (file == null) {
                throw new IllegalStateException("stubs/backend/catalogue.json not found");
            }
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new Catalogue(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot read the backend data file", e);
        }
    }

    private static File find(File dir) {
        for (File d = dir; d != null; d = d.getParentFile()) {
            File file = new File(d, "stubs/backend/catalogue.json");
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private Title parseTitle(JsonObject o) {
        Title t = new Title();
        t.id = o.get("id").getAsInt();
        t.name = o.get("title").getAsString();
        for (JsonElement genre : o.getAsJsonArray("genres")) {
            t.genres.add(genre.getAsString());
        }
        t.rating = o.get("rating").getAsString();
        t.studio = o.get("studio").getAsString();
        t.description = o.get("description").getAsString();
        t.language = o.get("language").getAsString();
        if (o.has("releaseInDays")) {
            long today = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
            t.releaseMillis = today + o.get("releaseInDays").getAsLong() * DAY;
        } else {
            t.releaseMillis = LocalDate.parse(o.get("releaseDate").getAsString())
                    .atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        }
        t.runTime = o.get("runTime").getAsInt();
        t.popularity = o.get("popularity").getAsInt();
        t.closedCaptions = o.get("closedCaptions").getAsBoolean();
        if (o.has("sale")) {
            t.sale = o.get("sale").getAsDouble();
        }
        if (o.has("bonusScenePoints")) {
            t.bonusPoints = o.get("bonusScenePoints").getAsInt();
        }
        t.people = o.getAsJsonArray("people");
        if (o.has("items")) {
            for (JsonElement item : o.getAsJsonArray("items")) {
                t.items.add(item.getAsInt());
            }
        }
        // Plan ids: the title id times ten, plus 1-3 for renting SD/HD/UHD and 4-6 for buying (or pre-ordering) them.
        for (int k = 0; k < 2; k++) {
            String kind = k == 0 ? "rent" : t.isUpcoming() ? "preorder" : "buy";
            JsonObject prices = o.getAsJsonObject(k == 0 ? "rent" : "buy");
            for (int q = 0; prices != null && q < QUALITIES.length; q++) {
                if (prices.has(QUALITIES[q])) {
                    Plan plan = new Plan();
                    plan.id = t.id * 10 + k * 3 + q + 1;
                    plan.title = t;
                    plan.kind = kind;
                    plan.quality = QUALITIES[q];
                    plan.price = prices.get(QUALITIES[q]).getAsDouble();
                    plan.discounted = round(plan.price * t.sale);
                    plan.basePoints = (int) Math.round(plan.discounted * 10);
                    plan.bonusPoints = t.bonusPoints;
                    t.plans.add(plan);
                }
            }
        }
        return t;
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    Title title(int id) {
        return titles.get(id);
    }

    Plan plan(int id) {
        return plans.get(id);
    }

    List<Title> movies() {
        List<Title> movies = new ArrayList<>();
        for (Title title : titles.values()) {
            if (!title.isBundle()) {
                movies.add(title);
            }
        }
        return movies;
    }

    String thumbnail(Title title) {
        return imageHost + "/boxart/" + title.id + ".jpg";
    }

    String phoneMarquee(Title title) {
        return imageHost + "/marquee/" + title.id + "-phone.jpg";
    }

    String tabletMarquee(Title title) {
        return imageHost + "/marquee/" + title.id + "-tablet.jpg";
    }

    String billboardImage(Title title, int type) {
        return imageHost + "/billboard/" + title.id + "-" + new String[]{"button", "phone", "tablet"}[type] + ".jpg";
    }

    String genreImage(String genre) {
        return imageHost + "/genres/" + genre.toLowerCase(Locale.ROOT) + ".jpg";
    }

    /** The genre names of the data file, in its order. */
    List<JsonObject> genres() {
        List<JsonObject> genres = new ArrayList<>();
        for (JsonElement genre : data.getAsJsonArray("genres")) {
            genres.add(genre.getAsJsonObject());
        }
        return genres;
    }

    JsonObject promoCode(String code) {
        for (JsonElement promo : data.getAsJsonArray("promoCodes")) {
            if (promo.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code.trim())) {
                return promo.getAsJsonObject();
            }
        }
        return null;
    }
}
