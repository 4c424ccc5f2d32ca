/*
 * Part of the backend replacement (stubs/backend): stands in for the Connect API (apis.moviehouse.example/{uat,prod}/
 * connect/v1/*: application session, login, MFA, sign-up, profile, cards, newsletter, and the store's device, view
 * content and progress calls), the subscription API (.../connect/v2/subscription/hassubscription) and the utilities
 * API (.../utilities/v1/GetPublicIP). Answers are computed from the request and State, in the JSON shapes of the
 * app's models, with the status codes ApiService and the presenters act on.
 */
package com.fenrotor.stubs.backend;

import com.fenrotor.stubs.backend.State.Account;
import com.fenrotor.stubs.backend.State.Device;
import com.fenrotor.stubs.backend.State.Entitlement;
import com.fenrotor.stubs.backend.State.GiftCard;
import com.fenrotor.stubs.backend.State.SceneCard;
import com.fenrotor.stubs.backend.State.Session;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.fenrotor.stubs.backend.Json.map;

final class ConnectApi {
    private static final Map<String, Object> NO_ERROR =
            map("errorCode", "", "message", "", "errorDetail", "", "severity", 0);

    private final BackendServer server;
    private final Catalogue catalogue;
    private final State state;

    ConnectApi(BackendServer server, Catalogue catalogue, State state) {
        this.server = server;
        this.catalogue = catalogue;
        this.state = state;
    }

    // Answer shapes: ConnectResponse {"Result":{...}}, ConnectResult {"Status",...}, MfaConnectResponse {"result":{...}}

    static Map<String, Object> result(int status, String message) {
        return map("Status", status, "Message", Collections.singletonList(message), "MessageDetails", "");
    }

    static Map<String, Object> ok(Object... extra) {
        Map<String, Object> body = map("Result", result(1, "Success"));
        body.putAll(map(extra));
        return body;
    }

    private static Map<String, Object> mfaOk(Object... extra) {
        Map<String, Object> body = map("result", map("success", true, "error", NO_ERROR), "success", true, "error", NO_ERROR);
        body.putAll(map(extra));
        return body;
    }

    /** A refusal every connect model reads: top-level status (ConnectResult), "Result" and MFA "result". */
    static Map<String, Object> failure(int status, String message) {
        Map<String, Object> error = map("errorCode", String.valueOf(status), "message", message, "errorDetail", "", "severity", 1);
        Map<String, Object> body = result(status, message);
        body.put("Result", result(status, message));
        body.put("result", map("success", false, "error", error));
        body.put("success", false);
        body.put("error", error);
        return body;
    }

    static Map<String, Object> userSessionExpired() {
        return failure(26, "Your session has expired. Please log in again.");
    }

    Map<String, Object> handle(String name, JsonObject body) {
        if (name.equals("CreateApplicationSession")) {
            return createApplicationSession(body);
        }
        String appToken = Json.str(body, "SessionToken");
        if (!appToken.isEmpty() && !state.appSessions.contains(appToken)) {
            return failure(16, "The application session has expired.");
        }
        switch (name) {
            case "Login": return login(body);
            case "SignUp": return signUp(body);
            case "ForgotPassword": return forgotPassword(body);
            case "GetUserAgreement": return ok("UserAgreement", catalogue.data.get("userAgreement").getAsString());
            case "SaveNewsletterSubscriptionByEmail": return newsletter(body);
            default: break;
        }
        Session session = state.session(body);
        if (session == null) {
            return name.equals("ViewContent") ? viewContent(body, null) : userSessionExpired();
        }
        Account account = session.account;
        switch (name) {
            case "GetLoginStatus": return loginResponse(session, 1);
            case "GetUserProfileInfo": return profile(account);
            case "LogOut":
                state.sessions.remove(session.token);
                return result(1, "You are logged out.");
            case "GetPaymentCards": return paymentCards(account);
            case "GetGiftCards": return giftCards(account);
            case "AddGiftCard": return addGiftCard(account, body);
            case "RemoveGiftCard": return removeGiftCard(account, body);
            case "GetSceneInfo": return sceneCards(account);
            case "AddSceneCard": return addSceneCard(account, body);
            case "RemoveSceneCard": return removeSceneCard(account, body);
            case "GetMfaContactNumber": return mfaOk("MfaContactNumber", account.mfaNumber);
            case "SaveMfaInfo":
                account.mfaEnabled = !Json.bool(body, "mfaOptOut");
                return mfaOk();
            case "SkipMfaEnroll": return skipMfa(session);
            case "SendMfaToken": return sendMfaToken(session, body);
            case "VerifyMfaToken": return verifyMfaToken(session, body);
            case "StoreActivateDevice": return activateDevice(account, body);
            case "GetRegisteredDevices":
                return ok("StoreDeviceResult", map("SessionInfo", sessionInfo(session), "DeviceList", devices(account)));
            case "UnregisterDevice": return unregisterDevice(session, body);
            case "ViewContent": return viewContent(body, session);
            case "UpdateContentProgress": return updateProgress(account, body);
            default: return failure(404, "Unknown endpoint v1/" + name);
        }
    }

