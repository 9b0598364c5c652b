package com.lzy.okgo.cache;

/**
 * Small replacement of OkGo's cache modes (the library is not served). DEFAULT, the one the app
 * uses, keeps no copy of replies: every request goes to the network.
 */
public enum CacheMode {
    DEFAULT
}
