/*
 * Empty callback type; StudyJiluActivity implements it and the adapter keeps a reference.
 */
package org.braviren.xuepu.func.studyjilu.act;

public interface StudyJiluRvListener {
}
