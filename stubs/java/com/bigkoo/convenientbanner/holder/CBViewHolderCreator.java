// Small replacement for the ConvenientBanner library (not served): makes one page holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