    // Application session, login, sign-up

    private Map<String, Object> createApplicationSession(JsonObject body) {
        if (Json.str(body, "ApplicationKey").isEmpty()) {
            return failure(17, "A valid application key is required.");
        }
        return ok("SessionToken", state.newAppSession());
    }

    private Map<String, Object> login(JsonObject body) {
        int source = Json.integer(body, "Source", 1);
        Account account;
        if (source == 5) {
            account = state.accountByGoogleId(Json.str(Json.object(body, "Google"), "GooglePlusUserId"));
            if (account == null) {
                return failure(10, "No account is linked to this Google account.");
            }
        } else if (source == 1) {
            account = state.accountByEmail(Json.str(body, "Email"));
            if (account == null) {
                return failure(10, "Incorrect email or password.");
            }
            if (!account.password.equals(Json.str(body, "Password"))) {
                return failure(2, "Incorrect email or password.");
            }
        } else {
            return failure(10, "This sign-in method is not available.");
        }
        if (account.locked) {
            return failure(11, "Your account is locked. Please contact support.");
        }
        return loginResponse(state.login(account), 1);
    }

    private Map<String, Object> loginResponse(Session session, int status) {
        Account account = session.account;
        Map<String, Object> body = map("Result", result(status, "Success"));
        body.put("UserSessionToken", session.token);
        body.put("UserProfileGuid", account.guid);
        body.put("session", map("Expires", Json.date(session.expires), "IsAuthenticated", session.authenticated));
        body.put("mfa", map("MfaContactNumber", account.mfaNumber,
                "MfaInvokeChallenge", account.mfaEnabled && !session.authenticated,
                "MfaIsEnabled", account.mfaEnabled,
                "MfaSkipsRemaining", account.mfaSkips,
                "MfaTokenLength", "6"));
        return body;
    }

    private Map<String, Object> signUp(JsonObject body) {
        String email = Json.str(body, "Email").trim();
        int source = Json.integer(body, "Source", 1);
        String googleId = Json.str(Json.object(body, "Google"), "GooglePlusUserId");
        if (!email.contains("@")) {
            return failure(9, "Please enter a valid email address.");
        }
        if (state.accountByEmail(email) != null || (source == 5 && state.accountByGoogleId(googleId) != null)) {
            return failure(29, "An account already uses " + email + ".");
        }
        if (source == 1 && Json.str(body, "Password").length() < 8) {
            return failure(8, "Your password must be at least 8 characters long.");
        }
        Account account = new Account();
        account.email = email;
        account.password = Json.str(body, "Password");
        account.firstName = Json.str(body, "FirstName");
        account.lastName = Json.str(body, "LastName");
        account.googleId = source == 5 ? googleId : null;
        account.deviceLimit = catalogue.data.get("defaultDeviceLimit").getAsInt();
        state.accounts.add(account);
        if (source == 1) {
            // an email sign-up is not logged in: the user is asked to verify the address, then logs in
            return ok();
        }
        return loginResponse(state.login(account), 32);
    }

    private Map<String, Object> forgotPassword(JsonObject body) {
        Account account = state.accountByEmail(Json.str(body, "Email"));
        if (account == null) {
            return failure(10, "No account uses that email address.");
        }
        Map<String, Object> body2 = result(1, "We sent password reset instructions to " + account.email + ".");
        body2.put("Result", result(1, "Success"));
        return body2;
    }

