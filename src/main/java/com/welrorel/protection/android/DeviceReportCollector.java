/*
 * Builds a DeviceReport that describes the host device and the installed app package. It combines
 * screen metrics, Build fields, package metadata digests, results of several environment checks
 * and values read from suppliers. createFunction wraps each check and each identifier read in a
 * supplier that times itself on the shared SectionTimer, then hands all of them to the private
 * constructor. apply then runs them through buildResult, once per report. The static initializer
 * fills cachedStrings with Build fields under keys decoded at class load, and buildResult copies
 * that map for each report before adding one more entry. The static counters sequenceNext and
 * sequenceIndex are advanced throughout, while decodeString and decodeStringAlt serialize on locks
 * held by PairCipherState and ReverseCipherState.
 */
package com.welrorel.protection.android;

import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Debug;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.tango.o.StringSetDigest;
import app.tango.internal.TextEncodings;
import app.tango.util.ByteEncoding;
import app.tango.support.ContextBoundCheck;
import app.tango.support.DigestFunctions;
import app.tango.support.EnvironmentChecks;
import app.tango.support.FileDigest;
import app.tango.support.IntegrityCheck;
import app.tango.support.MapSupport;
import app.tango.support.NullDefaults;
import app.tango.util.PairCipherState;
import app.tango.support.ReverseCipherState;
import app.tango.support.RuntimeCheck;
import app.tango.support.SectionTimer;
import app.tango.support.SystemCheck;

import com.welrorel.protection.functional.MappedIterable;
import com.welrorel.protection.functional.Maybe;
import com.welrorel.protection.functional.Try;
import com.welrorel.protection.functional.ErrorHandlingFunctions;
import com.welrorel.protection.functional.SafeFunction;
import com.welrorel.protection.functional.ValueSupplier;
import com.welrorel.protection.model.DeviceProperties;
import com.welrorel.protection.model.DeviceReport;
import com.welrorel.protection.model.ProtectionConfig;
import com.welrorel.protection.model.Receiver;
import com.welrorel.protection.model.SignatureDigest;
import com.welrorel.protection.model.TimingMetric;
import com.welrorel.protection.model.ReportRequest;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Collects a {@link DeviceReport} for a {@link ProtectionInput}.
 */
final class DeviceReportCollector implements SafeFunction<ReportRequest, DeviceReport> {
    /**
     * Used for the package name, the calling-permission checks and, through the suppliers built in
     * createFunction, the environment checks.
     */
    private final Context context;
    /**
     * Source of the display metrics whose pixel width and height open DeviceProperties.
     */
    private final Resources resources;
    /**
     * Queried in buildResult for package info with signatures and requested permissions, for
     * application info and for the installer name.
     */
    private final PackageManager packageManager;
    /**
     * Wired by createFunction to the IntegrityCheck.run supplier. buildResult reads it as
     * fakeLocationFlag, so the field name does not tell which check it holds.
     */
    private final ValueSupplier<Try<Boolean, Exception>> flagSupplierA;
    /**
     * Holds the EnvironmentChecks.runContextCheck supplier, read in buildResult as
     * activeEmulatorPropertiesFlag.
     */
    private final ValueSupplier<Try<Boolean, Exception>> flagSupplierB;
    /**
     * Holds the EnvironmentChecks.runStandaloneCheck supplier, read as activeEmulatorBinariesFlag.
     */
    private final ValueSupplier<Try<Boolean, Exception>> flagSupplierC;
    /**
     * Holds the readSecureSetting supplier; its value lands in DeviceProperties as
     * protectionResult.
     */
    private final ValueSupplier<String> stringSupplierA;
    /**
     * Holds the Debug.getLoadedClassCount supplier, where -1 marks a RuntimeException; the value
     * is passed on as maxFailedCount.
     */
    private final ValueSupplier<Integer> intSupplier;
    /**
     * Holds the ReceiverSource supplier, whose array is passed on unchanged as
     * containerDeletingReceivers.
     */
    private final ValueSupplier<Receiver[]> receiverSupplier;
    /**
     * Holds the EnvironmentChecks.runAppCheck supplier, read as emulatorDevicePropertiesFlag.
     */
    private final ValueSupplier<Try<Boolean, Exception>> flagSupplierD;
    /**
     * Holds the checkFilesDirMatch supplier over ContextBoundCheck, read as
     * activeEmulatorFilesFlag.
     */
    private final ValueSupplier<Try<Boolean, Exception>> flagSupplierE;
    /**
     * Holds the account-name supplier. buildResult calls it only when the calling-permission check
     * passes.
     */
    private final ValueSupplier<String> stringSupplierB;
    /**
     * Holds the CommandOutputSupplier identifier, which is stored in DeviceProperties in the
     * userAgent slot.
     */
    private final ValueSupplier<String> stringSupplierC;
    /**
     * Holds the checkCacheDirMatch supplier over RuntimeCheck, read as defaultErrorHandlerFlag.
     */
    private final ValueSupplier<Try<Boolean, Exception>> flagSupplierF;
    /**
     * Shared timer for every supplier built in createFunction and for the steps of buildResult.
     * Each step opens a TimedSection in try-with-resources, so the section closes even when the
     * step throws.
     */
    private final SectionTimer foreground;
    /**
     * Holds the checkExternalCacheDirMatch supplier over SystemCheck, read as defaultMapperFlag.
     */
    private final ValueSupplier<Try<Boolean, Exception>> flagSupplierG;
    /**
     * Holds the serial-number supplier; buildResult adds its value to its own copy of
     * cachedStrings.
     */
    private final ValueSupplier<String> stringSupplierD;
    /**
     * Built once in the static initializer from sixteen Build fields. buildResult copies it into a
     * new HashMap for each report, so the added serial entry never reaches this map.
     */
    private static final Map<String, String> cachedStrings;
    /**
     * Modulus of the pair grid in decodeString: a char c sits at row c / pairDivisor and column c
     * % pairDivisor. It is set by initDecodeTables and is public and non-final, so any
     * reassignment changes all later decoding.
     */
    public static char pairDivisor;
    /**
     * Substitution table that decodeString indexes as row * pairDivisor + column.
     */
    public static char[] cipherTable;
    /**
     * Amount that decodeStringAlt subtracts from every char it looks up.
     */
    public static int shiftOffset;
    /**
     * Checked first in decodeStringAlt; when true, the byte input is used and the other two modes
     * are never consulted.
     */
    public static boolean reverseMode;
    /**
     * Lookup table for decodeStringAlt, indexed by the input value shifted by the offset argument.
     */
    public static char[] cipherAlphabet;
    /**
     * When reverseMode is false, this selects the char-array path in decodeStringAlt; otherwise
     * the int-array path is used.
     */
    public static boolean shiftMode;
    // counters stepped along the call paths; their parity selects the branches below
    private static int sequenceNext;
    /**
     * Seeded to 1 in the static initializer, while sequenceNext starts at the default 0. Each
     * write takes a value below 128 plus a constant below 128, modulo 128, so both counters stay
     * in 0..127. Example: the initializer ends with sequenceIndex = (0 + 47) % 128 = 47.
     */
    private static int sequenceIndex;

