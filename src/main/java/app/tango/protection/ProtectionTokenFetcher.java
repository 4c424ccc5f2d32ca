/*
 * Obtains a protection token in two round trips. fetch sends the caller's encrypted input as a
 * query parameter and parses the reply into a challenge. It then builds a device report and a
 * solution from that challenge, posts an encrypted answer and parses the issued ProtectionInput.
 * buildMapper is the public entry: it wires the request builders through createInstance into the
 * private constructor, and apply runs applyToken, which wraps fetch so that both success and
 * ProtectionException come back as a Timed value. The static initializer builds the header maps
 * and a shared failure with decodeShifted and decodeFromTable, which read the keys set by
 * initDecodingKeys. Most methods also advance two shared static counters.
 */
package app.tango.protection;

import app.tango.internal.ChallengeReader;
import app.tango.internal.ContextInfoSource;
import app.tango.internal.JsonFormatException;
import app.tango.internal.JsonRecord;
import app.tango.o.EncryptStrings;
import app.tango.o.HttpResponse;
import app.tango.o.TokenRequest;
import app.tango.o.UrlBuilder;
import app.tango.support.SectionTimer;
import app.tango.support.MapSupport;

import com.welrorel.protection.functional.BinaryFunction;
import com.welrorel.protection.functional.ErrorHandlingFunctions;
import com.welrorel.protection.functional.Filtering;
import com.welrorel.protection.functional.FlatIterable;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.SafeFunction;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.functional.Try;
import com.welrorel.protection.functional.Unchecked;
import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.DeviceReport;
import com.welrorel.protection.model.EncryptClass;
import com.welrorel.protection.model.BuildConfig;
import com.welrorel.protection.model.Impersonation;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.Protection;
import com.welrorel.protection.model.ProtectionInput;
import com.welrorel.protection.model.Timed;
import com.welrorel.protection.model.TimingMetric;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * All instance fields are final, so an instance keeps no state between calls; each fetch holds its
 * data in locals. Instances are only created by createInstance, because the constructor is
 * private.
 */
public final class ProtectionTokenFetcher implements SafeFunction {
    public static char[] decodeTable;
    public static boolean useBytesDecoding;
    public static boolean useCharsDecoding;
    public static int shiftKey;
    public static int offsetKey;
    /**
     * stateIndex starts at 1 and tickCounter at 0. Every update takes a non-negative sum modulo
     * 128, so both stay within 0 to 127, and their parity chooses between branches in many
     * methods.
     */
    private static int stateIndex = 1;
    private static int tickCounter;
    /**
     * Set to 1000 in the static block. fetch attaches it as the fixed delay for a JSON format
     * failure.
     */
    private static final long ONE_SECOND_MILLIS;
    /**
     * Computes the solution bytes from the challenge task and the device report. It runs inside
     * the timed section in fetch, so its time counts toward TOKEN_FETCH.
     */
    private final BinaryFunction<com.welrorel.protection.model.ChallengeTask, DeviceReport, byte[]> blockingGetToken;
    /**
     * Supplies the Protection settings that each fetch reads first and puts into the
     * ReportRequest.
     */
    private final ValueSupplier<Protection> getToken;
    /**
     * Encrypts the final ChallengeAnswer. createInstance supplies PayloadEncryption.wrap around
     * RequestSerializer::bindMenu here.
     */
    private final SafeFunction<com.welrorel.protection.model.ChallengeAnswer, EncryptClass<com.welrorel.protection.model.ChallengeAnswer>> protection;
    /**
     * Sends both requests of a fetch. An IOException from it becomes a NetworkFailureException.
     */
    private final ThrowingFunction<TokenRequest, HttpResponse, IOException> executor;
    /**
     * Parses the second response body into the issued input. A JsonFormatException here becomes an
     * InternalFailureException.
     */
    private final ThrowingFunction<JsonRecord, ProtectionInput, JsonFormatException> tokenFactory;
    /**
     * Parses the first response body into the challenge, with the same failure mapping as
     * tokenFactory.
     */
    private final ThrowingFunction<JsonRecord, com.welrorel.protection.model.Challenge, JsonFormatException> handlerFactory;
    /**
     * Its value becomes the start time of the Timed result, the time passed to isFresh, and the
     * timestamp of every exception fetch throws.
     */
    private final ValueSupplier<Long> timeSupplier;
    /**
     * Builds the second request from the encrypted answer. createInstance makes it call
     * applyBuilder with buildLowFromToken and the original target URL.
     */
    private final SafeFunction<EncryptClass<com.welrorel.protection.model.ChallengeAnswer>, TokenRequest> tokenMapper;
    /**
     * Receives the session token value, when the issued input has one, before fetch checks
     * freshness.
     */
    private final Receiver<String> tokenConsumer;
    /**
     * Builds the first request from the URL that carries the query parameter. buildMapper's lambda
     * attaches protectionHeaders plus the host entry.
     */
    private final SafeFunction<URL, TokenRequest> urlToLow;
    /**
     * The constructor stores the PayloadEncryption wrapper here, not the mapper it was given, so
     * fetch receives EncryptClass results.
     */
    private final SafeFunction<com.welrorel.protection.model.HeldTokenRequest, EncryptClass<com.welrorel.protection.model.HeldTokenRequest>> entryMapper;
    /**
     * targetUrl converted once in createInstance. Each fetch appends one query parameter to it.
     */
    private final URI baseUri;
    /**
     * Passed unchanged into every ChallengeAnswer.
     */
    private final Maybe<Impersonation> tokenInput;
    private final SafeFunction<com.welrorel.protection.model.ReportRequest, DeviceReport> bundleMapper;
    /**
     * Runs after the timed section has closed, so its time is not part of TOKEN_FETCH.
     */
    private final BinaryFunction<DeviceReport, byte[], BuildConfig> configBuilder;
    private final SectionTimer foreground;
    /**
     * When this is empty, neither collector runs and the answer carries empty device and signal
     * data.
     */
    private final Maybe<ContextInfoSource> tokenSupplier;
    /**
     * Headers of every first request, before buildHeaders adds the host entry.
     */
    private static final Map<String, String> protectionHeaders;
    /**
     * Headers of every second request: the entries of protectionHeaders followed by one more
     * entry.
     */
    private static final Map<String, String> buildConfigHeaders;
    /**
     * Created once and shared by every fetch as the cause when an issued token fails the freshness
     * check.
     */
    private static final IOException initFailure;

