/*
 * An id and name pair used as a picker option; both getName and toString return only the name, so
 * that is what a picker or list shows.
 */
package com.misalor.utils;

import cn.qqtheme.framework.entity.WheelItem;

/**
 * 选择器的选项
 */
public class GoodsCategory implements WheelItem {
    private int id;
    private String name;

    public GoodsCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
