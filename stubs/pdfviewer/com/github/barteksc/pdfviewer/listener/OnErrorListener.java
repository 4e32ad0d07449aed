// Stand-in for com.github.barteksc.pdfviewer (not served by any registry here): told when the document can't be read.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);
}