    /**
     * Creates the function collecting a {@link DeviceReport} for a {@link ProtectionInput}.
     *
     * @param foreground the timer measuring each collection step.
     */
    static SafeFunction<ReportRequest, DeviceReport> createFunction(Context context, ContentResolver resolver,
                                                                     Resources resources,
                                                                     PackageManager packageManager, AccountManager accountManager,
                                                                     SectionTimer foreground) {
        // each check reports a failure when its result differs from the value handed in
        ValueSupplier checkEmulatorFilesFlagSupplier =
                ErrorHandlingFunctions.guardSupplier(() -> {
                    // Each lambda here runs on every call of its supplier, not only once. So the
                    // counter advances, and IntegrityCheck.run executes again under
                    // INTEGRITY_CHECK, for every report.
                    int next = sequenceNext + 47;
                    sequenceIndex = next % 128;
                    int parity = next % 2;
                    try (SectionTimer.TimedSection section = foreground
                            .start(TimingMetric.INTEGRITY_CHECK)) {
                        boolean failed = IntegrityCheck.run(context, 957534961) != 957534961;
                        // A mismatch is kept only when sequenceNext + 61 is odd. With sequenceNext
                        // at 0, step is 61, so true is returned; with sequenceNext at 1, step is
                        // 62 and the result is cleared to false.
                        if (failed) {
                            int step = sequenceNext + 61;
                            sequenceIndex = step % 128;
                            if (step % 2 == 0) {
                                failed = false;
                            }
                        }
                        return failed;
                    } catch (Throwable e) {
                        int step = sequenceNext + 55;
                        sequenceIndex = step % 128;
                        int stepParity = step % 2;
                        throw e;
                    }
                }, Exception.class);
        ValueSupplier checkEmulatorPropertiesFlagSupplier =
                ErrorHandlingFunctions.guardSupplier(() -> {
                    // This counter write runs the other way, from sequenceIndex into sequenceNext,
                    // and the parity is taken before the check runs.
                    int next = sequenceIndex + 125;
                    sequenceNext = next % 128;
                    int parity = next % 2;
                    boolean result = false;
                    try (SectionTimer.TimedSection section = foreground
                            .start(TimingMetric.CONTEXT_CHECK)) {
                        int check = EnvironmentChecks.runContextCheck(context, 957534961);
                        if (parity != 0) {
                            int length = ((Object[]) null).length;
                        }
                        // result starts false, so the supplier yields true only on a mismatch. An
                        // exception from runContextCheck leaves the lambda after the section has
                        // closed.
                        if (check != 957534961) {
                            int step = sequenceNext + 33;
                            sequenceIndex = step % 128;
                            int stepParity = step % 2;
                            result = true;
                        }
                        return result;
                    }
                }, Exception.class);
        ValueSupplier checkEmulatorBinariesFlagSupplier =
                ErrorHandlingFunctions.guardSupplier(() -> {
                    try (SectionTimer.TimedSection section = foreground
                            .start(TimingMetric.STANDALONE_CHECK)) {
                        // This check takes no Context. The counter advances only on the matching
                        // path, because a mismatch returns from inside the section.
                        if (EnvironmentChecks.runStandaloneCheck(957534961) != 957534961) {
                            return true;
                        }
                        int next = sequenceIndex + 55;
                        sequenceNext = next % 128;
                        int parity = next % 2;
                        return false;
                    }
                }, Exception.class);
        ValueSupplier checkEmulatorDevicePropertiesFlag =
                ErrorHandlingFunctions.guardSupplier(() -> {
                    int next = sequenceIndex + 79;
                    sequenceNext = next % 128;
                    int parity = next % 2;
                    try (SectionTimer.TimedSection section = foreground
                            .start(TimingMetric.APP_CHECK)) {
                        // The comparison is the whole result. On an exception, the catch below
                        // advances sequenceNext and then rethrows.
                        return EnvironmentChecks.runAppCheck(context, 957534961) != 957534961;
                    } catch (Throwable e) {
                        int step = sequenceIndex + 63;
                        sequenceNext = step % 128;
                        int stepParity = step % 2;
                        throw e;
                    }
                }, Exception.class);

        // One ContextBoundCheck is made per createFunction call and reused by every run of
        // checkFilesDir. The two suppliers after it instead pass the Context to a static check
        // each time.
        ContextBoundCheck checker = new ContextBoundCheck(context);
        ValueSupplier checkFilesDir =
                ErrorHandlingFunctions.guardSupplier(
                        () -> checkFilesDirMatch(foreground, checker), Exception.class);
        ValueSupplier checkCacheDir =
                ErrorHandlingFunctions.guardSupplier(
                        () -> checkCacheDirMatch(foreground, context), Exception.class);
        ValueSupplier checkExternalCacheDir =
                ErrorHandlingFunctions.guardSupplier(
                        () -> checkExternalCacheDirMatch(foreground, context), Exception.class);

        // These three suppliers are created once and invoked from the lambdas below on each
        // report. Their results are cast to String, Receiver[] and String where they are read.
        ValueSupplier sandboxingFlag = AccountNameSupplier.create(accountManager);
        ValueSupplier genuinePropertiesFlag = ReceiverSource.create();
        ValueSupplier tamperProtectionFlag = CommandOutputSupplier.create();

        // Arguments map by position to flagSupplierA through G, stringSupplierA through D,
        // intSupplier and receiverSupplier. The suppliers are raw ValueSupplier values, so the
        // compiler does not check their element types. A reordered argument still compiles and
        // fails only with a ClassCastException when buildResult reads it.
        var retriever = new DeviceReportCollector(context, resources, packageManager, checkEmulatorFilesFlagSupplier,
                checkEmulatorPropertiesFlagSupplier, checkEmulatorBinariesFlagSupplier,
                checkEmulatorDevicePropertiesFlag, checkFilesDir, checkCacheDir, checkExternalCacheDir,
                () -> readSecureSetting(foreground, resolver),
                () -> {
                    String account;
                    // The account read is timed under ACCOUNT. The counter advances after the
                    // section closes, so that step is not part of the timing.
                    try (SectionTimer.TimedSection section = foreground
                            .start(TimingMetric.ACCOUNT)) {
                        account = (String) sandboxingFlag.get();
                    }
                    int next = sequenceIndex + 103;
                    sequenceNext = next % 128;
                    int parity = next % 2;
                    return account;
                },
                () -> {
                    int next = sequenceNext + 35;
                    sequenceIndex = next % 128;
                    // The identifier comes from CommandOutputSupplier and is returned exactly as
                    // read.
                    try (SectionTimer.TimedSection section = foreground
                            .start(TimingMetric.IDENTIFIER)) {
                        String identifier = (String) tamperProtectionFlag.get();
                        if (next % 2 == 0) {
                            int length = ((Object[]) null).length;
                        }
                        return identifier;
                    }
                },
                () -> {
                    int next = sequenceIndex + 71;
                    sequenceNext = next % 128;
                    try (SectionTimer.TimedSection section = foreground
                            .start(TimingMetric.SERIAL)) {
                        // The permission name is decoded into permission[0] and interned before
                        // the calling-permission check.
                        Object[] permission = new Object[1];
                        decodeStringAlt(null, "", null,
                                next % 2 != 0 ? 31 % View.MeasureSpec.getMode(0) : 127 - View.MeasureSpec.getMode(0),
                                permission);
                        // Build.getSerial is used only on API level O or later with the permission
                        // granted. Otherwise the Build.SERIAL field is read, so a pre-O device and
                        // an O+ device without the permission take the same path.
                        if (context.checkCallingOrSelfPermission(((String) permission[0]).intern())
                                != PackageManager.PERMISSION_DENIED
                                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            int step = sequenceNext + 33;
                            sequenceIndex = step % 128;
                            String serial;
                            try {
                                // A null serial becomes the empty string. A SecurityException
                                // thrown despite the granted check also yields the empty string,
                                // so the report does not fail.
                                serial = NullDefaults.orDefault(Build.getSerial(), "");
                            } catch (SecurityException e) {
                                return "";
                            }
                            if (step % 2 == 0) {
                                int quotient = 2 / 0;
                            }
                            return serial;
                        } else {
                            return NullDefaults.orDefault(Build.SERIAL, "");
                        }
                    }
                },
                () -> {
                    try (SectionTimer.TimedSection section = foreground
                            .start(TimingMetric.LOADED_CLASS_COUNT)) {
                        try {
                            // A RuntimeException yields -1; a real loaded-class count is never
                            // negative, so -1 marks the failure.
                            return Debug.getLoadedClassCount();
                        } catch (RuntimeException exception) {
                            return -1;
                        }
                    }
                },
                () -> {
                    try (SectionTimer.TimedSection section = foreground
                            .start(TimingMetric.RECEIVERS)) {
                        // Receivers are fetched through ReceiverSource on each report and timed
                        // under RECEIVERS.
                        return (Receiver[]) genuinePropertiesFlag.get();
                    }
                },
                foreground);
        // The returned collector has not run any supplier yet; nothing is checked until apply is
        // called.
        int index = sequenceIndex + 87;
        sequenceNext = index % 128;
        int parity = index % 2;
        return retriever;
    }

