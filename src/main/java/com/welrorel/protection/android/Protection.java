/*
 * Builds and runs a client that obtains a token from a remote service. Factories assemble a URL, a
 * SharedPreferences-backed cache, device-report and sensor sources and a fetcher, then hand them
 * to a ConfigStore whose task verifies the stored input through the fetcher and writes successful
 * results back to the cache. Callers read the outcome asynchronously through getToken, which
 * delivers on a chosen executor via TokenDelivery, or synchronously through blockingGetToken; both
 * pass the result through handleToken, which reports a success to a logging receiver and converts
 * it to a string with a TokenConverter. Throwables that escape the task go through a static,
 * process-wide map of ErrorHandler entries, which decides whether each becomes a failure result or
 * is rethrown. Literal strings such as the service path and preference names are built at run time
 * by decodeString from the static key table, so initStringKeys must fill that table first.
 */
package com.welrorel.protection.android;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.util.ByteEncoding;
import app.tango.o.ConfigStore;
import app.tango.o.SensorCollector;
import app.tango.internal.ContextInfoSource;
import app.tango.internal.DispatchingReceiver;
import app.tango.support.SectionTimer;
import app.tango.o.ExecutorReceiver;
import app.tango.o.EncryptStrings;
import app.tango.o.TokenRequest;
import app.tango.o.HttpResponse;
import app.tango.internal.ImpersonationKey;
import app.tango.protection.InputReader;
import app.tango.o.PayloadFactory;
import app.tango.internal.JsonRecord;
import app.tango.internal.JsonFormatException;
import app.tango.internal.PreferenceCache;
import app.tango.internal.HandlerRecordWriter;
import app.tango.internal.RequestSettings;
import app.tango.o.DebugLog;
import app.tango.internal.TextEncodings;
import app.tango.protection.ProtectionTokenFetcher;
import app.tango.o.UrlBuilder;

import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Receiver;
import com.welrorel.protection.functional.Try;
import com.welrorel.protection.functional.SafeFunction;
import com.welrorel.protection.functional.ThrowingFunction;
import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.Impersonation;
import com.welrorel.protection.model.InternalFailureException;
import com.welrorel.protection.model.NetworkFailureException;
import com.welrorel.protection.model.ProtectionException;
import com.welrorel.protection.model.ProtectionInput;
import com.welrorel.protection.model.RequestTag;
import com.welrorel.protection.model.Timed;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Instance fields are fixed in the constructor, while the error-handler map and the subclass flag
 * are static and shared by every instance.
 */
public final class Protection {
  /**
   * Multiplier used by decodeString: character i is XORed with i * keyLong, so the first character
   * (i = 0) is unaffected by it.
   */
  public static long keyLong;
  // Control-flow counters
  private static int stateCounter = 1;
  /**
   * Table that decodeString reads from the given offset; it must cover offset + length - 1 for
   * every call, or the read throws ArrayIndexOutOfBoundsException.
   */
  public static char[] keyChars;
  /**
   * Tag passed to HandlerRecordWriter for every request body; decoded once in the static
   * initializer.
   */
  private static final RequestTag REQUEST_TAG;
  /**
   * Maps a Throwable class to its handler and is read by the ConfigStore task of every instance.
   * It starts with one UnsatisfiedLinkError entry and is changed through addErrorHandler and
   * removeErrorHandler.
   */
  private static final HashMap<Class<?>, ErrorHandler> errorHandlers;
  /**
   * When false, a throwable is handled only if its exact class is a key. When true, the first key
   * that is a supertype of it in HashMap iteration order wins, so with several matching keys the
   * chosen handler is not fixed.
   */
  private static boolean subclassHandling;
  private static int stateIndex;
  /**
   * Holds the verification task started by the factory; getToken requests its result and
   * blockingGetToken awaits it.
   */
  private final ConfigStore<Try<ProtectionInput, ProtectionException>> configStore;
  /**
   * Receives each successful result from handleToken; the factory supplies a receiver that logs
   * only when an impersonation is present.
   */
  private final Receiver<Timed<ProtectionInput>> resultReceiver;
  /**
   * Turns a verified ProtectionInput into the token string.
   */
  private final SafeFunction<ProtectionInput, String> tokenConverter;

