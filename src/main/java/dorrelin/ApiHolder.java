/*
 * Holds one ApiClient, built at class initialization and shared by all callers.
 */
package dorrelin;

public abstract class ApiHolder {
    public static final ApiClient api = new ApiClient();
}
