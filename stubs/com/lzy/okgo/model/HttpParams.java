package com.lzy.okgo.model;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Small replacement of OkGo's HttpParams (the library is not served): the form fields and files of
 * one request, in the order put, for PostRequest.params(HttpParams).
 */
public class HttpParams {
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, File> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(String key, File file) {
        fileParamsMap.put(key, file);
    }

    @Override
    public String toString() {
        return urlParamsMap + " files " + fileParamsMap;
    }
}
