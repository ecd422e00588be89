// A small working replacement of NiceDialog 1.1 (com.othershe.nicedialog), written from the app's calls.
package com.othershe.nicedialog;

/** Fills the dialog's views once its layout is inflated. */
public abstract class ViewConvertListener {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