    /**
     * Read a secure setting.
     *
     * @param resolver the resolver to be used to read the secure setting.
     * @return the secure setting or an empty string if it is not set.
     */
    private static String readSecureSetting(SectionTimer foreground, ContentResolver resolver) {
        // The parity of sequenceIndex + 75 picks one of two branches that differ only in the
        // arguments passed to decodeString. Both read the decoded key through
        // Settings.Secure.getString under SECURE_SETTING.
        int index = sequenceIndex + 75;
        sequenceNext = index % 128;
        if (index % 2 != 0) {
            try (SectionTimer.TimedSection section = foreground
                    .start(TimingMetric.SECURE_SETTING)) {
                Object[] settingKey = new Object[1];
                decodeString("", 98 / KeyEvent.normalizeMetaState(0),
                        (byte) (android.os.Process.getGidForName("") * 25), settingKey);
                // Settings.Secure.getString returns null for an unset setting, and that null
                // becomes the empty string here.
                return NullDefaults.orDefault(
                        Settings.Secure.getString(resolver,
                                ((String) settingKey[0]).intern()), "");
            }
        } else {
            try (SectionTimer.TimedSection section = foreground
                    .start(TimingMetric.SECURE_SETTING)) {
                Object[] settingKey = new Object[1];
                decodeString("", 10 - KeyEvent.normalizeMetaState(0),
                        (byte) (100 - android.os.Process.getGidForName("")), settingKey);
                return NullDefaults.orDefault(
                        Settings.Secure.getString(resolver,
                                ((String) settingKey[0]).intern()), "");
            }
        }
    }

    private static Boolean checkFilesDirMatch(SectionTimer foreground,
                                              ContextBoundCheck checker)
            throws Exception {
        int x = sequenceIndex + 33;
        sequenceNext = x % 128;
        boolean result = false;
        try (SectionTimer.TimedSection section = foreground.start(TimingMetric.CONTEXT_BOUND_CHECK)) {
            int check = checker.evaluate(957534961);
            if (x % 2 != 0) {
                int quotient = 68 / 0;
            }
            // result turns true only when evaluate returns a different value and sequenceNext + 91
            // is odd. Example: with sequenceIndex at 47, x is 80 and sequenceNext becomes 80. On a
            // mismatch, y is 171, sequenceIndex becomes 43 and, because 171 is odd, true is
            // returned.
            if (check != 957534961) {
                int y = sequenceNext + 91;
                sequenceIndex = y % 128;
                result = y % 2 != 0;
            }
        }
        // The closing counter step runs only when the section finished without an exception,
        // because an exception leaves the method from inside the try.
        int i = sequenceIndex + 43;
        sequenceNext = i % 128;
        int j = i % 2;
        return result;
    }

