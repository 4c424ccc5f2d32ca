/*
 * Dagger module for tests that pulls in the API and application modules. It supplies the
 * application, a production flag, and Mockito mocks for the network tracker and the user provider.
 * The application and the flag come from the constructor, so each test decides them when it builds
 * the module.
 */
package com.fenrotor.digital.foundation.test;

import android.app.Application;
import android.content.Context;

import com.fenrotor.digital.foundation.api.TestApiModule;
import com.fenrotor.digital.foundation.application.ApplicationModule;
import com.fenrotor.digital.foundation.application.network.NetworkStateTracker;
import com.fenrotor.digital.foundation.models.domain.account.user.UserProvider;

import dagger.Module;
import dagger.Provides;

import org.mockito.Mockito;

@Module(includes = { TestApiModule.class, ApplicationModule.class })
public class TestFoundationModule {

    private boolean isProd;
    private Application application;

    public TestFoundationModule(Application application, boolean isProd) {
        this.application = application;
        this.isProd = isProd;
    }

    @Provides public Application provideApplication() {
        return application;
    }

    @Provides public boolean provideIsProd() {
        return isProd;
    }

    @Provides public NetworkStateTracker provideNetworkStateTracker() {
        // Each call creates a separate, unstubbed mock, so its methods return Mockito defaults
        // such as false, 0 or null.
        return Mockito.mock(NetworkStateTracker.class);
    }

    @Provides public UserProvider providesUserProvider() {
        return Mockito.mock(UserProvider.class);
    }


    /*
    Need this for Injected tests
     */
    @Provides public Context providesContext(Application application) {
        // The Application is returned as the Context binding, so anything in the graph that needs
        // a Context receives the application-wide one.
        return application;
    }
}
