package com.dornenex.bluetooth.library;

public final class R {
	private R() {
	}
}
