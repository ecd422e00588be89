// A small working replacement of SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

/** The type handed to the refresh and load-more callbacks; the app calls nothing on it. */
public interface RefreshLayout {
}
