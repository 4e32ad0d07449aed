// Stand-in for com.github.barteksc.pdfviewer (not served by any registry here): told the shown page (0-based) and the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
