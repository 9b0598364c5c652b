package unnamed;

/**
 * Stand-in for OkGo's callback base (AbsCallback, under the name the app uses): a server-call
 * callback that also turns the raw reply into the body it receives. convert runs on the worker
 * thread; the callback methods of BaseResponseCallback run on the main thread.
 */
public abstract class BaseFormatter extends BaseResponseCallback {

    public abstract String convert(StringSink out);
}
