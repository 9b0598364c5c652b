package com.dornenex.android.db;

public final class R {
    private R() {
    }
}