    private Map<String, Object> newsletter(JsonObject body) {
        Account account = state.accountByEmail(Json.str(body, "EmailAddress"));
        if (account != null) {
            account.newsletter = !body.has("IsSubscribe") || Json.bool(body, "IsSubscribe");
        }
        return result(1, "Your newsletter subscription is saved.");
    }

    private Map<String, Object> profile(Account account) {
        return ok("Email", account.email, "FirstName", account.firstName, "LastName", account.lastName,
                "ProfilePictureUrl", catalogue.imageHost + "/profiles/" + account.guid + ".jpg");
    }

    static Map<String, Object> sessionInfo(Session session) {
        Account account = session.account;
        return map("CineplexConnectId", account.guid, "CineplexTokenExpiry", Json.date(session.expires),
                "Email", account.email, "FirstName", account.firstName, "LastName", account.lastName,
                "Language", "en", "Login", account.email, "SessionId", session.token);
    }

    // Payment, gift and Scene cards

    private static String masked(String number) {
        return "************" + number.substring(Math.max(0, number.length() - 4));
    }

    private Map<String, Object> paymentCards(Account account) {
        List<Map<String, Object>> cards = new ArrayList<>();
        int sortOrder = 0;
        for (JsonObject card : account.creditCards) {
            String number = card.get("number").getAsString();
            cards.add(map("CardType", card.get("type").getAsString(), "CardHolderName", card.get("holder").getAsString(),
                    "CardNumber", masked(number), "ExpiryDate", card.get("expiry").getAsString(),
                    "SortOrder", sortOrder++, "FriendlyName", "Card ending in " + number.substring(number.length() - 4),
                    "ProvinceCode", "ON", "CountryCode", "CA", "PostalCode", card.get("postalCode").getAsString()));
        }
        return ok("PaymentCards", cards);
    }

