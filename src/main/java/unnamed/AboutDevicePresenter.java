package unnamed;

/**
 * Presenter of AboutDeviceActivity. The screen reads its device from a shared field and sends the
 * device log itself, so there is no work to hand over here.
 */
public class AboutDevicePresenter extends BasePresenter<Object> {
}
