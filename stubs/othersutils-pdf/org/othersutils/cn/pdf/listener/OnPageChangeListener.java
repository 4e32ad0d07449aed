// Stand-in for org.othersutils.cn.pdf (not served by any registry here): told the shown page (0-based) and the page count.
package org.othersutils.cn.pdf.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