    private Map<String, Object> giftCards(Account account) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (String number : account.giftCards) {
            GiftCard card = state.giftCards.get(number);
            // GiftCardResponse reads the balance as whole dollars
            cards.add(map("CardNumber", card.number, "Balance", (int) Math.floor(card.balance), "SortOrder", cards.size(),
                    "Status", "Active"));
        }
        return ok("GiftCardInfo", map("Cards", cards));
    }

    private Map<String, Object> addGiftCard(Account account, JsonObject body) {
        String number = Json.str(body, "CardNumber").replace(" ", "");
        String pin = Json.str(body, "PinNumber");
        GiftCard card = state.giftCards.get(number);
        if (card == null || !card.pin.equals(pin)) {
            return failure(61, "The gift card number or PIN is incorrect.");
        }
        for (Account other : state.accounts) {
            if (other.giftCards.contains(number)) {
                return failure(62, "This gift card is already on an account.");
            }
        }
        account.giftCards.add(number);
        return result(1, "Your gift card was added.");
    }

    private Map<String, Object> removeGiftCard(Account account, JsonObject body) {
        if (!account.giftCards.remove(Json.str(body, "CardNumber"))) {
            return failure(63, "That gift card is not on your account.");
        }
        return result(1, "Your gift card was removed.");
    }

    private static Map<String, Object> sceneCard(SceneCard card) {
        return map("CardMemberName", card.memberName, "PointsLastUpdated", Json.date(card.updated),
                "MembershipLevel", 1, "CardNumber", card.number, "MaskedCardNumber", card.masked(),
                "PointsBalance", card.points);
    }

    private Map<String, Object> sceneCards(Account account) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (SceneCard card : account.sceneCards) {
            cards.add(sceneCard(card));
        }
        return ok("SceneInfo", map("Cards", cards));
    }

    private Map<String, Object> addSceneCard(Account account, JsonObject body) {
        String number = Json.str(body, "CardNumber").replace(" ", "");
        if (!number.matches("6046\\d{12}")) {
            return failure(50, "That Scene card number is not valid.");
        }
        for (Account other : state.accounts) {
            for (SceneCard card : other.sceneCards) {
                if (card.number.equals(number)) {
                    return failure(51, "This Scene card is already on an account.");
                }
            }
        }
        SceneCard card = new SceneCard();
        card.number = number;
        card.memberName = Json.str(body, "CardMemberName");
        account.sceneCards.add(card);
        return ok("SceneCard", sceneCard(card));
    }

    private Map<String, Object> removeSceneCard(Account account, JsonObject body) {
        String number = Json.str(body, "CardNumber");
        if (!account.sceneCards.removeIf(card -> card.number.equals(number))) {
            return failure(52, "That Scene card is not on your account.");
        }
        return result(1, "Your Scene card was removed.");
    }

    // MFA

    private Map<String, Object> skipMfa(Session session) {
        if (session.account.mfaSkips <= 0) {
            return failure(42, "You can no longer skip setting up two-step verification.");
        }
        session.account.mfaSkips--;
        session.authenticated = true;
        return mfaOk();
    }

    private Map<String, Object> sendMfaToken(Session session, JsonObject body) {
        String contact = Json.str(body, "MfaContact").replaceAll("\\D", "");
        String method = Json.str(body, "MfaContactMethod");
        if (!contact.matches("1?\\d{10}")) {
            return failure(40, "Please enter a valid phone number.");
        }
        if (!method.equals("SMS") && !method.equals("TTS")) {
            return failure(43, "Choose a text message or a phone call.");
        }
        String enrolled = session.account.mfaNumber.replaceAll("\\D", "");
        if (!enrolled.isEmpty() && !enrolled.endsWith(contact.substring(contact.length() - 10))) {
            return failure(44, "That is not the phone number on your account.");
        }
        state.sendCode(session, contact);
        return mfaOk("mfaTokenLength", 6);
    }

    private Map<String, Object> verifyMfaToken(Session session, JsonObject body) {
        if (session.pendingCode == null || !session.pendingCode.equals(Json.str(body, "Token").trim())) {
            return failure(41, "That code is not correct.");
        }
        session.pendingCode = null;
        session.authenticated = true;
        if (session.account.mfaNumber.isEmpty()) {
            session.account.mfaNumber = session.pendingContact;
        }
        return mfaOk("trustedDeviceId", Json.bool(body, "Trust") ? UUID.randomUUID().toString() : "");
    }

    // Store devices, playback and progress

    private List<Map<String, Object>> devices(Account account) {
        List<Map<String, Object>> devices = new ArrayList<>();
        for (Device device : account.devices.values()) {
            devices.add(map("DeviceId", device.id, "DeviceName", device.name,
                    "DeviceDescription", device.description, "DateAdded", Json.date(device.added)));
        }
        return devices;
    }

    private Map<String, Object> activateDevice(Account account, JsonObject body) {
        String id = Json.str(body, "DeviceId");
        if (id.isEmpty()) {
            return failure(57, "The device has no identifier.");
        }
        if (!account.devices.containsKey(id)) {
            if (account.devices.size() >= account.deviceLimit) {
                return failure(58, "You have registered the most devices this account allows. Remove one to add this device.");
            }
            Device device = new Device();
            device.id = id;
            device.name = Json.str(body, "Nickname");
            device.description = Json.str(body, "PlatformId");
            device.added = System.currentTimeMillis();
            account.devices.put(id, device);
        }
        Map<String, Object> body2 = map("Result", result(1, "Your device is registered."));
        return body2;
    }

    private Map<String, Object> unregisterDevice(Session session, JsonObject body) {
        String id = Json.str(Json.object(body, "UnregisterDeviceRequest"), "DeviceId");
        if (session.account.devices.remove(id) == null) {
            return failure(59, "That device is not registered to your account.");
        }
        return ok("StoreRemoveDeviceResult", map("SessionInfo", sessionInfo(session),
                "Result", map("Status", 1, "Message", "Your device was removed.", "MessageDetails", "")));
    }

    private Map<String, Object> viewContent(JsonObject body, Session session) {
        Catalogue.Title title = catalogue.title(Json.integer(body, "ProductId", 0));
        int previewId = Json.integer(body, "PreviewId", 0);
        boolean preview = previewId > 0 && Json.integer(body, "PricingPlanId", 0) <= 0;
        if (title == null || (preview && previewId != StoreApi.previewId(title))) {
            return failure(20, "That title is not in the catalogue.");
        }
        int quality = 2;
        if (!preview) {
            if (session == null) {
                return userSessionExpired();
            }
            Entitlement entitlement = session.account.entitlement(title.id);
            if (entitlement == null) {
                return failure(30, "Rent or buy this title to watch it.");
            }
            if (title.isUpcoming()) {
                return failure(31, "This title is not available yet.");
            }
            quality = entitlement.plan.qualityNumber();
            session.account.lastViewed.put(title.id, System.currentTimeMillis());
            if (entitlement.plan.isRent()) {
                // a rental's watch period (rentalPeriod) starts when it is first played
                entitlement.expires = Math.min(entitlement.expires, System.currentTimeMillis()
                        + java.time.Duration.parse(catalogue.data.get("rentalPeriod").getAsString()).toMillis());
            }
        }
        String base = server.url();
        String token = UUID.randomUUID().toString();
        String licence = base + "/licence/widevine?token=" + token;
        String captions = title.closedCaptions ? base + "/captions/" + title.id + ".dfxp" : "";
        List<Map<String, Object>> media = new ArrayList<>();
        List<Map<String, Object>> viewable = new ArrayList<>();
        for (int q = 1; q <= quality; q++) {
            String name = Catalogue.QUALITIES[q - 1];
            String url = base + "/media/" + (preview ? "trailer-" : "") + title.id + "-" + name + "/manifest.mpd";
            media.add(map("Description", title.name + " (" + name + ")", "DowngradeMediaId", 0, "MediaUrl", url,
                    "ThumbnailUrl", catalogue.thumbnail(title), "DisplayName", title.name, "Type", 1,
                    "MediaQuality", q, "Id", title.id * 10 + q, "Name", name, "Subtype", 0,
                    "PeerRatingCount", 0, "PeerRating", 0, "RequiresPurchase", false, "RequiresPendingPurchase", false));
            viewable.add(map("LicenseRequestToken", token, "MediaId", title.id * 10 + q, "ContentUrl", url));
        }
        Map<String, Object> viewContent = map("ContextId", UUID.randomUUID().toString(), "MaintenanceMode", false,
                "AvailableMedia", media, "AssociatedDeliveryCapability", 0, "UpdatedPolicies", new ArrayList<>(),
                "LicenseRequestToken", token, "DowngradedDueToOutputProtection", false, "ContentUrl", media.get(0).get("MediaUrl"),
                "ViewableMedia", viewable, "MediaId", title.id * 10 + 1, "ViewContentReference", UUID.randomUUID().toString(),
                "ProgressSeconds", preview ? 0 : session.account.progressSeconds.getOrDefault(title.id, 0L));
        Map<String, Object> playback = map("AvailableLicenseServerUrls",
                Collections.singletonList(map("DRMTypeId", 1, "LicenseUrl", licence, "DRMTypeName", "Widevine")));
        if (!captions.isEmpty()) {
            playback.put("ClosedCaption", map("Language", title.language, "Type", 1, "Url", captions));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("JSONData", "");
        result.put("SessionInfo", session != null ? sessionInfo(session) : map("CineplexConnectId", "", "SessionId", ""));
        result.put("LicenseRequest", map("ClosedCaptionUrl", captions, "Token", token, "Url", licence,
                "LicenseServerProvider", "Widevine", "DrmType", "Widevine"));
        result.put("MediaPlayback", playback);
        result.put("ViewContentResponse", viewContent);
        return ok("StoreViewContentResult", result);
    }

    private Map<String, Object> updateProgress(Account account, JsonObject body) {
        Catalogue.Title title = catalogue.title(Json.integer(body, "ProductId", 0));
        if (title == null || account.entitlement(title.id) == null) {
            return failure(30, "This title is not in your library.");
        }
        long seconds = Json.bool(body, "ViewingComplete") ? title.runTime * 60L
                : Math.max(0, Json.integer(body, "ProgressSeconds", 0));
        account.progressSeconds.put(title.id, seconds);
        account.lastViewed.put(title.id, System.currentTimeMillis());
        return ok();
    }

    // Subscription and utilities

    Map<String, Object> hasSubscription(String ccToken) {
        Session session = state.sessionByToken(ccToken);
        if (session == null) {
            return map("status", 26, "result", false, "exception", "", "message", "Your session has expired.", "isSuccessful", false);
        }
        return map("status", 1, "result", session.account.cineClub, "exception", "", "message", "", "isSuccessful", true);
    }

    Map<String, Object> publicIp(String address) {
        return ok("IpAddress", address);
    }
}
