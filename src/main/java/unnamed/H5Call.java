package unnamed;

/**
 * One call a web page makes through the JS bridge: the event's name (the page type) and its
 * parameter (JSON text).
 */
public interface H5Call {

    String getName();

    String getParameter();
}
