package com.dalnelio.cabincrewaudit.utils;

/**
 * The one place that says where the server is. Every Volley mediator asks getServiceURL for its
 * endpoint, and the Retrofit clients build their base URLs from BASE_URL, so pointing the app at
 * another server means changing BASE_URL only.
 */
public class ServiceURLProvider {

    /**
     * Read from the system property "cabincrewaudit.server" when it is set, and meant to end
     * with "/", since the endpoint paths are appended to it. Not final: tests assign it the
     * address of their own server, and the next request picks the new value up.
     */
    public static String BASE_URL = System.getProperty("cabincrewaudit.server", "http://127.0.0.1:8085/");

    /**
     * Returns the full URL of one IFS endpoint. The number is the one the mediators pass:
     * 2 sections and questions (GET), 4 token (POST), 9 flight details (GET, the caller appends the
     * query string), 10 submit audit (POST). Any other number is a programming error.
     */
    public static String getServiceURL(int serviceIndex) {
        switch (serviceIndex) {
            case 2:
                return BASE_URL + "IFS/GetSectionsAndQuestions";
            case 4:
                return BASE_URL + "IFS/GetToken";
            case 9:
                return BASE_URL + "IFS/GetFlightDetails";
            case 10:
                return BASE_URL + "IFS/SubmitAudit";
            default:
                throw new IllegalArgumentException("No service URL for index " + serviceIndex);
        }
    }
}