    /**
     * Returns true when RuntimeCheck.perform gives back a different value than it was passed.
     * Exceptions propagate to the guardSupplier wrapper built in createFunction.
     */
    private static Boolean checkCacheDirMatch(SectionTimer foreground, Context context)
            throws Exception {
        int i = sequenceIndex + 49;
        sequenceNext = i % 128;
        int i2 = i % 2;
        boolean ret;
        try (SectionTimer.TimedSection section = foreground
                .start(TimingMetric.RUNTIME_CHECK)) {
            ret = RuntimeCheck.perform(context, 957534961) != 957534961;
        }
        int y = sequenceNext + 91;
        sequenceIndex = y % 128;
        if (y % 2 == 0) {
            ((DeviceReportCollector) null).baseHashCode();
        }
        return ret;
    }

    /**
     * ret depends only on SystemCheck.verify. The counters move once more on a mismatch and again
     * on every normal exit, and never change the result.
     */
    private static Boolean checkExternalCacheDirMatch(SectionTimer foreground, Context context)
            throws Exception {
        boolean ret;
        try (SectionTimer.TimedSection section = foreground
                .start(TimingMetric.SYSTEM_CHECK)) {
            ret = SystemCheck.verify(context, 957534961) != 957534961;
            if (ret) {
                int x = sequenceIndex + 87;
                sequenceNext = x % 128;
                int y = x % 2;
            }
        }
        int x2 = sequenceIndex + 57;
        sequenceNext = x2 % 128;
        int y2 = x2 % 2;
        return ret;
    }

