package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/**
 * Replacement of BGA QRCode's ZXingView (cn.bingoogolapple.qrcode; not served by the registries):
 * the scanner view that decodes with ZXing. The ZBarView replacement already decodes its frames
 * with ZXing (com.google.zxing:core), so this one is that view under the ZXing name; its camera is
 * the StandInCamera (picture from the system property qrcode.camera.image).
 */
public class ZXingView extends ZBarView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