  static {
    // Must run before anything below, because decodeString reads keyChars and keyLong.
    initStringKeys();
    TextUtils.indexOf("", "");
    TextUtils.getCapsMode("", 0, 0);
    SystemClock.currentThreadTimeMillis();
    View.resolveSize(0, 0);
    ViewConfiguration.getJumpTapTimeout();
    TextUtils.indexOf("", '0');
    int tagLength = 178 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    int tagOffset = 181 - Color.red(0);
    char tagMask = (char) Drawable.resolveOpacity(0, 0);
    Object[] tag = new Object[1];
    decodeString(tagLength, tagOffset, tagMask, tag);
    REQUEST_TAG = new RequestTag(((String) tag[0]).intern());
    // Installed before any instance exists, so the UnsatisfiedLinkError handler is already in
    // place for the first task.
    errorHandlers = createDefaultErrorHandlerMap();
    subclassHandling = false;
    int next = stateCounter + 27;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Default configuration: default fetcher, elapsedRealtime clock, DebugLog.debug logging, no
   * impersonation and event caching off.
   */
  public static Protection protection(Context context, URL url) {
    int step = stateIndex + 73;
    stateCounter = step % 128;
    Protection protection = protection(context, url, EncryptStrings.getDefaultFetcher(), () -> SystemClock.elapsedRealtime(), DebugLog::debug, Maybe.empty(), false);
    int next = stateCounter + 125;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      int quotient = 39 / 0;
    }
    return protection;
  }

  /**
   * Same as the two-argument form, but wraps cacheName in an Impersonation; a present
   * impersonation is what turns on the duration and age log lines in the core factory.
   */
  public static Protection protection(Context context, URL url, String cacheName) {
    Protection protection = protection(context, url, EncryptStrings.getDefaultFetcher(), () -> SystemClock.elapsedRealtime(), DebugLog::debug, Maybe.of(new Impersonation(ImpersonationKey.fromString(cacheName))), false);
    int step = stateCounter + 19;
    stateIndex = step % 128;
    return protection;
  }

  /**
   * Same as the two-argument form with no impersonation; enableEventCaching only decides whether a
   * ContextInfoSource is attached when a SensorCollector can be created.
   */
  public static Protection protection(Context context, URL url, boolean enableEventCaching) {
    int step = stateIndex + 47;
    stateCounter = step % 128;
    Protection protection = protection(context, url, EncryptStrings.getDefaultFetcher(), () -> SystemClock.elapsedRealtime(), DebugLog::debug, Maybe.empty(), enableEventCaching);
    int next = stateIndex + 63;
    stateCounter = next % 128;
    if (next % 2 == 0) {
      ((Protection) null).baseHashCode();
    }
    return protection;
  }