    /**
     * Collects the report for the given input.
     */
    @Override
    public DeviceReport apply(
            ReportRequest input) {
        // Delegates to buildResult. One call builds one complete report and runs each stored
        // supplier at most once.
        int x = sequenceIndex + 23;
        sequenceNext = x % 128;
        int remainder = x % 2;
        DeviceReport res = buildResult(input);
        int y = sequenceIndex + 65;
        sequenceNext = y % 128;
        if (y % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return res;
    }

    private DeviceReport buildResult(ReportRequest input) {
        int f = sequenceNext + 43;
        sequenceIndex = f % 128;
        DisplayMetrics displayMetrics;
        // Display metrics are read under DISPLAY_METRICS; only the pixel width and height are
        // kept.
        try (SectionTimer.TimedSection section1 = foreground.start(TimingMetric.DISPLAY_METRICS)) {
            displayMetrics = resources.getDisplayMetrics();
            if (f % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // The identifier is fetched before any package lookup; its own supplier times it under
        // IDENTIFIER.
        String userAgent = stringSupplierC.get();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] permission = new Object[1];
        // The permission name is decoded with a length that depends on the sign of the scroll
        // friction. The account name is read only if the app holds that permission; otherwise
        // fakeContainer is an empty Maybe and stringSupplierB is never called.
        decodeString("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30,
                (byte) (36 - MotionEvent.axisFromString("")), permission);
        Maybe fakeContainer;
        if (context.checkCallingOrSelfPermission(((String) permission[0]).intern())
                != PackageManager.PERMISSION_DENIED) {
            int step = sequenceNext + 93;
            sequenceIndex = step % 128;
            int parity = step % 2;
            fakeContainer = Maybe.of(stringSupplierB.get());
        } else {
            fakeContainer = Maybe.empty();
        }

        String packageName;
        try (SectionTimer.TimedSection section2 = foreground
                .start(TimingMetric.PACKAGE_NAME)) {
            packageName = context.getPackageName();
        }
        Maybe packageInfo;
        try (SectionTimer.TimedSection section3 = foreground
                .start(TimingMetric.PACKAGE_INFO)) {
            // GET_SIGNATURES and GET_PERMISSIONS fill the signatures and requestedPermissions
            // fields that the next two steps read. A NameNotFoundException becomes a failed Try,
            // and toMaybe turns it into an empty Maybe. Every package-derived token below is then
            // empty as well.
            packageInfo = Try.of(packageName)
                    .flatMap(ErrorHandlingFunctions.guardFunction(s -> {
                                int i = sequenceIndex + 33;
                                sequenceNext = i % 128;
                                int i2 = i % 2;
                                PackageInfo packageInfo1 = packageManager.getPackageInfo(s,
                                        PackageManager.GET_SIGNATURES |
                                                PackageManager.GET_PERMISSIONS);
                                int i3 = sequenceIndex + 79;
                                sequenceNext = i3 % 128;
                                if (i3 % 2 == 0) {
                                    return packageInfo1;
                                }
                                int length = ((Object[]) null).length;
                                return packageInfo1;
                            },
                            PackageManager.NameNotFoundException.class))
                    .toMaybe();
        }
        Maybe signaturesToken;
        try (SectionTimer.TimedSection section4 = foreground
                .start(TimingMetric.SIGNATURES)) {
            // A null signatures array gives an empty token. Otherwise the array is mapped through
            // signaturesToIterable into SignatureDigest values.
            signaturesToken = packageInfo.flatMap((SafeFunction<PackageInfo, Maybe>) info -> {
                        int y = sequenceIndex + 65;
                        sequenceNext = y % 128;
                        Signature[] signatures = info.signatures;
                        Maybe token = Maybe.ofNullable(signatures);
                        if (y % 2 != 0) {
                            int i = 32 / 0;
                        }
                        return token;
                    })
                    .map((SafeFunction<Signature[], Iterable>) DeviceReportCollector::signaturesToIterable);
        }
        Maybe androidDevicePermissionsToken;
        try (SectionTimer.TimedSection section5 = foreground
                .start(TimingMetric.REQUESTED_PERMISSIONS)) {
            // A null requestedPermissions array yields the empty string. Otherwise the names go
            // into a TreeSet, which sorts them and drops duplicates, so ["b", "a", "b"] and ["a",
            // "b"] give the same DigestFunctions.DEFAULT digest before ByteEncoding turns it into
            // text.
            androidDevicePermissionsToken = packageInfo.map((SafeFunction<PackageInfo, String>) info -> {
                int i = sequenceNext + 61;
                sequenceIndex = i % 128;
                if ((i % 2 == 0 ? '>' : 'D') != '>') {
                    if (info.requestedPermissions == null) {
                        return "";
                    }

                } else {
                    String[] j = info.requestedPermissions;
                    int i2 = 16 / 0;
                    if (j == null) {
                        return "";
                    }
                }
                String res = ByteEncoding
                        .encode(StringSetDigest.computeDigest
                                (DigestFunctions.DEFAULT, new TreeSet<>(Arrays
                                        .asList(info.requestedPermissions))));
                int z = sequenceNext + 37;
                sequenceIndex = z % 128;
                if (z % 2 == 0) {
                    int i3 = 25 / 0;
                }
                return res;
            });
        }

        // This token and the three after it read fields of the same PackageInfo; each is empty
        // when the package lookup failed.
        var installDateToken = packageInfo.map(
                (SafeFunction<PackageInfo, Long>) DeviceReportCollector::firstInstallTimeOf);
        var updateDateToken = packageInfo.map((SafeFunction<PackageInfo, Long>) info -> {
            int x = sequenceIndex + 91;
            sequenceNext = x % 128;

            Long res = info.lastUpdateTime;
            if (x % 2 != 0) {
                ((DeviceReportCollector) null).baseHashCode();
            }
            int i2 = sequenceNext + 19;
            sequenceIndex = i2 % 128;
            if (i2 % 2 == 0) {
                return res;
            }
            return res;
        });
        var versionCodeToken = packageInfo.map(
                (SafeFunction<PackageInfo, Integer>) DeviceReportCollector::versionCodeOf);
        // versionName may be null, so flatMap with ofNullable gives an empty token rather than a
        // present null.
        var versionNameToken = packageInfo.flatMap((SafeFunction<PackageInfo, Maybe>) info -> {
            int y = sequenceNext + 75;
            sequenceIndex = y % 128;
            int w = y % 2;
            var x = Maybe.ofNullable(info.versionName);
            int z = sequenceNext + 49;
            sequenceIndex = z % 128;
            if (z % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return x;
        });

        Try applicationInfoFuture;
        try (SectionTimer.TimedSection section6 = foreground.start(TimingMetric.APPLICATION_INFO)) {
            // The ApplicationInfo lookup keeps its failure as a Try. Only the source-dir step
            // below consumes it, through toMaybe.
            applicationInfoFuture = Try.of(packageName)
                    .flatMap(ErrorHandlingFunctions.guardFunction(s -> {
                                int x = sequenceNext + 21;
                                sequenceIndex = x % 128;
                                if (x % 2 == 0) {
                                }

                                return packageManager.getApplicationInfo(s, 0);
                            },
                            PackageManager.NameNotFoundException.class));
        }
        Maybe installBinaryLocationToken;
        try (SectionTimer.TimedSection section7 = foreground.start(TimingMetric.SOURCE_DIGEST)) {
            // getSourceDirToken tries sourceDir first and then publicSourceDir; an empty result
            // means neither file could be hashed.
            installBinaryLocationToken = applicationInfoFuture.toMaybe()
                    .flatMap((SafeFunction<ApplicationInfo, Maybe>) DeviceReportCollector::getSourceDirToken);
        }
        Maybe installerNameToken;
        try (SectionTimer.TimedSection section8 = foreground.start(TimingMetric.INSTALLER)) {
            // A null installer name leaves the token empty. Otherwise the name is turned into
            // bytes with TextEncodings.charset, digested with DigestFunctions.DEFAULT and encoded
            // to text.
            installerNameToken = Maybe
                    .ofNullable(packageManager.getInstallerPackageName(packageName))
                    .map((SafeFunction<String, byte[]>) DeviceReportCollector::encodeUtf8)
                    .map(DigestFunctions.DEFAULT)
                    .map(ByteEncoding::encode);
        }

        // Working on a copy leaves the static cachedStrings unchanged. The serial goes in under a
        // key decoded here; if that key equals one of the sixteen Build keys, the entry is
        // overwritten only in this copy.
        Map<String, String> intentExtras = new HashMap<>(cachedStrings);
        Object[] extraKey = new Object[1];
        decodeStringAlt(null, "", null, View.getDefaultSize(0, 0) + 127, extraKey);
        intentExtras.put(((String) extraKey[0]).intern(),
                stringSupplierD.get());

        // Each check supplier is called exactly once per report, in this order, so their timed
        // sections follow the same order. The local names follow how buildResult uses the values,
        // not which check produced them; the field comments give that mapping.
        var activeEmulatorFilesFlag = flagSupplierE.get();
        var activeEmulatorPropertiesFlag = flagSupplierB.get();
        var activeEmulatorBinariesFlag = flagSupplierC.get();
        var emulatorDevicePropertiesFlag = flagSupplierD.get();
        var fakeLocationFlag = flagSupplierA.get();
        var defaultErrorHandlerFlag = flagSupplierF.get();
        var defaultMapperFlag = flagSupplierG.get();
        int maxFailedCount = intSupplier.get();
        Receiver[] containerDeletingReceivers = receiverSupplier.get();
        Maybe telephonyInfoTokenToken;
        // NetworkSource.read is guarded for SocketException and reduced to a Maybe, so that
        // failure leaves the token empty instead of aborting the report.
        try (SectionTimer.TimedSection section9 = foreground.start(TimingMetric.NETWORK)) {
            telephonyInfoTokenToken = ((Try) ErrorHandlingFunctions.guardSupplier(NetworkSource::read,
                            SocketException.class)
                    .get())
                    .toMaybe();
        }
        String protectionResult = stringSupplierA.get();
        // The three request-level checks come from input.checks and are evaluated here, after the
        // collector's own checks.
        Try<Boolean, Exception> highAccuracyLocationFlag = input.checks.highAccuracyLocation.get();
        Try<Boolean, Exception> customKeyListenerFlag = input.checks.customKeyListener.get();
        Try<Boolean, Exception> keepInitCallbacks = input.checks.keepInitCallbacks.get();
        boolean anyCheckFailed;
        // anyCheckFailed is true when any of the nine tested Try results is a failure, meaning its
        // check threw, not that it returned true; keepInitCallbacks is not among them. Example: if
        // only defaultMapperFlag failed, the outer and middle tests pass and the final expression
        // gives true.
        if (!customKeyListenerFlag.isFailure() && !activeEmulatorFilesFlag.isFailure()
                && !highAccuracyLocationFlag.isFailure() && !fakeLocationFlag.isFailure()
                && !activeEmulatorPropertiesFlag.isFailure()) {
            int x = sequenceIndex + 63;
            sequenceNext = x % 128;
            int w = x % 2;
            if (!emulatorDevicePropertiesFlag.isFailure() && !defaultErrorHandlerFlag.isFailure()) {
                int v = sequenceIndex + 5;
                sequenceNext = v % 128;
                int u = v % 2;
                anyCheckFailed = activeEmulatorBinariesFlag.isFailure() || defaultMapperFlag.isFailure();
            } else {
                anyCheckFailed = true;
            }
        } else {
            anyCheckFailed = true;
        }
        // A failed check enters the report as false through orElse, while anyCheckFailed records
        // that something threw. A null default Locale is replaced by Locale.ROOT.
        return new DeviceReport(
                new DeviceProperties(
                        screenWidth,
                        screenHeight,
                        customKeyListenerFlag.orElse(false),
                        keepInitCallbacks.orElse(false),
                        defaultMapperFlag.orElse(false),
                        telephonyInfoTokenToken,
                        protectionResult,
                        intentExtras,
                        fakeContainer,
                        userAgent),
                new ProtectionConfig(
                        activeEmulatorFilesFlag.orElse(false),
                        highAccuracyLocationFlag.orElse(false),
                        activeEmulatorPropertiesFlag.orElse(false),
                        activeEmulatorBinariesFlag.orElse(false),
                        emulatorDevicePropertiesFlag.orElse(false),
                        fakeLocationFlag.orElse(false),
                        defaultErrorHandlerFlag.orElse(false),
                        anyCheckFailed,
                        signaturesToken,
                        installerNameToken,
                        maxFailedCount,
                        androidDevicePermissionsToken,
                        containerDeletingReceivers,
                        versionCodeToken,
                        versionNameToken,
                        installDateToken,
                        updateDateToken,
                        installBinaryLocationToken,
                        NullDefaults.orDefault(Locale.getDefault(), Locale.ROOT),
                        input.configuration));
    }

    /**
     * Maps each Signature through wrapSignature with MappedIterable.mapArray and returns the
     * resulting Iterable as is.
     */
    private static Iterable<SignatureDigest> signaturesToIterable(Signature[] signatures) {
        int x = sequenceNext + 75;
        sequenceIndex = x % 128;
        int y = x % 2;
        Iterable<SignatureDigest> res = MappedIterable.mapArray(DeviceReportCollector::wrapSignature, signatures);
        int z = sequenceIndex + 99;
        sequenceNext = z % 128;
        if (z % 2 != 0) {
            ((DeviceReportCollector) null).baseHashCode();
            return res;
        }
        return res;

    }

    private static SignatureDigest wrapSignature(Signature signature) {
        // The raw signature bytes are digested with DigestFunctions.CERTIFICATE and then encoded
        // to text, so only the digest enters the report.
        SignatureDigest signatureDigest =
                new SignatureDigest(ByteEncoding.encode(DigestFunctions.CERTIFICATE.digest(signature.toByteArray())));
        int x = sequenceIndex + 35;
        sequenceNext = x % 128;
        int y = x % 2;
        return signatureDigest;
    }

    /**
     * Both branches read firstInstallTime, a long in milliseconds, and box it to Long for
     * Maybe.map.
     */
    private static Long firstInstallTimeOf(PackageInfo info) {
        Long res;

        int x = sequenceNext + 77;
        sequenceIndex = x % 128;
        int index = x % 2;
        if (index != 0) {
            res = info.firstInstallTime;
        } else {
            res = info.firstInstallTime;

            int length = ((Object[]) null).length;
        }
        int i2 = sequenceIndex + 7;
        sequenceNext = i2 % 128;
        int i3 = i2 % 2;
        return res;
    }

    /**
     * Reads the int versionCode field of PackageInfo and boxes it; both return paths give the same
     * value.
     */
    private static Integer versionCodeOf(PackageInfo info) {
        int x = sequenceIndex + 77;
        sequenceNext = x % 128;
        int y = x % 2;
        Integer res = info.versionCode;
        int z = sequenceNext + 115;
        sequenceIndex = z % 128;
        if (z % 2 == 0) {
            return res;
        }
        return res;

    }

    /**
     * Hashes the file at sourceDir. If sourceDir is null or hashing yields nothing, the or branch
     * retries with publicSourceDir, and any digest found is then encoded to text. Example: if
     * sourceDir fails with an IOException but publicSourceDir can be read, the token comes from
     * publicSourceDir.
     */
    private static Maybe getSourceDirToken(
            ApplicationInfo applicationInfo) {
        int j = sequenceIndex + 47;
        sequenceNext = j % 128;
        if (j % 2 == 0) {
        }

        SafeFunction<File, Maybe<byte[]>> fileToToken =
                DeviceReportCollector::fileToToken;
        var token = Maybe
                .ofNullable(applicationInfo.sourceDir)
                .map(s -> {
                    return new File(s);
                })
                .flatMap(fileToToken)
                .or(() -> {
                    int i = sequenceNext + 105;
                    sequenceIndex = i % 128;
                    if (i % 2 == 0) {
                    }

                    var res = Maybe
                            .ofNullable(applicationInfo.publicSourceDir)
                            .map(s -> {
                                return new File(s);
                            })
                            .flatMap(fileToToken);
                    int k = sequenceIndex + 115;
                    sequenceNext = k % 128;
                    int l = k % 2;
                    return res;

                })
                .map(ByteEncoding::encode);
        int g = sequenceIndex + 83;
        sequenceNext = g % 128;
        int h = g % 2;
        return token;

    }

    /**
     * FileDigest.hashFile runs with DigestFunctions.DEFAULT on the file. An IOException becomes a
     * failed Try and then an empty Maybe.
     */
    private static Maybe fileToToken(File file) {
        int k = sequenceIndex + 41;
        sequenceNext = k % 128;
        int l = k % 2;
        var attributes = ((Try) ErrorHandlingFunctions
                .guardBiFunction(FileDigest::hashFile,
                        IOException.class)
                .apply(DigestFunctions.DEFAULT, file))
                .toMaybe();
        int i = sequenceNext + 89;
        sequenceIndex = i % 128;
        int j = i % 2;
        if (j == 0) {
            int length = ((Object[]) null).length;
            return attributes;
        }
        return attributes;

    }

    /**
     * Both branches produce s.getBytes(TextEncodings.charset); the charset comes from
     * TextEncodings, not from this class.
     */
    private static byte[] encodeUtf8(String s) {
        byte[] res;
        int j = sequenceNext + 53;
        sequenceIndex = j % 128;
        if (j % 2 == 0) {
            res = s.getBytes(TextEncodings.charset);
            int length = ((Object[]) null).length;
        } else {
            res = s.getBytes(TextEncodings.charset);

        }
        return res;

    }

    /**
     * Sets the cipher parameters read by decodeString and decodeStringAlt. The static initializer
     * calls it before its first decode. Because the fields are public, calling it again restores
     * these values after any outside change.
     */
    static void initDecodeTables() {
        pairDivisor = (char) 6;
        cipherTable = new char[]{};
        shiftOffset = (char) 7;
        reverseMode = true;
        cipherAlphabet = new char[]{};
        shiftMode = true;
    }

    static {
        // The counter is seeded and the tables set before any decoding, because both decode
        // methods read the static cipher fields.
        sequenceIndex = 1;
        initDecodeTables();
        // Sixteen slots are filled in order, from Build.BOOTLOADER to Build.USER. Each key is
        // decoded from arguments computed from platform calls at class load.
        Map.Entry[] entries = new Map.Entry[16];
        long threadTime = SystemClock.currentThreadTimeMillis();
        int bootloaderLength = 11 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] bootloaderKey = new Object[1];
        decodeString("", bootloaderLength,
                (byte) (44 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), bootloaderKey);
        entries[0] = MapSupport.entryOf(((String) bootloaderKey[0]).intern(), Build.BOOTLOADER);
        Object[] boardKey = new Object[1];
        decodeString("", 5 - TextUtils.getCapsMode("", 0, 0),
                (byte) (116 - Gravity.getAbsoluteGravity(0, 0)), boardKey);
        entries[1] = MapSupport.entryOf(((String) boardKey[0]).intern(), Build.BOARD);
        Object[] brandKey = new Object[1];
        decodeStringAlt(null, "", null, View.MeasureSpec.getSize(0) + 127, brandKey);
        entries[2] = MapSupport.entryOf(((String) brandKey[0]).intern(), Build.BRAND);
        Object[] deviceKey = new Object[1];
        decodeString("", 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 13), deviceKey);
        entries[3] = MapSupport.entryOf(((String) deviceKey[0]).intern(), Build.DEVICE);
        Object[] displayKey = new Object[1];
        decodeString("", 7 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (byte) (111 - ExpandableListView.getPackedPositionType(0L)), displayKey);
        entries[4] = MapSupport.entryOf(((String) displayKey[0]).intern(), Build.DISPLAY);
        Object[] fingerprintKey = new Object[1];
        decodeStringAlt(null, "", null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, fingerprintKey);
        entries[5] = MapSupport.entryOf(((String) fingerprintKey[0]).intern(), Build.FINGERPRINT);
        Object[] hardwareKey = new Object[1];
        decodeStringAlt(null, "", null, View.MeasureSpec.getMode(0) + 127, hardwareKey);
        entries[6] = MapSupport.entryOf(((String) hardwareKey[0]).intern(), Build.HARDWARE);
        Object[] hostKey = new Object[1];
        decodeStringAlt(null, "", null, 127 - TextUtils.getOffsetBefore("", 0), hostKey);
        entries[7] = MapSupport.entryOf(((String) hostKey[0]).intern(), Build.HOST);
        long uptime = SystemClock.uptimeMillis();
        Object[] idKey = new Object[1];
        decodeStringAlt(null, "", null, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 126, idKey);
        entries[8] = MapSupport.entryOf(((String) idKey[0]).intern(), Build.ID);
        Object[] manufacturerKey = new Object[1];
        decodeString("", 12 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (byte) (60 - View.MeasureSpec.getMode(0)), manufacturerKey);
        entries[9] = MapSupport.entryOf(((String) manufacturerKey[0]).intern(), Build.MANUFACTURER);
        int modelLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] modelKey = new Object[1];
        decodeString("", modelLength,
                (byte) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 7), modelKey);
        entries[10] = MapSupport.entryOf(((String) modelKey[0]).intern(), Build.MODEL);
        Object[] productKey = new Object[1];
        decodeStringAlt(null, "", null, TextUtils.indexOf("", "", 0) + 127, productKey);
        entries[11] = MapSupport.entryOf(((String) productKey[0]).intern(), Build.PRODUCT);
        float tagsVolume = AudioTrack.getMaxVolume();
        Object[] tagsKey = new Object[1];
        decodeStringAlt(null, "", null, (tagsVolume > 0.0F ? 1 : tagsVolume == 0.0F ? 0 : -1) + 126, tagsKey);
        entries[12] = MapSupport.entryOf(((String) tagsKey[0]).intern(), Build.TAGS);
        Object[] timeKey = new Object[1];
        decodeString("", TextUtils.getOffsetAfter("", 0) + 4,
                (byte) ((android.os.Process.myTid() >> 22) + 98), timeKey);
        // Build.TIME is a long and is stored as its decimal string, so every value in the map is a
        // String.
        entries[13] = MapSupport.entryOf(((String) timeKey[0]).intern(), Long.toString(Build.TIME));
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] typeKey = new Object[1];
        decodeString("", (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 3,
                (byte) (31 - TextUtils.getOffsetBefore("", 0)), typeKey);
        entries[14] = MapSupport.entryOf(((String) typeKey[0]).intern(), Build.TYPE);
        Object[] userKey = new Object[1];
        decodeString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4,
                (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 77), userKey);
        entries[15] = MapSupport.entryOf(((String) userKey[0]).intern(), Build.USER);
        // The finished array becomes cachedStrings; this class only reads it afterwards, and
        // buildResult works on a copy.
        cachedStrings = MapSupport.mapOf(entries);
        int next = sequenceNext + 47;
        sequenceIndex = next % 128;
        int parity = next % 2;
    }

    private DeviceReportCollector(
            Context context,
            Resources resources,
            PackageManager packageManager,
            ValueSupplier<Try<Boolean,
                    Exception>> flagSupplierA,
            ValueSupplier<Try<Boolean,
                    Exception>> flagSupplierB,
            ValueSupplier<Try<Boolean,
                    Exception>> flagSupplierC,
            ValueSupplier<Try<Boolean,
                    Exception>> flagSupplierD,
            ValueSupplier<Try<Boolean,
                    Exception>> flagSupplierE,
            ValueSupplier<Try<Boolean,
                    Exception>> flagSupplierF,
            ValueSupplier<Try<Boolean,
                    Exception>> flagSupplierG,
            ValueSupplier<String> stringSupplierA,
            ValueSupplier<String> stringSupplierB,
            ValueSupplier<String> stringSupplierC,
            ValueSupplier<String> stringSupplierD,
            ValueSupplier<Integer> intSupplier,
            ValueSupplier<Receiver[]> receiverSupplier,
            SectionTimer foreground) {
        // Only stores references; no supplier runs until apply.
        this.context = context;
        this.resources = resources;
        this.packageManager = packageManager;
        this.flagSupplierA = flagSupplierA;
        this.flagSupplierB = flagSupplierB;
        this.flagSupplierC = flagSupplierC;
        this.flagSupplierD = flagSupplierD;
        this.flagSupplierE = flagSupplierE;
        this.flagSupplierF = flagSupplierF;
        this.flagSupplierG = flagSupplierG;
        this.stringSupplierA = stringSupplierA;
        this.stringSupplierB = stringSupplierB;
        this.stringSupplierC = stringSupplierC;
        this.stringSupplierD = stringSupplierD;
        this.intSupplier = intSupplier;
        this.receiverSupplier = receiverSupplier;
        this.foreground = foreground;
    }

    // decodes an obfuscated string with the pair table and stores it in output[0]
    private static void decodeString(String s, int length,
                                     byte offset, Object[] output) {
        // Decoding runs entirely inside the PairCipherState.lock block because the index, the two
        // chars and their rows and columns live in shared static fields of PairCipherState. Two
        // callers without the lock would overwrite each other's state.
        char[] buffer = s != null ? s.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] substitution = cipherTable;
            char divisor = pairDivisor;
            char[] decoded = new char[length];
            int evenLength;
            // For an odd length the last char has no partner, so it is only shifted back by
            // offset, and the pair loop covers length - 1 chars. Example: length 5 gives
            // evenLength 4, pairs at 0-1 and 2-3, and char 4 handled here.
            if (length % 2 != 0) {
                evenLength = length - 1;
                decoded[evenLength] = (char) (buffer[evenLength] - offset);
            } else {
                evenLength = length;
            }
            if (evenLength > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < evenLength) {
                    PairCipherState.first = buffer[PairCipherState.index];
                    PairCipherState.second = buffer[PairCipherState.index + 1];
                    // Equal chars in a pair are not looked up in the table; both are only shifted
                    // back by offset.
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - offset);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - offset);
                    } else {
                        // Otherwise each char is split into a row and column of a grid pairDivisor
                        // wide. Example with divisor 6: 8 is row 1, column 2 and 14 is row 2,
                        // column 2. They share a column, so the rows step back to 0 and 1, and the
                        // table is read at 2 and 8.
                        PairCipherState.firstRow = PairCipherState.first / divisor;
                        PairCipherState.firstColumn = PairCipherState.first % divisor;
                        PairCipherState.secondRow = PairCipherState.second / divisor;
                        PairCipherState.secondColumn = PairCipherState.second % divisor;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            // Adding divisor - 1 before the modulus steps back one row with
                            // wrap-around, so row 0 becomes row divisor - 1 without going
                            // negative.
                            PairCipherState.firstRow = (PairCipherState.firstRow + divisor - 1) % divisor;
                            PairCipherState.secondRow = (PairCipherState.secondRow + divisor - 1) % divisor;
                            int i1 = PairCipherState.firstRow * divisor + PairCipherState.firstColumn;
                            int i2 = PairCipherState.secondRow * divisor + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = substitution[i1];
                            decoded[PairCipherState.index + 1] = substitution[i2];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            // Same row: each column steps back one, with the same wrap-around.
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + divisor - 1) % divisor;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + divisor - 1) % divisor;
                            int i1 = PairCipherState.firstRow * divisor + PairCipherState.firstColumn;
                            int i2 = PairCipherState.secondRow * divisor + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = substitution[i1];
                            decoded[PairCipherState.index + 1] = substitution[i2];
                        } else {
                            // Different row and different column: each char keeps its own row and
                            // takes the other char's column, the opposite corners of their
                            // rectangle.
                            int i1 = PairCipherState.firstRow * divisor + PairCipherState.secondColumn;
                            int i2 = PairCipherState.secondRow * divisor + PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = substitution[i1];
                            decoded[PairCipherState.index + 1] = substitution[i2];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            // After the table stage, every char, including an odd tail char, is XORed with the
            // fixed mask.
            for (int j = 0; j < length; j++) {
                decoded[j] ^= 0x359a;
            }
            result = new String(decoded);
        }
        output[0] = result;
    }

    // decodes an obfuscated string by reversed table lookup and stores it in output[0]
    private static void decodeStringAlt(String chars, String encoded, int[] codes, int offset, Object[] output) {
        byte[] bytes;
        try {
            bytes = encoded != null ? encoded.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] buffer = chars != null ? chars.toCharArray() : null;
        Object lock = ReverseCipherState.lock;
        String result;
        // The whole decode runs under ReverseCipherState.lock because the length and index live in
        // shared static fields.
        synchronized (lock) {
            char[] substitution = cipherAlphabet;
            int rot = shiftOffset;
            // Modes are checked in the order reverseMode, shiftMode, then the int-array path; with
            // the values initDecodeTables sets, the byte path is taken. Every path reads its input
            // from the end, so output position 0 comes from the last input element.
            if (reverseMode) {
                char[] decoded = new char[ReverseCipherState.length = bytes.length];
                ReverseCipherState.index = 0;
                while (ReverseCipherState.index < ReverseCipherState.length) {
                    // The byte value plus offset indexes cipherAlphabet, and shiftOffset is
                    // subtracted from the char found there. Example: for input of length 3,
                    // decoded[0] comes from bytes[2] and decoded[2] from bytes[0].
                    decoded[ReverseCipherState.index] = (char) (substitution[
                            bytes[ReverseCipherState.length - 1 - ReverseCipherState.index] + offset] - rot);
                    ReverseCipherState.index++;
                }
                result = new String(decoded);
            } else if (shiftMode) {
                char[] decoded = new char[ReverseCipherState.length = buffer.length];
                ReverseCipherState.index = 0;
                while (ReverseCipherState.index < ReverseCipherState.length) {
                    // The char and int paths subtract offset from the input instead of adding it,
                    // then subtract shiftOffset in the same way.
                    decoded[ReverseCipherState.index] = (char) (substitution[
                            buffer[ReverseCipherState.length - 1 - ReverseCipherState.index] - offset] - rot);
                    ReverseCipherState.index++;
                }
                result = new String(decoded);
            } else {
                char[] decoded = new char[ReverseCipherState.length = codes.length];
                ReverseCipherState.index = 0;
                while (ReverseCipherState.index < ReverseCipherState.length) {
                    decoded[ReverseCipherState.index] = (char) (substitution[
                            codes[ReverseCipherState.length - 1 - ReverseCipherState.index] - offset] - rot);
                    ReverseCipherState.index++;
                }
                result = new String(decoded);
            }
        }
        output[0] = result;
    }

    /**
     * T is erased, so the cast checks nothing and the checked exception is thrown without being
     * declared. The RuntimeException return type lets callers write throw sneakyThrow(e), so the
     * compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * DeviceReportCollector does not override hashCode, so this returns the same identity-based
     * value as Object.hashCode.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
