// A small working replacement of OkGo 3.x (com.lzy.okgo), written from the app's calls.
package com.lzy.okgo.model;

/** A snapshot of one download's state. */
public class Progress {

    /** Full length in bytes (the bytes received when the server sends no length). */
    public long totalSize;
    /** 0 to 1. */
    public float fraction;
    /** Absolute path of the target file. */
    public String filePath;
}
