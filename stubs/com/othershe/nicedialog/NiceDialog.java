// A small working replacement of NiceDialog 1.1 (com.othershe.nicedialog), written from the app's calls.
package com.othershe.nicedialog;

public class NiceDialog extends BaseNiceDialog {

    /**
     * This stub does not save the listener across recreation, unlike NiceDialog, which parcels it.
     */
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }
}