    static {
        // This call must come first, because both decoders below read decodeTable, offsetKey,
        // shiftKey and the mode flags that it sets.
        initDecodingKeys();
        ViewConfiguration.getKeyRepeatDelay();
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionGroup(0L);
        ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L);
        Map.Entry[] defaultEntries = new Map.Entry[2];
        // Color.green(0) is 0, so the table base here is 127.
        int firstKeyIndex = 127 - Color.green(0);
        Object[] firstKey = new Object[1];
        decodeFromTable(null, "", null, firstKeyIndex, firstKey);
        String firstName = ((String) firstKey[0]).intern();
        int firstValueIndex = 127 - Gravity.getAbsoluteGravity(0, 0);
        Object[] firstValue = new Object[1];
        decodeFromTable(null,
                "",
                null, firstValueIndex, firstValue);
        defaultEntries[0] = MapSupport.entryOf(firstName, ((String) firstValue[0]).intern());
        int secondKeyIndex = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] secondKey = new Object[1];
        decodeFromTable(null,
                "",
                null, secondKeyIndex, secondKey);
        defaultEntries[1] = MapSupport.entryOf(((String) secondKey[0]).intern(), "");
        // Builds the fixed two-entry map used by every first request.
        protectionHeaders = MapSupport.mapOf(defaultEntries);
        Iterable[] postSources = new Iterable[2];
        postSources[0] = protectionHeaders.entrySet();
        int extraKeyLength = KeyEvent.getDeadChar(0, 0) + 12;
        int extraKeyShift = View.MeasureSpec.makeMeasureSpec(0, 0) + 106;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int extraKeyRotation = 12 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] extraKey = new Object[1];
        decodeShifted(extraKeyLength, extraKeyShift, "", true, extraKeyRotation, extraKey);
        String extraName = ((String) extraKey[0]).intern();
        int extraValueIndex = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        Object[] extraValue = new Object[1];
        decodeFromTable(null, "", null, extraValueIndex, extraValue);
        postSources[1] = Collections.singleton(MapSupport.entryOf(extraName, ((String) extraValue[0]).intern()));
        // flatten chains the entries of protectionHeaders with the one extra entry, and toMap
        // turns them into the header map for every second request.
        buildConfigHeaders = MapSupport.toMap(FlatIterable.flatten(postSources));
        float minVolume = AudioTrack.getMinVolume();
        int messageLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30;
        int messageShift = 106 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int messageRotation = 23 - TextUtils.indexOf("", "", 0, 0);
        Object[] message = new Object[1];
        decodeShifted(messageLength, messageShift,
                "",
                false, messageRotation, message);
        String failureMessage = ((String) message[0]).intern();
        // Built once at class load, so every stale-token failure shares this instance and its
        // stack trace.
        initFailure = new IOException(failureMessage);
        // On class load stateIndex is 1, so next is 12 and tickCounter becomes 12. Twelve is even,
        // so the block below is skipped.
        int next = stateIndex + 11;
        tickCounter = next % 128;
        if ((next % 2 != 0 ? 63 : 11) == 63) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Casts the raw input to Maybe and returns applyToken's result as it is. The counter updates
     * around the call do not change that result.
     */
    @Override
    public final Object apply(Object input) {
        int next = tickCounter + 101;
        stateIndex = next % 128;
        int parity = next % 2;
        int zero = 0;
        int flag = parity == 0 ? 0 : 1;
        Timed<Try<ProtectionInput, ProtectionException>> result = applyToken((Maybe) input);
        if (flag != 1) {
            try {
                ((ProtectionTokenFetcher) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = tickCounter + 37;
        stateIndex = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 1) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Public factory. It supplies a first-request builder that attaches protectionHeaders plus the
     * host of the URL, and buildLowFromToken as the second-request builder, then passes everything
     * to createInstance.
     */
    public static SafeFunction<Maybe<ProtectionInput>, Timed<Try<ProtectionInput, ProtectionException>>> buildMapper(
            ValueSupplier<Protection> settingsSupplier,
            ThrowingFunction<TokenRequest, HttpResponse, IOException> executor,
            URL targetUrl,
            BinaryFunction<com.welrorel.protection.model.ChallengeTask, DeviceReport, byte[]> blockingTokenBuilder,
            SafeFunction<com.welrorel.protection.model.HeldTokenRequest, JsonRecord> entryMapper,
            ValueSupplier<Long> timeSupplier,
            Receiver<String> tokenConsumer,
            Maybe<Impersonation> tokenInput,
            SafeFunction<com.welrorel.protection.model.ReportRequest, DeviceReport> bundleMapper,
            BinaryFunction<DeviceReport, byte[], BuildConfig> configBuilder,
            SectionTimer foreground,
            Maybe<ContextInfoSource> tokenSupplier) {
        int next = stateIndex + 9;
        tickCounter = next % 128;
        SafeFunction mapper;
        // Both branches pass identical arguments to createInstance; counter parity only decides
        // which one runs.
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            mapper = createInstance(settingsSupplier, executor, targetUrl, blockingTokenBuilder, url -> {
                int step = tickCounter + 33;
                stateIndex = step % 128;
                TokenRequest request;
                if ((step % 2 == 0 ? 82 : 69) != 82) {
                    // The request is the same on both parity branches: the given URL, with
                    // protectionHeaders plus that URL's host as headers.
                    request = TokenRequest.create(url, buildHeaders(protectionHeaders, url));
                } else {
                    request = TokenRequest.create(url, buildHeaders(protectionHeaders, url));
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int stepAfter = tickCounter + 73;
                stateIndex = stepAfter % 128;
                if ((stepAfter % 2 == 0 ? 1 : 0) != 1) {
                    return request;
                }
                try {
                    int length = ((Object[]) null).length;
                    return request;
                } catch (Throwable e) {
                    throw e;
                }
            }, ProtectionTokenFetcher::buildLowFromToken, entryMapper, timeSupplier, tokenConsumer, tokenInput, bundleMapper, configBuilder, foreground, tokenSupplier);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            mapper = createInstance(settingsSupplier, executor, targetUrl, blockingTokenBuilder, url -> {
                int step = tickCounter + 33;
                stateIndex = step % 128;
                TokenRequest request;
                if ((step % 2 == 0 ? 82 : 69) != 82) {
                    request = TokenRequest.create(url, buildHeaders(protectionHeaders, url));
                } else {
                    request = TokenRequest.create(url, buildHeaders(protectionHeaders, url));
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int stepAfter = tickCounter + 73;
                stateIndex = stepAfter % 128;
                if ((stepAfter % 2 == 0 ? 1 : 0) != 1) {
                    return request;
                }
                try {
                    int length = ((Object[]) null).length;
                    return request;
                } catch (Throwable e) {
                    throw e;
                }
            }, ProtectionTokenFetcher::buildLowFromToken, entryMapper, timeSupplier, tokenConsumer, tokenInput, bundleMapper, configBuilder, foreground, tokenSupplier);
        }
        return mapper;
    }

    /**
     * Second-request builder. The headers are buildConfigHeaders plus the host entry, and
     * createWithFailure also receives the answer's encrypted field.
     */
    private static TokenRequest buildLowFromToken(URL url, EncryptClass<com.welrorel.protection.model.ChallengeAnswer> token) {
        int next = stateIndex + 117;
        tickCounter = next % 128;
        int parity = next % 2;
        TokenRequest request = TokenRequest.createWithFailure(url, buildHeaders(buildConfigHeaders, url), token.encrypted);
        int after = tickCounter + 61;
        stateIndex = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return request;
        }
        try {
            int length = ((Object[]) null).length;
            return request;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Maps buildMapper's arguments onto the constructor, whose order differs. Here entryMapper is
     * the URL-to-request builder and becomes urlToLow, while entryMapper1 becomes the
     * constructor's entryMapper.
     */
    private static SafeFunction<Maybe<ProtectionInput>, Timed<Try<ProtectionInput, ProtectionException>>> createInstance(
            ValueSupplier<Protection> settingsSupplier,
            ThrowingFunction<TokenRequest, HttpResponse, IOException> executor,
            URL targetUrl,
            BinaryFunction<com.welrorel.protection.model.ChallengeTask, DeviceReport, byte[]> blockingTokenBuilder,
            SafeFunction<URL, TokenRequest> entryMapper,
            BinaryFunction<URL, EncryptClass<com.welrorel.protection.model.ChallengeAnswer>, TokenRequest> lowBuilder,
            SafeFunction<com.welrorel.protection.model.HeldTokenRequest, JsonRecord> entryMapper1,
            ValueSupplier<Long> timeSupplier,
            Receiver<String> tokenConsumer,
            Maybe<Impersonation> tokenInput,
            SafeFunction<com.welrorel.protection.model.ReportRequest, DeviceReport> bundleMapper,
            BinaryFunction<DeviceReport, byte[], BuildConfig> configBuilder,
            SectionTimer foreground,
            Maybe<ContextInfoSource> tokenSupplier) {
        // tokenMapper is built here as a closure over lowBuilder and targetUrl, so a fetch only
        // has to supply the encrypted answer. tokenFactory uses InputReader::parse and
        // handlerFactory uses ChallengeReader::createChallenge.
        ProtectionTokenFetcher fetcher = new ProtectionTokenFetcher(blockingTokenBuilder, settingsSupplier, timeSupplier,
                PayloadEncryption.wrap(RequestSerializer::bindMenu), executor, InputReader::parse,
                ChallengeReader::createChallenge, signedToken -> applyBuilder(lowBuilder, targetUrl, signedToken), tokenConsumer, entryMapper, entryMapper1,
                Unchecked.invoke(source -> source.toURI(), targetUrl), tokenInput, bundleMapper, configBuilder,
                foreground, tokenSupplier);
        int next = stateIndex + 33;
        tickCounter = next % 128;
        int parity = next % 2;
        return fetcher;
    }

    /**
     * tokenMapper calls this to apply the builder to the fixed URL and the answer, then casts the
     * raw result to TokenRequest.
     */
    private static TokenRequest applyBuilder(BinaryFunction<URL, EncryptClass<com.welrorel.protection.model.ChallengeAnswer>, TokenRequest> builder, URL url, EncryptClass<com.welrorel.protection.model.ChallengeAnswer> token) {
        int next = stateIndex + 63;
        tickCounter = next % 128;
        int flag = next % 2 != 0 ? 0 : 1;
        TokenRequest request = (TokenRequest) builder.apply(url, token);
        if (flag != 1) {
            try {
                ((ProtectionTokenFetcher) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = stateIndex + 69;
        tickCounter = after % 128;
        int afterParity = after % 2;
        return request;
    }

    private ProtectionTokenFetcher(BinaryFunction<com.welrorel.protection.model.ChallengeTask, DeviceReport, byte[]> blockingGetToken,
            ValueSupplier<Protection> getToken,
            ValueSupplier<Long> timeSupplier,
            SafeFunction<com.welrorel.protection.model.ChallengeAnswer, EncryptClass<com.welrorel.protection.model.ChallengeAnswer>> protection,
            ThrowingFunction<TokenRequest, HttpResponse, IOException> executor,
            ThrowingFunction<JsonRecord, ProtectionInput, JsonFormatException> tokenFactory,
            ThrowingFunction<JsonRecord, com.welrorel.protection.model.Challenge, JsonFormatException> handlerFactory,
            SafeFunction<EncryptClass<com.welrorel.protection.model.ChallengeAnswer>, TokenRequest> tokenMapper,
            Receiver<String> tokenConsumer,
            SafeFunction<URL, TokenRequest> urlToLow,
            SafeFunction<com.welrorel.protection.model.HeldTokenRequest, JsonRecord> entryMapper,
            URI baseUri,
            Maybe<Impersonation> tokenInput,
            SafeFunction<com.welrorel.protection.model.ReportRequest, DeviceReport> bundleMapper,
            BinaryFunction<DeviceReport, byte[], BuildConfig> configBuilder,
            SectionTimer foreground,
            Maybe<ContextInfoSource> tokenSupplier) {
        super();
        this.blockingGetToken = blockingGetToken;
        this.getToken = getToken;
        this.protection = protection;
        this.executor = executor;
        this.tokenFactory = tokenFactory;
        this.handlerFactory = handlerFactory;
        this.timeSupplier = timeSupplier;
        this.tokenMapper = tokenMapper;
        this.tokenConsumer = tokenConsumer;
        this.urlToLow = urlToLow;
        // Wrapping here lets createInstance pass a mapper that produces JsonRecord, while fetch
        // uses the encrypted field of the wrapped result as the query value.
        this.entryMapper = PayloadEncryption.wrap(entryMapper);
        this.baseUri = baseUri;
        this.tokenInput = tokenInput;
        this.bundleMapper = bundleMapper;
        this.configBuilder = configBuilder;
        this.foreground = foreground;
        this.tokenSupplier = tokenSupplier;
    }

    /**
     * Runs fetch through guardFunction with ProtectionException.class and reshapes both outcomes
     * into one Timed. A success becomes a Timed holding Try.success of the token with the original
     * timestamp and duration. A failure becomes TimedFailure.of the exception.
     */
    private Timed<Try<ProtectionInput, ProtectionException>> applyToken(Maybe<ProtectionInput> token) {
        int next = tickCounter + 69;
        stateIndex = next % 128;
        int parity = next % 2;
        Timed result = (Timed) ((Try) ErrorHandlingFunctions.guardFunction(this::fetch,
                ProtectionException.class).apply(token))
                .map((SafeFunction<Timed, Timed>) ProtectionTokenFetcher::copyWithValue)
                .recover(error -> {
            int step = tickCounter + 47;
            stateIndex = step % 128;
            int flag = step % 2 == 0 ? 0 : 1;
            // The error is cast to ProtectionException, the class that was given to guardFunction.
            Timed failure = com.welrorel.protection.model.TimedFailure.of((ProtectionException) error);
            if (flag == 0) {
                try {
                    ((ProtectionTokenFetcher) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return failure;
        });
        int after = tickCounter + 37;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Rebuilds the Timed so that its value is a Try success, keeping the source's timestamp and
     * duration.
     */
    private static Timed copyWithValue(Timed source) {
        Timed copy = new Timed<>(Try.success(source.get()),
                source.timestamp, source.duration);
        int next = stateIndex + 115;
        tickCounter = next % 128;
        int parity = next % 2;
        return copy;
    }

    /**
     * First round trip: send the encrypted caller input and receive a challenge. Second round
     * trip: send the encrypted answer and receive the issued ProtectionInput. An IOException
     * becomes a NetworkFailureException and a JsonFormatException becomes an
     * InternalFailureException, each stamped with the current time.
     */
    private Timed<ProtectionInput> fetch(Maybe<ProtectionInput> token)
            throws ProtectionException {
        // The start time is read before any work, so the token's lifetime counts from when the
        // fetch began, not from when the reply arrived.
        long startedAt = timeSupplier.get().longValue();
        Timed<ProtectionInput> result;
        try {
            com.welrorel.protection.model.Challenge challenge;
            DeviceReport bundle;
            byte[] solution;
            // try-with-resources closes the TOKEN_FETCH section once the solution is computed, or
            // when any step inside throws. configBuilder, the collectors and the second request
            // therefore fall outside this timing.
            try (SectionTimer.TimedSection section = foreground.start(TimingMetric.TOKEN_FETCH)) {
                Protection settings = getToken.get();
                // The caller's token, which may be empty, travels encrypted inside
                // HeldTokenRequest.
                EncryptClass encrypted = entryMapper.apply(new com.welrorel.protection.model.HeldTokenRequest(token));
                SafeFunction<URL, TokenRequest> urlToLow = this.urlToLow;
                URI uri = baseUri;
                int keyLength = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float origin = PointF.length(0.0F, 0.0F);
                int keyShift = (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 119;
                int keyRotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
                Object[] decodedKey = new Object[1];
                decodeShifted(keyLength, keyShift, "", true, keyRotation, decodedKey);
                // Appends one query parameter to baseUri, whose value is the encrypted field.
                // urlToLow turns the resulting URL into a request with protectionHeaders and the
                // host entry.
                TokenRequest request = urlToLow.apply(UrlBuilder.addQueryParameters(uri,
                        Collections.singletonMap(((String) decodedKey[0]).intern(), encrypted.encrypted)));
                HttpResponse response = executor.apply(request);
                challenge = handlerFactory.apply(JsonRecord.parse(bodyOrThrow(response)));
                // The report request combines the settings, the response metadata and the parsed
                // challenge, so the report reflects the same response the challenge came from.
                com.welrorel.protection.model.ReportRequest challengeData = new com.welrorel.protection.model.ReportRequest(settings, response.metadata,
                        challenge);
                bundle = bundleMapper.apply(challengeData);
                // The solution is computed from the challenge task and the report; configBuilder
                // later combines the two.
                solution = blockingGetToken.apply(challenge.task, bundle);
            }
            BuildConfig config = configBuilder.apply(bundle, solution);
            // The collector runs only when tokenSupplier is present and reads context.current() at
            // that moment; otherwise this Maybe stays empty.
            Maybe deviceData = tokenSupplier.map(context -> {
                DeviceData collected = new DeviceDataCollector()
                        .collect(context.current());
                int step = stateIndex + 21;
                tickCounter = step % 128;
                int stepParity = step % 2;
                return collected;
            });
            // Same pattern for signal data: the collector runs only when a context source is
            // present.
            Maybe signalData = tokenSupplier.map(context -> {
                new SignalCollector();
                SignalData collected = SignalCollector.collect(context.current());
                int step = stateIndex + 117;
                tickCounter = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return collected;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return collected;
            });
            // The answer pairs the challenge id with the config, the caller's Impersonation and
            // both optional data sets; protection then encrypts it.
            EncryptClass signedRequest = protection.apply(new com.welrorel.protection.model.ChallengeAnswer(challenge.id,
                    config, tokenInput, deviceData, signalData));
            // tokenMapper targets the original URL without the query parameter and attaches
            // buildConfigHeaders plus the host entry.
            HttpResponse tokenResponse = executor.apply(tokenMapper.apply(signedRequest));
            ProtectionInput issued = tokenFactory.apply(JsonRecord.parse(bodyOrThrow(tokenResponse)));
            // When a session token is present, its value goes to tokenConsumer before the
            // freshness check. The consumer can therefore receive a token even when fetch then
            // throws.
            issued.sessionToken.map(entry -> {
                int step = stateIndex + 13;
                tickCounter = step % 128;
                int stepParity = step % 2;
                String value = entry.value;
                int stepAfter = stateIndex + 37;
                tickCounter = stepAfter % 128;
                int stepAfterParity = stepAfter % 2;
                return value;
            }).ifPresent(tokenConsumer);
            // Lifetime is converted from seconds: a lifetimeSeconds of 300 gives a duration of
            // 300000 ms measured from startedAt.
            result = new Timed<>(issued, startedAt,
                    TimeUnit.SECONDS.toMillis(issued.lifetimeSeconds));
            // If isFresh reports false at the current time, the result is thrown away and a
            // network failure is raised with the shared initFailure cause.
            if (!result.isFresh(timeSupplier.get().longValue())) {
                throw new NetworkFailureException(initFailure,
                        timeSupplier.get().longValue());
            }
        } catch (IOException e) {
            throw new NetworkFailureException(e, timeSupplier.get().longValue());
        } catch (JsonFormatException e) {
            // A malformed body carries a fixed delay of ONE_SECOND_MILLIS, in the same slot that
            // bodyOrThrow fills from the response headers.
            throw new InternalFailureException(e,
                    timeSupplier.get().longValue(),
                    Maybe.of(Long.valueOf(ONE_SECOND_MILLIS)));
        }
        int next = tickCounter + 3;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int trap = 78 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Returns the body of a successful response; otherwise throws with the delay read from the response headers.
    private String bodyOrThrow(HttpResponse response) throws InternalFailureException {
        // Counter parity chooses which branch performs the success check. A failed response falls
        // through to build the exception from a header lookup and the status message.
        int next = stateIndex + 105;
        tickCounter = next % 128;
        int after;
        if ((next % 2 != 0 ? 69 : 49) != 69) {
            if (response.successful) {
                after = stateIndex + 67;
                tickCounter = after % 128;
                int parity = after % 2;
                return response.body;
            }
        } else {
            boolean successful = response.successful;
            int marker;
            try {
                int trap = 79 / 0;
                marker = successful ? 7 : 87;
            } catch (Throwable e) {
                throw e;
            }
            if (marker == 7) {
                after = stateIndex + 67;
                tickCounter = after % 128;
                int parity = after % 2;
                return response.body;
            }
        }
        // Each header name maps to a list of values. A missing name falls back to an empty list,
        // which produces no delay.
        Map headers = response.headers;
        int keyLength = (android.os.Process.myTid() >> 22) + 13;
        int keyShift = ExpandableListView.getPackedPositionChild(0L) + 104;
        int keyRotation = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] decodedKey = new Object[1];
        decodeShifted(keyLength, keyShift, "", true, keyRotation, decodedKey);
        // Values that pass matchesPrefix are cut after the equals sign by valueAfterEquals and
        // parsed as a long. A non-numeric value gives an empty Maybe instead of an exception.
        Maybe delaySeconds = Filtering.filter((Iterable) Maybe.ofNullable(headers.get(((String) decodedKey[0])
                .intern())).orElse(Collections.emptyList()), ProtectionTokenFetcher::matchesPrefix)
                .map((SafeFunction<String, String>) ProtectionTokenFetcher::valueAfterEquals)
                .flatMap(value -> {
            int step = tickCounter + 23;
            stateIndex = step % 128;
            int stepParity = step % 2;
            Maybe parsed;
            try {
                parsed = Maybe.of(Long.valueOf(Long.parseLong((String) value)));
            } catch (NumberFormatException invalid) {
                return Maybe.empty();
            }
            int stepAfter = stateIndex + 3;
            tickCounter = stepAfter % 128;
            int stepAfterParity = stepAfter % 2;
            return parsed;
        });
        TimeUnit unit = TimeUnit.SECONDS;
        // Seconds become milliseconds: a parsed 30 gives 30000 ms.
        Maybe delayMillis = delaySeconds.map((SafeFunction<Long, Long>) seconds -> {
            return unit.toMillis((long) seconds);
        });
        StringBuilder builder = new StringBuilder();
        int prefixLength = 23 - (ViewConfiguration.getTouchSlop() >> 8);
        int prefixShift = 106 - View.resolveSizeAndState(0, 0, 0);
        int prefixRotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 14;
        Object[] decodedPrefix = new Object[1];
        decodeShifted(prefixLength, prefixShift,
                "",
                false, prefixRotation, decodedPrefix);
        // The message is a decoded prefix followed by the response's status message, wrapped in an
        // IOException that becomes the cause.
        String message = builder.append(((String) decodedPrefix[0]).intern()).append(response.statusMessage).toString();
        IOException cause = new IOException(message);
        long now = timeSupplier.get().longValue();
        // Reaching here always throws. The delay is empty when no usable header value was found.
        throw new InternalFailureException(cause, now, delayMillis);
    }

    /**
     * Returns whether a header value starts with a decoded prefix. Each call computes the prefix
     * on one of two parity branches.
     */
    private static Boolean matchesPrefix(String value) {
        int next = tickCounter + 55;
        stateIndex = next % 128;
        Object prefix;
        if ((next % 2 == 0 ? 44 : 42) != 44) {
            int prefixLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8;
            int prefixShift = ExpandableListView.getPackedPositionChild(0L) + 99;
            int prefixRotation = 5 - ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decodeShifted(prefixLength, prefixShift, "", true, prefixRotation, decoded);
            prefix = decoded[0];
        } else {
            int prefixLength = 72 >> ViewConfiguration.getScrollBarFadeDuration() % 123;
            int prefixShift = ExpandableListView.getPackedPositionChild(1L) * 118;
            int prefixRotation = 5 >> ImageFormat.getBitsPerPixel(0);
            Object[] decoded = new Object[1];
            decodeShifted(prefixLength, prefixShift, "", true, prefixRotation, decoded);
            prefix = decoded[0];
        }
        Boolean matches = value.startsWith(((String) prefix).intern());
        int after = stateIndex + 63;
        tickCounter = after % 128;
        int parity = after % 2;
        return matches;
    }

    private static String valueAfterEquals(String text) {
        int next = tickCounter + 1;
        stateIndex = next % 128;
        // On the branch where the counter sum is odd, this keeps the text after the first '='
        // (character 61), so "a=15" gives "15". Without a '=', indexOf returns -1, the substring
        // starts at 0, and the whole text is kept.
        String value = text.substring((next % 2 == 0 ? 85 : 89) != 85 ? text.indexOf(61) + 1 : text.indexOf(113) >>> 0);
        int after = stateIndex + 61;
        tickCounter = after % 128;
        int parity = after % 2;
        return value;
    }

    // Copies the given headers and adds one entry holding the host of the URL.
    private static Map<String, String> buildHeaders(Map<String, String> headers, URL targetUrl) {
        int next = stateIndex + 87;
        tickCounter = next % 128;
        int parity = next % 2;
        Iterable[] sources = new Iterable[2];
        sources[0] = headers.entrySet();
        int keyLength = (ViewConfiguration.getTapTimeout() >> 16) + 10;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int keyShift = 92 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int keyRotation = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3;
        Object[] decodedKey = new Object[1];
        decodeShifted(keyLength, keyShift, "", true, keyRotation, decodedKey);
        // The added key is decoded, and its value is the URL's host, which URL.getHost returns as
        // an empty string when the URL has none.
        sources[1] = Collections.singleton(MapSupport.entryOf(((String) decodedKey[0]).intern(), targetUrl.getHost()));
        // Entries are flattened in order: the given headers first, then the host entry.
        Map merged = MapSupport.toMap(FlatIterable.flatten(sources));
        int after = tickCounter + 61;
        stateIndex = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return merged;
        }
        try {
            ((ProtectionTokenFetcher) null).superHashCode();
            return merged;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    private static void decodeShifted(int length, int shift, String source, boolean reverse, int rotation, Object[] out) {
        // Only the first length characters of source are read, so source must have at least that
        // many.
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        String decoded;
        // The loop index and current character live in shared ShiftDecoderState fields, so this
        // lock keeps concurrent calls from overwriting each other's progress.
        synchronized (ShiftDecoderState.lock) {
            char[] result = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = chars[ShiftDecoderState.index];
                // The net change per character is shift minus shiftKey: with shiftKey 7 and shift
                // 106, code 10 becomes 109. The char cast keeps each result within 16 bits.
                result[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shift);
                result[ShiftDecoderState.index] -= shiftKey;
                ShiftDecoderState.index++;
            }
            // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab.
            // rotation must not exceed length, or the array copies go out of range.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, result, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal runs after rotation, so cdeab becomes baedc.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = result[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                result = reversed;
            }
            decoded = new String(result);
        }
        out[0] = decoded;
    }

    // Decodes a string by looking up its codes, in reverse order, in decodeTable.
    private static void decodeFromTable(String chars, String bytes, int[] codes, int base, Object[] out) {
        try {
            byte[] byteCodes = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            Object lock = TableDecoderState.lock;
            String decoded;
            synchronized (lock) {
                char[] table = decodeTable;
                int offset = offsetKey;
                // Exactly one input is used, chosen in this order: bytes when useBytesDecoding is
                // set, then chars when useCharsDecoding is set, otherwise codes. The other two
                // arguments are ignored.
                if (useBytesDecoding) {
                    char[] result = new char[TableDecoderState.length = byteCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // Codes are read from last to first. On this byte path base is added to
                        // each code before the table lookup, while the other two paths subtract
                        // it, and every path subtracts offsetKey.
                        result[TableDecoderState.index] = (char) (table[byteCodes[TableDecoderState.length - 1 - TableDecoderState.index] + base] - offset);
                        TableDecoderState.index++;
                    }
                    decoded = new String(result);
                } else if (useCharsDecoding) {
                    char[] result = new char[TableDecoderState.length = charCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        result[TableDecoderState.index] = (char) (table[charCodes[TableDecoderState.length - 1 - TableDecoderState.index] - base] - offset);
                        TableDecoderState.index++;
                    }
                    decoded = new String(result);
                } else {
                    char[] result = new char[TableDecoderState.length = codes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
                        // Example with codes {3, 5} and base 1: the first output character is
                        // table[4] minus offsetKey, and the second is table[2] minus offsetKey.
                        result[TableDecoderState.index] = (char) (table[codes[TableDecoderState.length - 1 - TableDecoderState.index] - base] - offset);
                        TableDecoderState.index++;
                    }
                    decoded = new String(result);
                }
            }
            out[0] = decoded;
        } catch (Throwable thrown) {
            // Any failure, including a checked one from getBytes, leaves through rethrow without
            // being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the keys and flags both decoders read. With useBytesDecoding true, decodeFromTable
     * takes its byte path.
     */
    static void initDecodingKeys() {
        shiftKey = 7;
        offsetKey = 187;
        useBytesDecoding = true;
        decodeTable = new char[]{};
        useCharsDecoding = true;
    }

    /**
     * Throws the given throwable unchanged. The unchecked cast to T lets a checked exception leave
     * a method that does not declare it, and the return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the identity-based Object.hashCode of this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
