package com.dornenex.healthu.ui.fragment;

import com.dornenex.healthu.entity.BodyItem;

import java.util.List;

/**
 * The home row that gathers the health-tool items into one card.
 */
public class HomeBodyItemHealth extends BodyItem {
    private final List<BodyItem> healthData;

    public HomeBodyItemHealth(List<BodyItem> healthData) {
        this.healthData = healthData;
    }

    public List<BodyItem> getHealthData() {
        return healthData;
    }
}
