package app.tango.protection;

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

public final class ProtectionTokenFetcher implements com.welrorel.protection.functional.lambda$protection$4 {
    public static char[] decodeTable;
    public static boolean useBytesDecoding;
    public static boolean useCharsDecoding;
    public static int shiftKey;
    public static int offsetKey;
    private static int stateIndex = 1;
    private static int tickCounter;
    private static final long ONE_SECOND_MILLIS;
    private final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> blockingGetToken;
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> getToken;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$3, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>> protection;
    private final com.welrorel.protection.functional.lambda$protection$2<HttpRequest, HttpResponse, IOException> executor;
    private final com.welrorel.protection.functional.lambda$protection$2<JsonString, com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException> tokenFactory;
    private final com.welrorel.protection.functional.lambda$protection$2<JsonString, com.welrorel.protection.model.ErrorHandler, ChallengeParseException> handlerFactory;
    private final com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> timeSupplier;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> tokenMapper;
    private final com.welrorel.protection.functional.Receiver<String> tokenConsumer;
    private final com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> urlToLow;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$4>> entryMapper;
    private final URI baseUri;
    private final com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> tokenInput;
    private final com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> bundleMapper;
    private final com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> configBuilder;
    private final SectionTracker foreground;
    private final com.welrorel.protection.functional.internalFailureToken<CollectionContext> tokenSupplier;
    private static final Map<String, String> protectionHeaders;
    private static final Map<String, String> buildConfigHeaders;
    private static final IOException initFailure;

