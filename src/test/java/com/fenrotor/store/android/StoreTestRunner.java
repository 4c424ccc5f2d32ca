package com.fenrotor.store.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.SparseArray;

import com.fenrotor.store.android.application.MobileApplication;
import com.fenrotor.store.shared.models.domain.movie.MovieProvider;
import com.fenrotor.stubs.backend.BackendServer;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.firebase.FirebaseApp;
import com.squareup.leakcanary.internal.LeakCanaryInternals;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a class on Robolectric as the device runs the app: before each test (before Robolectric creates the
 * manifest's MobileApplication and content providers) a fresh backend replacement is started and the device gets
 * its ANDROID_ID; after it the server stops. As on a device, each test's start is a fresh process (no LeakCanary or
 * Firebase left from the test before) and Retrofit answers on the main thread. Tests and the start command use the
 * helpers below.
 *
 *   {@code @RunWith(StoreTestRunner.class)}          the real MobileApplication against BackendServer
 *   {@link #application()}                          that application
 *   {@link #launchLauncherActivity()}               the manifest's MAIN/LAUNCHER activity, created, started, resumed
 *   {@link #waitUntil(String, BooleanSupplier)}     idles the main looper until the condition holds (calls to the
 *                                                   server run on background threads and answer on the main looper)
 */
public class StoreTestRunner extends RobolectricTestRunner {
    public static final String ANDROID_ID = "5f0a3c7e9b2d4e61";
    public static final long TIMEOUT_MILLIS = 15_000;

    private Sandbox sandbox;

    public StoreTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedClass("retrofit2.Platform")
                .build();
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        // with the test class's own @Config shadows
        return Stream.concat(Arrays.stream(super.getExtraShadows(method)), Stream.of(ShadowRetrofitPlatform.class))
                .toArray(Class<?>[]::new);
    }

    /**
     * On a device Retrofit finds the Dalvik VM and answers its calls on the main thread; on the JVM it would
     * answer on OkHttp's threads. This makes it answer as on a device.
     */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class ShadowRetrofitPlatform {
        @Implementation
        protected Executor defaultCallbackExecutor() {
            return new Handler(Looper.getMainLooper())::post;
        }
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // inside the sandbox, so that the app's classes see this server and these settings
        this.sandbox = sandbox;
        sandbox.bootstrappedClass(StoreTestRunner.class).getMethod("beforeApplication").invoke(null);
        // as on a device, the manifest's content providers start with the application (androidx.startup's among them)
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        super.finallyAfterTest(method);
        try {
            sandbox.bootstrappedClass(BackendServer.class).getMethod("stop").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Called in the sandbox before the application is created. */
    public static void beforeApplication() throws ReflectiveOperationException {
        // each start is a fresh process on a device: no LeakCanary, Firebase, titles or download manager in memory left from the one before
        LeakCanaryInternals.installedRefWatcher = null;
        FirebaseApp.clearInstancesForTest();
        Field movies = MovieProvider.class.getDeclaredField("movieList");
        movies.setAccessible(true);
        ((SparseArray<?>) movies.get(null)).clear();
        Field downloadManagers = DownloadService.class.getDeclaredField("downloadManagerHelpers");
        downloadManagers.setAccessible(true);
        ((Map<?, ?>) downloadManagers.get(null)).clear();
        BackendServer.stop();
        BackendServer.start();
        // a device always has an ANDROID_ID; Robolectric starts without one
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID);
    }

    public static MobileApplication application() {
        return (MobileApplication) RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> launchLauncherActivity() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application().getPackageName());
        ResolveInfo launcher = application().getPackageManager().resolveActivity(intent, 0);
        Class<T> activityClass = (Class<T>) Class.forName(launcher.activityInfo.name);
        return Robolectric.buildActivity(activityClass, intent).setup();
    }

    /** Idles the main looper until the condition holds; fails after {@link #TIMEOUT_MILLIS}. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting until " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
