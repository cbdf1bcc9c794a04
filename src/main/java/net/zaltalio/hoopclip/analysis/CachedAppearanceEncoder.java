/*
 * Wraps another AppearanceEncoder with an AppearanceEmbeddingCache: encode passes the box and the
 * bitmap's width and height to getOrCompute, and calls the wrapped encoder only through the
 * supplied lambda when the cache needs a value.
 */
package net.zaltalio.hoopclip.analysis;

import android.graphics.Bitmap;

/**
 * 包装 [AppearanceEncoder]，按边界框与图像尺寸缓存生成的外观嵌入。
 */
final class CachedAppearanceEncoder implements AppearanceEncoder {
    //region 变量
    private final AppearanceEncoder base;

    private final AppearanceEmbeddingCache cache;
    //endregion
    //region 初始化结构

    public CachedAppearanceEncoder(AppearanceEncoder appearanceEncoder) {
        this.base = appearanceEncoder;
        this.cache = new AppearanceEmbeddingCache();
    }

    //endregion
    //region 内部工具方法
    /** 缓存未命中时直接调用底层编码器计算嵌入 */
    private static float[] computeEmbedding(CachedAppearanceEncoder cachedAppearanceEncoder, Bitmap bitmap, PixelBox pixelBox) {
        return cachedAppearanceEncoder.base.encode(bitmap, pixelBox);
    }
    //endregion
    //region 公共方法

    /** 清空缓存并关闭底层编码器 */
    @Override
    public void close() {
        // The cache is cleared before the wrapped encoder is closed.
        this.cache.clear();
        this.base.close();
    }

    /** 优先从缓存读取嵌入，未命中时由底层编码器计算 */
    @Override
    public float[] encode(Bitmap bitmap, PixelBox pixelBox) {
        final CachedAppearanceEncoder encoder = this;
        return this.cache.getOrCompute(pixelBox, bitmap.getWidth(), bitmap.getHeight(),
                () -> computeEmbedding(encoder, bitmap, pixelBox));
    }
    //endregion
}
