/*
 * Callbacks an activity exposes for showing a message and for opening or closing a dialog.
 */
package org.braviren.xuepu.minterface;

/**
 * Activity内部的一些接口
 */
public interface ActivityViewInface {

    void caution(String msg);

    void closeDialog();

    void showDialog(String msg);
}
