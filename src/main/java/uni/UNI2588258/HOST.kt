package uni.UNI2588258

/**
 * The API server's address, e.g. "http://127.0.0.1:8080", from the JVM system property app.host.
 */
val HOST: String
    get() = System.getProperty("app.host") ?: ""
