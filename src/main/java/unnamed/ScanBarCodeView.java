package unnamed;

/**
 * The watch QR scan screen as its presenter sees it.
 */
public interface ScanBarCodeView {

    void onNetError();

    void onQrCodeLoginError();

    void onQrCodeLoginSuccess();
}
