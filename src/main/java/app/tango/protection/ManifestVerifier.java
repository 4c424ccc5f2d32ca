/*
 * Checks that the manifest entries of the installed APK agree with a reference manifest decoded
 * from an asset. loadManifestEntries fills entriesCache from the APK's own manifest, and
 * loadEncodedManifestEntries fills manifestEntries from the asset. Each map stays null until a
 * load succeeds, and once loaded it is reused by later calls on the same instance. verifyManifests
 * must pass first, after which one section, a list of sections or every APK section is compared by
 * attribute value. Each outcome is a VerificationResult whose result equals its code on success
 * and is the code XOR a failure number otherwise.
 */
package app.tango.protection;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * Compares the manifest entries of the installed APK with a reference manifest
 * bundled, encoded, in the assets. Results are built from a base code and the
 * base code XOR a failure number (1 to 6).
 */
public class ManifestVerifier {

	public static int cipherSeedA;
	private static int flagA = 1;
	public static int cipherSeedD;
	private static long xorKey;
	private static int flagB;
	private static int offsetA;
	private static int offsetB;

	public static long sentinel;
	public static VerificationResult cachedResult;

	/**
	 * Sections of the installed APK's manifest, keyed by entry name.
	 */
	private Map<String, Attributes> entriesCache;

	/**
	 * Sections of the reference manifest decoded from the asset.
	 */
	private Map<String, Attributes> manifestEntries;

	private final Context context;

	static {
		initCipherSeeds();
		offsetA = 0;
		offsetB = 1;
		initXorKey();
		sentinel = -1L;
		cachedResult = null;
		int counter = offsetA + 31;
		offsetB = counter % 128;
		if (counter % 2 == 0) {
			((ManifestVerifier) null).baseHashCode();
		}
	}

	public ManifestVerifier(Context context) {
		this.context = context;
	}

	/**
	 * The resultStart passed on is 1 or 0, depending on whether the shared counter is odd.
	 */
	public int verifySectionResult(String section) {
		int counter = offsetB + 7;
		offsetA = counter % 128;
		return verifyManifest(section, counter % 2 != 0 ? 1 : 0).getResult();
	}

	public int verifySectionResult(String section, int resultStart) {
		int counter = offsetA + 3;
		offsetB = counter % 128;
		int result = verifyManifest(section, resultStart).getResult();
		counter = offsetB + 67;
		offsetA = counter % 128;
		if (counter % 2 != 0) {
			int failure = 77 / 0;
		}
		return result;
	}

	public VerificationResult verifyManifest(String section, int resultStart) {
		VerificationResult result = verifyManifests(resultStart);
		if (result.getCode() != result.getResult()) {
			int counter = offsetB + 105;
			offsetA = counter % 128;
			return result;
		}

		VerificationResult sectionResult = verifySection(section, resultStart);
		int counter = offsetA + 65;
		offsetB = counter % 128;
		return sectionResult;
	}

	/**
	 * Sections are checked in array order and the first failure is returned, so later sections are
	 * not examined. An empty array passes once both manifests have loaded.
	 */
	public VerificationResult verifyManifest(String[] sections, int resultStart) {
		VerificationResult result = verifyManifests(resultStart);
		if (result.getCode() != result.getResult()) {
			return result;
		}

		for (String section : sections) {
			int counter = offsetB + 117;
			offsetA = counter % 128;
			result = verifySection(section, resultStart);
			if (result.getCode() != result.getResult()) {
				counter = offsetB + 79;
				offsetA = counter % 128;
				return result;
			}
		}

		return new VerificationResult(resultStart, resultStart, null);
	}