  private static Protection protection(Context context, URL baseServiceUrl, ThrowingFunction<TokenRequest, HttpResponse, IOException> requester, ValueSupplier<Long> now, Receiver<String> logger, Maybe<Impersonation> impersonation, boolean enableEventCaching) {
    int step = stateCounter + 71;
    stateIndex = step % 128;
    int pathLength = View.resolveSize(0, 0) + 29;
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    int pathOffset = -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
    float scrollFriction = ViewConfiguration.getScrollFriction();
    char pathMask = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
    Object[] path = new Object[1];
    decodeString(pathLength, pathOffset, pathMask, path);
    // Appends the decoded path to the caller's base URL to form the endpoint passed to the
    // fetcher.
    URL serviceUrl = UrlBuilder.withPath(baseServiceUrl, ((String) path[0]).intern());
    Context appContext = context.getApplicationContext();
    int prefsLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 11;
    int prefsOffset = TextUtils.getCapsMode("", 0, 0) + 29;
    char prefsMask = (char) (TextUtils.lastIndexOf("", '0') + 27541);
    Object[] prefsName = new Object[1];
    decodeString(prefsLength, prefsOffset, prefsMask, prefsName);
    // Mode 0 is Context.MODE_PRIVATE.
    SharedPreferences sharedPreferences = appContext.getSharedPreferences(((String) prefsName[0]).intern(), 0);
    // Serializer used when storing an input in the cache: the text form of the record that
    // PayloadFactory builds from the input.
    SafeFunction<ProtectionInput, String> inputSerializer = input -> {
      int serializeStep = stateIndex + 99;
      stateCounter = serializeStep % 128;
      String serialized = PayloadFactory.buildServiceName(input).toString();
      if (serializeStep % 2 == 0) {
        ((Protection) null).baseHashCode();
      }
      return serialized;
    };
    // Reverse of the serializer. Stored text that raises JsonFormatException yields an empty
    // Maybe, so a corrupt cache entry reads as no prior input rather than as an error.
    SafeFunction<String, Maybe> parseFunction = s -> {
      Maybe token;
      try {
        token = Maybe.of(InputReader.parse(JsonRecord.parse(s)));
      } catch (JsonFormatException e) {
        return Maybe.empty();
      }
      int parseStep = stateCounter + 113;
      stateIndex = parseStep % 128;
      return token;
    };
    int keyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11;
    int keyOffset = (byte) KeyEvent.getModifierMetaStateMask() + 41;
    char keyMask = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 25051);
    Object[] storageKey = new Object[1];
    decodeString(keyLength, keyOffset, keyMask, storageKey);
    // The same PreferenceCache is passed below both as the receiver of verified inputs and as the
    // supplier of the prior input, so each successful verification becomes the starting input for
    // the next one.
    PreferenceCache itemStorage = PreferenceCache.create(sharedPreferences, inputSerializer, parseFunction, ((String) storageKey[0]).intern());
    // One timer shared by the device-report function, the DispatchingReceiver and the fetcher.
    SectionTimer eventDispatcher = SectionTimer.create();
    // Empty when SensorCollector.create fails; in that case no ContextInfoSource is attached,
    // whatever enableEventCaching says.
    Maybe<SensorCollector> provider = SensorCollector.create(context).toMaybe();
    Maybe sessionTokenSupplier = Maybe.empty();
    if (provider.isPresent()) {
      int providerStep = stateCounter + 77;
      stateIndex = providerStep % 128;
      if (providerStep % 2 != 0) {
        int quotient = 65 / 0;
      }
      if (enableEventCaching) {
        sessionTokenSupplier = Maybe.of(new ContextInfoSource(provider.get()));
      }
    }
    // The ConfigStore task runs on a dedicated single thread, and ProtectionSupplier gets its own
    // pool of three threads; each call to this factory creates both executors anew.
    return protection(Executors.newSingleThreadExecutor(), ProtectionTokenFetcher.buildMapper(new ProtectionSupplier(context, Executors.newFixedThreadPool(3)), requester, serviceUrl, RequestSettings.defaults(), input -> {
      int bodyStep = stateCounter + 5;
      stateIndex = bodyStep % 128;
      // Request body for each fetch: the static REQUEST_TAG combined with the input being
      // verified.
      JsonRecord body = HandlerRecordWriter.buildServiceName(REQUEST_TAG, input);
      int bodyNext = stateCounter + 65;
      stateIndex = bodyNext % 128;
      if (bodyNext % 2 != 0) {
        int quotient = 55 / 0;
      }
      return body;
    }, now, logger, impersonation, DeviceReportCollector.createFunction(appContext, appContext.getContentResolver(), appContext.getResources(), appContext.getPackageManager(), AccountManager.get(appContext), eventDispatcher), new DispatchingReceiver(eventDispatcher), eventDispatcher, sessionTokenSupplier), itemStorage, itemStorage, now, logger, impersonation);
  }

  /**
   * Core factory, package-visible so collaborators can be passed in directly. The ConfigStore is
   * started here, so verification begins as soon as the instance is built, before any getToken or
   * blockingGetToken call.
   */
  static Protection protection(Executor executor, SafeFunction<Maybe<ProtectionInput>, Timed<Try<ProtectionInput, ProtectionException>>> inputVerifier, Receiver<ProtectionInput> inputReceiver, ValueSupplier<Maybe<ProtectionInput>> contextProvider, ValueSupplier<Long> now, Receiver<String> logger, Maybe<Impersonation> impersonation) {
    // True exactly when an impersonation is present; it only controls the two log lines below.
    boolean enableEventCaching = impersonation.isPresent();
    ConfigStore building = new ConfigStore<>(() -> {
      int verifyStep = stateCounter + 45;
      stateIndex = verifyStep % 128;
      boolean errorHandled = false;
      Timed result;
      try {
        // Verifies the prior input from contextProvider, which may be empty. A success goes to
        // inputReceiver before logging, so it is stored even if a later step throws.
        result = inputVerifier.apply(contextProvider.get());
        ((Try) result.get()).ifSuccess(inputReceiver);
        if (verifyStep % 2 != 0) {
          int quotient = 60 / 0;
        }
        if (enableEventCaching) {
          StringBuilder builder = new StringBuilder();
          int headLength = 60 - (ViewConfiguration.getPressedStateDuration() >> 16);
          int headOffset = 120 - TextUtils.indexOf("", '0', 0);
          char headMask = (char) (15081 - (ViewConfiguration.getEdgeSlop() >> 16));
          Object[] head = new Object[1];
          decodeString(headLength, headOffset, headMask, head);
          // Logs the verification duration divided by 1000 between a decoded prefix and suffix;
          // integer division turns a duration of 2500 into 2.
          StringBuilder message = builder.append(((String) head[0]).intern()).append(result.duration / 1000L);
          int tailLength = 3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
          int tailOffset = 118 - ExpandableListView.getPackedPositionType(0L);
          char tailMask = (char) (ViewConfiguration.getTapTimeout() >> 16);
          Object[] tail = new Object[1];
          decodeString(tailLength, tailOffset, tailMask, tail);
          logger.accept(message.append(((String) tail[0]).intern()).toString());
          int logStep = stateIndex + 45;
          stateCounter = logStep % 128;
        }
      } catch (Exception e) {
        // Any Exception, from the verifier or from the logger, becomes a failure result stamped
        // with the current time and a zero duration instead of escaping the task.
        InternalFailureException failure = new InternalFailureException(new Exception(e), now.get().longValue());
        return new Timed<>(Try.failure(failure), now.get().longValue(), 0L);
      } catch (Throwable e) {
        // Errors and other throwables that are not Exceptions are looked up by class in the shared
        // handler map.
        Class errorClass = e.getClass();
        if (subclassHandling) {
          Iterator iterator = errorHandlers.keySet().iterator();
          int searchStep = stateCounter + 9;
          stateIndex = searchStep % 128;
          while (iterator.hasNext()) {
            Class handledClass = (Class) iterator.next();
            if (handledClass.isAssignableFrom(errorClass)) {
              errorHandled = errorHandlers.get(handledClass).handleError(e);
              break;
            }
          }
        } else if (errorHandlers.containsKey(errorClass)) {
          int handleStep = stateIndex + 71;
          stateCounter = handleStep % 128;
          errorHandled = errorHandlers.get(errorClass).handleError(e);
        }
        // With no matching handler, or a handler that returns false, the throwable is rethrown
        // wrapped in a RuntimeException and leaves the task.
        if (!errorHandled) {
          throw new RuntimeException(e);
        }
        // A handled throwable gives the same failure shape as an Exception: current timestamp and
        // zero duration.
        InternalFailureException failure = new InternalFailureException(new Exception(e), now.get().longValue());
        return new Timed<>(Try.failure(failure), now.get().longValue(), 0L);
      }
      int returnStep = stateIndex + 79;
      stateCounter = returnStep % 128;
      if (returnStep % 2 == 0) {
        int quotient = 43 / 0;
      }
      return result;
    }, executor, now).start();
    // Called by handleToken for each successful result. When an impersonation is present it logs
    // timed.age(now) divided by 1000, so an age of 61000 prints 61.
    Receiver resultCallback = (Receiver<Timed>) timed -> {
      int callbackStep = stateCounter + 33;
      stateIndex = callbackStep % 128;
      if (callbackStep % 2 != 0) {
        int quotient = 50 / 0;
      }
      if (!enableEventCaching) {
        return;
      }
      StringBuilder builder = new StringBuilder();
      int headLength = 36 - KeyEvent.keyCodeFromString("");
      float maxVolume = AudioTrack.getMaxVolume();
      int headOffset = 83 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      char headMask = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
      Object[] head = new Object[1];
      decodeString(headLength, headOffset, headMask, head);
      StringBuilder message = builder.append(((String) head[0]).intern()).append(timed.age(now.get().longValue()) / 1000L);
      int tailLength = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
      int tailOffset = 117 - MotionEvent.axisFromString("");
      char tailMask = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
      Object[] tail = new Object[1];
      decodeString(tailLength, tailOffset, tailMask, tail);
      logger.accept(message.append(((String) tail[0]).intern()).toString());
      int callbackNext = stateIndex + 109;
      stateCounter = callbackNext % 128;
    };
    Protection protection = new Protection(building, resultCallback);
    int step = stateIndex + 63;
    stateCounter = step % 128;
    return protection;
  }

  private Protection(ConfigStore<Try<ProtectionInput, ProtectionException>> configStore, Receiver<Timed<ProtectionInput>> resultReceiver) {
    this.configStore = configStore;
    this.resultReceiver = resultReceiver;
    Random random = new Random();
    // Each instance creates its own Random, and the supplier returns a new nextInt value on each
    // call.
    this.tokenConverter = TokenConverter.create(() -> random.nextInt());
  }

  /**
   * Asynchronous read: TokenDelivery is wrapped so it runs on the given executor. Network failures
   * reach failureReceiver, while internal failures reach successReceiver as an encoded stack-trace
   * string.
   */
  public final void getToken(Receiver<String> successReceiver, Receiver<NetworkFailureException> failureReceiver, Executor executor) {
    this.configStore.request(ExecutorReceiver.wrap(new TokenDelivery(successReceiver, failureReceiver), executor));
    int step = stateIndex + 39;
    stateCounter = step % 128;
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Synchronous read: waits on the ConfigStore, then throws the failure carried by the result.
   * Unlike getToken, an internal failure is thrown here rather than turned into a string.
   */
  public final String blockingGetToken() throws InternalFailureException, NetworkFailureException {
    int step = stateIndex + 13;
    stateCounter = step % 128;
    String token = TryUnwrapper.executeWithHandler(handleToken(this.configStore.await()));
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    int next = stateIndex + 45;
    stateCounter = next % 128;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return token;
  }

  /**
   * Shared by both read paths. On success, resultReceiver gets the Timed input before the
   * conversion, so each successful read triggers it once; a failure passes through unchanged for
   * the caller to unwrap.
   */
  private Try<String, ProtectionException> handleToken(Timed<Try<ProtectionInput, ProtectionException>> self) {
    int step = stateIndex + 107;
    stateCounter = step % 128;
    Try mapped = self.get().ifSuccess(o -> {
      int receiveStep = stateIndex + 101;
      stateCounter = receiveStep % 128;
      this.resultReceiver.accept(self.withValue(o));
      int receiveNext = stateCounter + 123;
      stateIndex = receiveNext % 128;
    }).map(tokenConverter);
    if (step % 2 == 0) {
      int quotient = 34 / 0;
    }
    int next = stateIndex + 121;
    stateCounter = next % 128;
    if (next % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return mapped;
  }

  /**
   * Builds the string handed to successReceiver for an internal failure: a decoded prefix, then
   * the full stack trace, converted to bytes with TextEncodings.charset and encoded by
   * ByteEncoding.
   */
  private static String internalFailureToken(InternalFailureException ex) {
    StringWriter sw = new StringWriter();
    ex.printStackTrace(new PrintWriter(sw));
    StringBuilder append = new StringBuilder();
    int prefixLength = (ViewConfiguration.getTouchSlop() >> 8) + 6;
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    int prefixOffset = 52 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
    char prefixMask = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
    Object[] prefix = new Object[1];
    decodeString(prefixLength, prefixOffset, prefixMask, prefix);
    String sb = append.append(((String) prefix[0]).intern()).append(ByteEncoding.encode(sw.toString().getBytes(TextEncodings.charset))).toString();
    int step = stateCounter + 75;
    stateIndex = step % 128;
    return sb;
  }

  private static HashMap<Class<?>, ErrorHandler> createDefaultErrorHandlerMap() {
    HashMap<Class<?>, ErrorHandler> map = new HashMap<>();
    Receiver<String> errorLogger = DebugLog::error;
    // Treats a failed native library load as handled: the error is logged through DebugLog.error,
    // and the task yields a failure result instead of throwing.
    map.put(UnsatisfiedLinkError.class, (ErrorHandler) e -> {
      StringBuilder append = new StringBuilder();
      int messageLength = 25 - TextUtils.indexOf("", "", 0, 0);
      int messageOffset = (ViewConfiguration.getTouchSlop() >> 8) + 57;
      char messageMask = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
      Object[] message = new Object[1];
      decodeString(messageLength, messageOffset, messageMask, message);
      errorLogger.accept(append.append(((String) message[0]).intern()).append(e).toString());
      int handlerStep = stateIndex + 121;
      stateCounter = handlerStep % 128;
      if (handlerStep % 2 == 0) {
        int quotient = 41 / 0;
      }
      return true;
    });
    int step = stateIndex + 79;
    stateCounter = step % 128;
    return map;
  }

  /**
   * Registers or replaces the handler for exactly cls. The map is static, so this affects every
   * instance, including tasks already running on their executor threads.
   */
  public static void addErrorHandler(Class<?> cls, ErrorHandler eh) {
    int step = stateIndex + 45;
    stateCounter = step % 128;
    errorHandlers.put(cls, eh);
    if (step % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    int next = stateCounter + 95;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      ((Protection) null).baseHashCode();
    }
  }

  /**
   * Removing the UnsatisfiedLinkError entry makes such errors rethrow from the task.
   */
  public static void removeErrorHandler(Class<?> cls) {
    int step = stateCounter + 23;
    stateIndex = step % 128;
    errorHandlers.remove(cls);
    if (step % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Process-wide switch, read by each task at the moment it catches a throwable.
   */
  public static void setSubclassErrorHandlingOn(boolean enabled) {
    int step = stateCounter + 5;
    int next = step % 128;
    stateIndex = next;
    subclassHandling = enabled;
    if (step % 2 != 0) {
      int quotient = 1 / 0;
    }
    next += 75;
    stateCounter = next % 128;
  }

  public static boolean isSubclassErrorHandlingOn() {
    int currentIndex = stateIndex;
    int step = currentIndex + 55;
    stateCounter = step % 128;
    boolean subclassErrorHandlingOn = subclassHandling;
    int next = currentIndex + 41;
    stateCounter = next % 128;
    return subclassErrorHandlingOn;
  }

  // Decodes an obfuscated string from the key table into out[0].
  private static void decodeString(int length, int offset, char mask, Object[] out) {
    String decoded;
    // The lock is needed because the loop index is the static StringDecoder.index; two threads
    // decoding at once would otherwise advance the same counter and mix their characters.
    synchronized (StringDecoder.lock) {
      char[] chars = new char[length];
      StringDecoder.index = 0;
      while (StringDecoder.index < length) {
        // Output char i is keyChars[offset + i] XOR (i * keyLong) XOR mask, cut to 16 bits by the
        // char cast. For i = 0 the middle term is 0, so the first char is keyChars[offset] ^ mask.
        chars[StringDecoder.index] = (char) (int) (keyChars[StringDecoder.index + offset] ^ StringDecoder.index * keyLong ^ mask);
        StringDecoder.index++;
      }
      decoded = new String(chars);
    }
    // The result comes back through out[0]; callers pass a one-element array and cast the entry
    // back to String.
    out[0] = decoded;
  }

  /**
   * Called from the static initializer before any decoding.
   */
  static void initStringKeys() {
    keyChars = new char[]{};
    keyLong = -3529426943614231155L;
  }

  /**
   * A non-static inner class, so it can call handleToken and internalFailureToken on its enclosing
   * Protection; getToken creates one per call.
   */
  final class TokenDelivery implements Receiver<Timed<Try<ProtectionInput, ProtectionException>>> {
    private static int callCounter;
    private static int innerCounter = 1;
    private final Receiver<String> successReceiver;
    private final Receiver<NetworkFailureException> failureReceiver;

    @Override
    public final void accept(Timed<Try<ProtectionInput, ProtectionException>> objectMaybe) {
      int step = innerCounter + 74 - 1;
      callCounter = step % 128;
      deliverResult(objectMaybe);
      if (step % 2 != 0) {
        int quotient = 73 / 0;
      }
      int next = innerCounter + 68 - 0 - 1;
      callCounter = next % 128;
      if (next % 2 != 0) {
        int length = ((Object[]) null).length;
      }
    }

    TokenDelivery(Receiver<String> receiver, Receiver<NetworkFailureException> receiver1) {
      this.successReceiver = receiver;
      this.failureReceiver = receiver1;
    }

    private void deliverResult(Timed<Try<ProtectionInput, ProtectionException>> protectionOptional) {
      int step = callCounter + 127 - 1;
      int mixed = ((step | 0xffffffff) << 1) - ~step;
      innerCounter = mixed % 128;
      try {
        // TryUnwrapper throws the failure carried by the Try; only the two checked types below are
        // caught, and each one routes to a different receiver.
        this.successReceiver.accept(TryUnwrapper.executeWithHandler(handleToken(protectionOptional)));
      } catch (NetworkFailureException e) {
        this.failureReceiver.accept(e);
        return;
      } catch (InternalFailureException e2) {
        // An internal failure is still delivered as a string, built by internalFailureToken from
        // the stack trace.
        this.successReceiver.accept(internalFailureToken(e2));
        return;
      }
      int current = innerCounter;
      int sum = (current ^ 0x4a) + ((current & 0x4a) << 1);
      int next = ((sum | 0xffffffff) << 1) - ~sum;
      callCounter = next % 128;
    }
  }

  /**
   * Returns Object.hashCode for this instance.
   */
  private int baseHashCode() {
    return super.hashCode();
  }
}
