/*
 * Groups items can be sorted into, each with a string resource for its label and a fixed numeric
 * tag from 0 to 3.
 */
package com.dornenex.healthu.order;

import com.dornenex.theme.R;

public enum OrderGroup {
    BODY(R.string.body_data, 0),
    HEALTH(R.string.health_tools, 1),
    DRINK(R.string.home_string_drink_water_daily, 2),
    HIDDEN(R.string.Not_shown, 3),
    ;

    private final int name;

    private final int tag;

    OrderGroup(int name, int tag) {
        this.name = name;
        this.tag = tag;
    }

    public int getName() {
        return name;
    }

    public int getTag() {
        return tag;
    }
}