    static {
        initDecodingKeys();
        ViewConfiguration.getKeyRepeatDelay();
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionGroup(0L);
        ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L);
        Map.Entry[] defaultEntries = new Map.Entry[2];
        int firstKeyIndex = 127 - Color.green(0);
        Object[] firstKey = new Object[1];
        decodeFromTable(null, "", null, firstKeyIndex, firstKey);
        String firstName = ((String) firstKey[0]).intern();
        int firstValueIndex = 127 - Gravity.getAbsoluteGravity(0, 0);
        Object[] firstValue = new Object[1];
        decodeFromTable(null,
                "",
                null, firstValueIndex, firstValue);
        defaultEntries[0] = Maps.entry(firstName, ((String) firstValue[0]).intern());
        int secondKeyIndex = 127 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] secondKey = new Object[1];
        decodeFromTable(null,
                "",
                null, secondKeyIndex, secondKey);
        defaultEntries[1] = Maps.entry(((String) secondKey[0]).intern(), "");
        protectionHeaders = Maps.ofEntries(defaultEntries);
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
        postSources[1] = Collections.singleton(Maps.entry(extraName, ((String) extraValue[0]).intern()));
        buildConfigHeaders = Maps.toMap(com.welrorel.protection.functional.Protection.Protection(postSources));
        float minVolume = AudioTrack.getMinVolume();
        int messageLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 30;
        int messageShift = 106 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int messageRotation = 23 - TextUtils.indexOf("", "", 0, 0);
        Object[] message = new Object[1];
        decodeShifted(messageLength, messageShift,
                "",
                false, messageRotation, message);
        String failureMessage = ((String) message[0]).intern();
        initFailure = new IOException(failureMessage);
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

    @Override
    public final Object apply(Object input) {
        int next = tickCounter + 101;
        stateIndex = next % 128;
        int parity = next % 2;
        int zero = 0;
        int flag = parity == 0 ? 0 : 1;
        com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>> result = applyToken((com.welrorel.protection.functional.internalFailureToken) input);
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

    public static com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100>, com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>>> buildMapper(
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> settingsSupplier,
            com.welrorel.protection.functional.lambda$protection$2<HttpRequest, HttpResponse, IOException> executor,
            URL targetUrl,
            com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> blockingTokenBuilder,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, JsonString> entryMapper,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> timeSupplier,
            com.welrorel.protection.functional.Receiver<String> tokenConsumer,
            com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> tokenInput,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> bundleMapper,
            com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> configBuilder,
            SectionTracker foreground,
            com.welrorel.protection.functional.internalFailureToken<CollectionContext> tokenSupplier) {
        int next = stateIndex + 9;
        tickCounter = next % 128;
        com.welrorel.protection.functional.lambda$protection$4 mapper;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            mapper = createInstance(settingsSupplier, executor, targetUrl, blockingTokenBuilder, url -> {
                int step = tickCounter + 33;
                stateIndex = step % 128;
                HttpRequest request;
                if ((step % 2 == 0 ? 82 : 69) != 82) {
                    request = HttpRequest.create(url, buildHeaders(protectionHeaders, url));
                } else {
                    request = HttpRequest.create(url, buildHeaders(protectionHeaders, url));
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
                HttpRequest request;
                if ((step % 2 == 0 ? 82 : 69) != 82) {
                    request = HttpRequest.create(url, buildHeaders(protectionHeaders, url));
                } else {
                    request = HttpRequest.create(url, buildHeaders(protectionHeaders, url));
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

    private static HttpRequest buildLowFromToken(URL url, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3> token) {
        int next = stateIndex + 117;
        tickCounter = next % 128;
        int parity = next % 2;
        HttpRequest request = HttpRequest.createWithBody(url, buildHeaders(buildConfigHeaders, url), token.$$a);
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

    private static com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100>, com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>>> createInstance(
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> settingsSupplier,
            com.welrorel.protection.functional.lambda$protection$2<HttpRequest, HttpResponse, IOException> executor,
            URL targetUrl,
            com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> blockingTokenBuilder,
            com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> entryMapper,
            com.welrorel.protection.functional.$$b<URL, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> lowBuilder,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, JsonString> entryMapper1,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> timeSupplier,
            com.welrorel.protection.functional.Receiver<String> tokenConsumer,
            com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> tokenInput,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> bundleMapper,
            com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> configBuilder,
            SectionTracker foreground,
            com.welrorel.protection.functional.internalFailureToken<CollectionContext> tokenSupplier) {
        ProtectionTokenFetcher fetcher = new ProtectionTokenFetcher(blockingTokenBuilder, settingsSupplier, timeSupplier,
                PayloadEncryption.wrap(TokenRequestSerializer::serialize), executor, TokenResponseParser::parse,
                ChallengeParser::parse, signedToken -> applyBuilder(lowBuilder, targetUrl, signedToken), tokenConsumer, entryMapper, entryMapper1,
                com.welrorel.protection.functional.addErrorHandler.Protection(source -> source.toURI(), targetUrl), tokenInput, bundleMapper, configBuilder,
                foreground, tokenSupplier);
        int next = stateIndex + 33;
        tickCounter = next % 128;
        int parity = next % 2;
        return fetcher;
    }

    private static HttpRequest applyBuilder(com.welrorel.protection.functional.$$b<URL, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> builder, URL url, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3> token) {
        int next = stateIndex + 63;
        tickCounter = next % 128;
        int flag = next % 2 != 0 ? 0 : 1;
        HttpRequest request = (HttpRequest) builder.apply(url, token);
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

    private ProtectionTokenFetcher(com.welrorel.protection.functional.$$b<com.welrorel.protection.model.lambda$createDefaultErrorHandlerMap$6, com.welrorel.protection.model.removeErrorHandler, byte[]> blockingGetToken,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<com.welrorel.protection.model.Protection> getToken,
            com.welrorel.protection.functional.isSubclassErrorHandlingOn<Long> timeSupplier,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$3, com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>> protection,
            com.welrorel.protection.functional.lambda$protection$2<HttpRequest, HttpResponse, IOException> executor,
            com.welrorel.protection.functional.lambda$protection$2<JsonString, com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException> tokenFactory,
            com.welrorel.protection.functional.lambda$protection$2<JsonString, com.welrorel.protection.model.ErrorHandler, ChallengeParseException> handlerFactory,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.internalFailureToken<com.welrorel.protection.model.lambda$protection$3>, HttpRequest> tokenMapper,
            com.welrorel.protection.functional.Receiver<String> tokenConsumer,
            com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> urlToLow,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.lambda$protection$4, JsonString> entryMapper,
            URI baseUri,
            com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.getToken> tokenInput,
            com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.$$b, com.welrorel.protection.model.removeErrorHandler> bundleMapper,
            com.welrorel.protection.functional.$$b<com.welrorel.protection.model.removeErrorHandler, byte[], com.welrorel.protection.model.BuildConfig> configBuilder,
            SectionTracker foreground,
            com.welrorel.protection.functional.internalFailureToken<CollectionContext> tokenSupplier) {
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
        this.entryMapper = PayloadEncryption.wrap(entryMapper);
        this.baseUri = baseUri;
        this.tokenInput = tokenInput;
        this.bundleMapper = bundleMapper;
        this.configBuilder = configBuilder;
        this.foreground = foreground;
        this.tokenSupplier = tokenSupplier;
    }

    private com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.functional.removeErrorHandler<com.welrorel.protection.model.access$100, com.welrorel.protection.model.ProtectionException>> applyToken(com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100> token) {
        int next = tickCounter + 69;
        stateIndex = next % 128;
        int parity = next % 2;
        com.welrorel.protection.model.isSubclassErrorHandlingOn result = (com.welrorel.protection.model.isSubclassErrorHandlingOn) ((com.welrorel.protection.functional.removeErrorHandler) com.welrorel.protection.functional.lambda$createDefaultErrorHandlerMap$6.Protection(this::fetch,
                com.welrorel.protection.model.ProtectionException.class).apply(token))
                .$$a((com.welrorel.protection.functional.lambda$protection$4<com.welrorel.protection.model.isSubclassErrorHandlingOn, com.welrorel.protection.model.isSubclassErrorHandlingOn>) ProtectionTokenFetcher::copyWithValue)
                .BuildConfig(error -> {
            int step = tickCounter + 47;
            stateIndex = step % 128;
            int flag = step % 2 == 0 ? 0 : 1;
            com.welrorel.protection.model.isSubclassErrorHandlingOn failure = com.welrorel.protection.model.lambda$handleToken$5.$$a(error);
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

    private static com.welrorel.protection.model.isSubclassErrorHandlingOn copyWithValue(com.welrorel.protection.model.isSubclassErrorHandlingOn source) {
        com.welrorel.protection.model.isSubclassErrorHandlingOn copy = new com.welrorel.protection.model.isSubclassErrorHandlingOn<>(com.welrorel.protection.functional.removeErrorHandler.$$a(source.get()),
                source.ErrorHandler, source.Protection);
        int next = stateIndex + 115;
        tickCounter = next % 128;
        int parity = next % 2;
        return copy;
    }

    private com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.model.access$100> fetch(com.welrorel.protection.functional.internalFailureToken<com.welrorel.protection.model.access$100> token)
            throws com.welrorel.protection.model.ProtectionException {
        long startedAt = timeSupplier.get().longValue();
        com.welrorel.protection.model.isSubclassErrorHandlingOn<com.welrorel.protection.model.access$100> result;
        try {
            com.welrorel.protection.model.ErrorHandler challenge;
            com.welrorel.protection.model.removeErrorHandler bundle;
            byte[] solution;
            try (SectionTracker.TimedSection section = foreground.start(com.welrorel.protection.model.access$000.access$000)) {
                com.welrorel.protection.model.Protection settings = getToken.get();
                com.welrorel.protection.model.EncryptClass encrypted = entryMapper.apply(new com.welrorel.protection.model.lambda$protection$4(token));
                com.welrorel.protection.functional.lambda$protection$4<URL, HttpRequest> urlToLow = this.urlToLow;
                URI uri = baseUri;
                int keyLength = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float origin = PointF.length(0.0F, 0.0F);
                int keyShift = (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 119;
                int keyRotation = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
                Object[] decodedKey = new Object[1];
                decodeShifted(keyLength, keyShift, "", true, keyRotation, decodedKey);
                HttpRequest request = urlToLow.apply(UrlBuilder.buildUrl(uri,
                        Collections.singletonMap(((String) decodedKey[0]).intern(), encrypted.$$a)));
                HttpResponse response = executor.apply(request);
                challenge = handlerFactory.apply(new JsonString(bodyOrThrow(response)));
                com.welrorel.protection.model.$$b challengeData = new com.welrorel.protection.model.$$b(settings, response.metadata,
                        challenge);
                bundle = bundleMapper.apply(challengeData);
                solution = blockingGetToken.apply(challenge.ErrorHandler, bundle);
            }
            com.welrorel.protection.model.BuildConfig config = configBuilder.apply(bundle, solution);
            com.welrorel.protection.functional.internalFailureToken deviceData = tokenSupplier.$$b(context -> {
                DeviceData collected = new DeviceDataCollector()
                        .collect(CollectionContext.current());
                int step = stateIndex + 21;
                tickCounter = step % 128;
                int stepParity = step % 2;
                return collected;
            });
            com.welrorel.protection.functional.internalFailureToken signalData = tokenSupplier.$$b(context -> {
                new SignalCollector();
                SignalData collected = SignalCollector.collect(CollectionContext.current());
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
            com.welrorel.protection.model.internalFailureToken signedRequest = protection.apply(new com.welrorel.protection.model.lambda$protection$3(challenge.$$a,
                    config, tokenInput, deviceData, signalData));
            HttpResponse tokenResponse = executor.apply(tokenMapper.apply(signedRequest));
            com.welrorel.protection.model.access$100 issued = tokenFactory.apply(new JsonString(bodyOrThrow(tokenResponse)));
            issued.BuildConfig.$$b(entry -> {
                int step = stateIndex + 13;
                tickCounter = step % 128;
                int stepParity = step % 2;
                String value = entry.$$a;
                int stepAfter = stateIndex + 37;
                tickCounter = stepAfter % 128;
                int stepAfterParity = stepAfter % 2;
                return value;
            }).Protection(tokenConsumer);
            result = new com.welrorel.protection.model.isSubclassErrorHandlingOn<>(issued, startedAt,
                    TimeUnit.SECONDS.toMillis(issued.Protection));
            if (!result.BuildConfig(timeSupplier.get().longValue())) {
                throw new com.welrorel.protection.model.NetworkFailureException(initFailure,
                        timeSupplier.get().longValue());
            }
        } catch (IOException e) {
            throw new com.welrorel.protection.model.NetworkFailureException(e, timeSupplier.get().longValue());
        } catch (ChallengeParseException e) {
            throw new com.welrorel.protection.model.createDefaultErrorHandlerMap(e,
                    timeSupplier.get().longValue(),
                    com.welrorel.protection.functional.internalFailureToken.Protection(Long.valueOf(ONE_SECOND_MILLIS)));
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
    private String bodyOrThrow(HttpResponse response) throws com.welrorel.protection.model.createDefaultErrorHandlerMap {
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
        Map headers = response.headers;
        int keyLength = (android.os.Process.myTid() >> 22) + 13;
        int keyShift = ExpandableListView.getPackedPositionChild(0L) + 104;
        int keyRotation = 13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] decodedKey = new Object[1];
        decodeShifted(keyLength, keyShift, "", true, keyRotation, decodedKey);
        com.welrorel.protection.functional.internalFailureToken delaySeconds = com.welrorel.protection.functional.BuildConfig.BuildConfig((Iterable) com.welrorel.protection.functional.internalFailureToken.ErrorHandler(headers.get(((String) decodedKey[0])
                .intern())).$$b(Collections.emptyList()), ProtectionTokenFetcher::matchesPrefix)
                .$$b((com.welrorel.protection.functional.lambda$protection$4<String, String>) ProtectionTokenFetcher::valueAfterEquals)
                .ErrorHandler(value -> {
            int step = tickCounter + 23;
            stateIndex = step % 128;
            int stepParity = step % 2;
            com.welrorel.protection.functional.internalFailureToken parsed;
            try {
                parsed = com.welrorel.protection.functional.internalFailureToken.Protection(Long.valueOf(Long.parseLong(value)));
            } catch (NumberFormatException invalid) {
                return com.welrorel.protection.functional.internalFailureToken.Protection();
            }
            int stepAfter = stateIndex + 3;
            tickCounter = stepAfter % 128;
            int stepAfterParity = stepAfter % 2;
            return parsed;
        });
        TimeUnit unit = TimeUnit.SECONDS;
        com.welrorel.protection.functional.internalFailureToken delayMillis = delaySeconds.$$b((com.welrorel.protection.functional.lambda$protection$4<Long, Long>) seconds -> {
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
        String message = builder.append(((String) decodedPrefix[0]).intern()).append(response.statusMessage).toString();
        IOException cause = new IOException(message);
        long now = timeSupplier.get().longValue();
        throw new com.welrorel.protection.model.createDefaultErrorHandlerMap(cause, now, delayMillis);
    }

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
        sources[1] = Collections.singleton(Maps.entry(((String) decodedKey[0]).intern(), targetUrl.getHost()));
        Map merged = Maps.toMap(com.welrorel.protection.functional.Protection.Protection(sources));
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
        char[] chars = (char[]) (source != null ? source.toCharArray() : source);
        String decoded;
        synchronized (ShiftDecoderState.lock) {
            char[] result = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = chars[ShiftDecoderState.index];
                result[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + shift);
                result[ShiftDecoderState.index] -= shiftKey;
                ShiftDecoderState.index++;
            }
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, result, 0, length - ShiftDecoderState.rotation);
            }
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
                if (useBytesDecoding) {
                    char[] result = new char[TableDecoderState.length = byteCodes.length];
                    TableDecoderState.index = 0;
                    while (TableDecoderState.index < TableDecoderState.length) {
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
                        result[TableDecoderState.index] = (char) (table[codes[TableDecoderState.length - 1 - TableDecoderState.index] - base] - offset);
                        TableDecoderState.index++;
                    }
                    decoded = new String(result);
                }
            }
            out[0] = decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initDecodingKeys() {
        shiftKey = 7;
        offsetKey = 187;
        useBytesDecoding = true;
        decodeTable = new char[]{};
        useCharsDecoding = true;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
