/*
 * Click callback with a generic method, so each caller passes its own model type and the
 * implementer receives it unchecked.
 */
package org.braviren.xuepu.minterface;

public interface RecyclerViewItemClickListener {

    <T> void onItemClickListener(T model);
}
