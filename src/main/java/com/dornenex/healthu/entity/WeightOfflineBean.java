/*
 * Pairs a BodyFat reading with a matchUid string, both set once in the constructor and only read
 * afterwards, since there are no setters.
 */
package com.dornenex.healthu.entity;

import com.dornenex.android.db.bean.BodyFat;

public class WeightOfflineBean {
    private BodyFat peopleGeneral;
    private String matchUid;

    public WeightOfflineBean(BodyFat peopleGeneral, String matchUid) {
        this.peopleGeneral = peopleGeneral;
        this.matchUid = matchUid;
    }

    public String getMatchUid() {
        return matchUid;
    }

    public BodyFat getPeopleGeneral() {
        return peopleGeneral;
    }
}
