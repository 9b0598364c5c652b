package cn.bingoogolapple.qrcode.core;

/**
 * Replacement of BGA QRCode's BarcodeType (cn.bingoogolapple.qrcode; not served by the
 * registries): which kinds of code the scanner looks for.
 */
public enum BarcodeType {
    /** Every format the decoder knows. */
    ALL,
    /** Two-dimensional codes only: QR, Data Matrix, Aztec, PDF417, MaxiCode. */
    TWO_DIMENSION
}
