// Replacement of the PageIndicatorView library's animation types (com.rd; not served by the
// registries): the names the app sets. The replacement indicator moves its dot the same way for all.
package com.rd.animation.type;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
