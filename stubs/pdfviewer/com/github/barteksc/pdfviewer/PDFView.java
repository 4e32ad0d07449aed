// Stand-in for com.github.barteksc.pdfviewer (not served by any registry here): a plain view that reads the real page count with PDFBox and draws "page N / M" instead of rendering.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.InputStream;

public class PDFView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean swipeHorizontal;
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

            // A fling towards the start of the document shows the next page, the other way the previous one.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = swipeHorizontal ? velocityX : velocityY;
                if (!swipeEnabled || velocity == 0) {
                    return false;
                }
                // Each fling moves exactly one page in this stub, and a fling past either end
                // stays on the first or last page because showPage clamps it; AndroidPdfViewer
                // instead scrolls the pages along with the fling.
                showPage(velocity < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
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

        private final InputStream stream;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnErrorListener onErrorListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        /** The placeholder has no zoom, so double taps do nothing either way. */
        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /** The placeholder draws no page content, so no page can fail on its own. */
        public Configurator onPageError(OnPageErrorListener listener) {
            return this;
        }

        /** Reads the whole stream on the calling thread, then shows the first page. */
        public void load() {
            PDFView.this.swipeEnabled = enableSwipe;
            PDFView.this.swipeHorizontal = swipeHorizontal;
            PDFView.this.onPageChangeListener = onPageChangeListener;
            pageCount = 0;
            currentPage = 0;
            invalidate();
            try {
                PDDocument document = PDDocument.load(stream);
                try {
                    pageCount = document.getNumberOfPages();
                } finally {
                    document.close();
                }
            } catch (Exception e) {
                Log.e("PDFView", "load failed", e);
                if (onErrorListener != null) {
                    onErrorListener.onError(e);
                }
                return;
            }
            // Here the load and error listeners run inside load(), on the caller's thread, before
            // it returns; AndroidPdfViewer decodes the document in the background and calls onLoad
            // or onError later, on the main thread.
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
            showPage(0);
        }
    }
}
