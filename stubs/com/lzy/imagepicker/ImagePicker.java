package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

/**
 * Replacement of lzy ImagePicker's ImagePicker (com.lzy.imagepicker; not served by the
 * registries): the picker's settings, one instance for the app. The obfuscated setters keep the
 * names the app calls them by. This replacement's ImageGridActivity only takes a photo and returns
 * it uncropped (the app turns cropping off and picks one image), so the crop and grid settings
 * are kept but not used.
 */
public class ImagePicker {

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    private ImagePicker() {
    }

    /** getInstance. */
    public static ImagePicker j() {
        return INSTANCE;
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /** setShowCamera. */
    public void N(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** setCrop. */
    public void A(boolean crop) {
        this.crop = crop;
    }

    /** setSaveRectangle. */
    public void K(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    /** setSelectLimit. */
    public void L(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** setFocusWidth. */
    public void D(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    /** setFocusHeight. */
    public void C(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** setOutPutX. */
    public void I(int outPutX) {
        this.outPutX = outPutX;
    }

    /** setOutPutY. */
    public void J(int outPutY) {
        this.outPutY = outPutY;
    }

    /** setMultiMode. */
    public void G(boolean multiMode) {
        this.multiMode = multiMode;
    }
}
