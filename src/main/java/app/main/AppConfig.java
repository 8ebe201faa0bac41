/*
 * Compile-time constants for a release build, with debug and logging both switched off.
 */
package app.main;

/**
 * App Config
 */
public final class AppConfig {

    /**
     * Being static final primitives and strings, these values are inlined into every class that
     * reads them at compile time.
     */
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.allevio.www.kyx";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "dy_15";

    public static final int VERSION_CODE = 7;

    public static final String VERSION_NAME = "1.0.7";

    public static final boolean ENABLE_LOG = false;
}