	/**
	 * Failure numbers here: 2 when the reference has no attributes for the section, 1 when the APK
	 * has none, 4 when an APK attribute is missing from the reference and 3 when its value
	 * differs. Only the APK's attributes are walked, so reference attributes that the APK lacks
	 * are not reported.
	 */
	private VerificationResult verifySection(String name, int resultStart) {
		int counter = offsetB + 7;
		offsetA = counter % 128;
		Attributes originalAttributes = manifestEntries.get(name);
		if (counter % 2 != 0) {
			int length = ((Object[]) null).length;
		}

		boolean hasOriginal = originalAttributes != null;
		if (hasOriginal) {
			counter = offsetA + 69;
			offsetB = counter % 128;
			int size = originalAttributes.size();
			if (counter % 2 == 0) {
				int failure = 35 / 0;
			}
			hasOriginal = size != 0;
		}

		if (!hasOriginal) {
			// With resultStart 16 this yields result 18, and callers detect failure because result
			// and code differ.
			VerificationResult result = new VerificationResult(resultStart, resultStart ^ 2, name);
			counter = offsetB + 121;
			offsetA = counter % 128;
			if (counter % 2 != 0) {
				int length = ((Object[]) null).length;
			}
			return result;
		}

		Attributes calculatedAttributes = entriesCache.get(name);
		if (calculatedAttributes != null) {
			counter = offsetB + 59;
			offsetA = counter % 128;
			int size = calculatedAttributes.size();
			if (counter % 2 != 0) {
				int length = ((Object[]) null).length;
			}

			if (size != 0) {
				for (Map.Entry<Object, Object> attributeEntry : calculatedAttributes.entrySet()) {
					Object key = attributeEntry.getKey();
					Object calculatedHash = attributeEntry.getValue();

					String originalHash = originalAttributes.getValue((Attributes.Name) key);
					if (originalHash == null) {
						return new VerificationResult(resultStart, resultStart ^ 4, name);
					}

					if (!originalHash.equals(calculatedHash)) {
						return new VerificationResult(resultStart, resultStart ^ 3, name);
					}
				}

				return new VerificationResult(resultStart, resultStart, null);
			}
		}

		return new VerificationResult(resultStart, resultStart ^ 1, name);
	}

	public int verifyMainResult() {
		int counter = offsetA + 93;
		offsetB = counter % 128;
		int result = verifyManifest(0).getResult();
		counter = offsetB + 101;
		offsetA = counter % 128;
		return result;
	}

	public int verifyMainResult(int resultStart) {
		int counter = offsetB + 41;
		offsetA = counter % 128;
		int result = verifyManifest(resultStart).getResult();
		counter = offsetB + 59;
		offsetA = counter % 128;
		return result;
	}

	/**
	 * Walks every APK section, and sections with no counterpart in the reference are skipped
	 * rather than failed. With resultStart 0, as verifyMainResult() passes, the result is the bare
	 * failure number, for example 3 when a value differs.
	 */
	public VerificationResult verifyManifest(int resultStart) {
		VerificationResult result = verifyManifests(resultStart);
		if (result.getCode() != result.getResult()) {
			return result;
		}

		Iterator<Map.Entry<String, Attributes>> sections = entriesCache.entrySet().iterator();
		int counter = offsetA + 13;
		offsetB = counter % 128;
		while (sections.hasNext()) {
			counter = offsetB + 3;
			offsetA = counter % 128;
			Map.Entry<String, Attributes> sectionEntry = sections.next();
			String sectionName = sectionEntry.getKey();
			Attributes sectionAttributes = sectionEntry.getValue();

			Attributes originalSectionAttributes = manifestEntries.get(sectionName);
			if (counter % 2 != 0) {
				int length = ((Object[]) null).length;
			}
			if (originalSectionAttributes == null) {
				continue;
			}

			counter = offsetA + 9;
			offsetB = counter % 128;
			Iterator<Map.Entry<Object, Object>> attributes = sectionAttributes.entrySet().iterator();
			if (counter % 2 == 0) {
				int length = ((Object[]) null).length;
			}

			while (attributes.hasNext()) {
				counter = offsetB + 11;
				offsetA = counter % 128;
				Map.Entry<Object, Object> attributeEntry = attributes.next();
				Object key = attributeEntry.getKey();
				Object calculatedHash = attributeEntry.getValue();

				String originalHash = originalSectionAttributes.getValue((Attributes.Name) key);
				if (originalHash == null) {
					return new VerificationResult(resultStart, resultStart ^ 4, sectionName);
				}

				if (!originalHash.equals(calculatedHash)) {
					return new VerificationResult(resultStart, resultStart ^ 3, sectionName);
				}
			}
		}

		return new VerificationResult(resultStart, resultStart, null);
	}

