// Part of the ConvenientBanner replacement: makes a page's holder over a view inflated from getLayoutId.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
