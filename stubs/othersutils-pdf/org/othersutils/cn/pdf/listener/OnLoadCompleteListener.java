// Stand-in for org.othersutils.cn.pdf (not served by any registry here): told once the document is open, with its page count.
package org.othersutils.cn.pdf.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
