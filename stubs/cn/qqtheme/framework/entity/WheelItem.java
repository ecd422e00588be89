// A small working replacement of AndroidPicker 1.5 (cn.qqtheme.framework), written from the app's calls.
package cn.qqtheme.framework.entity;

/** An item that a picker shows by its name. */
public interface WheelItem {
    String getName();
}
