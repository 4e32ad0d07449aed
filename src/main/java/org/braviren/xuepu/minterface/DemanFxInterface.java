/*
 * One callback through which a completed share is reported back.
 */
package org.braviren.xuepu.minterface;

public interface DemanFxInterface {

    /**
     * 分享成功
     */
    void shareSuccess();
}
