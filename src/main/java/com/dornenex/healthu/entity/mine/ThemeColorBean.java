package com.dornenex.healthu.entity.mine;

/**
 * One swatch of the theme colour grid: its picture when not chosen and when chosen.
 */
public class ThemeColorBean {

    private int normalImgId;
    private int selectedImgId;
    private boolean selected;

    public ThemeColorBean(int normalImgId, int selectedImgId, boolean selected) {
        this.normalImgId = normalImgId;
        this.selectedImgId = selectedImgId;
        this.selected = selected;
    }

    /**
     * The picture to show for the swatch's current state.
     */
    public int getImgId() {
        return selected ? selectedImgId : normalImgId;
    }
}
