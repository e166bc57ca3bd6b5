package com.obbelia.utils;

/**
 * Base URLs of the app's server, one a service. All come from one setting, the system property
 * {@code obbelia.server} (the server root, e.g. {@code http://localhost:8089/}), so that the app can
 * be pointed at any server; without it they point at this machine. Each constant ends with "/" and
 * callers append the endpoint name.
 */
public class SysSettings {

    /** The property naming the server root. */
    public static final String SERVER_PROPERTY = "obbelia.server";

    /** The server root used when the property is not set: this machine. */
    public static final String DEFAULT_SERVER = "http://localhost:8089/";

    /** The server root, always ending with "/". */
    public static final String SERVER = root();

    public static final String BASE_URL = SERVER + "api/";
    public static final String BASE_ORGANIZE_URL = SERVER + "organize/";
    public static final String BASE_URL_NEWS = SERVER + "news/";
    public static final String BASE_URL_MARKETPLACE = SERVER + "marketplace/";
    public static final String BASE_URL_MARKETPLACEBT = SERVER + "marketplace_bt/";
    public static final String BASE_URL_MP_STOREFRONT = SERVER + "storefront/";
    public static final String BASE_URL_FOR_BAS = SERVER + "bas/";
    public static final String BASE_URL_FOR_BAS_SIGNATUREREVIEW = SERVER + "bas_signature_review/";
    public static final String BASE_URL_SIGNATURE_REVIEW = SERVER + "signature_review/";
    public static final String BASE_URL_FOR_GRADING = SERVER + "grading/";
    /** The card-photo search service (upload_file, get_status). */
    public static final String BASE_URL_IMAGE_SEARCH = SERVER + "image_search/";

    private static String root() {
        String server = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (server == null || server.trim().isEmpty()) {
            server = DEFAULT_SERVER;
        }
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }
}