	/**
	 * Loads both manifests and reports 5 when the APK one is missing or empty and 6 when the
	 * reference one is. Success here is the precondition for every section comparison that
	 * follows.
	 */
	private VerificationResult verifyManifests(int resultStart) {
		int counter = offsetA + 121;
		offsetB = counter % 128;
		Map<String, Attributes> originalManifestEntries = loadManifestEntries();
		if (counter % 2 == 0) {
			((ManifestVerifier) null).baseHashCode();
		}
		if (originalManifestEntries == null || originalManifestEntries.size() == 0) {
			return new VerificationResult(resultStart, resultStart ^ 5, null);
		}

		Map<String, Attributes> calculatedManifestEntries = loadEncodedManifestEntries();
		if (calculatedManifestEntries != null) {
			counter = offsetB + 47;
			offsetA = counter % 128;
			int size = calculatedManifestEntries.size();
			if (counter % 2 != 0) {
				int failure = 47 / 0;
			}
			if (size != 0) {
				VerificationResult result = new VerificationResult(resultStart, resultStart, null);
				counter = offsetB + 43;
				offsetA = counter % 128;
				return result;
			}
		}

		return new VerificationResult(resultStart, resultStart ^ 6, null);
	}

	private Map<String, Attributes> loadManifestEntries() {
		int counter = offsetA + 43;
		offsetB = counter % 128;
		boolean loaded;
		if (counter % 2 == 0) {
			Map<String, Attributes> entries = entriesCache;
			int length = ((Object[]) null).length;
			loaded = entries != null;
		} else {
			loaded = entriesCache != null;
		}

		// An IOException is swallowed and a null manifest is ignored, so entriesCache stays null
		// and the next call tries to load it again.
		if (!loaded) {
			try {
				Manifest apkManifest = loadApkManifest(context);
				if (apkManifest != null)
					entriesCache = apkManifest.getEntries();
			} catch (IOException e) {
			}
		}

		Map<String, Attributes> entries = entriesCache;
		counter = offsetA + 67;
		offsetB = counter % 128;
		if (counter % 2 == 0) {
			((ManifestVerifier) null).baseHashCode();
		}
		return entries;
	}

	// Reads the manifest of the installed APK; its path is looked up reflectively on the context.
	private static Manifest loadApkManifest(Context context) throws IOException {
		try {
			int counter = offsetA + 63;
			offsetB = counter % 128;
			if (counter % 2 == 0) {
				((ManifestVerifier) null).baseHashCode();
			}

			String path;
			try {
				long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				int classNameKey = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 15790;
				Object[] decodedClassName = new Object[1];
				decodeString("",
						classNameKey, decodedClassName);
				Class<?> contextClass = Class.forName((String) decodedClassName[0]);
				int methodNameKey = 40031 - Color.alpha(0);
				Object[] decodedMethodName = new Object[1];
				decodeString("",
						methodNameKey, decodedMethodName);
				path = (String) contextClass.getMethod((String) decodedMethodName[0], (Class<?>[]) null)
						.invoke(context, (Object[]) null);
			} catch (Throwable e) {
				// Reflective calls wrap the real failure, so its cause is rethrown in its place
				// when there is one.
				Throwable baseEx = e.getCause();
				if (baseEx != null) {
					throw baseEx;
				}

				throw e;
			}

			JarFile apkFile = null;
			Manifest manifest;
			try {
				apkFile = new JarFile(path);
				manifest = apkFile.getManifest();
			} catch (Throwable e) {
				// The JarFile is closed on both the failure path and the success path, and the
				// failure is rethrown unchanged.
				if (apkFile != null) {
					apkFile.close();
					counter = offsetA + 23;
					offsetB = counter % 128;
				}
				throw e;
			}
			apkFile.close();
			return manifest;
		} catch (Throwable undeclared) {
			// rethrowUnchecked lets any Throwable out of this method unwrapped, including ones
			// that are not IOException, and those escape the catch in loadManifestEntries.
			throw rethrowUnchecked(undeclared);
		}
	}

