/*
 * Part of the backend replacement (stubs/backend): stands in for the Connect account service's database. It holds,
 * in memory, the accounts (those of catalogue.json and those made by sign-up), application and user sessions,
 * registered devices, gift cards, Scene cards, orders, each account's library and viewing progress, and the MFA
 * codes the server has sent.
 */
package com.fenrotor.stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class State {

    static final class Account {
        String guid = UUID.randomUUID().toString();
        String email;
        String password;
        String firstName;
        String lastName;
        String googleId;
        boolean locked;
        boolean cineClub;
        boolean newsletter;
        int deviceLimit;
        boolean mfaEnabled;
        String mfaNumber = "";
        int mfaSkips;
        final List<JsonObject> creditCards = new ArrayList<>();
        final List<String> giftCards = new ArrayList<>();
        final List<SceneCard> sceneCards = new ArrayList<>();
        String payPal = "";
        JsonObject billingAddress;
        final Map<String, Device> devices = new LinkedHashMap<>();
        final Map<Integer, Entitlement> library = new LinkedHashMap<>();
        final Map<Integer, Long> progressSeconds = new LinkedHashMap<>();
        final Map<Integer, Long> lastViewed = new LinkedHashMap<>();
        final List<Map<String, Object>> orders = new ArrayList<>();

        /** The title's entitlement, unless it is a rental past its expiry. */
        Entitlement entitlement(int productId) {
            Entitlement entitlement = library.get(productId);
            return entitlement == null || entitlement.isExpired() ? null : entitlement;
        }
    }

    static final class Session {
        final String token = UUID.randomUUID().toString();
        final Account account;
        boolean authenticated;
        final long expires = System.currentTimeMillis() + 14 * Catalogue.DAY;
        String pendingCode;
        String pendingContact;

        Session(Account account, boolean authenticated) {
            this.account = account;
            this.authenticated = authenticated;
        }
    }

    static final class Device {
        String id;
        String name;
        String description;
        long added;
    }

    static final class GiftCard {
        String number;
        String pin;
        double balance;
    }

    static final class SceneCard {
        String number;
        String memberName;
        int points;
        long updated = System.currentTimeMillis();

        String masked() {
            return "************" + number.substring(Math.max(0, number.length() - 4));
        }
    }

    static final class Entitlement {
        Catalogue.Plan plan;
        long purchased;
        long expires;

        boolean isExpired() {
            return expires > 0 && expires <= System.currentTimeMillis();
        }
    }

    final Set<String> appSessions = new HashSet<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final Map<String, GiftCard> giftCards = new LinkedHashMap<>();
    final List<String> sentCodes = new ArrayList<>();

    State(JsonObject data) {
        for (JsonElement element : data.getAsJsonArray("giftCards")) {
            JsonObject o = element.getAsJsonObject();
            GiftCard card = new GiftCard();
            card.number = o.get("number").getAsString();
            card.pin = o.get("pin").getAsString();
            card.balance = o.get("balance").getAsDouble();
            giftCards.put(card.number, card);
        }
        int defaultDeviceLimit = data.get("defaultDeviceLimit").getAsInt();
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject o = element.getAsJsonObject();
            Account account = new Account();
            account.email = o.get("email").getAsString();
            account.password = o.get("password").getAsString();
            account.firstName = o.get("firstName").getAsString();
            account.lastName = o.get("lastName").getAsString();
            account.googleId = o.has("googleId") ? o.get("googleId").getAsString() : null;
            account.locked = o.has("locked") && o.get("locked").getAsBoolean();
            account.cineClub = o.has("cineClub") && o.get("cineClub").getAsBoolean();
            account.deviceLimit = o.has("deviceLimit") ? o.get("deviceLimit").getAsInt() : defaultDeviceLimit;
            if (o.has("mfa")) {
                JsonObject mfa = o.getAsJsonObject("mfa");
                account.mfaEnabled = mfa.get("enabled").getAsBoolean();
                account.mfaNumber = mfa.has("contactNumber") ? mfa.get("contactNumber").getAsString() : "";
                account.mfaSkips = mfa.has("skipsRemaining") ? mfa.get("skipsRemaining").getAsInt() : 0;
            }
            if (o.has("creditCards")) {
                for (JsonElement card : o.getAsJsonArray("creditCards")) {
                    account.creditCards.add(card.getAsJsonObject());
                }
            }
            if (o.has("giftCards")) {
                for (JsonElement card : o.getAsJsonArray("giftCards")) {
                    account.giftCards.add(card.getAsString());
                }
            }
            if (o.has("sceneCards")) {
                for (JsonElement card : o.getAsJsonArray("sceneCards")) {
                    JsonObject c = card.getAsJsonObject();
                    SceneCard sceneCard = new SceneCard();
                    sceneCard.number = c.get("number").getAsString();
                    sceneCard.memberName = c.get("memberName").getAsString();
                    sceneCard.points = c.get("points").getAsInt();
                    account.sceneCards.add(sceneCard);
                }
            }
            if (o.has("devices")) {
                for (JsonElement entry : o.getAsJsonArray("devices")) {
                    JsonObject d = entry.getAsJsonObject();
                    Device device = new Device();
                    device.id = d.get("id").getAsString();
                    device.name = d.get("name").getAsString();
                    device.description = d.get("description").getAsString();
                    device.added = System.currentTimeMillis() - Catalogue.DAY;
                    account.devices.put(device.id, device);
                }
            }
            account.payPal = o.has("payPal") ? o.get("payPal").getAsString() : "";
            account.billingAddress = o.has("billingAddress") ? o.getAsJsonObject("billingAddress") : null;
            accounts.add(account);
        }
    }

    String newAppSession() {
        String token = UUID.randomUUID().toString();
        appSessions.add(token);
        return token;
    }

    Account accountByEmail(String email) {
        for (Account account : accounts) {
            if (account.email.equalsIgnoreCase(email == null ? "" : email.trim())) {
                return account;
            }
        }
        return null;
    }

    Account accountByGoogleId(String googleId) {
        for (Account account : accounts) {
            if (googleId != null && googleId.equals(account.googleId)) {
                return account;
            }
        }
        return null;
    }

    Session login(Account account) {
        Session session = new Session(account, !account.mfaEnabled);
        sessions.put(session.token, session);
        return session;
    }

    /** The live session named by the request's user session token (or CCToken), if any. */
    Session session(JsonElement request) {
        for (String key : new String[]{"UserSessionToken", "CCToken"}) {
            for (String token : Json.all(request, key)) {
                Session session = sessions.get(token);
                if (session != null && session.expires > System.currentTimeMillis()) {
                    return session;
                }
            }
        }
        return null;
    }

    Session sessionByToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** A six-digit code, remembered for the session until it is verified. */
    String sendCode(Session session, String contact) {
        String code = String.format("%06d", (int) (Math.random() * 1_000_000));
        session.pendingCode = code;
        session.pendingContact = contact;
        sentCodes.add(code);
        return code;
    }
}
