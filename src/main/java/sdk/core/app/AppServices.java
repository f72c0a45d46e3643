package sdk.core.app;

/**
 * The service locator under the name this part of the SDK imports; everything is app.AppServices.
 */
public class AppServices extends app.AppServices {

    private AppServices() {
    }
}
