/*
 * An immutable pair of group index and display name; ContactsAdapter compares indexes ignoring
 * case to decide where group headings appear.
 */
package com.misalor.bean;

/**
 * 分组列表的一行: 分组索引(字母或"热门")和名称
 */
public class Contact {

    private String index;
    private String name;

    public Contact(String index, String name) {
        this.index = index;
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
