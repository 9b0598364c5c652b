/*
 * Positions a MainInterfaceItemTitle can take: header, content or footer.
 */
package com.dornenex.healthu.order;

public enum MainInterfaceItemType {
    HEADER,
    CONTENT,
    FOOTER
}
