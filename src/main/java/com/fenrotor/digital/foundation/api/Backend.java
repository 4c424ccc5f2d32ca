package com.fenrotor.digital.foundation.api;

/**
 * The one setting that points the app at another backend: the system property {@code backend.url}
 * (e.g. {@code http://127.0.0.1:43210}). Set, it replaces the scheme and host of the base URLs the
 * code names; unset, those URLs stand as written.
 */
public final class Backend {
    public static final String PROPERTY = "backend.url";

    private Backend() {}

    public static String url(String url) {
        String backend = System.getProperty(PROPERTY);
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return backend.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }
}
