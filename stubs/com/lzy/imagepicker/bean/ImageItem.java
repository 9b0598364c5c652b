package com.lzy.imagepicker.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Replacement of lzy ImagePicker's ImageItem (com.lzy.imagepicker; not served by the registries):
 * one picked image, by file path and content uri. It travels in the result intent as a
 * Serializable, the uri written as its string.
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String path;
    public transient Uri uri;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String uriString = (String) in.readObject();
        uri = uriString == null ? null : Uri.parse(uriString);
    }
}
