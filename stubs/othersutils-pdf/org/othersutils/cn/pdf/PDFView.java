// Stand-in for org.othersutils.cn.pdf (not served by any registry here): a plain view that reads the real page count with PDFBox and draws "page N / M" instead of rendering.
package org.othersutils.cn.pdf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.othersutils.cn.pdf.listener.OnLoadCompleteListener;
import org.othersutils.cn.pdf.listener.OnPageChangeListener;

import java.io.File;

public class PDFView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled = true;
    private OnPageChangeListener onPageChangeListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF333333);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * getResources().getDisplayMetrics().density);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return performClick();
            }

            // Pages run top to bottom: an upward fling shows the next page, a downward one the previous.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled || velocityY == 0) {
                    return false;
                }
                showPage(velocityY < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public void enableSwipe(boolean enableSwipe) {
        this.swipeEnabled = enableSwipe;
    }

    /** Takes a page counted from 0, as defaultPage and getCurrentPage; out of range shows the first or last page. */
    public void jumpTo(int page) {
        showPage(page);
    }

    /** Counted from 0. */
    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2F2F2);
        if (pageCount > 0) {
            canvas.drawText("page " + (currentPage + 1) + " / " + pageCount, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    private void showPage(int page) {
        if (pageCount == 0) {
            return;
        }
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    public class Configurator {

        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        /** Counted from 0. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        /** Reads the file on the calling thread, then shows the default page. An unreadable file leaves the view empty. */
        public void load() {
            PDFView.this.onPageChangeListener = onPageChangeListener;
            pageCount = 0;
            currentPage = 0;
            invalidate();
            try {
                PDDocument document = PDDocument.load(file);
                try {
                    pageCount = document.getNumberOfPages();
                } finally {
                    document.close();
                }
            } catch (Exception e) {
                Log.e("PDFView", "load failed: " + file, e);
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
            showPage(defaultPage);
        }
    }
}
