// Stand-in for com.github.barteksc.pdfviewer (not served by any registry here): told when one page fails to render (the placeholder never does).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
