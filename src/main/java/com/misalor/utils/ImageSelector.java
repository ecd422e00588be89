/*
 * Builds a new picker configuration for the image selector library on each call, with multi-select
 * turned on.
 */
package com.misalor.utils;

import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * 图片多选配置
 */
public class ImageSelector {

    /**
     * 多选，最多 9 张
     */
    public static ISListConfig getMultiConfig() {
        return new ISListConfig.Builder()
                .multiSelect(true)
                .maxNum(9)
                .build();
    }
}
