// Stand-in for com.bigkoo:convenientbanner (not served by any registry here): makes a holder for each banner page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
