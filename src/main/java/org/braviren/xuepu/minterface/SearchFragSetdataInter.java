/*
 * Contract for a search view's data: clear it, replace it, or append more. The last two take one
 * or more lists of BaseModel subtypes as varargs.
 */
package org.braviren.xuepu.minterface;

import java.util.List;

import org.braviren.xuepu.model.BaseModel;

public interface SearchFragSetdataInter {

     void clearData();

     void setData(List<? extends BaseModel>... dataFrag);

     void loadMore(List<? extends BaseModel>... dataFrag);
}
