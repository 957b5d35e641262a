package com.bd.ad.v.game.center.base.imageloader;

import com.bumptech.glide.MemoryCategory;

/**
 * Settings given to the image loader at app start.
 */
public class ImageLoaderConfig {
    private MemoryCategory memoryCategory;

    public MemoryCategory getMemoryCategory() {
        return memoryCategory;
    }

    public void setMemoryCategory(MemoryCategory memoryCategory) {
        this.memoryCategory = memoryCategory;
    }
}
