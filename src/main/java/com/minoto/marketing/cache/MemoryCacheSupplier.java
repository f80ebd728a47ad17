/*
 * Hands Fresco's bitmap memory cache one fixed MemoryCacheParams, returning the same object every
 * time Fresco asks for its limits.
 */
package com.minoto.marketing.cache;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

final class MemoryCacheSupplier implements Supplier<MemoryCacheParams> {
    final MemoryCacheParams params;

    MemoryCacheSupplier(final MemoryCacheParams params) {
        this.params = params;
    }

    public MemoryCacheParams getParams() {
        return params;
    }

    @Override
    public MemoryCacheParams get() {
        return getParams();
    }
}
