package cn.telvobex.feep.core.network.request;

/**
 * Base of every request bean. Its fields go to the server as JSON; getNameSpace names the
 * operation, by convention the request's simple class name.
 */
public abstract class RequestContent {

    public String getNameSpace() {
        return getClass().getSimpleName();
    }

    /**
     * The response type used when the callback does not name one: the class named like this
     * request with Request replaced by Response, in the same package, else ResponseContent.
     */
    public Class<? extends ResponseContent> getResponseClass() {
        String name = getClass().getName();
        if (name.endsWith("Request")) {
            try {
                Class<?> type = Class.forName(name.substring(0, name.length() - "Request".length()) + "Response");
                if (ResponseContent.class.isAssignableFrom(type)) {
                    return type.asSubclass(ResponseContent.class);
                }
            } catch (ClassNotFoundException e) {
            }
        }
        return ResponseContent.class;
    }
}