	private Map<String, Attributes> loadEncodedManifestEntries() {
		int counter = offsetB + 71;
		offsetA = counter % 128;
		Map<String, Attributes> entries = manifestEntries;
		if (counter % 2 != 0) {
			((ManifestVerifier) null).baseHashCode();
		}
		if (entries != null) {
			return manifestEntries;
		}

		try {
			// On IOException manifestEntries stays null, which makes verifyManifests report 6 and
			// lets a later call retry the load.
			manifestEntries = readManifest(context).getEntries();
		} catch (IOException e) {
			return manifestEntries;
		}

		counter = offsetB + 31;
		offsetA = counter % 128;
		return manifestEntries;
	}

	// Reads the reference manifest from an encoded asset, skipping its 5-byte header.
	private static Manifest readManifest(Context context) throws IOException {
		// The asset is decoded through DecodingInputStream, using the static cipher seeds and the
		// locally computed key length and seeds, before it is parsed as a manifest. The finally
		// block closes the stream even when parsing fails.
		InputStream inputStream = context.getAssets().open("");
		inputStream.skip(5L);
		long elapsedNanos = SystemClock.elapsedRealtimeNanos();
		int keyLen = 5 - (elapsedNanos < 0L ? -1 : (elapsedNanos == 0L ? 0 : 1));
		int cipher1 = -1807905761 - KeyEvent.getDeadChar(0, 0);
		int seed = TextUtils.indexOf("", '0', 0) + 1423932740;
		inputStream = wrapDecodingStream(inputStream, (short) keyLen, cipher1, seed);

		Manifest manifest;
		try {
			manifest = new Manifest(inputStream);
		} finally {
			inputStream.close();
		}

		int counter = flagB + 81;
		int next = counter % 128;
		flagA = next;
		counter = offsetA + 31;
		offsetB = counter % 128;
		boolean failCheck;
		if (counter % 2 == 0) {
			next += 63;
			flagB = next % 128;
			failCheck = next % 2 == 0;
		} else {
			failCheck = false;
		}
		if (failCheck) {
			((ManifestVerifier) null).baseHashCode();
		}
		return manifest;
	}

	/**
	 * Each char is XORed with index * key and then with xorKey, and the cast to char keeps only
	 * the low 16 bits, so the key's higher bits have no effect. The static XorCipherState fields
	 * hold the cursor and key, which is why the loop runs under its lock.
	 */
	private static void decodeString(String text, int length, Object[] objects) {
		char[] textChars = text != null ? text.toCharArray() : ((char[]) (null));
		String decoded;

		synchronized (XorCipherState.lock) {
			XorCipherState.key = (length);
			char[] ca = new char[textChars.length];
			XorCipherState.index = 0;
			while (XorCipherState.index < ca.length) {
				ca[XorCipherState.index] = (char) ((textChars[XorCipherState.index]
						^ (XorCipherState.index * XorCipherState.key)) ^ xorKey);
				XorCipherState.index += 1;
			}

			decoded = new String(ca);
		}
		objects[0] = decoded;
	}

	private static InputStream wrapDecodingStream(InputStream inputStream, short keyLen, int cipher1, int seed) throws IOException {
		return new DecodingInputStream(inputStream, seed, cipherSeedD, keyLen, cipherSeedA, cipher1);
	}

	static void initCipherSeeds() {
		cipherSeedA = 2085955337;
		cipherSeedD = -1399380349;
	}

	static void initXorKey() {
		xorKey = -8428252099153078446L;
	}

	/**
	 * The cast to T is erased at run time, so the original Throwable is thrown as-is. The
	 * RuntimeException return type only lets callers write throw before the call.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int baseHashCode() {
		return super.hashCode();
	}
}
