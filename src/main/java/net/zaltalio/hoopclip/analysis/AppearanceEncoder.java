package net.zaltalio.hoopclip.analysis;

import android.graphics.Bitmap;

import java.io.Closeable;

/**
 * 外观编码器接口。实现负责将图像中指定边框区域转换为外观嵌入（appearance embedding）。
 */
public interface AppearanceEncoder extends Closeable {
    /**
     * 将输入图像中指定边框区域转换为外观嵌入向量。
     * @param image 输入位图（例如一帧）
     * @param box 要编码的区域边框
     * @return 编码后的外观特征向量
     */
    float[] encode(Bitmap image, PixelBox box);

    /**
     * The no-op default keeps close() free of a checked exception, so encoders without resources
     * need no override.
     */
    @Override
    default void close() {
    }
}
