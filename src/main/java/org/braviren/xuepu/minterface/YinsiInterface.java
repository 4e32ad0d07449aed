/*
 * Two-way outcome callback: the implementer is told either agree or noAgree.
 */
package org.braviren.xuepu.minterface;

public interface YinsiInterface {

    void agree();

    void noAgree();
}
